/*
 * Shows a two-column grid of product subgroups for the user's company and branch, inside a
 * navigation drawer whose header shows the user name and logo. listItem posts the company and
 * branch ids to the subgroup service, and parsecustomer turns the JSON reply into parallel name,
 * image and id lists. It saves these lists in UserInfo and hands them to the inner
 * ProductViewListAdapter. A row marked as an error shows its message and reloads the lists cached
 * by an earlier fetch. Tapping a cell clears the cached feed lists and opens ProductGallary with
 * that subgroup's id. Swipe-to-refresh repeats the fetch. The drawer, logout and back navigation
 * leave this screen.
 */
package com.brimerio.jewellers.productgallary;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brimerio.jewellers.AppStatus;
import com.brimerio.jewellers.Database.DatabaseHelper;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.Webservices.Base_url_service;
import com.brimerio.jewellers.dashboard.Dashboard;
import com.brimerio.jewellers.interfce.RequestCallbacks;
import com.brimerio.jewellers.json.Web_Json;
import com.brimerio.jewellers.loginsection.Login_new1;
import com.brimerio.jewellers.notification.NotificationActivity;
import com.brimerio.jewellers.notification.Recivecount;
import com.brimerio.jewellers.preferences.UserInfo;
import com.brimerio.jewellers.profile.Profile;
import com.brimerio.jewellers.refer.Refer;
import com.brimerio.jewellers.refer.ReferList;
import com.brimerio.jewellers.refer.Wallet_model;
import com.brimerio.jewellers.wallet.Wallet;
import com.brimerio.jewellers.wallet.Widthdraw;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainProductGallary extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    ArrayList<Wallet_model> listModels;
    ArrayList<String> menu_item_image;
    ArrayList<String> menu_item_name_list;
    /**
     * Nothing in this class adds to this list, so the adapter's rate column always falls back to
     * an empty string.
     */
    ArrayList<String> menu_id_ratelist;
    ArrayList<String> menu_id;
    /**
     * These hold the feed headings and logos loaded from UserInfo. A cell click clears them and
     * writes them back, which empties the feed cache.
     */
    ArrayList<String> img_menu_item_image;
    ArrayList<String> img_menu_id;
    ArrayList<String> arrlistimage;
    ArrayList<String> arrlistproductimage;
    UserInfo userInfo;
    RecyclerView recyclerView, recyclerView_prodct;
    RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter_prd;
    RecyclerView.LayoutManager layoutManager, layoutManager_prd;
    boolean doubleBackToExitPressedOnce = false;
    String sname, smobileno, sid, sstatus;
    int sagentId;
    Wallet_model itemListModel;
    DrawerLayout drawer;
    NavigationView navigationView;
    ActionBarDrawerToggle mDrawerToggle;
    TextView
            no_details,
            txtusername,
            username,
            useremail,
            schoolname,
            libfet,
            libnane, txt_item_name;
    LinearLayout
            linearlayout;
    ImageView
            user_imageview;
    SwipeRefreshLayout
            swip_layout;
    String  imageid;
    DatabaseHelper db;

    /**
     * Order matters here. setGui must run before the drawer toggle, the header lookup and the
     * refresh listener, because those use drawer, navigationView, swip_layout and listModels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainpgallary);

        userInfo = new UserInfo(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(userInfo.Username());
        setSupportActionBar(toolbar);

        setGui();
        arrlistimage = new ArrayList<>();
        arrlistproductimage = new ArrayList<>();
        menu_item_image = new ArrayList<>();
        menu_item_name_list = new ArrayList<>();
        menu_id_ratelist = new ArrayList<>();
        menu_id = new ArrayList<>();
        img_menu_id = new ArrayList<>();
        img_menu_item_image = new ArrayList<>();

        toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.menu_icon));
        // The app name is passed for both the open and close accessibility strings. syncState
        // makes the hamburger icon match the drawer's current state.
        mDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        drawer.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();


        View hView = navigationView.getHeaderView(0);


        user_imageview = (CircleImageView) hView.findViewById(R.id.imageView);
        username = (TextView) hView.findViewById(R.id.studentname);
        useremail = (TextView) hView.findViewById(R.id.user_email);
        schoolname = (TextView) hView.findViewById(R.id.schoolname);




        username.setText(userInfo.Username());

        String logo = userInfo.getSchoollogo();
        // The logo is loaded only when it is non-null and non-empty, so the header keeps its
        // default image otherwise.
        if (logo != null && !logo.isEmpty()) {


            Picasso.with(MainProductGallary.this).load(userInfo.getSchoollogo()).into(user_imageview);
        }
        navigationView.setNavigationItemSelectedListener(this);

        // Offline start only shows a toast. The grid stays empty until a refresh while online.
        if (AppStatus.getInstance(MainProductGallary.this).isOnline()) {
        listItem();

    } else {
        Toast.makeText(MainProductGallary.this, "Internet Connection not avilable ! Check your Internet Settings!!!!", Toast.LENGTH_SHORT).show();
        Log.v("Home", "############################You are not online!!!!");
    }
        // Two columns, so 7 subgroups take 4 rows, with the last row half full.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // listModels is cleared but never shown. The spinner is turned off right after listItem
        // returns, not when the reply is parsed.
        swip_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listModels.clear();
                listItem();
                swip_layout.setRefreshing(false);
            }
        });

    }

    /**
     * Same request shape as the product screen, but it targets the subgroup endpoint. Exceptions
     * escaping parsecustomer inside the callback are swallowed.
     */
    public void listItem() {
        HashMap<String, String> params = new HashMap<>();
        params.put("compid", String.valueOf(userInfo.getCompid()));
        params.put("branchid", String.valueOf(userInfo.getbranchid()));

        Web_Json listTask = new Web_Json(MainProductGallary.this, new RequestCallbacks() {
            @Override
            public void success(String results) {
                try {
                    parsecustomer(results);
                } catch (Exception e) {
                }
            }
        }, params);
        listTask.execute(Base_url_service.Toppers_Library + Base_url_service.w_SubgroupDetails);
    }

    /**
     * A null response does nothing. If the body does not parse as a JSON array, the catch below
     * shows a generic snackbar and leaves the previous lists and adapter in place.
     */
    private void parsecustomer(String response) {

        if (response != null) {
            try {
                JSONArray jsonArr = new JSONArray(response);
                menu_item_image.clear();
                menu_item_name_list.clear();
                menu_id_ratelist.clear();
                menu_id.clear();
                // This carries the last message read, so a row that fails to parse reports the
                // message of the row before it, or an empty text if it is the first row.
                String msg="";

                for (int i = 0; i < jsonArr.length(); i++) {
                    try {

                        JSONObject jsonObj = jsonArr.getJSONObject(i);

                        String error = jsonObj.getString("error");
                        // Substring check on the error flag. Because Offline_LoadCustomDashboard
                        // repoints the fields at the cached lists, any clean rows that follow in
                        // the same reply are appended to those cached lists. The adapter set after
                        // the loop then shows that combined list.
                        if (error.contains("true")) {
                            msg = jsonObj.getString("message");
                            String results = jsonObj.getString("result");
                            Toast.makeText(MainProductGallary.this, msg, Toast.LENGTH_SHORT).show();
                            Offline_LoadCustomDashboard();

                        } else {

                            String message = jsonObj.getString("message");
                            msg=message;
                            String results = jsonObj.getString("result");

                            menu_item_name_list.add(jsonObj.getString("SubClassificationName"));
                            menu_item_image.add(jsonObj.getString("subgroupimage"));
                            menu_id.add(jsonObj.getString("subid"));

                            // All four lists are saved after every clean row, including the
                            // always-empty rate list, so a later offline load sees exactly the
                            // rows parsed so far.
                            userInfo.setMenu_name_list(menu_item_name_list);
                            userInfo.setMenu_item_list(menu_item_image);
                            userInfo.setMenu_id_list(menu_id);
                            userInfo.set_menu_item_lbname(menu_id_ratelist);
                        }
                    } catch (Exception e) {
                        // A bad row is skipped with a snackbar on the root layout and the loop
                        // continues. The later rows still appear in the grid.
                        e.printStackTrace();

                        Snackbar snackbar = Snackbar.make(linearlayout,
                                "" + msg, Snackbar.LENGTH_SHORT);
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(MainProductGallary.this.getResources().getColor(R.color.black));
                        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
                        textView.setTextColor(MainProductGallary.this.getResources().getColor(R.color.text_colornew));
                        snackbar.show();
                    }

                }

                // menu_id_ratelist fills the adapter's rate slot. The id list is passed so that
                // each cell can open its own subgroup.
                recyclerView.setAdapter(new ProductViewListAdapter(MainProductGallary.this, menu_item_name_list, menu_id_ratelist, menu_item_image, menu_id));

            } catch (JSONException e) {
                // Reached only when the whole body fails to parse as an array. Row-level JSON
                // errors are caught inside the loop.
                Snackbar snackbar = Snackbar.make(linearlayout,
                        "Somthing went wrong, please try again later", Snackbar.LENGTH_SHORT);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(MainProductGallary.this.getResources().getColor(R.color.black));
                TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
                textView.setTextColor(MainProductGallary.this.getResources().getColor(R.color.text_colornew));
                snackbar.show();

            }

        }
    }

    // Shows the menu lists cached in the user preferences instead of the server response.
    private void Offline_LoadCustomDashboard() {
        // The clears act on the lists the fields held before. The fields are then repointed at
        // whatever UserInfo returns, so later edits touch those lists.
        menu_item_image.clear();
        menu_item_name_list.clear();
        img_menu_id.clear();
        img_menu_item_image.clear();
        menu_item_image = userInfo.getMenu_item_list();
        Log.e("menu_item_image=", String.valueOf(userInfo.getMenu_item_list()));
        menu_item_name_list = userInfo.getMenu_name_list();
        Log.e("menu_item_image=", String.valueOf(menu_item_image));
        // The cached feed heading and logo lists are loaded here only so that a cell click can
        // clear and re-save them.
        img_menu_id = userInfo.getfeeds_heading();
        img_menu_item_image = userInfo.getfeedslogo();
        // The ids are cached with the names, so each cached row opens its own subgroup.
        menu_id = userInfo.getMenu_id_list();
        recyclerView.setAdapter(new ProductViewListAdapter(MainProductGallary.this, menu_item_name_list, menu_id_ratelist, menu_item_image, menu_id));


    }




    /**
     * Binds the views and creates listModels. onCreate and the refresh listener both depend on
     * this having run first.
     */
    public void setGui() {
        linearlayout = findViewById(R.id.linearlayout);
        no_details = findViewById(R.id.no_details);
        txt_item_name = findViewById(R.id.item_name);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView_prodct = findViewById(R.id.recyclerview_prodct);
        swip_layout = findViewById(R.id.swip_layout);
        listModels = new ArrayList<Wallet_model>();
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
    }

    /**
     * Each destination starts its activity and finishes this one, so back navigation does not
     * return here. The product gallery entry does nothing because this screen is already shown.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.nav_refer) {
            startActivity(new Intent(this, Refer.class));
            finish();
        }  else if (id == R.id.nav_referlist) {
            startActivity(new Intent(this, ReferList.class));
            finish();
        } else if (id == R.id.nav_purchase) {
            startActivity(new Intent(this, Widthdraw.class));
            finish();
        } else if (id == R.id.nav_wallet) {
            startActivity(new Intent(this, Wallet.class));
            finish();
        } else if (id == R.id.nav_Profile) {
            startActivity(new Intent(this, Profile.class));
            finish();
        }else if (id == R.id.nav_notification) {
            startActivity(new Intent(this, NotificationActivity.class));
            finish();
        } else if (id == R.id.nav_productgallary) {

        } else if (id == R.id.nav_logout) {
            // The logout state is written after clearAll, so the clear cannot undo it before the
            // login screen opens.
            userInfo.clearAll();
            userInfo.setLogoutstate("Logout");
            startActivity(new Intent(MainProductGallary.this,Login_new1.class));
            finish();
             }

        // The drawer is closed for every item. Returning true marks the tapped item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;


    }

    /**
     * Back always replaces this screen with Dashboard instead of closing it.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this, Dashboard.class);
        finish();
        startActivity(intent);
    }

    /**
     * finishAffinity closes this activity and the ones below it in the task that share its
     * affinity.
     */
    public void AppExit() {
        finishAffinity();
        super.finish();
    }

    /**
     * Non-static inner adapter, so its click handler can reach the activity's feed lists, the
     * txt_item_name view, startActivity and finish. It reads four parallel lists by position, and
     * item_name sets the row count.
     */
    public class ProductViewListAdapter extends RecyclerView.Adapter<ProductViewListAdapter.MyViewHolder> {
        ArrayList<String> item_name;
        ArrayList<String> item_image_path;
        ArrayList<String> item_rate;
        ArrayList<String> item_id;
        ArrayList<String> UserType;
        ArrayList<String> Reason;
        ArrayList<String> Todate;
        ArrayList<String> Fromdate;
        ArrayList<String> Paid;
        ArrayList<String> feedate;
        ArrayList<String> Month;
        ArrayList<String> status;
        ArrayList<String> receiptno;
        ArrayList<String> leaveid;
        DatabaseHelper db;
        String error, selectedFromList;
        String msg, results;
        Activity context;
        UserInfo userInfo;
        String  stritemid,
                strschoolid, strstudentid, strusertype;
        String salt = "";
        String api_key = "";
        String order_id = "";
        private LayoutInflater inflater;
        int listresponse;
        NotificationManager notificationManager;
        /**
         * Read once, when the adapter is created, so later notification changes are not reflected.
         */
        int count = Recivecount.getPendingNotificationsCount();

        /**
         * Argument order is name, rate, image, id, which the callers follow by passing the rate
         * list second.
         */
        public ProductViewListAdapter(Activity con,
                                      ArrayList<String> item_name,
                                      ArrayList<String> item_rate,
                                      ArrayList<String> item_image_path,
                                      ArrayList<String> item_id) {
            this.context = con;
            this.item_name = item_name;
            this.item_rate = item_rate;
            this.item_id = item_id;
            this.item_image_path = item_image_path;

            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Inflates from the parent's context and the imgdashlist layout. The inflater field is not
         * used here.
         */
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.imgdashlist, parent, false);
            return new MyViewHolder(view);
        }

        /**
         * A new UserInfo and DatabaseHelper are made on every bind. Each list read is wrapped so
         * that a shorter list blanks the field instead of crashing. For example, 3 names with 0
         * rates give 3 cells with empty rate text.
         */
        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

            userInfo = new UserInfo(context);

            db = new DatabaseHelper(context);

            try {

                holder.txtname.setText(item_name.get(position));
                // Overwritten on every bind, so it ends up holding the last bound row's id. The
                // click handler reads item_id by position instead.
                stritemid = item_id.get(position);

            } catch (Exception e) {
                holder.txtname.setText("");
            }
            try {

                // With the rate list empty, get throws IndexOutOfBoundsException, and the catch
                // sets an empty string.
                holder.txtdate.setText(item_rate.get(position));

            } catch (Exception e) {
                holder.txtdate.setText("");
            }


            String item_url = "";
            try {


                item_url = item_image_path.get(position);
            } catch (Exception e) {
            }

            // Only null entries are skipped. Any exception from logging or Picasso is swallowed,
            // so a bad URL just leaves the image view unchanged.
            if (item_url != null) {
                try {
                    Log.e("item_image_url=", item_url);
                    Picasso.with(context).load(item_url).into(holder.img);
                } catch (Exception e) {
                }
            }




            // position is captured at bind time, which is why it is declared final.
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The feed lists are emptied and saved to UserInfo before leaving, so
                    // ProductGallary starts with no cached feed data.
                    img_menu_id.clear();
                    img_menu_item_image.clear();
                    userInfo.setfeedslogo(img_menu_item_image);
                    userInfo.setfeeds_heading(img_menu_id);

                    txt_item_name.setVisibility(View.VISIBLE);
                    txt_item_name.setText(item_name.get(position));

                    Intent intent = new Intent(MainProductGallary.this, ProductGallary.class);
                    // ProductGallary receives the subgroup id under the "id" key. This activity
                    // finishes, so back from there does not return here.
                    intent.putExtra("id", item_id.get(position));
                    startActivity(intent);
                    finish();
                }
            });






        }


        /**
         * Only the name list sets the count. Missing entries in the other lists are handled by the
         * per-field catches in onBindViewHolder.
         */
        @Override
        public int getItemCount() {
            return item_name.size();
        }

        /**
         * Only linearLayout, txtname, txtdate and img are looked up in imgdashlist. The other
         * TextView fields stay null.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txtbalance,
                    txtfromdate,

            txtsrno,
            txtname,
            txtdate,
            txtvouchertype,
            txtparticuler,
            txtleadger,
            txtdebit,
            txtcredit,
            txtnarration,
            txttodate,
            txtstatus;


            LinearLayout linearLayout;
            ImageView img;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                linearLayout = itemView.findViewById(R.id.dash_layout);

                txtname = itemView.findViewById(R.id.txtname);
                txtdate = itemView.findViewById(R.id.txtdate);
                img = itemView.findViewById(R.id.imgicon);


            }
        }
    }

}

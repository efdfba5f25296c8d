/*
 * Shows a three-column grid of products for one gallery subgroup, whose id arrives as the "id"
 * intent extra, inside a screen with a navigation drawer. onCreate binds the views through setGui.
 * When the device is online, listItem posts the company, branch and subgroup ids and hands the
 * reply to parsecustomer. parsecustomer fills five parallel lists (item id, name, rate, image URL,
 * description), saves them in UserInfo and binds them to the inner ProductViewListAdapter. When
 * the server reports an error, Offline_LoadCustomDashboard rebinds the grid from the lists last
 * saved in UserInfo. Tapping a cell opens ViewImage with that item's fields, and recognised drawer
 * items and Back replace this screen with another activity.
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
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimerio.jewellers.AppStatus;
import com.brimerio.jewellers.Database.DatabaseHelper;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.Webservices.Base_url_service;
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

/**
 * The activity is its own drawer listener, so onNavigationItemSelected receives the drawer's item
 * clicks once onCreate registers it.
 */
public class ProductGallary extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    UserInfo userInfo;
    ArrayList<Wallet_model> listModels;
    /**
     * The menu_* lists run in parallel: index i in menu_id, menu_item_name_list, menu_id_ratelist,
     * menu_item_image and menu_disc is meant to describe one product, so they are cleared and
     * appended together. img_menu_id and img_menu_item_image hold UserInfo's feeds heading and
     * logo lists.
     */
    ArrayList<String> arrlistimage,arrlistproductimage,menu_item_image,menu_item_name_list,menu_id_ratelist,menu_id,img_menu_id,menu_disc,img_menu_item_image;
    RecyclerView.LayoutManager layoutManager,layoutManager_prd;
    RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter_prd;
    RecyclerView recyclerView,recyclerView_prodct;
    LinearLayout linearlayout;
    ImageView user_imageview;
    TextView txtusername,txt_item_name,username,useremail,schoolname,libnane,libfet,no_details;
    DatabaseHelper db;
    boolean doubleBackToExitPressedOnce = false;
    DrawerLayout drawer;
    ActionBarDrawerToggle mDrawerToggle;
    NavigationView navigationView;
    /**
     * str_gallaryid is the subgroup id read from the launching intent and sent as subgroupid on
     * every request, including refreshes.
     */
    String sstatus, sname, sid, smobileno, imageid,str_gallaryid;
    int sagentId;
    SwipeRefreshLayout swip_layout;
    Wallet_model itemListModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pgallary);
        userInfo = new UserInfo(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(userInfo.Username());
        setSupportActionBar(toolbar);
        // setGui must run before the drawer toggle, header lookups and snackbars below, because it
        // assigns drawer, navigationView, linearlayout and recyclerView.
        setGui();
        str_gallaryid =getIntent().getStringExtra("id");
        Log.d("id",str_gallaryid);

        // The lists are created here, before listItem is called, because parsecustomer and
        // Offline_LoadCustomDashboard clear and fill them.
        arrlistimage = new ArrayList<>();
        arrlistproductimage  = new ArrayList<>();
        menu_item_image = new ArrayList<>();
        menu_item_name_list = new ArrayList<>();
        menu_id_ratelist = new ArrayList<>();
        menu_id = new ArrayList<>();
        img_menu_id = new ArrayList<>();
        img_menu_item_image = new ArrayList<>();
        menu_disc = new ArrayList<>();

        toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.menu_icon));
        // Both description strings are app_name. The toggle ties the drawer to the toolbar's home
        // button, and syncState draws the icon to match the drawer's current open or closed state.
        mDrawerToggle = new ActionBarDrawerToggle(ProductGallary.this, drawer, toolbar, R.string.app_name, R.string.app_name);

        mDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        drawer.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        // The header views are looked up inside the first navigation header, not in the activity
        // layout.
        View headerView = navigationView.getHeaderView(0);

        user_imageview = (CircleImageView) headerView.findViewById(R.id.imageView);
        username = (TextView) headerView.findViewById(R.id.studentname);
        useremail = (TextView) headerView.findViewById(R.id.user_email);
        schoolname = (TextView) headerView.findViewById(R.id.schoolname);
        username.setText(userInfo.Username());

        String imageUri1 = userInfo.getSchoollogo();
        // The logo is loaded only when the stored URI is neither null nor empty.
        if (imageUri1 != null) {
            if (!imageUri1.isEmpty()) {
                Picasso.with(ProductGallary.this).load(userInfo.getSchoollogo()).into(user_imageview);
            }
        }
        navigationView.setNavigationItemSelectedListener(this);

        // With no connection nothing is fetched and the grid stays empty. A later pull-to-refresh
        // calls listItem without checking connectivity again.
        if (AppStatus.getInstance(this).isOnline()) {

            listItem();


        } else {
            Snackbar snackbar = Snackbar.make(linearlayout, "Internet Connection not avilable ! Check your Internet Settings!!!!", Snackbar.LENGTH_SHORT);
            View view = snackbar.getView();
            view.setBackgroundColor(getResources().getColor(R.color.black));
            TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.text_colornew));
            snackbar.show();
            Log.v("Home", "############################You are not online!!!!");
        }


        // Grid of three columns. The adapter itself is attached later by parsecustomer or
        // Offline_LoadCustomDashboard.
        recyclerView.setLayoutManager(new GridLayoutManager(ProductGallary.this, 3));
        swip_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // listModels is cleared here, but the grid is bound from the menu_* lists, which
                // parsecustomer clears itself.
                listModels.clear();
                listItem();
                // The spinner is hidden right after listItem returns; nothing here waits on the
                // request's callback.
                swip_layout.setRefreshing(false);
            }
        });


    }

    /**
     * Builds the request parameters from UserInfo's company and branch ids plus the gallery
     * subgroup id, and sends them with Web_Json to the product-details endpoint. Only the success
     * callback is handled, and any exception thrown while parsing the reply is discarded.
     */
    public void listItem() {
        HashMap<String, String> hashMap = new HashMap<>();



        hashMap.put("compid", String.valueOf(userInfo.getCompid()));
        hashMap.put("branchid", String.valueOf(userInfo.getbranchid()));
        hashMap.put("subgroupid", String.valueOf(str_gallaryid));



        new Web_Json(this, new RequestCallbacks() {
            @Override
            public void success(String response) {
                try {

                    parsecustomer(response);
                } catch (Exception e) {
                }

            }
        }, hashMap).execute(Base_url_service.Toppers_Library + Base_url_service.w_ProductDetails);
    }


    /**
     * Expects a JSON array of objects, each carrying an error flag and a message. It clears the
     * five product lists, walks the array appending one entry per success object, then binds
     * whatever the lists hold to a new adapter, so an empty array yields an empty grid. A null
     * response does nothing. Text that is not a JSON array shows a generic error snackbar and
     * leaves the current adapter in place.
     */
    private void parsecustomer(String response) {
        String msg = "";
        JSONObject jsonObject;
        if (response != null) {
            try {
                JSONArray jsonarray = new JSONArray(response);
                // img_menu_id and img_menu_item_image are not cleared here; only the five lists
                // shown in the grid are rebuilt.
                menu_item_image.clear();
                menu_item_name_list.clear();
                menu_id_ratelist.clear();
                menu_disc.clear();
                menu_id.clear();
                for (int i = 0; i < jsonarray.length(); i++) {
                    try {
                        jsonObject = jsonarray.getJSONObject(i);

                        String error = jsonObject.getString("error");
                        // The check uses contains rather than equals, so any error text that
                        // includes "true" counts as a failure.
                        if (error.contains("true")) {
                            msg = jsonObject.getString("message");
                            // The value is discarded. getString throws JSONException when "result"
                            // is absent, which sends this element to the catch below.
                            jsonObject.getString("result");
                            Snackbar snackbar = Snackbar.make(
                                    linearlayout, "" + msg, Snackbar.LENGTH_SHORT);
                            View view = snackbar.getView();
                            view.setBackgroundColor(getResources().getColor(R.color.black));
                            TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
                            textView.setTextColor(getResources().getColor(R.color.text_colornew));
                            snackbar.show();
                            // Falls back to the lists cached in UserInfo. Later elements of the
                            // same array are then appended to those reloaded lists.
                            Offline_LoadCustomDashboard();
                        } else {
                            msg = jsonObject.getString("message");
                            // As in the error branch, an element without "result" is skipped here,
                            // before any list is touched.
                            jsonObject.getString("result");

                            // Keys are read in the order itemid, itemname, rate, productimage,
                            // ItemDescription. The adapter reads position i from each list.
                            menu_id.add(jsonObject.getString("itemid"));
                            menu_item_name_list.add(jsonObject.getString("itemname"));
                            menu_id_ratelist.add(jsonObject.getString("rate"));
                            menu_item_image.add(jsonObject.getString("productimage"));
                            menu_disc.add(jsonObject.getString("ItemDescription"));

                            // The whole lists are written to UserInfo after every element, so the
                            // cache ends up holding the last successful parse, which
                            // Offline_LoadCustomDashboard reads back. Rates go under the lbname
                            // key and descriptions under the slider key.
                            userInfo.setMenu_name_list(menu_item_name_list);
                            userInfo.setMenu_item_list(menu_item_image);
                            userInfo.set_menu_item_lbname(menu_id_ratelist);
                            userInfo.setMenu_id_list(menu_id);
                            userInfo.set_slider_list(menu_disc);


                        }
                    } catch (Exception e) {
                        // A missing key or a bad element shows the last message read, which is
                        // empty if the failure came before any message was parsed. The loop then
                        // goes on to the next element.
                        e.printStackTrace();
                        Snackbar snackbar = Snackbar.make(
                                linearlayout, "" + msg, Snackbar.LENGTH_SHORT);
                        View view = snackbar.getView();
                        view.setBackgroundColor(getResources().getColor(R.color.black));
                        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
                        textView.setTextColor(getResources().getColor(R.color.text_colornew));
                        snackbar.show();
                    }
                }
                // Inside the activity this name resolves to the inner ProductViewListAdapter,
                // whose constructor takes the name, rate, image, id and description lists in that
                // order.
                recyclerView.setAdapter(new ProductViewListAdapter(this, menu_item_name_list,menu_id_ratelist,menu_item_image,menu_id,menu_disc));
            } catch (JSONException e1) {
                Snackbar snackbar = Snackbar.make(
                        linearlayout, "Somthing went wrong, please try again later", Snackbar.LENGTH_SHORT);
                View view = snackbar.getView();
                view.setBackgroundColor(getResources().getColor(R.color.black));
                TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.text_colornew));
                snackbar.show();
            }
        }
    }


    /**
     * Rebuilds the grid from the lists stored in UserInfo. The current lists are cleared, each
     * field is pointed at the list returned by the matching getter, and a new adapter is bound to
     * them. The feeds heading and logo lists are loaded into img_menu_id and img_menu_item_image
     * but are not shown in the grid.
     */
    private void Offline_LoadCustomDashboard() {
        menu_item_image.clear();
        menu_item_name_list.clear();
        menu_id_ratelist.clear();
        img_menu_id.clear();
        img_menu_item_image.clear();
        menu_disc.clear();

        menu_item_image = userInfo.getMenu_item_list();
        Log.e("menu_item_image=", String.valueOf(userInfo.getMenu_item_list()));

        menu_item_name_list = userInfo.getMenu_name_list();
        Log.e("menu_item_image=", String.valueOf(menu_item_image));

        menu_id_ratelist = userInfo.get_menu_item_lbname();
        Log.e("menu_item_image=", String.valueOf(menu_id_ratelist));
        img_menu_id = userInfo.getfeeds_heading();
        img_menu_item_image = userInfo.getfeedslogo();
        menu_disc = userInfo.get_slider_list();
        menu_id = userInfo.getMenu_id_list();
        recyclerView.setAdapter(new ProductViewListAdapter(this, menu_item_name_list,menu_id_ratelist,menu_item_image,menu_id,menu_disc));

    }
   /**
    * Looks up the activity's views and creates listModels. onCreate calls it before anything uses
    * drawer, navigationView, linearlayout or recyclerView.
    */
   public void setGui() {
        linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
        no_details = (TextView) findViewById(R.id.no_details);
        txt_item_name = (TextView) findViewById(R.id.item_name);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
       recyclerView_prodct = (RecyclerView) findViewById(R.id.recyclerview_prodct);

        swip_layout = (SwipeRefreshLayout) findViewById(R.id.swip_layout);

        listModels = new ArrayList<>();
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        navigationView = (NavigationView) findViewById(R.id.nav_view);
    }

    /**
     * Each recognised item starts its screen and finishes this one. Logout first clears UserInfo
     * and records the logout state, then opens the login screen. An unrecognised id only closes
     * the drawer, and returning true marks the item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_refer) {
            startActivity(new Intent(ProductGallary.this,Refer.class));
            finish();
        } else if(id == R.id.nav_referlist){
            startActivity(new Intent(ProductGallary.this, ReferList.class));
            finish();
        }
        else if(id == R.id.nav_purchase){
            startActivity(new Intent(ProductGallary.this, Widthdraw.class));
            finish();
        }
        else if(id == R.id.nav_wallet){
            startActivity(new Intent(ProductGallary.this, Wallet.class));
            finish();
        }
        else if(id == R.id.nav_Profile){
            startActivity(new Intent(ProductGallary.this, Profile.class));
            finish();
        }
        else if(id == R.id.nav_notification){
            startActivity(new Intent(ProductGallary.this, NotificationActivity.class));
            finish();
        } else if(id == R.id.nav_productgallary){
            startActivity(new Intent(ProductGallary.this, MainProductGallary.class));
            finish();
        }
        else if(id == R.id.nav_logout){
            userInfo.clearAll();
            userInfo.setLogoutstate("Logout");
            Intent i = new Intent(ProductGallary.this,Login_new1.class);
            startActivity(i);
            finish();
        }
        // The drawer is closed even when finish() has already been called above.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }
    @Override
    public void onBackPressed() {
        // Back always leads to a new MainProductGallary instead of returning to whatever launched
        // this screen.
        Intent intent = new Intent(ProductGallary.this,MainProductGallary.class);
        finish();
        startActivity(intent);
    }
    public void AppExit() {
        // finishAffinity closes this activity together with the activities beneath it in the task
        // that share its affinity; super.finish() then finishes this one.
        finishAffinity();
        super.finish();
    }


    /**
     * Grid adapter over image URLs paired with item ids. The row count is the size of item_id, and
     * each cell's caption is copied from the activity's txt_item_name at bind time, not from the
     * item lists.
     */
    public class ProductimageListAdapter extends RecyclerView.Adapter<ProductimageListAdapter.MyViewHolder> {

        Activity context;
        ArrayList<String> item_image_path,item_id;
        DatabaseHelper db;
        String stritemid,salt = "", api_key = "", order_id = "",strschoolid,strstudentid,strusertype;
        UserInfo userInfo;
        String selectedFromList,msg,error,results;
        ArrayList<String> leaveid,status,Reason,feedate,UserType,receiptno,Paid,Fromdate,Todate,Month;
        /**
         * count is read once from Recivecount when the adapter is created.
         */
        int listresponse,count = Recivecount.getPendingNotificationsCount();
        NotificationManager notificationManager;
        private LayoutInflater inflater;

        public ProductimageListAdapter(Activity context, ArrayList<String> item_image_path, ArrayList<String> item_id) {
            this.context = context;
            this.item_id = item_id;
            this.item_image_path = item_image_path;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.maindashlists, viewGroup, false);

            return new ProductimageListAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
            userInfo = new UserInfo(this.context);
            db = new DatabaseHelper(this.context);


            try {
                // Every cell shows the same caption: whatever text txt_item_name holds when that
                // cell is bound.
                myViewHolder.txtname.setText(txt_item_name.getText().toString());
                stritemid = item_id.get(i);
            } catch (Exception e) {
            }


           String item_image_url;
            try {
                // An index past the end of item_image_path falls back to an empty URL instead of
                // failing the bind.
                item_image_url = item_image_path.get(i);
            } catch (Exception e) {
                item_image_url = "";
            }

            if(item_image_url != null){
                try {

                    Log.e("item_image_url=",item_image_url);

                    // Any exception from Picasso, including one for an empty path, is swallowed
                    // and the cell's image is left unchanged.
                    Picasso.with(context).load(item_image_url).into(myViewHolder.img);
                } catch (Exception e) {
                }
                
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from item_id, so item_image_path may be shorter; missing entries
            // fall back as above.
            return item_id.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txtsrno,txtvouchertype,txtparticuler,txtcredit,txtdebit,txtbalance,txtnarration,txtdate,txtname,txtfromdate,txttodate,txtleadger,txtstatus;
            CircleImageView img;
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                txtname = (TextView)itemView.findViewById(R.id.txtname);
                txtname.setVisibility(View.VISIBLE);
                img =  (CircleImageView) itemView.findViewById(R.id.imgicon);


            }
        }
    }

    /**
     * Binds the five parallel product lists into dashlist cells. It holds the caller's list
     * objects rather than copies, so later clears or appends by the activity show up when rows are
     * rebound.
     */
    public class ProductViewListAdapter extends RecyclerView.Adapter<ProductViewListAdapter.MyViewHolder> {

        Activity context;
        ArrayList<String> item_name,item_id,item_image_path,item_rate,item_disc;
        DatabaseHelper db;
        String stritemid,salt = "", api_key = "", order_id = "",strschoolid,strstudentid,strusertype;
        UserInfo userInfo;
        String selectedFromList,msg,error,results;
        ArrayList<String> leaveid,status,Reason,feedate,UserType,receiptno,Paid,Fromdate,Todate,Month;
        int listresponse,count = Recivecount.getPendingNotificationsCount();
        NotificationManager notificationManager;
        private LayoutInflater inflater;

        public ProductViewListAdapter(Activity context, ArrayList<String> item_name,ArrayList<String> item_rate,ArrayList<String> item_image_path,ArrayList<String> item_id,ArrayList<String> item_disc) {
            this.context = context;
            this.item_name = item_name;
            this.item_rate = item_rate;
            this.item_id = item_id;
            this.item_image_path = item_image_path;
            this.item_disc = item_disc;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dashlist, viewGroup, false);

            return new ProductViewListAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
           // item_image_url starts empty, so a missing index leaves it empty rather than null.
           String item_image_url="";
            userInfo = new UserInfo(this.context);
            db = new DatabaseHelper(this.context);

            try {
                // A missing name blanks the caption. stritemid is updated only when the name
                // lookup succeeds.
                myViewHolder.txtname.setText(item_name.get(i));


                stritemid = item_id.get(i);
            } catch (Exception e) {
                myViewHolder.txtname.setText("");
            }

            try {
                // txtdate shows the rate, not a date.
                myViewHolder.txtdate.setText(item_rate.get(i));

            } catch (Exception e) {
                myViewHolder.txtdate.setText("");
            }

            try {
                item_image_url = item_image_path.get(i);
            } catch (Exception e) {
            }

            if(item_image_url != null){
                try {
                    Log.e("item_image_url=",item_image_url);
                    Picasso.with(context).load(item_image_url).into(myViewHolder.img);
                } catch (Exception e) {
                }
            }

            // The click handler uses the index i captured at bind time. It empties img_menu_id and
            // img_menu_item_image, saves those empty lists to UserInfo's feeds keys and shows the
            // tapped name in txt_item_name. It then opens ViewImage with the item's id, image,
            // name, rate and description and finishes this screen.
            myViewHolder.linearLayout.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    img_menu_id.clear();
                    img_menu_item_image.clear();
                    userInfo.setfeedslogo(img_menu_item_image);
                    userInfo.setfeeds_heading(img_menu_id);
                    txt_item_name.setVisibility(View.VISIBLE);
                    txt_item_name.setText(item_name.get(i));

                    Intent intent = new Intent(ProductGallary.this, ViewImage.class);
                    // id comes from the adapter's own list, and the other extras come from the
                    // activity's current menu_* fields. These are the same list objects unless
                    // Offline_LoadCustomDashboard has reassigned the fields since this adapter was
                    // built.
                    intent.putExtra("id",item_id.get(i));
                    intent.putExtra("image",menu_item_image.get(i));
                    intent.putExtra("name",menu_item_name_list.get(i));
                    intent.putExtra("rate",menu_id_ratelist.get(i));
                    intent.putExtra("disc",menu_disc.get(i));
                    startActivity(intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows item_name. Shorter rate or image lists are tolerated by the
            // try blocks in onBindViewHolder.
            return item_name.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txtsrno,txtvouchertype,txtparticuler,txtcredit,txtdebit,txtbalance,txtnarration,txttodate,txtleadger,txtstatus;
            LinearLayout linearLayout;
            TextView txtname,txtdate,txtfromdate;
            CircleImageView img;
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                // dash_layout is the click target for the whole cell.
                linearLayout = (LinearLayout)itemView.findViewById(R.id.dash_layout);
                txtname = (TextView)itemView.findViewById(R.id.txtname);
                txtdate = (TextView)itemView.findViewById(R.id.txtdate);
                img =  (CircleImageView) itemView.findViewById(R.id.imgicon);

            }
        }
    }
}

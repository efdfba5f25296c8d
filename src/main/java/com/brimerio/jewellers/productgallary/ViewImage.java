/*
 * Shows the detail screen for one product: its name, rate, description and main image come from
 * the launching Intent's extras, and a grid of more images for the same item is fetched from a web
 * service keyed by company, branch and item id. onCreate reads the extras, then calls setGui, then
 * sets up the drawer, because setGui finds the views that the later steps use. The response goes
 * to parsecustomer_product, which saves the image and id lists to UserInfo. When an entry reports
 * an error, Offline_LoadCustomDashboard loads those saved lists instead. Tapping a grid cell swaps
 * the large thumbnail, and the drawer items and the back key move to other screens.
 */
package com.brimerio.jewellers.productgallary;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
 * The activity is its own drawer listener, so every tap on a navigation item arrives in
 * onNavigationItemSelected below.
 */
public class ViewImage extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    boolean doubleBackToExitPressedOnce = false;
    ActionBarDrawerToggle mDrawerToggle;
    DrawerLayout drawer;
    TextView txtusername;
    NavigationView navigationView;
    ImageView user_imageview;
    ArrayList<Wallet_model> listModels;
    Wallet_model itemListModel;
    UserInfo userInfo;
    DatabaseHelper db;
    /**
     * img_menu_item_image and img_menu_id are parallel lists: index i of each describes the same
     * grid cell. They are filled together in parsecustomer_product and handed as a pair to
     * ProductimageListAdapter.
     */
    ArrayList<String> menu_item_image, menu_item_name_list, img_menu_id;
    ArrayList<String> img_menu_item_image, menu_id, menu_id_ratelist;
    TextView username, schoolname, useremail, no_details;
    TextView libfet, libnane;
    int sagentId;
    String sname, sstatus, sid, smobileno;
    /**
     * Copied from the Intent extras in onCreate. str_gallaryid is sent as the itemid parameter of
     * the image request, and the other four fill the detail views in setGui.
     */
    String str_gallaryid,str_imageview,str_name,str_disc,str_rate;
    RecyclerView recyclerView;
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.LayoutManager layoutManager;
    ImageView imageViewProductThumb;
    LinearLayout linearlayout;
    TextView txt_item_name, textViewProductdisc, textViewProductSalerate, textViewtotalprice;

    ArrayList<String> arrlistimage, arrlistproductimage;
    String imageid;
    RecyclerView recyclerView_prodct;
    RecyclerView.Adapter recyclerViewadapter_prd;
    RecyclerView.LayoutManager layoutManager_prd;
    SwipeRefreshLayout swip_layout;

    /**
     * The order of steps matters: the extras must be read before setGui, which writes them into
     * the text views. setGui must run before the drawer toggle and header code, which use the
     * views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewimage);

        userInfo = new UserInfo(this);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(userInfo.Username());
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        str_gallaryid = intent.getStringExtra("id");
        str_imageview = intent.getStringExtra("image");
        str_name = intent.getStringExtra("name");
        str_rate = intent.getStringExtra("rate");
        str_disc = intent.getStringExtra("disc");
        Log.d("id",str_gallaryid);
        Log.d("image",str_imageview);
        Log.d("disc",str_disc);
        // Besides filling the text views, setGui assigns drawer, navigationView,
        // recyclerView_prodct and linearlayout, so every line below that uses them depends on this
        // call coming first.
        setGui();

        // The lists are created before the request is started, so the response callback always
        // finds them allocated when it clears and fills them.
        arrlistimage = new ArrayList<>();

        arrlistproductimage = new ArrayList<>();


        menu_item_image = new ArrayList<>();

        menu_item_name_list = new ArrayList<>();

        menu_id_ratelist = new ArrayList<>();

        menu_id = new ArrayList<>();

        img_menu_id = new ArrayList<>();

        img_menu_item_image = new ArrayList<>();

        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.menu_icon);
        toolbar.setOverflowIcon(drawable);
        // The toggle ties the drawer to the toolbar's home button. syncState then draws the icon
        // to match whether the drawer is open or closed right now.
        mDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        drawer.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        // Header view index 0 holds the user's picture, name, email and school fields.
        View hView = navigationView.getHeaderView(0);

        user_imageview = hView.findViewById(R.id.imageView);
        username = hView.findViewById(R.id.studentname);
        useremail = hView.findViewById(R.id.user_email);
        schoolname = hView.findViewById(R.id.schoolname);
        username.setText(userInfo.Username());
        String img_url = userInfo.getSchoollogo();
        // Picasso is asked to load only when a logo URL has been saved. A null or empty value
        // leaves the layout's default image in place.
        if (img_url != null && !img_url.isEmpty()) {
            //setting image to imageview
            Picasso.with(this).load(userInfo.getSchoollogo()).into(user_imageview);

        }

        navigationView.setNavigationItemSelectedListener(this);


        // The request is sent only when AppStatus reports a connection. When offline, a snackbar
        // anchored on linearlayout is shown and the grid gets no adapter.
        if (AppStatus.getInstance(this).isOnline()) {

            listItem();

        } else {

            Snackbar snackbar = Snackbar.make(linearlayout, "Internet Connection not avilable ! Check your Internet Settings!!!!", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getResources().getColor(R.color.black));
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.text_colornew));
            snackbar.show();
            Log.v("Home", "############################You are not online!!!!");
        }

        // This 10-column grid manager replaces the 4-column one set in setGui, so the image grid
        // is laid out with 10 columns.
        recyclerView_prodct.setLayoutManager(new GridLayoutManager(this, 10));


    }

    /**
     * Sends compid, branchid and itemid to the product-image endpoint through Web_Json. The result
     * string reaches success, which passes it to parsecustomer_product. Any exception thrown while
     * parsing is caught and ignored there, so a failure leaves the grid as it was.
     */
    public void listItem() {

        final HashMap<String, String> params = new HashMap<>();
        params.put("compid", String.valueOf(userInfo.getCompid()));
        params.put("branchid", String.valueOf(userInfo.getbranchid()));
        params.put("itemid", str_gallaryid);
        Log.d("itemid",str_gallaryid);

        // The full endpoint is the base address constant joined to the product-image path
        // constant.
        final String productImageUrl = Base_url_service.Toppers_Library + Base_url_service.w_Productimage;

        Web_Json imageTask = new Web_Json(ViewImage.this, new RequestCallbacks() {
            @Override
            public void success(String result) {
                try {
                    parsecustomer_product(result);
                } catch (Exception e) {
                }
            }
        }, params);
        imageTask.execute(productImageUrl);

    }


    /**
     * Expects a JSON array whose objects carry "error", "message" and "result", plus
     * "productimage" and "itemid" on success. For example,
     * [{"error":"false","message":"ok","result":"1","productimage":"a.jpg","itemid":"7"}] yields
     * img_menu_item_image = [a.jpg] and img_menu_id = [7]. A null response does nothing. A body
     * that is not a JSON array shows the generic error snackbar.
     */
    private void parsecustomer_product(String response) {
        String msg = "";
        if (response != null) {
            final JSONArray itemArray;
            try {
                itemArray = new JSONArray(response);
                // Clearing first means a repeated request replaces the previous results instead of
                // appending to them.
                img_menu_id.clear();

                img_menu_item_image.clear();

                for (int i = 0; i < itemArray.length(); i++) {
                    try {
                        JSONObject object = itemArray.getJSONObject(i);
                        // Any error value containing "true" switches to the lists saved in
                        // UserInfo. Offline_LoadCustomDashboard replaces both list fields with
                        // UserInfo's lists, so later elements in this array are appended to those.
                        if (object.getString("error").contains("true")) {
                            msg = object.getString("message");
                            String result = object.getString("result");
                            Offline_LoadCustomDashboard();

                        } else {
                            msg = object.getString("message");
                            String results = object.getString("result");

                            // Both lists grow in the same step, which keeps their indexes aligned.
                            // The whole lists are saved to UserInfo after each addition, so the
                            // saved copy always matches what has been parsed so far.
                            img_menu_item_image.add(object.getString("productimage"));
                            img_menu_id.add(object.getString("itemid"));
                            userInfo.setfeedslogo(img_menu_item_image);
                            userInfo.setfeeds_heading(img_menu_id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // When a key is missing from one element, the snackbar shows the last
                        // message read (an empty string if none was read yet), and the loop moves
                        // on to the next element.
                        Snackbar snackbar = Snackbar.make(linearlayout, msg + "", Snackbar.LENGTH_SHORT);
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(getResources().getColor(R.color.black));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(getResources().getColor(R.color.text_colornew));
                        snackbar.show();
                    }


                    // This check runs inside the loop after every element, so the adapter is
                    // replaced on each pass and the last pass shows the full lists. If the array
                    // is empty the loop body never runs and no_details keeps its layout
                    // visibility.
                    if (img_menu_item_image.size() == 0) {
                        no_details.setVisibility(View.VISIBLE);
                        recyclerView_prodct.setVisibility(View.GONE);
                    } else {
                        recyclerView_prodct.setAdapter(new ProductimageListAdapter(this, img_menu_item_image, img_menu_id));

                    }

                }
            } catch (JSONException e) {

                Snackbar snackbar = Snackbar.make(linearlayout, "Somthing went wrong, please try again later", Snackbar.LENGTH_SHORT);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(getResources().getColor(R.color.black));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.text_colornew));
                snackbar.show();
            }
        }

    }

    // Falls back to the lists stored in UserInfo
    private void Offline_LoadCustomDashboard() {
        // The old list objects are emptied before the fields are pointed at UserInfo's lists. An
        // adapter still holding the old lists therefore sees them as empty.
        menu_item_image.clear();
        menu_item_name_list.clear();
        menu_id_ratelist.clear();
        img_menu_id.clear();
        img_menu_item_image.clear();
        menu_item_image = userInfo.getMenu_item_list();
        Log.e("menu_item_image=", String.valueOf(userInfo.getMenu_item_list()));
        menu_item_name_list = userInfo.getMenu_name_list();
        Log.e("menu_item_image=", String.valueOf(menu_item_image));
        menu_id_ratelist = userInfo.get_menu_item_lbname();
        Log.e("menu_item_image=", String.valueOf(menu_id_ratelist));
        img_menu_id = userInfo.getfeeds_heading();
        img_menu_item_image = userInfo.getfeedslogo();

        // img_menu_id is the same list the adapter uses for its item count. An empty saved id list
        // shows the no_details text and hides the grid.
        if (img_menu_id.size() == 0) {
            no_details.setVisibility(View.VISIBLE);
            recyclerView_prodct.setVisibility(View.GONE);
        } else {
            recyclerView_prodct.setAdapter(new ProductimageListAdapter(this, img_menu_item_image, img_menu_id));
        }
    }

    /**
     * Looks up the detail views and fills them from the str_ fields, so onCreate must read the
     * extras first. The description is shown after the fixed "Discription - " prefix, and the
     * sale-rate and total-price views both show the same str_rate.
     */
    public void setGui() {
        linearlayout = findViewById(R.id.linearlayout);
        txt_item_name = findViewById(R.id.textViewProductName);
        txt_item_name.setText(str_name);
        textViewProductSalerate = findViewById(R.id.textViewProductSalerate);
        textViewProductSalerate.setText(str_rate);
        textViewProductdisc = findViewById(R.id.textViewProductSize);
        textViewProductdisc.setText("Discription - "+str_disc );

        no_details = findViewById(R.id.no_details);
        textViewtotalprice = findViewById(R.id.textViewtotalprice);
        textViewtotalprice.setText(str_rate);
        imageViewProductThumb = findViewById(R.id.imageViewProductThumb);
        // Any exception from Picasso is ignored, so a bad or missing image URL leaves the
        // thumbnail empty.
        if (imageViewProductThumb != null) {
            try {
                Picasso.with(ViewImage.this).load(str_imageview).into(imageViewProductThumb);
            } catch (Exception e) {

            }
        }
        recyclerView_prodct = findViewById(R.id.recyclerview_prodct);
        recyclerView_prodct.setLayoutManager(new GridLayoutManager(ViewImage.this, 4));

        listModels = new ArrayList<>();
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);

    }

    /**
     * Each recognised item starts its screen and finishes this activity, so pressing back there
     * does not return here. The drawer is closed and true is returned for every item, including
     * ids not listed, which marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.nav_refer) {

            Intent intent = new Intent(this, Refer.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_referlist) {

            Intent intent = new Intent(this, ReferList.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_purchase) {

            Intent intent = new Intent(this, Widthdraw.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_wallet) {

            Intent intent = new Intent(this, Wallet.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_Profile) {

            Intent intent = new Intent(this, Profile.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_notification) {
            Intent intent = new Intent(this, NotificationActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_productgallary) {
            Intent intent = new Intent(this, MainProductGallary.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_logout) {


            // Stored user data is cleared before the logout state is recorded, so the value set by
            // setLogoutstate is not wiped by the clear.
            userInfo.clearAll();
            userInfo.setLogoutstate("Logout");
            Intent intentLogin = new Intent(this, Login_new1.class);
            startActivity(intentLogin);

            finish();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);


        return true;
    }

    /**
     * Back always opens MainProductGallary instead of returning to the previous entry on the
     * stack. Calling finish before startActivity still works because finish only marks this
     * activity as finishing.
     */
    @Override
    public void onBackPressed() {
        Intent intent1 = new Intent(this, MainProductGallary.class);

        finish();
        startActivity(intent1);
    }

    /**
     * finishAffinity closes this activity and the ones below it in the task that share its
     * affinity. The super.finish call then finishes this one directly.
     */
    public void AppExit() {

        this.finishAffinity();
        super.finish();

    }

    /**
     * Shows one grid cell per entry of item_id. Each cell shows the image at the same index of
     * item_image_path, captioned with the product name currently shown on screen. Tapping a cell
     * loads that image into the large imageViewProductThumb.
     */
    public class ProductimageListAdapter extends RecyclerView.Adapter<ProductimageListAdapter.MyViewHolder> {
        private LayoutInflater inflater;
        String selectedFromList;
        String strstudentid, strusertype, strschoolid;
        ArrayList<String> Reason;
        ArrayList<String> Fromdate;
        ArrayList<String> Todate;
        ArrayList<String> UserType;
        ArrayList<String> leaveid;
        ArrayList<String> status;
        ArrayList<String> feedate;
        ArrayList<String> Paid;
        ArrayList<String> Month;
        ArrayList<String> receiptno;
        int listresponse;
        DatabaseHelper db;
        String error, results, msg;
        String salt = "", api_key = "", order_id = "";
        NotificationManager notificationManager;
        UserInfo userInfo;
        Activity context;
        ArrayList<String> item_image_path;
        ArrayList<String> item_id;
        String stritemid;
        /**
         * Read once, when the adapter is constructed, from Recivecount's pending-notification
         * counter.
         */
        int count = Recivecount.getPendingNotificationsCount();


        public ProductimageListAdapter(Activity context, ArrayList<String> item_image_path, ArrayList<String> item_id) {
            this.context = context;

            this.item_id = item_id;

            this.item_image_path = item_image_path;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.imageviewdashlists, parent, false);
            ProductimageListAdapter.MyViewHolder viewHolder = new ProductimageListAdapter.MyViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            // A new UserInfo and DatabaseHelper are created on every bind. The click listener
            // below uses this userInfo.
            userInfo = new UserInfo(context);
            db = new DatabaseHelper(context);

            try {
                // The caption copies the text of the product-name view, so every cell shows the
                // same name. An item_id index out of range is caught and leaves stritemid
                // unchanged.
                holder.txtname.setText(txt_item_name.getText().toString());
                stritemid = item_id.get(position);

            } catch (Exception e) {

            }

            String item_image_url = null;
            try {
                // getItemCount follows item_id, so if the image list is shorter, positions past
                // its end get an empty URL here instead of throwing.
                item_image_url = item_image_path.get(position);

            } catch (Exception e) {
                item_image_url = "";
            }
            if (item_image_url != null) {
                try {

                    Log.e("item_image_url=", item_image_url);
                    Picasso.with(context).load(item_image_url).into(holder.img);

                } catch (Exception e) {

                }


                // The listener captures the position from bind time. A tap saves both activity
                // lists to UserInfo again and loads that cell's image into the large thumbnail.
                // The get here has no catch, unlike the one above.
                holder.linearlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {

                        userInfo.setfeedslogo(img_menu_item_image);
                        userInfo.setfeeds_heading(img_menu_id);
                        txt_item_name.setVisibility(View.VISIBLE);
                        Picasso.with(context).load(item_image_path.get(position)).into(imageViewProductThumb);

                    }

                });
            }


        }

        @Override
        public int getItemCount() {
            // The count comes from item_id, so item_image_path is expected to be at least as long
            // for every cell to show an image.
            return item_id.size();
        }

        /**
         * Looks up the cell's views once per holder. The date text is hidden and the name text is
         * shown, because this grid only shows an image and the name.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txtparticuler, txtdebit, txtcredit, txtdate, txtstatus, txtnarration, txtbalance, txtvouchertype, txtleadger, txttodate, txtfromdate, txtsrno, txtname;
            ImageView img;
            LinearLayout linearlayout;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                txtname = (TextView) itemView.findViewById(R.id.txtname);
                txtname.setVisibility(View.VISIBLE);
                txtdate = (TextView) itemView.findViewById(R.id.txtdate);
                txtdate.setVisibility(View.GONE);
                img = (ImageView) itemView.findViewById(R.id.imgicon);
                linearlayout = (LinearLayout) itemView.findViewById(R.id.dash_layout);

            }
        }
    }

    /**
     * Shows one row per entry of item_name, with its rate and its image from the parallel lists at
     * the same index. Tapping a row empties the activity's image and id lists, saves those empty
     * lists to UserInfo, and shows the tapped name in the product-name view.
     */
    public class ProductViewListAdapter extends RecyclerView.Adapter<ProductViewListAdapter.MyViewHolder> {
        private LayoutInflater inflater;
        String selectedFromList;
        String strstudentid, strusertype, strschoolid;
        ArrayList<String> Reason;
        ArrayList<String> Fromdate;
        ArrayList<String> Todate;
        ArrayList<String> UserType;
        ArrayList<String> leaveid;
        ArrayList<String> status;
        ArrayList<String> feedate;
        ArrayList<String> Paid;
        ArrayList<String> Month;
        ArrayList<String> receiptno;
        int listresponse;
        DatabaseHelper db;
        String error, results, msg;
        String salt = "", api_key = "", order_id = "";
        NotificationManager notificationManager;
        UserInfo userInfo;
        Activity context;
        ArrayList<String> item_name;
        ArrayList<String> item_rate;
        ArrayList<String> item_image_path;
        ArrayList<String> item_id;
        String stritemid;
        int count = Recivecount.getPendingNotificationsCount();


        public ProductViewListAdapter(Activity context, ArrayList<String> item_name, ArrayList<String> item_rate, ArrayList<String> item_image_path, ArrayList<String> item_id) {
            this.context = context;
            this.item_name = item_name;
            this.item_rate = item_rate;
            this.item_id = item_id;

            this.item_image_path = item_image_path;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashlist, parent, false);
            ProductViewListAdapter.MyViewHolder viewHolder = new ProductViewListAdapter.MyViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            userInfo = new UserInfo(context);
            db = new DatabaseHelper(context);

            try {
                // The name and rate each fall back to an empty string on their own. A shorter rate
                // list still lets every name show.
                holder.txtname.setText(item_name.get(position));
                stritemid = item_id.get(position);

            } catch (Exception e) {
                holder.txtname.setText("");
            }
            try {
                holder.txtdate.setText(item_rate.get(position));
            } catch (Exception e) {

                holder.txtdate.setText("");
            }
            // Starts as an empty string, so a missing image index keeps an empty URL. Picasso's
            // exception for it is caught below.
            String item_image_url = "";
            try {
                item_image_url = item_image_path.get(position);

            } catch (Exception e) {

            }
            if (item_image_url != null) {
                try {
                    Log.e("item_image_url=", item_image_url);
                    Picasso.with(context).load(item_image_url).into(holder.img);
                } catch (Exception e) {

                }
            }
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // These are the activity's own list objects. Any adapter or later save that
                    // uses them sees them emptied.
                    img_menu_item_image.clear();
                    img_menu_id.clear();
                    userInfo.setfeedslogo(img_menu_item_image);
                    userInfo.setfeeds_heading(img_menu_id);
                    txt_item_name.setVisibility(View.VISIBLE);
                    // The get uses the position captured at bind time, so the name matches the row
                    // that was tapped when it was bound.
                    txt_item_name.setText(item_name.get(position));



                }

            });


        }

        @Override
        public int getItemCount() {
            // The count follows item_name. The rate, image and id lists are read with guards for
            // shorter lengths, except by the click handler's name lookup.
            return item_name.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txtparticuler, txtdebit, txtcredit, txtdate, txtstatus, txtnarration, txtbalance, txtvouchertype, txtleadger, txttodate, txtfromdate, txtsrno, txtname;
            CircleImageView img;
            LinearLayout linearLayout;

            /**
             * The dashlist layout must provide dash_layout, txtname, txtdate and imgicon. imgicon
             * is assigned to a CircleImageView field, so it has to be that view type.
             */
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

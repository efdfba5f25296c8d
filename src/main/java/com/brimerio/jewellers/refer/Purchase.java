/*
 * Shows the logged-in agent's purchases in a screen with a navigation drawer. onCreate builds the
 * toolbar, drawer toggle and drawer header, then calls listItem. listItem posts the agent, company
 * and branch ids to the purchase endpoint through Web_Json and passes the response string to
 * parsecustomer. parsecustomer turns each JSON element into a Wallet_model row in listModels, then
 * shows either the list or the empty-state text. Swipe-to-refresh empties listModels and repeats
 * the same request; drawer items jump to sibling screens and Back returns to Dashboard.
 */
package com.brimerio.jewellers.refer;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimerio.jewellers.Database.DatabaseHelper;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.Webservices.Base_url_service;
import com.brimerio.jewellers.dashboard.Dashboard;
import com.brimerio.jewellers.interfce.RequestCallbacks;
import com.brimerio.jewellers.json.Web_Json;
import com.brimerio.jewellers.loginsection.Login_new1;
import com.brimerio.jewellers.notification.NotificationActivity;
import com.brimerio.jewellers.preferences.UserInfo;
import com.brimerio.jewellers.productgallary.MainProductGallary;
import com.brimerio.jewellers.profile.Profile;
import com.brimerio.jewellers.wallet.Wallet;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    DrawerLayout drawer;
    NavigationView navigationView;
    LinearLayout linearlayout;
    TextView libfet,libnane;
    UserInfo userInfo;
    DatabaseHelper db;
    ImageView user_imageview;
    TextView txtusername,username,useremail,schoolname;
    /**
     * Allocated once in setGui and appended to by every parsecustomer call; it is emptied only by
     * the refresh listener, and the adapter is built over this same instance.
     */
    ArrayList<Wallet_model> listModels;
    Wallet_model itemListModel;
    RecyclerView recyclerView;
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.LayoutManager layoutManager;
    TextView no_details;
    SwipeRefreshLayout swip_layout;
    ActionBarDrawerToggle mDrawerToggle;

    /**
     * Scratch values for the element being parsed; each loop pass overwrites them, so after the
     * loop they hold the last successfully parsed row.
     */
    String sname, sdate, samount;
    int sid, sagentId;

    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

        // UserInfo is created before setGui and the drawer setup because the toolbar title and the
        // header both read the user name from it.
        userInfo = new UserInfo(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(userInfo.Username());
        setSupportActionBar(toolbar);
        // setGui must run before the toggle and listItem, since it assigns drawer, navigationView,
        // swip_layout and listModels, which are null until then.
        setGui();

        toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.menu_icon));
        mDrawerToggle = new ActionBarDrawerToggle(
                Purchase.this, drawer, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        drawer.addDrawerListener(mDrawerToggle);
        // syncState makes the toolbar's drawer icon match whether the drawer is currently open or
        // closed.
        mDrawerToggle.syncState();


        // The drawer header is index 0 of the navigation view; its name text and logo image are
        // filled from UserInfo.
        View headerView = navigationView.getHeaderView(0);
        user_imageview = (CircleImageView) headerView.findViewById(R.id.imageView);
        username =  headerView.findViewById(R.id.studentname);
        useremail =  headerView.findViewById(R.id.user_email);
        schoolname = headerView.findViewById(R.id.schoolname);

        username.setText(userInfo.Username());
        String simage = userInfo.getSchoollogo();
        // Picasso loads the logo only when a non-empty value is stored, so an absent logo leaves
        // the layout's default image in place.
        if (simage != null && !simage.isEmpty()){
            Picasso.with(this).load(userInfo.getSchoollogo()).into(user_imageview);
        }
        navigationView.setNavigationItemSelectedListener(this);


        listItem();

        // Clearing comes first because parsecustomer appends rows; without it a refresh would list
        // each purchase twice. The adapter is notified so the emptied list is drawn while the new
        // request runs, and the spinner is stopped as soon as listItem returns.
        swip_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listModels.clear();
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                listItem();
                swip_layout.setRefreshing(false);
            }
        });
    }


    /**
     * Sends the agent, company and branch ids, each converted to a string, to Toppers_Library plus
     * w_purchase; the callback hands the raw response text to parsecustomer.
     */
    public void listItem() {
        HashMap<String, String> params = new HashMap<>();

        params.put("Agentid", String.valueOf(userInfo.agentId()));
        params.put("compid", String.valueOf(userInfo.getCompid()));
        params.put("branchid", String.valueOf(userInfo.getbranchid()));

        Web_Json listTask = new Web_Json(Purchase.this, new RequestCallbacks() {

            @Override
            public void success(String data) {
                try {
                    parsecustomer(data);
                } catch (Exception e) {
                }

            }
        }, params);
        listTask.execute(Base_url_service.Toppers_Library+Base_url_service.w_purchase);
    }

    /**
     * Expects a JSON array of objects with error, message and result. Elements whose error
     * contains "true" add no row. Other elements must also carry Sno, itemname, invoicedate and
     * BillAmount. A null response changes nothing on screen.
     */
    private void parsecustomer(String response) {
        if (response != null) {

            try {
                JSONArray ja = new JSONArray(response);
                String error, message, result = "";
                for (int i = 0; i < ja.length(); i++) {
                    // Each element has its own try, so one element lacking a key (say no
                    // BillAmount) is skipped while the remaining elements still become rows.
                    try {
                        JSONObject jo = ja.getJSONObject(i);
                        error = jo.getString("error");

                        if (error.contains("true")) {

                            message = jo.getString("message");
                            result = jo.getString("result");

                        } else {

                            message = jo.getString("message");
                            result = jo.getString("result");


                            sid = jo.getInt("Sno");
                            sname = jo.getString("itemname");
                            sdate = jo.getString("invoicedate");
                            samount= jo.getString("BillAmount");

                            // Wallet_model fields are reused for purchase data: Tranid gets the
                            // serial, Cr the item name, Dr the invoice date and Trans_for the bill
                            // amount, and TrackViewListAdapter receives the rows in that mapping.
                            itemListModel = new Wallet_model();

                            itemListModel.setTranid(String.valueOf(sid));
                            itemListModel.setCr(sname);
                            itemListModel.setDr(sdate);
                            itemListModel.setTrans_for(samount);
                            listModels.add(itemListModel);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // An empty array, or one whose elements all carry error "true", leaves listModels
                // empty, so the RecyclerView is hidden and no_details shown; otherwise a new
                // adapter is bound to the shared list.
                if (listModels.size() == 0) {
                    no_details.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    no_details.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerViewadapter = new TrackViewListAdapter(Purchase.this, listModels);
                    recyclerView.setAdapter(recyclerViewadapter);
                    recyclerViewadapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                Snackbar snackbar = Snackbar
                        .make(linearlayout, "Somthing went wrong, please try again later", Snackbar.LENGTH_SHORT);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(getResources().getColor(R.color.black));
                TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.text_colornew));
                snackbar.show();
            }
        }
    }


    public void setGui() {
        swip_layout  = findViewById(R.id.swip_layout);
        linearlayout = findViewById(R.id.linearlayout);
        no_details = findViewById(R.id.no_details);

        recyclerView = findViewById(R.id.recyclerview);
        // setHasFixedSize tells RecyclerView that changes to its items do not alter its own size,
        // so adding rows does not relayout the view itself.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(Purchase.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        listModels = new ArrayList<Wallet_model>();

        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);

    }
    /**
     * Each branch starts the chosen screen and finishes this one, so screens replace each other
     * instead of stacking; choosing Purchase again recreates it with a fresh request. Logout
     * clears stored user data and records the Logout state before opening Login_new1. The drawer
     * closes and true is returned for any item.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_refer) {
            startActivity(new Intent(Purchase.this,Refer.class));
            finish();
        }  else if (id == R.id.nav_referlist) {
            startActivity(new Intent(Purchase.this,ReferList.class));
            finish();
        } else if (id == R.id.nav_purchase) {
            startActivity(new Intent(Purchase.this,Purchase.class));
            finish();
        } else if (id == R.id.nav_wallet) {
            startActivity(new Intent(Purchase.this,Wallet.class));
            finish();
        }   else if (id == R.id.nav_Profile) {
            startActivity(new Intent(Purchase.this,Profile.class));
            finish();
        }   else if (id == R.id.nav_notification) {
            startActivity(new Intent(Purchase.this,NotificationActivity.class));
            finish();
        }else if (id == R.id.nav_productgallary) {
            startActivity(new Intent(Purchase.this,MainProductGallary.class));
            finish();
        }  else if (id == R.id.nav_logout) {
            userInfo.clearAll();
            userInfo.setLogoutstate("Logout");
            startActivity(new Intent(Purchase.this,Login_new1.class));
            finish();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * finish only schedules this activity's end, so starting Dashboard right after it still works;
     * Back always leads to Dashboard, not the previous screen.
     */
    @Override
    public void onBackPressed()
    {   Intent i=new Intent(this,Dashboard.class);
        finish();
        startActivity(i);
    }

    /**
     * finishAffinity closes this activity and those below it in the task that share its affinity.
     */
    public void AppExit(){


        finishAffinity();
        super.finish();
    }
}

/*
 * Shows the signed-in user's referral list in a swipe-to-refresh RecyclerView on a screen with a
 * navigation drawer. onCreate binds the views through setGui, fills the drawer header from
 * UserInfo, then calls listItem, which sends the user, company and branch ids through Web_Json;
 * the success callback passes the response text to parsecustomer. parsecustomer turns each entry
 * without an error into a Wallet_model, appends it to the shared listModels, and then shows either
 * a new ReferListAdapter or the no_details message. A pull to refresh clears listModels before
 * reloading, and drawer items replace this screen with another one.
 */
package com.brimerio.jewellers.refer;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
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

public class ReferList extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    UserInfo userInfo;

    ImageView user_imageview;
    TextView no_details, libnane, username, useremail, schoolname;


    Wallet_model itemListModel;
    ArrayList<Wallet_model> listModels;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter recyclerViewadapter;
    TextView txtusername;
    TextView libfet;
    LinearLayout linearlayout;


    /**
     * These hold the fields of the most recently parsed entry; each pass of the loop in
     * parsecustomer overwrites them before copying them into a Wallet_model and, for sagentId,
     * into UserInfo.
     */
    int sagentId;
    String sid,sname,smobileno,sstatus;


    DrawerLayout drawer;
    ActionBarDrawerToggle mDrawerToggle;
    NavigationView navigationView;
    boolean doubleBackToExitPressedOnce = false;
    DatabaseHelper db;

    SwipeRefreshLayout swip_layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referlist);
        userInfo = new UserInfo(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(userInfo.Username());
        setSupportActionBar(toolbar);

        // setGui must run before the drawer toggle and header code, because it assigns drawer,
        // navigationView, swip_layout and listModels, which are null until then.
        setGui();
        toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.menu_icon));
        mDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        drawer.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        View header = navigationView.getHeaderView(0);
        user_imageview = (CircleImageView) header.findViewById(R.id.imageView);
        username    = (TextView) header.findViewById(R.id.studentname);
        useremail   = (TextView) header.findViewById(R.id.user_email);
        schoolname  = (TextView) header.findViewById(R.id.schoolname);
        username.setText(userInfo.Username());
        // The logo is loaded only when UserInfo holds a non-empty path, so Picasso never gets a
        // null or blank one; otherwise the header keeps the layout's image.
        if (userInfo.getSchoollogo() != null && !userInfo.getSchoollogo().isEmpty()) {
            Picasso.with(this).load(userInfo.getSchoollogo()).into(user_imageview);
        }
        navigationView.setNavigationItemSelectedListener(this);


        listItem();
        swip_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and the current adapter notified first, because listItem
                // only appends; without this, each refresh would add a second copy of every entry.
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
     * compid and branchid come from UserInfo as numbers and are converted to strings. The URL
     * joins Base_url_service.Toppers_Library and w_Referlist. Any exception thrown out of
     * parsecustomer is caught in the callback and goes no further.
     */
    public void listItem() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userInfo.UserId());
        params.put("compid", String.valueOf(userInfo.getCompid()));
        params.put("branchid", String.valueOf(userInfo.getbranchid()));

        Web_Json listTask = new Web_Json(this, new RequestCallbacks() {
            @Override
            public void success(String result) {
                try {
                    parsecustomer(result);
                } catch (Exception e) {
                }
            }
        }, params);
        listTask.execute(Base_url_service.Toppers_Library + Base_url_service.w_Referlist);
    }
    /**
     * Expects a JSON array of objects, each with an "error" field. Example:
     * [{"error":"false","message":"ok","result":"1","id":"5","name":"A","mobileno":"9","status":"Active","Agentid":3},{"error":"true","message":"none","result":"0"}]
     * gives one row and stores agent id 3. An entry whose error text contains "true" adds nothing.
     * A null response leaves the screen unchanged.
     */
    private void parsecustomer(String jsondata) {

        String message = "";

        if (jsondata != null) {
            try {

                JSONArray array = new JSONArray (jsondata);


                for (int i = 0; i < array.length(); i++) {
                    // A missing key or a wrong type in one entry throws here and is caught for
                    // that entry alone, so the entry is skipped and the loop goes on.
                    try {
                        JSONObject object = array.getJSONObject(i);

                        String error = object.getString("error");
                        if (error.contains("true")) {
                            message = object.getString("message");
                            String result = object.getString("result");
                        } else {
                            message = object.getString("message");
                            String result = object.getString("result");
                            sid= object.getString("id");
                            sname= object.getString("name");
                            smobileno= object.getString("mobileno");
                            sstatus= object.getString("status");
                            sagentId = object.getInt("Agentid");

                            // tranid carries the id, cr the name, dr the mobile number and
                            // trans_for the status; ReferListAdapter reads them back in that
                            // mapping.
                            itemListModel = new Wallet_model();
                            itemListModel.setTranid(sid);
                            itemListModel.setCr(sname);
                            itemListModel.setDr(smobileno);
                            itemListModel.setTrans_for(sstatus);


                            listModels.add(itemListModel);

                            // Stores the Agentid of each entry parsed without error, so an error
                            // entry leaves the stored agent id as it was.
                            userInfo.agentId(sagentId);
                        }

                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
                // With no usable entries, the list is hidden and no_details is shown. Otherwise a
                // fresh adapter is built over the same listModels on every load, replacing any
                // earlier one.
                if (listModels.size() == 0) {
                    no_details.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    no_details.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerViewadapter = new ReferListAdapter(ReferList.this, listModels);
                    recyclerView.setAdapter(recyclerViewadapter);
                    recyclerViewadapter.notifyDataSetChanged();
                }

            } catch (JSONException ee) {


                Snackbar snackbar = Snackbar
                        .make(linearlayout, "Somthing went wrong, please try again later", Snackbar.LENGTH_SHORT);
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(getResources().getColor(R.color.black));
                TextView textview = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                textview.setTextColor(getResources().getColor(R.color.text_colornew));
                snackbar.show();
            }
        }
    }


    /**
     * Also creates the empty listModels that parsecustomer appends to, so it must run before
     * listItem.
     */
    public void setGui() {

        swip_layout     = (SwipeRefreshLayout)findViewById(R.id.swip_layout);
        linearlayout    = (LinearLayout) findViewById(R.id.linearlayout);

        no_details      = (TextView) findViewById(R.id.no_details);

        recyclerView    = (RecyclerView)findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        layoutManager   = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        listModels=new ArrayList<>();

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
    }

    /**
     * Each recognised item opens its screen and finishes this one; choosing the refer list
     * restarts this activity with a fresh load. Logout clears UserInfo first and then records the
     * logout state before opening the login screen. Any other id only closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_refer) {
            Intent intent  = new Intent(ReferList.this, Refer.class);
            startActivity(intent);
            finish();
        }  else if (id == R.id.nav_referlist) {
            Intent intent  = new Intent(ReferList.this, ReferList.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_purchase) {
            Intent intent=new Intent(ReferList.this, Purchase.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_wallet) {
            Intent intent  = new Intent(ReferList.this, Wallet.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_Profile) {
            Intent intent=new Intent(ReferList.this, Profile.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_notification) {
            Intent intent=new Intent(ReferList.this, NotificationActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_productgallary) {
            Intent intent=new Intent(ReferList.this, MainProductGallary.class);
            startActivity(intent);
            finish();
        }
        else if (id == R.id.nav_logout) {
            userInfo.clearAll();
            userInfo.setLogoutstate("Logout");
            Intent intent  = new Intent(ReferList.this, Login_new1.class);
            startActivity(intent);
            finish();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }
    /**
     * Back always leads to the Dashboard and finishes this screen, rather than returning to the
     * screen below it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ReferList.this,Dashboard.class);
        finish();
        startActivity(intent);
    }
    /**
     * finishAffinity closes this activity and those below it in the task that share its affinity.
     */
    public void AppExit() {
        finishAffinity();
        super.finish();
    }
}

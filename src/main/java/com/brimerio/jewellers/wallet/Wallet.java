/*
 * Shows an agent's wallet: a list of commission rows with their total, and a second list of
 * withdrawal rows. onCreate binds views through setGui, starts commlistItem, and wires the swipe
 * refresh, the navigation drawer and its header, and the withdraw button. Each reply goes from a
 * Web_Json task's success callback into parsecustomer or parsecustomer_withdraw, which build
 * Wallet_model rows shown through TrackViewListAdapter. Both parsers write the shared s-prefixed
 * fields and itemListModel, and the withdrawal rows carry whatever pwalletamt the commission parse
 * last stored.
 */
package com.brimerio.jewellers.wallet;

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
import com.brimerio.jewellers.refer.Purchase;
import com.brimerio.jewellers.refer.Refer;
import com.brimerio.jewellers.refer.ReferList;
import com.brimerio.jewellers.refer.TrackViewListAdapter;
import com.brimerio.jewellers.refer.Wallet_model;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Wallet extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Commission list parts: the view, its layout manager, its adapter and the rows behind it. The
     * swipe refresh clears listModels.
     */
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter recyclerViewadapter;
    ActionBarDrawerToggle mDrawerToggle;
    ArrayList<Wallet_model> listModels;
    Wallet_model itemListModel;
    RecyclerView recyclerView;

    /**
     * Withdrawal list parts, matching the commission fields. w_listModels is cleared at the start
     * of each withdrawal parse.
     */
    RecyclerView.LayoutManager w_layoutManager;
    RecyclerView.Adapter w_recyclerViewadapter;
    ArrayList<Wallet_model> w_listModels;
    Wallet_model w_itemListModel;
    RecyclerView w_recyclerView;

    DatabaseHelper db;
    UserInfo userInfo;

    /**
     * Values for the row being parsed. pwalletamt keeps the last totalamount from the commission
     * reply; it is shown in walletamt, passed to Widthdraw and copied into every withdrawal row.
     */
    String sinvoiceno,sparty_name,sinvoice_date,scommisionamt,pwalletamt,swalletamt;
    int sagentId;
    /**
     * Button that opens Widthdraw once the displayed balance passes the zero check in its click
     * handler.
     */
    TextView bt_join;
    String sname,sid,smobileno,sstatus;
    /**
     * no_details is the empty-state text, switched against recyclerView by the parsers; walletamt
     * shows the balance.
     */
    TextView no_details,walletamt;
    DrawerLayout drawer;
    NavigationView navigationView;

    LinearLayout linearlayout;

    SwipeRefreshLayout swip_layout;
    TextView username,useremail,schoolname;
    ImageView user_imageview;

    TextView libfet,libnane;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Created first because the toolbar title, the drawer header and the request parameters in
        // commlistItem all read from it.
        userInfo = new UserInfo(Wallet.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(userInfo.Username());
        setSupportActionBar(toolbar);

        // setGui must run before commlistItem, because the parsers write into listModels,
        // w_listModels and the views that setGui binds.
        setGui();
        commlistItem();

        swip_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // parsecustomer only appends, so the list is emptied before refetching to keep
                // rows from repeating. Notifying the current adapter makes it redraw from the
                // now-empty list.
                listModels.clear();
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                commlistItem();
                // The spinner stops as soon as commlistItem returns; neither parser touches it.
                swip_layout.setRefreshing(false);

            }
        });

        toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.menu_icon));
        //set navigaton drawer icon
        mDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        //change navigation drawer icon color
        mDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));

        // syncState makes the toolbar icon match the drawer's open or closed state once the toggle
        // is attached as a listener.
        drawer.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        // header
        View header = navigationView.getHeaderView(0);

        user_imageview = header.findViewById(R.id.imageView);
        username = header.findViewById(R.id.studentname);
        useremail = header.findViewById(R.id.user_email);
        schoolname = header.findViewById(R.id.schoolname);

        username.setText(userInfo.Username());
        // The header image is loaded only when a logo URL is stored; a null or empty value leaves
        // user_imageview as it is.
        String headerimage = userInfo.getSchoollogo();

        if (headerimage != null && !headerimage.isEmpty()) {
            Picasso.with(this)
                    .load(userInfo.getSchoollogo())
                    .into(user_imageview);
        }

        // Drawer menu clicks go to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);

        bt_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check uses the displayed text rather than pwalletamt, so it acts on whatever
                // parsecustomer last put into walletamt.
                String amt = walletamt.getText().toString();

                // A zero balance such as "0" or "0.00", or the empty text shown before the balance
                // arrives, blocks the action. Any other text opens Widthdraw.
                if (amt.matches("[0.]*"))
                {
                    // The snackbar is anchored to linearlayout and recoloured through its
                    // snackbar_text view, the same way the parse error messages are.
                    Snackbar snackbar = Snackbar.make(linearlayout, "No Amount", Snackbar.LENGTH_SHORT);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(getResources().getColor(R.color.black));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.text_colornew));
                    snackbar.show();
                }
                else {
                    Intent intent = new Intent(Wallet.this, Widthdraw.class);
                    // Widthdraw receives the amount under the key "amt", and finish removes this
                    // screen from the back stack.
                    intent.putExtra("amt", pwalletamt);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Sends userid, Agentid, compid and branchid to the agent wallet endpoint and passes the reply
     * to parsecustomer. Any exception thrown while parsing is caught and dropped inside the
     * callback.
     */
    public void commlistItem() {

        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userInfo.UserId());
        params.put("Agentid", String.valueOf(userInfo.agentId()));
        params.put("compid", String.valueOf(userInfo.getCompid()));
        params.put("branchid", String.valueOf(userInfo.getbranchid()));

        Web_Json walletTask = new Web_Json(Wallet.this, new RequestCallbacks() {
            @Override
            public void success(String response) {
                try {
                    parsecustomer(response);
                } catch (Exception e) {
                }

            }
        }, params);
        // The request URL is the Toppers_Library base joined with the w_agentWallet path.
        walletTask.execute(Base_url_service.Toppers_Library + Base_url_service.w_agentWallet);
    }

    /**
     * Expects a JSON array of objects that each carry an error field. Rows whose error is not
     * "true" become Wallet_model rows appended to listModels, and a null reply does nothing. If
     * the text is not a JSON array, new JSONArray throws, a snackbar reports the failure, and the
     * list visibility is left as it was.
     */
    private void parsecustomer(String jsonResponce) {
        if (jsonResponce != null) {
            try {
                JSONArray jsonArray = new JSONArray(jsonResponce);
                for (int i = 0; i < jsonArray.length(); i++) {

                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String error = jsonObject.getString("error");
                        // The test uses contains, not equals: an error of "true" skips the row,
                        // while "false" goes on to build it.
                        if (error.contains("true")) {
                            String message = jsonObject.getString("message");
                            String result = jsonObject.getString("result");

                        } else {

                            String message = jsonObject.getString("message");
                            String result = jsonObject.getString("result");

                            // A missing key throws here. The per-row catch logs it and drops only
                            // that row, and the loop moves on to the next object.
                            sinvoiceno = jsonObject.getString("Invoiceno");
                            sparty_name = jsonObject.getString("partyname");
                            sinvoice_date = jsonObject.getString("invoicedate");
                            scommisionamt = jsonObject.getString("comissionamount");
                            pwalletamt = jsonObject.getString("totalamount");

                            itemListModel = new Wallet_model();

                            // The model's fields hold other data here: tranid holds the invoice
                            // number, cr the party name, dr the invoice date, trans_for the
                            // commission and wallet_amt the total.
                            itemListModel.setTranid(sinvoiceno);
                            itemListModel.setCr(sparty_name);
                            itemListModel.setDr(sinvoice_date);
                            itemListModel.setTrans_for(scommisionamt);
                            itemListModel.setWallet_amt(pwalletamt);

                            listModels.add(itemListModel);
                            // walletamt is overwritten for each row, so when two rows have totals
                            // 100 and 250 the screen ends on 250.
                            walletamt.setText(pwalletamt);

                            // A withdrawal request starts for each non-error row inside the loop,
                            // so three commission rows start three withdrawal requests.
                            withlistItem();
                        }
                    } catch(Exception e){
                        e.printStackTrace();
                    }
                }

                // The empty state is decided once, after the loop. Every parse that finds rows
                // builds a new TrackViewListAdapter over listModels.
                if (listModels.size() == 0) {
                    no_details.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    no_details.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerViewadapter = new TrackViewListAdapter(this, listModels);
                    recyclerView.setAdapter(recyclerViewadapter);
                    recyclerViewadapter.notifyDataSetChanged();
                }
                }catch (JSONException e) {

                Snackbar snackbar = Snackbar
                        .make(linearlayout, "Somthing went wrong, please try again later", Snackbar.LENGTH_SHORT);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(getResources().getColor(R.color.black));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.text_colornew));
                snackbar.show();
            }
        }
    }

    /**
     * Sends the same four parameters as commlistItem to the withdrawal endpoint and passes the
     * reply to parsecustomer_withdraw. Parsing exceptions are dropped in the callback.
     */
    public void withlistItem() {

        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userInfo.UserId());
        params.put("Agentid", String.valueOf(userInfo.agentId()));
        params.put("compid", String.valueOf(userInfo.getCompid()));
        params.put("branchid", String.valueOf(userInfo.getbranchid()));

        Web_Json withdrawTask = new Web_Json(Wallet.this, new RequestCallbacks() {
            @Override
            public void success(String response) {
                try {
                    parsecustomer_withdraw(response);
                } catch (Exception e) {
                }

            }
        }, params);
        withdrawTask.execute(Base_url_service.Toppers_Library + Base_url_service.w_agentWalletwithdraw);
    }

    /**
     * Parses the withdrawal reply with the same array, error and per-row rules as parsecustomer,
     * building rows into w_listModels instead.
     */
    private void parsecustomer_withdraw(String jsonResponce) {
        if (jsonResponce != null) {

            // Clearing first makes each reply replace the withdrawal rows instead of adding to
            // them. When parsecustomer started several requests, the list shows the reply parsed
            // last.
            w_listModels.clear();

            try {
                JSONArray jsonArray = new JSONArray(jsonResponce);
                for (int i = 0; i < jsonArray.length(); i++) {

                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String error = jsonObject.getString("error");
                        if (error.contains("true")) {
                            String message = jsonObject.getString("message");
                            String result = jsonObject.getString("result");

                        } else {

                            String message = jsonObject.getString("message");
                            String result = jsonObject.getString("result");

                            sinvoiceno = jsonObject.getString("Invoiceno");
                            sparty_name = jsonObject.getString("partyname");
                            sinvoice_date = jsonObject.getString("invoicedate");
                            scommisionamt = jsonObject.getString("comissionamount");

                            itemListModel = new Wallet_model();

                            itemListModel.setTranid(sinvoiceno);
                            itemListModel.setCr(sparty_name);
                            itemListModel.setDr(sinvoice_date);
                            itemListModel.setTrans_for(scommisionamt);
                            // wallet_amt takes pwalletamt from the commission parse, because this
                            // reply's totalamount is not read.
                            itemListModel.setWallet_amt(pwalletamt);

                            w_listModels.add(itemListModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The branch is chosen by listModels, the commission rows, not by w_listModels.
                // Since parsecustomer adds a row before calling withlistItem, a reply to one of
                // those requests normally takes the else branch.
                if (listModels.size() == 0) {
                    no_details.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    // Withdrawal rows go to w_recyclerView and w_listModels, while the commission
                    // rows use recyclerView and listModels.
                    w_recyclerViewadapter = new TrackViewListAdapter(this, w_listModels);
                    w_recyclerView.setAdapter(w_recyclerViewadapter);
                    w_recyclerViewadapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {

                Snackbar snackbar = Snackbar
                        .make(linearlayout, "Somthing went wrong, please try again later", Snackbar.LENGTH_SHORT);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(getResources().getColor(R.color.black));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(getResources().getColor(R.color.text_colornew));
                snackbar.show();
            }
        }
    }

    /**
     * Binds views and creates listModels and w_listModels. They must exist before any request
     * callback fills the lists.
     */
    public void setGui()
    {
        swip_layout = findViewById(R.id.swip_layout);

        linearlayout = (LinearLayout) findViewById(R.id.linearlayout);

        no_details = (TextView) findViewById(R.id.no_details);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_comm);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        listModels = new ArrayList<Wallet_model>();


        w_recyclerView = (RecyclerView) findViewById(R.id.recyclerview_withdraw);
        w_recyclerView.setHasFixedSize(true);
        w_layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        w_recyclerView.setLayoutManager(w_layoutManager);
        w_listModels = new ArrayList<Wallet_model>();

        bt_join = (TextView) findViewById(R.id.bt_join);

        walletamt = (TextView) findViewById(R.id.walletamt);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
    }

    boolean doubleBackToExitPressedOnce = false;

    /**
     * Each item starts its screen and finishes this one, so the drawer never stacks screens.
     * nav_wallet restarts Wallet itself, which runs onCreate again and refetches both lists.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.nav_refer:
                Intent intent = new Intent(Wallet.this, Refer.class);
                startActivity(intent);
                finish();
                break;

            case R.id.nav_referlist:
                Intent i3 = new Intent(Wallet.this, ReferList.class);
                startActivity(i3);
                finish();
                break;

            case R.id.nav_purchase:
                Intent i2 = new Intent(Wallet.this, Purchase.class);
                startActivity(i2);
                finish();
                break;

            case R.id.nav_wallet:
                Intent wallet_intent = new Intent(Wallet.this, Wallet.class);
                startActivity(wallet_intent);
                finish();
                break;

            case R.id.nav_Profile:
                Intent i4 = new Intent(Wallet.this, Profile.class);
                startActivity(i4);
                finish();
                break;
            case R.id.nav_notification:
                Intent i5 = new Intent(Wallet.this, NotificationActivity.class);
                startActivity(i5);
                finish();
                break;
            case R.id.nav_productgallary:
                Intent productgallary = new Intent(Wallet.this, MainProductGallary.class);
                startActivity(productgallary);
                finish();
                break;
            case R.id.nav_logout:
                // The logout marker is written after clearAll has cleared the stored user values;
                // Login_new1 then replaces this screen.
                userInfo.clearAll();
                userInfo.setLogoutstate("Logout");
                Intent logoutint = new Intent(Wallet.this, Login_new1.class);
                startActivity(logoutint);

                finish();
                break;
        }

        // The drawer is looked up again by the same id as the drawer field and closed after any
        // item, including one that has already finished the activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;

    }

    /**
     * Back always opens Dashboard and finishes this screen, instead of returning to whatever
     * started it.
     */
    @Override
    public void onBackPressed() {

        Intent dashboardintent = new Intent(Wallet.this, Dashboard.class);
        finish();
        startActivity(dashboardintent);

    }

    /**
     * finishAffinity finishes this activity and the ones below it in the task that share its
     * affinity; super.finish is then called on this one as well.
     */
    public void AppExit()
    {
        finishAffinity();

        super.finish();
    }

}

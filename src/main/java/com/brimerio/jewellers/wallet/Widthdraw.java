/*
 * Shows a withdrawal form for account number, IFSC code, bank name, Paytm, UPI ID and an amount,
 * and sends it as a withdrawal request. On creation setGui binds the views and the amount is taken
 * from the launching intent. withItem then requests the saved account details, and parsecustomer
 * copies them into the form; a swipe to refresh repeats that request. The submit button runs
 * submit_details, which checks the required fields in order and, once all pass, posts the form
 * with the stored user, agent, company and branch ids; parseWithdrawRequest reports the reply and
 * on success moves to Dashboard. A navigation drawer and the back button route to other screens.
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
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.brimerio.jewellers.refer.Refer;
import com.brimerio.jewellers.refer.ReferList;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also its own drawer item listener; the view references and string fields are
 * shared by the setup, the validation and the two reply parsers.
 */
public class Widthdraw extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    boolean doubleBackToExitPressedOnce = false;
    ActionBarDrawerToggle mDrawerToggle;
    DrawerLayout drawer;
    NavigationView navigationView;
    UserInfo userInfo;

    LinearLayout linearlayout;
    EditText et_accno,et_ifsccode,et_bankname,et_upiid,et_paytm;
    Button bt_submit;

    /**
     * Texts read from the form in submit_details and sent as the request values.
     */
    String straccno,strifsccode,strbankname,strupiid,strpaytm;
    /**
     * Values taken from the account-details reply in parsecustomer before they are copied into the
     * form fields.
     */
    String saccno,sifsccode,sbankname,supiid,spaytm;
    SwipeRefreshLayout swip_layout;

    /**
     * Amount to withdraw, filled from the "amt" extra and checked against empty text and the exact
     * text "0" before submitting.
     */
    EditText txttotalamount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self);
        // Created first because the toolbar title and both requests read from it.
        userInfo = new UserInfo(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(userInfo.Username());
        setSupportActionBar(toolbar);

        // Must run before any view field is used, since it assigns every view reference; without
        // it txttotalamount, swip_layout, drawer and navigationView would still be null below.
        setGui();

        // The amount is absent when this screen is opened from the navigation menu
        Bundle extras = getIntent().getExtras();
        String splitval = extras != null ? extras.getString("amt") : null;
        // A null extra leaves the amount empty, so submit_details stops at "Please Check Amount"
        // until the user types one.
        txttotalamount.setText(splitval);

        // Prefills the bank and payment fields with the details the server holds for this user and
        // company.
        withItem();

        swip_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reload data and turn off the refreshing indicator
                withItem();
                swip_layout.setRefreshing(false);
            }
        });

        /**Navigaation bar*/
        toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.menu_icon));
        // The toggle links the toolbar's home button to the drawer; both string ids are the app
        // name, used as the open and close accessibility labels.
        mDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        drawer.addDrawerListener(mDrawerToggle);
        // syncState matches the arrow icon to the drawer's current open or closed state.
        mDrawerToggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit_details();
            }
        });
    }

    /**
     * Validates in a fixed order (account number, IFSC code, bank name, then amount) and shows
     * only the first failure. Paytm and UPI ID are sent as typed and may be empty. For example an
     * amount of "0" passes the empty check and stops at "Please Add min Amount", while "00" or
     * "0.0" passes both checks, because each test is an exact text match.
     */
    public void submit_details() {
        // Captured before the checks; the final branch sends these copies, which match what was
        // checked because nothing runs in between.
        straccno = et_accno.getText().toString();
        strifsccode = et_ifsccode.getText().toString();
        strbankname = et_bankname.getText().toString();
        strpaytm = et_paytm.getText().toString();
        strupiid = et_upiid.getText().toString();

        if (et_accno.getText().toString().equals("")) {
            // Each message snackbar is anchored on linearlayout, with a black background and
            // text_colornew text; the same styling repeats for every message in this class.
            Snackbar snackbar = Snackbar
                    .make(linearlayout, "Please Enter Account No", Snackbar.LENGTH_SHORT);
            View view = snackbar.getView();
            view.setBackgroundColor(getResources().getColor(R.color.black));
            TextView tv = view.findViewById(R.id.snackbar_text);
            tv.setTextColor(getResources().getColor(R.color.text_colornew));
            snackbar.show();
        } else if (et_ifsccode.getText().toString().equals("")) {
            Snackbar snackbar = Snackbar
                    .make(linearlayout, "Please provide Ifsc code", Snackbar.LENGTH_SHORT);
            View view = snackbar.getView();
            view.setBackgroundColor(getResources().getColor(R.color.black));
            TextView tv = view.findViewById(R.id.snackbar_text);
            tv.setTextColor(getResources().getColor(R.color.text_colornew));
            snackbar.show();
        }  else if (et_bankname.getText().toString().equals("")) {
            Snackbar snackbar = Snackbar
                    .make(linearlayout, "Please Enter Bank Name", Snackbar.LENGTH_SHORT);
            View view = snackbar.getView();
            view.setBackgroundColor(getResources().getColor(R.color.black));
            TextView tv = view.findViewById(R.id.snackbar_text);
            tv.setTextColor(getResources().getColor(R.color.text_colornew));
            snackbar.show();
        } else if (txttotalamount.getText().toString().equals("")) {
            Snackbar snackbar = Snackbar
                    .make(linearlayout, "Please Check Amount", Snackbar.LENGTH_SHORT);
            View view = snackbar.getView();
            view.setBackgroundColor(getResources().getColor(R.color.black));
            TextView tv = view.findViewById(R.id.snackbar_text);
            tv.setTextColor(getResources().getColor(R.color.text_colornew));
            snackbar.show();
        }  else if (txttotalamount.getText().toString().equals("0")) {
            Snackbar snackbar = Snackbar
                    .make(linearlayout, "Please Add min Amount", Snackbar.LENGTH_SHORT);
            View view = snackbar.getView();
            view.setBackgroundColor(getResources().getColor(R.color.black));
            TextView tv = view.findViewById(R.id.snackbar_text);
            tv.setTextColor(getResources().getColor(R.color.text_colornew));
            snackbar.show();
        } else {
            //perform submit details

            HashMap<String, String> postDataParams = new HashMap<String, String>();
            postDataParams.put("userid", userInfo.UserId());
            // The ids go through String.valueOf, so whatever type the UserInfo getters return is
            // sent as its text form.
            postDataParams.put("Agentid", String.valueOf(userInfo.agentId()));
            postDataParams.put("compid", String.valueOf(userInfo.getCompid()));
            postDataParams.put("branchid", String.valueOf(userInfo.getbranchid()));
            postDataParams.put("accountno", straccno);
            postDataParams.put("ifsccode", strifsccode);
            postDataParams.put("bankname", strbankname);
            postDataParams.put("paytm", strpaytm);
            postDataParams.put("upiid", strupiid);
            // Sent as the raw field text, so the server receives exactly the text that passed the
            // two amount checks.
            postDataParams.put("amount", txttotalamount.getText().toString());

            // Web_Json takes the context, a callback and the form map; its success callback hands
            // the response text to parseWithdrawRequest.
            Web_Json withdrawTask = new Web_Json(Widthdraw.this, new RequestCallbacks() {
                @Override
                public void success(String response) {
                    parseWithdrawRequest(response);
                }
            }, postDataParams);
            // The endpoint is the base address joined with the withdrawal request path; the reply
            // goes to parseWithdrawRequest.
            withdrawTask.execute(Base_url_service.Toppers_Library + Base_url_service.w_Withdrowrequest);
        }
    }

    /**
     * The reply is a JSON array and each element overwrites error, error_msg and result, so the
     * last element decides. An empty array or a null reply shows nothing and the screen stays
     * open.
     */
    private void parseWithdrawRequest(String response) {
        if (response != null) {
            try {
                JSONArray details = new JSONArray(response);
                String error = "", result = "", error_msg = "";

                for (int i = 0; i < details.length(); i++) {
                    try {
                        JSONObject jobj = details.getJSONObject(i);
                        // getString throws on a missing key, so one element can update the
                        // earlier fields while the later ones keep the previous element's values.
                        error = jobj.getString("error");
                        error_msg = jobj.getString("message");
                        result = jobj.getString("result");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The error flag is tested first and with contains, so any text holding "true"
                // shows the message and the result value is not looked at.
                if (error.contains("true")) {
                    Snackbar snackbar = Snackbar
                            .make(linearlayout, "" + error_msg, Snackbar.LENGTH_SHORT);
                    View view = snackbar.getView();
                    view.setBackgroundColor(getResources().getColor(R.color.black));
                    TextView tv = view.findViewById(R.id.snackbar_text);
                    tv.setTextColor(getResources().getColor(R.color.text_colornew));
                    snackbar.show();
                } else if (result.equalsIgnoreCase("Failure")) {
                    Snackbar snackbar = Snackbar
                            .make(linearlayout, "" + error_msg, Snackbar.LENGTH_SHORT);
                    View view = snackbar.getView();
                    view.setBackgroundColor(getResources().getColor(R.color.black));
                    TextView tv = view.findViewById(R.id.snackbar_text);
                    tv.setTextColor(getResources().getColor(R.color.text_colornew));
                    snackbar.show();
                } else if (result.equalsIgnoreCase("Success")) {
                    Snackbar snackbar = Snackbar
                            .make(linearlayout, "" + error_msg, Snackbar.LENGTH_SHORT);
                    View view = snackbar.getView();
                    view.setBackgroundColor(getResources().getColor(R.color.black));
                    TextView tv = view.findViewById(R.id.snackbar_text);
                    tv.setTextColor(getResources().getColor(R.color.text_colornew));
                    snackbar.show();

                    // Only a Success result leaves this screen: Dashboard is started and this
                    // activity finished, so back does not return to the filled form.
                    Intent in = new Intent(Widthdraw.this, Dashboard.class);
                    startActivity(in);
                    finish();
                }
            } catch (JSONException e) {
                Snackbar snackbar = Snackbar
                        .make(linearlayout, "Somthing went wrong, please try again later", Snackbar.LENGTH_SHORT);
                View view = snackbar.getView();
                view.setBackgroundColor(getResources().getColor(R.color.black));
                TextView tv = view.findViewById(R.id.snackbar_text);
                tv.setTextColor(getResources().getColor(R.color.text_colornew));
                snackbar.show();
            }
        }
    }

    /**
     * Posts only the user id and company id to the account-detail endpoint. Any exception from
     * parsecustomer is caught in the callback and not reported, so a failed prefill leaves the
     * fields as they were.
     */
    public void withItem() {
        HashMap<String, String> postDataParams = new HashMap<String, String>();
        postDataParams.put("userid", userInfo.UserId());
        postDataParams.put("compid", String.valueOf(userInfo.getCompid()));
        Web_Json accountTask = new Web_Json(Widthdraw.this, new RequestCallbacks() {
            @Override
            public void success(String response) {
                try {
                    parsecustomer(response);
                } catch (Exception e) {
                }
            }
        }, postDataParams);
        accountTask.execute(Base_url_service.Toppers_Library + Base_url_service.w_AgentAccountdetail);
    }

    /**
     * Each element whose error flag does not contain "true" overwrites the five s-fields and the
     * form, so with several such elements the last one's details stay on screen. An element
     * flagged as an error leaves the form untouched.
     */
    private void parsecustomer(String response) {
        String error_msg, result;

        if (response != null) {
            try {
                JSONArray details = new JSONArray(response);

                for (int i = 0; i < details.length(); i++) {
                    try {
                        JSONObject jobj = details.getJSONObject(i);
                        if((jobj.getString("error")).contains("true"))
                        {
                            error_msg = jobj.getString("message");
                            result = jobj.getString("result");
                        }else {
                            error_msg = jobj.getString("message");
                            result = jobj.getString("result");
                            // All five keys are read before any field is set, so if one is
                            // missing, getString throws and the form keeps its earlier text for
                            // that element, although the s-fields read before the missing key are
                            // already updated.
                            saccno=jobj.getString("Accountno");
                            sifsccode=jobj.getString("Ifsccode");
                            sbankname=jobj.getString("Bankname");
                            spaytm=jobj.getString("paytm");
                            supiid=jobj.getString("upiid");

                            et_accno.setText(saccno);
                            et_ifsccode.setText(sifsccode);
                            et_bankname.setText(sbankname);
                            et_upiid.setText(supiid);
                            et_paytm.setText(spaytm);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                Snackbar snackbar = Snackbar
                        .make(linearlayout, "Somthing went wrong, please try again later", Snackbar.LENGTH_SHORT);
                View view = snackbar.getView();
                view.setBackgroundColor(getResources().getColor(R.color.black));
                TextView tv = view.findViewById(R.id.snackbar_text);
                tv.setTextColor(getResources().getColor(R.color.text_colornew));
                snackbar.show();
            }
        }
    }

    /**
     * Binds every view this class uses from activity_self; the submit button carries the id
     * bt_join.
     */
    public void setGui() {
        swip_layout = findViewById(R.id.swip_layout);
        linearlayout=findViewById(R.id.linearlayout);
        et_accno=findViewById(R.id.editacno);
        et_ifsccode=findViewById(R.id.editTextifsc);
        et_bankname=findViewById(R.id.editTextbankname);
        et_paytm=findViewById(R.id.editTextpaytm);
        et_upiid=findViewById(R.id.editTextupiid);
        bt_submit=findViewById(R.id.bt_join);
        txttotalamount = findViewById(R.id.txtamt);
        drawer=findViewById(R.id.drawer_layout);
        navigationView=findViewById(R.id.nav_view);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each recognised item starts its screen and finishes this one, so the back stack does not
        // keep this form; an unrecognised id only closes the drawer.
        int id = item.getItemId();
        if (id == R.id.nav_refer) {
            Intent i=new Intent(this,Refer.class);
            startActivity(i);
            finish();

        } else if (id == R.id.nav_referlist) {
            Intent i=new Intent(this,ReferList.class);
            startActivity(i);
            finish();
        }else if (id == R.id.nav_purchase) {
            // nav_purchase reopens this same class without the "amt" extra, so the new instance
            // starts with an empty amount.
            Intent i=new Intent(this,Widthdraw.class);
            startActivity(i);
            finish();
        } else if (id == R.id.nav_wallet) {
            Intent i=new Intent(this,Wallet.class);
            startActivity(i);
            finish();
        }else if (id == R.id.nav_Profile) {
            Intent i=new Intent(this,Profile.class);
            startActivity(i);
            finish();
        }else if (id == R.id.nav_notification) {
            Intent i=new Intent(this,NotificationActivity.class);
            startActivity(i);
            finish();
        }else if (id == R.id.nav_productgallary) {
            Intent i=new Intent(this,MainProductGallary.class);
            startActivity(i);
            finish();
        } else if (id == R.id.nav_logout) {
            // The logout state is written after clearAll; then the login screen replaces this one.
            userInfo.clearAll();
            userInfo.setLogoutstate("Logout");

            Intent i = new Intent(this, Login_new1.class);
            startActivity(i);
            finish();
        }

        // The drawer is closed for every item, including items that have already finished this
        // activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
            // Back always goes to Dashboard rather than to whichever screen opened this one, and
            // this activity is finished.
            Intent in = new Intent(Widthdraw.this, Dashboard.class);
            finish();
            startActivity(in);
        }



    public void AppExit() {
        // finishAffinity closes this activity and those below it in the current task that share
        // its affinity; super.finish then calls the base finish for this one.
        finishAffinity();
        super.finish();
    }
}

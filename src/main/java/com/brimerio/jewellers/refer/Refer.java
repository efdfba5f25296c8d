/*
 * Lets the logged-in user submit a referral (name, mobile, address, products, details) from a
 * screen with a navigation drawer. onCreate wires the form and the drawer. The save button calls
 * savedata, which checks the fields in a fixed order and, when all pass, posts them with the user,
 * company and branch ids to the referral endpoint through Web_Json. parseReferral reads the
 * response array, writes the returned company and branch ids back into UserInfo and shows the
 * server's message, moving to Dashboard on success. Drawer items and Back work as in Purchase: the
 * target starts and this screen finishes.
 */
package com.brimerio.jewellers.refer;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Refer extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    DrawerLayout drawer;
    NavigationView navigationView;
    LinearLayout linearlayout;
    TextView libfet,libnane;
    UserInfo userInfo;
    DatabaseHelper db;
    ImageView user_imageview;
    TextView txtusername,username1,useremail,schoolname;
    EditText username,mobileno,address,products,details;
    Button bt_save;
    ActionBarDrawerToggle mDrawerToggle;
    /**
     * Hold the form text captured by savedata; parseReferral later overwrites strusername,
     * strmobileno and strproducts with values from the response, and strcompid and strbranchid are
     * filled only from the response.
     */
    String strusername,strmobileno,straddress,strproducts,strdetails,strbranchid,strcompid;
    int straccountcode;
    int userid;
    String strusertype;

    boolean doubleBackToExitPressedOnce = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer);
        // setGui runs first so the form fields, drawer, navigation view and snackbar anchor exist
        // before the toggle and click listener use them.
        setGui();

        // UserInfo supplies the toolbar title, the header name and logo, and the ids sent with
        // each referral.
        userInfo = new UserInfo(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(userInfo.Username());
        setSupportActionBar(toolbar);





        toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.menu_icon));
        mDrawerToggle = new ActionBarDrawerToggle(
                Refer.this, drawer, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        drawer.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();


        // The drawer header is index 0 of the navigation view; username1 holds its name text, kept
        // apart from the form's username field.
        View headerView = navigationView.getHeaderView(0);
        user_imageview = (CircleImageView) headerView.findViewById(R.id.imageView);
        username1 =  headerView.findViewById(R.id.studentname);
        useremail =  headerView.findViewById(R.id.user_email);
        schoolname = headerView.findViewById(R.id.schoolname);

        username1.setText(userInfo.Username());
        String simage = userInfo.getSchoollogo();
        // The logo is loaded only when a non-empty value is stored; otherwise the header keeps its
        // default image.
        if (simage != null && !simage.isEmpty()){
            Picasso.with(this).load(userInfo.getSchoollogo()).into(user_imageview);
        }
        navigationView.setNavigationItemSelectedListener(this);

        // Each tap runs the full validation again, so a user can correct one field and press save
        // repeatedly.
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savedata();
            }
        });

    }

    /**
     * Captures all five fields first, then validates in order: name, empty mobile, mobile shorter
     * than 10, address, products, details. The first failing check shows its own snackbar and
     * stops, so one tap produces at most one message.
     */
    public void savedata(){
        strusername =username.getText().toString();
        strmobileno=mobileno.getText().toString();
        straddress=address.getText().toString();
        strdetails=details.getText().toString();
        strproducts=products.getText().toString();

        // Checks compare raw text against "", so a field holding only a space counts as filled in.
        if(username.getText().toString().equals("")){
            Snackbar snackbar = Snackbar
                    .make(linearlayout, "Please Enter Name", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getResources().getColor(R.color.black));
            TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.text_colornew));
            snackbar.show();
        }  else if(mobileno.getText().toString().equals("")){
            Snackbar snackbar = Snackbar
                    .make(linearlayout, "Please provide 10 digit Mobile Number", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getResources().getColor(R.color.black));
            TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.text_colornew));
            snackbar.show();
        }   else if (mobileno.getText().toString().length() < 10) {
            Snackbar snackbar = Snackbar
                    .make(linearlayout, "Please provide 10 digit Mobile Number", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getResources().getColor(R.color.black));
            TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.text_colornew));
            snackbar.show();
        }  else if(address.getText().toString().equals("")){
            Snackbar snackbar = Snackbar
                    .make(linearlayout, "Please Enter Address", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getResources().getColor(R.color.black));
            TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.text_colornew));
            snackbar.show();
        }  else if(products.getText().toString().equals("")){
            Snackbar snackbar = Snackbar
                    .make(linearlayout, "Please Enter Product name", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getResources().getColor(R.color.black));
            TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.text_colornew));
            snackbar.show();
        }   else if(details.getText().toString().equals("")){
            Snackbar snackbar = Snackbar
                    .make(linearlayout, "Please Enter details", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getResources().getColor(R.color.black));
            TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.text_colornew));
            snackbar.show();
        }   else {
            // Every check passed: the user id is sent as stored, company and branch ids are
            // converted to strings, and the form values come from the values captured above.
            HashMap<String, String> params = new HashMap<>();

            params.put("userid", userInfo.UserId());
            params.put("compid", String.valueOf(userInfo.getCompid()));
            params.put("branchid", String.valueOf(userInfo.getbranchid()));

            params.put("Name", strusername);
            params.put("Mobileno", strmobileno);
            params.put("Address", straddress);
            params.put("Products", strproducts);
            params.put("details", strdetails);




            // The callback passes the raw response straight to parseReferral; because this sits in
            // the final else, nothing is posted when validation fails.
            Web_Json referTask = new Web_Json(Refer.this, new RequestCallbacks() {

                @Override
                public void success(String data) {
                    parseReferral(data);
                }
            }, params);
            referTask.execute(Base_url_service.Toppers_Library+Base_url_service.w_Referregistration);
        }

    }

    /**
     * Expects a JSON array; each element overwrites error, message and result, so the decision
     * after the loop uses the last element's values. With an empty array they stay "" and no
     * branch fires, so the user sees no message.
     */
    private void parseReferral(String response) {
        if (response != null) {

            try {
                JSONArray ja=new JSONArray(response);
                String error="",message="",result="";
                for(int i=0;i<ja.length();i++)
                {
                    // Per-element try: a missing key, or a compid or BranchId that
                    // Integer.parseInt cannot read, abandons the rest of that element, but error,
                    // message and result assigned before the failure are kept.
                    try {
                        JSONObject jo =ja.getJSONObject(i);

                        error=jo.getString("error");
                        message=jo.getString("message");
                        result=jo.getString("result");

                        userid =jo.getInt("userid");
                        strcompid=jo.getString("compid");
                        strbranchid=jo.getString("BranchId");

                        strusername=jo.getString("name");
                        strmobileno=jo.getString("mobileno");
                        strproducts=jo.getString("Products");

                        // The returned company and branch ids replace the stored ones, so later
                        // requests that read them from UserInfo, such as Purchase's list request,
                        // use the new values.
                        userInfo.setCompid(Integer.parseInt(strcompid));
                        userInfo.setbranchid(Integer.parseInt(strbranchid));



                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // error is checked first with contains, so an error containing "true" shows the
                // message whatever result says; result is then compared ignoring case, e.g.
                // "SUCCESS" matches Success. Any other result shows nothing.
                if (error.contains("true")){
                    Snackbar snackbar = Snackbar
                            .make(linearlayout, ""+message, Snackbar.LENGTH_SHORT);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.black));
                    TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.text_colornew));
                    snackbar.show();
                }
                else if (result.equalsIgnoreCase("Failure")){
                    Snackbar snackbar = Snackbar
                            .make(linearlayout, ""+message, Snackbar.LENGTH_SHORT);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.black));
                    TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.text_colornew));
                    snackbar.show();


                }
                else if (result.equalsIgnoreCase("Success")){
                    Snackbar snackbar = Snackbar
                            .make(linearlayout, ""+message, Snackbar.LENGTH_SHORT);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.black));
                    TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.text_colornew));
                    snackbar.show();
                    // On success the message is shown, then Dashboard opens and this form is
                    // closed, so Back will not return to the filled-in form.
                    startActivity(new Intent(Refer.this, Dashboard.class));
                    finish();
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




    /**
     * Binds the five form fields, the save button (bt_join), the drawer, the navigation view and
     * linearlayout, which every snackbar in this class uses as its anchor.
     */
    public void setGui() {
        username = findViewById(R.id.editTextName);
        mobileno =  findViewById(R.id.editTextMobile);
        address =  findViewById(R.id.editTextaddName);
        products =  findViewById(R.id.editTextProduct);
        details =  findViewById(R.id.editTextDetails);
        bt_save = findViewById(R.id.bt_join);
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        linearlayout = findViewById(R.id.linearlayout);

    }
    /**
     * Same routing as Purchase: each item opens its screen and finishes this one, so any
     * half-filled form is discarded, and choosing Refer restarts it with empty fields. Logout
     * clears UserInfo and marks the Logout state before opening Login_new1.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_refer) {
            startActivity(new Intent(Refer.this,Refer.class));
            finish();
        }  else if (id == R.id.nav_referlist) {
            startActivity(new Intent(Refer.this,ReferList.class));
            finish();
        } else if (id == R.id.nav_purchase) {
            startActivity(new Intent(Refer.this,Purchase.class));
            finish();
        } else if (id == R.id.nav_wallet) {
            startActivity(new Intent(Refer.this,Wallet.class));
            finish();
        }   else if (id == R.id.nav_Profile) {
            startActivity(new Intent(Refer.this,Profile.class));
            finish();
        }   else if (id == R.id.nav_notification) {
            startActivity(new Intent(Refer.this,NotificationActivity.class));
            finish();
        }   else if (id == R.id.nav_productgallary) {
            startActivity(new Intent(Refer.this,MainProductGallary.class));
            finish();
        } else if (id == R.id.nav_logout) {
            userInfo.clearAll();
            userInfo.setLogoutstate("Logout");
            startActivity(new Intent(Refer.this,Login_new1.class));
            finish();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * finish only schedules the close, so Dashboard still starts afterwards; unsaved form input is
     * dropped.
     */
    @Override
    public void onBackPressed()
    {
        Intent i=new Intent(this,Dashboard.class);
        finish();
        startActivity(i);
    }
}

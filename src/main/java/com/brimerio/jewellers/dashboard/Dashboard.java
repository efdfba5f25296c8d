/*
 * Main screen after login. It builds a toolbar titled with the user's name, a navigation drawer
 * whose header shows that name and a logo, and a set of buttons. Seven drawer items and seven
 * buttons open the same seven screens, and each one finishes this activity. The logout item clears
 * the stored user info before it opens the login screen. Pressing Back twice within two seconds
 * ends the whole task.
 */
package com.brimerio.jewellers.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brimerio.jewellers.Database.DatabaseHelper;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.json.TransparentProgressDialog;
import com.brimerio.jewellers.loginsection.Login_new1;
import com.brimerio.jewellers.notification.NotificationActivity;
import com.brimerio.jewellers.preferences.UserInfo;
import com.brimerio.jewellers.productgallary.MainProductGallary;
import com.brimerio.jewellers.profile.Profile;
import com.brimerio.jewellers.refer.Purchase;
import com.brimerio.jewellers.refer.Refer;
import com.brimerio.jewellers.refer.ReferList;
import com.brimerio.jewellers.wallet.Wallet;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class Dashboard extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    ActionBarDrawerToggle mDrawerToggle;

    DrawerLayout drawer;
    UserInfo userInfo;
    DatabaseHelper db;
    NavigationView navigationView;
    TextView username;
    TextView useremail;
    TextView schoolname;
    ImageView user_imageview;
    TextView libnane, libfet, activity_name;
    ImageButton button_back;
    ImageView logo;
    Button txtrefer;
    Button txtreferlist;
    Button txtpurchase;
    Button txtwallet;
    Button txtprofile;
    Button txtnotification;
    Button txtpgallary;

    private TransparentProgressDialog pDialog;
    /**
     * Set by the first Back press and reset by a delayed runnable 2000 ms later.
     */
    boolean doubleBackToExitPressedOnce = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        userInfo = new UserInfo(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(userInfo.Username());
        setSupportActionBar(toolbar);

        // setGui assigns drawer, navigationView and the buttons, so it must run before the toggle
        // and the listeners below use them.
        setGui();

        toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.menu_icon));
        // The toggle ties the drawer to the toolbar's home icon. The same string resource serves
        // as both the open and the close description.
        mDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);// initiate a Navigation Drawer
        mDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));//to set the color of the humburgur icon
        drawer.addDrawerListener(mDrawerToggle);
        // Makes the hamburger icon match the drawer's current open or closed state.
        mDrawerToggle.syncState();

        //to get header of navigation drawer----------------------------------------------------------------------
        View header = navigationView.getHeaderView(0);
        // The first header view must hold a CircleImageView with this id, or the cast fails.
        user_imageview=(CircleImageView)header.findViewById(R.id.imageView);
        username = (TextView) header.findViewById(R.id.studentname);
        useremail = (TextView) header.findViewById(R.id.user_email);
        schoolname = (TextView) header.findViewById(R.id.schoolname);

        username.setText(userInfo.Username());
        // This local variable shadows the logo field, which setGui fills with the toolbar image
        // view.
        String logo=userInfo.getSchoollogo();
        // The logo is loaded only for a non-null, non-empty URL, because Picasso rejects an empty
        // path.
        if(logo!=null) {
            if (!logo.isEmpty()) {
                Picasso.with(this).load(userInfo.getSchoollogo()).into(user_imageview);
            }
        }



        navigationView.setNavigationItemSelectedListener(this);
        // button click listeners---------------------------------------------------------------------------------
        txtrefer.setOnClickListener(this);
        txtreferlist.setOnClickListener(this);
        txtprofile.setOnClickListener(this);
        txtpurchase.setOnClickListener(this);
        txtwallet.setOnClickListener(this);
        txtnotification.setOnClickListener(this);
        txtpgallary.setOnClickListener(this);

    }

    /**
     * Looks up the views used elsewhere and loads the logo into the toolbar image. It also
     * replaces the UserInfo that onCreate created.
     */
    public void setGui() {

        userInfo = new UserInfo(this);
        activity_name = (TextView) findViewById(R.id.activity_name);
        libnane = (TextView) findViewById(R.id.lib_name);
        logo = (ImageView) findViewById(R.id.school_logo);
        String schoollogo=userInfo.getSchoollogo();
        if(schoollogo !=null) {
            if (!schoollogo.isEmpty()) {
                Picasso.with(this).load(userInfo.getSchoollogo()).into(logo);
            }
        }


        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);


        txtrefer = (Button) findViewById(R.id.txt_refer);
        txtreferlist = (Button) findViewById(R.id.txt_referlist);
        txtpurchase = (Button) findViewById(R.id.txt_purchase);
        txtwallet = (Button) findViewById(R.id.txt_wallet);
        txtprofile = (Button) findViewById(R.id.txt_profile);
        txtnotification = (Button) findViewById(R.id.txt_notification);
        txtpgallary = (Button) findViewById(R.id.txt_productgallary);


    }

    /**
     * Each destination item starts its screen and finishes this one, so Back from there does not
     * return here.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_refer) {
            startActivity(new Intent(Dashboard.this, Refer.class));
            finish();
        } else if (id == R.id.nav_referlist) {
            startActivity(new Intent(Dashboard.this, ReferList.class));
            finish();
        } else if (id == R.id.nav_purchase) {
            startActivity(new Intent(Dashboard.this, Purchase.class));
            finish();
        } else if (id == R.id.nav_wallet) {
            startActivity(new Intent(Dashboard.this, Wallet.class));
            finish();
        } else if (id == R.id.nav_Profile) {
            startActivity(new Intent(Dashboard.this, Profile.class));
            finish();
        } else if (id == R.id.nav_notification) {
            startActivity(new Intent(Dashboard.this, NotificationActivity.class));
            finish();
        } else if (id == R.id.nav_productgallary) {
            startActivity(new Intent(Dashboard.this, MainProductGallary.class));
            finish();
        } else if (id == R.id.nav_logout) {

            // The logout state is written after clearAll, so that value survives the clearing.
            userInfo.clearAll();
            userInfo.setLogoutstate("Logout");
            startActivity(new Intent(Dashboard.this, Login_new1.class));
            finish();
        }

        // The drawer is closed for any item id, even an unknown one. Returning true marks the item
        // as selected.
        DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        if (doubleBackToExitPressedOnce) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                super.onBackPressed();
            }

            AppExit();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit Apps", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);

    }
    public void AppExit() {
        // finishAffinity finishes this activity and those below it in the task that share its
        // affinity.
        finishAffinity();
        super.finish();
    }

    @Override
    public void onClick(View view) {

        // Ids that are not listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.txt_refer:
                startActivity(new Intent(Dashboard.this, Refer.class));
                finish();
                break;
            case R.id.txt_referlist:
                startActivity(new Intent(Dashboard.this, ReferList.class));
                finish();
                break;
            case R.id.txt_purchase:
                startActivity(new Intent(Dashboard.this, Purchase.class));
                finish();
                break;
            case R.id.txt_wallet:
                startActivity(new Intent(Dashboard.this, Wallet.class));
                finish();
                break;
            case R.id.txt_profile:
                startActivity(new Intent(Dashboard.this, Profile.class));
                finish();
                break;
            case R.id.txt_productgallary:
                startActivity(new Intent(Dashboard.this, MainProductGallary.class));
                finish();
                break;
            case R.id.txt_notification:
                startActivity(new Intent(Dashboard.this, NotificationActivity.class));
                finish();
                break;


        }

    }
}

/*
 * Reads the stored user once in onCreate to fill the toolbar title, the drawer header and the
 * three profile text views. Drawer picks open the matching screen and finish this one. setGui
 * binds the views that the drawer toggle and the setText calls use, so it has to run before them.
 * Back always goes to Dashboard, whichever screen opened this one.
 */
package com.brimerio.jewellers.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.brimerio.jewellers.R;
import com.brimerio.jewellers.dashboard.Dashboard;
import com.brimerio.jewellers.loginsection.Login_new1;
import com.brimerio.jewellers.notification.NotificationActivity;
import com.brimerio.jewellers.preferences.UserInfo;
import com.brimerio.jewellers.productgallary.MainProductGallary;
import com.brimerio.jewellers.refer.Purchase;
import com.brimerio.jewellers.refer.Refer;
import com.brimerio.jewellers.refer.ReferList;
import com.brimerio.jewellers.wallet.Wallet;

/**
 * Shows the signed-in user's name, mobile number and email, with the shared navigation drawer.
 */
public class Profile extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    DrawerLayout drawer;
    NavigationView navigationView;
    ActionBarDrawerToggle mDrawerToggle;
    /**
     * Created in onCreate; every field here stays null until onCreate has run.
     */
    UserInfo userInfo;
    TextView txtusername, txtname, txtmobileno, txtemail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Has to exist before the toolbar title is set, since the title comes from the stored
        // username.
        userInfo = new UserInfo(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(userInfo.Username());
        setSupportActionBar(toolbar);
        // drawer, navigationView and the text views stay null until this call. The toggle and the
        // setText calls below would fail without it.
        setGui();
        toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.menu_icon));
        mDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        drawer.addDrawerListener(mDrawerToggle);
        // Makes the toolbar's drawer icon match the drawer's current open or closed state.
        mDrawerToggle.syncState();
        // Header 0 is the drawer's first header view, which holds the studentname text that
        // DashboardTest also reads on Dashboard.
        txtusername = navigationView.getHeaderView(0).findViewById(R.id.studentname);
        txtusername.setText(userInfo.Username());
        navigationView.setNavigationItemSelectedListener(this);

        txtname.setText(userInfo.Username());
        txtmobileno.setText(userInfo.getmobileno());
        txtemail.setText(userInfo.getemail());
    }

    public void setGui() {
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        txtname = findViewById(R.id.profile_name);
        txtmobileno = findViewById(R.id.profile_mobile);
        txtemail = findViewById(R.id.profile_email);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each matched item starts its screen and finishes this one, so drawer screens replace one
        // another rather than stacking. nav_Profile starts a fresh copy of this screen. An id that
        // matches nothing only closes the drawer.
        int id = item.getItemId();
        if (id == R.id.nav_refer) {
            startActivity(new Intent(this, Refer.class));
            finish();
        } else if (id == R.id.nav_referlist) {
            startActivity(new Intent(this, ReferList.class));
            finish();
        } else if (id == R.id.nav_purchase) {
            startActivity(new Intent(this, Purchase.class));
            finish();
        } else if (id == R.id.nav_wallet) {
            startActivity(new Intent(this, Wallet.class));
            finish();
        } else if (id == R.id.nav_Profile) {
            startActivity(new Intent(this, Profile.class));
            finish();
        } else if (id == R.id.nav_notification) {
            startActivity(new Intent(this, NotificationActivity.class));
            finish();
        } else if (id == R.id.nav_productgallary) {
            startActivity(new Intent(this, MainProductGallary.class));
            finish();
        } else if (id == R.id.nav_logout) {
            // clearAll must come first. Storing "Logout" before it would let the clear erase that
            // flag too.
            userInfo.clearAll();
            userInfo.setLogoutstate("Logout");
            startActivity(new Intent(this, Login_new1.class));
            finish();
        }
        drawer.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView the pick was handled.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back replaces this screen with Dashboard instead of returning to whatever lies below it
        // on the stack.
        Intent intent = new Intent(this, Dashboard.class);
        finish();
        startActivity(intent);
    }
}

/*
 * Shows a drawer-based screen with the user's name in the toolbar and the drawer header. When
 * opened from a notification row, it also lists that notification's title, message and date. Each
 * drawer item starts another screen and finishes this one, so moving around does not pile up
 * activities on the back stack. Logout clears the stored user data and records a logout state
 * before the login screen opens. Back always leads to Dashboard, not to the screen that started
 * this one.
 */
package com.brimerio.jewellers.notification;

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
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brimerio.jewellers.R;
import com.brimerio.jewellers.dashboard.Dashboard;
import com.brimerio.jewellers.loginsection.Login_new1;
import com.brimerio.jewellers.preferences.UserInfo;
import com.brimerio.jewellers.productgallary.MainProductGallary;
import com.brimerio.jewellers.profile.Profile;
import com.brimerio.jewellers.refer.Purchase;
import com.brimerio.jewellers.refer.Refer;
import com.brimerio.jewellers.refer.ReferList;
import com.brimerio.jewellers.wallet.Wallet;

public class NotificationActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    boolean doubleBackToExitPressedOnce = false;
    DrawerLayout drawer;
    TextView txtusername;
    NavigationView navigationView;

    ActionBarDrawerToggle mDrawerToggle;
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        userInfo = new UserInfo(NotificationActivity.this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(userInfo.Username());
        setSupportActionBar(toolbar);
        // Must run before the toggle and header lookups below, because those use the drawer and
        // navigationView fields it assigns.
        setGui();
        toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.menu_icon));
        // The same string serves as both the open and the close accessibility description.
        mDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        drawer.addDrawerListener(mDrawerToggle);
        // Matches the toolbar's drawer icon to whether the drawer is currently open or closed.
        mDrawerToggle.syncState();
        // Header 0 is the NavigationView's first header. Its studentname view shows the user's
        // name.
        txtusername = navigationView.getHeaderView(0).findViewById(R.id.studentname);
        txtusername.setText(userInfo.Username());


        navigationView.setNavigationItemSelectedListener(this);

        // Opened from a row of SearchNotification, the list shows that notification's title,
        // message and date.
        if (getIntent().hasExtra("notiftitle")) {
            ListView details = findViewById(R.id.listViewNotiflist);
            // Three rows in a fixed order: title, message, date. They come from the extras that a
            // SearchNotification row click sets.
            details.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{
                    getIntent().getStringExtra("notiftitle"), getIntent().getStringExtra("notifmsg"), getIntent().getStringExtra("notifdate")}));
        }
    }

    /**
     * Finds the drawer and navigation views. It has to be called after setContentView so the ids
     * resolve.
     */
    public void setGui() {
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
    }



    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Each matching branch starts its target screen and then finishes this activity.
        if (id == R.id.nav_refer) {
            Intent intent = new Intent(NotificationActivity.this, Refer.class);
            startActivity(intent);
            this.finish();

        } else if (id == R.id.nav_referlist) {
            Intent intent = new Intent(NotificationActivity.this, ReferList.class);
            startActivity(intent);
            this.finish();

        } else if (id == R.id.nav_purchase) {
            Intent intent = new Intent(NotificationActivity.this, Purchase.class);
            startActivity(intent);
            this.finish();


        } else if (id == R.id.nav_wallet) {
            Intent intent = new Intent(NotificationActivity.this, Wallet.class);
            startActivity(intent);
            this.finish();

        } else if (id == R.id.nav_Profile) {
            Intent intent = new Intent(NotificationActivity.this, Profile.class);
            startActivity(intent);
            this.finish();

        } else if (id == R.id.nav_notification) {

            // Restarts this screen without the notiftitle extra, so the detail rows are not filled
            // in.
            Intent intent = new Intent(NotificationActivity.this, NotificationActivity.class);
            startActivity(intent);
            this.finish();


        } else if (id == R.id.nav_productgallary) {
            Intent intent = new Intent(NotificationActivity.this, MainProductGallary.class);
            startActivity(intent);
            this.finish();

        } else if (id == R.id.nav_logout) {

            // Stored user details are cleared and a logout state is recorded before the login
            // screen opens.
            userInfo.clearAll();
            userInfo.setLogoutstate("Logout");

            Intent intent = new Intent(NotificationActivity.this, Login_new1.class);
            startActivity(intent);
            this.finish();

        }
        // The drawer is closed for every item, including ids no branch matched. Returning true
        // shows the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    @Override
    public void onBackPressed() {
        // Back replaces this screen with Dashboard instead of returning to the previous screen.
        Intent intent = new Intent(NotificationActivity.this, Dashboard.class);
        this.finish();
        startActivity(intent);

    }
}

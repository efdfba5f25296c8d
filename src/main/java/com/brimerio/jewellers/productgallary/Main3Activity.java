/*
 * Displays the products of the user's company and branch in a four-column grid. onCreate builds
 * the list fields and, only when AppStatus reports a connection, calls listItem, which posts the
 * company and branch ids to the product-details service. The reply reaches parsecustomer through
 * the RequestCallbacks success callback. parsecustomer fills the rate, name and image lists, saves
 * names and images into UserInfo, and sets a newDashBoardCustomAdapter over names and images. When
 * a reply row carries an error flag, Offline_LoadCustomDashboard swaps in the lists last saved to
 * UserInfo.
 */
package com.brimerio.jewellers.productgallary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.brimerio.jewellers.AppStatus;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.Webservices.Base_url_service;
import com.brimerio.jewellers.dashboard.newDashBoardCustomAdapter;
import com.brimerio.jewellers.interfce.RequestCallbacks;
import com.brimerio.jewellers.json.Web_Json;
import com.brimerio.jewellers.preferences.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Main3Activity extends AppCompatActivity {


    UserInfo userInfo;
    ArrayList<String> menu_item_image;
    ArrayList<String> menu_item_name_list;
    ArrayList<String> menu_id_ratelist;
    RecyclerView list_menu_items;
    /**
     * Finds the RecyclerView before anything else, because both the grid setup below and the
     * adapters set later use list_menu_items. The three lists are created before listItem so that
     * parsecustomer can clear and fill them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        userInfo=new UserInfo(this);


        setGui();
        menu_item_image = new ArrayList<>();
        menu_item_name_list = new ArrayList<>();
        menu_id_ratelist = new ArrayList<>();
        // When offline, only a toast and a log line are produced, so no adapter is set and the
        // grid stays empty.
        if (AppStatus.getInstance(Main3Activity.this).isOnline()) {

            listItem();

        } else {
            Toast.makeText(Main3Activity.this, "Internet Connection not avilable ! Check your Internet Settings!!!!", Toast.LENGTH_SHORT).show();
            Log.v("Home", "############################You are not online!!!!");
        }
        // Runs whether or not a request was made, so the grid is configured even when offline.
        // With 4 columns, 10 parsed products fill 3 rows (4, 4 and 2).
        list_menu_items.setLayoutManager(new GridLayoutManager(this, 4));

    }
    /**
     * Both ids are turned into strings with String.valueOf. Any exception thrown while parsing
     * inside the callback is caught and dropped, so a failed parse leaves the screen unchanged.
     */
    public void listItem() {
        HashMap<String, String> params = new HashMap<>();
        params.put("compid", String.valueOf(userInfo.getCompid()));
        params.put("branchid", String.valueOf(userInfo.getbranchid()));

        Web_Json listTask = new Web_Json(Main3Activity.this, new RequestCallbacks() {
            @Override
            public void success(String results) {
                try {
                    parsecustomer(results);
                } catch (Exception e) {
                }
            }
        }, params);
        listTask.execute(Base_url_service.Toppers_Library + Base_url_service.w_ProductDetails);
    }

    /**
     * Expects a JSON array of objects, each with an "error" field. A null response does nothing. A
     * body that is not a JSON array throws JSONException, which is swallowed before the lists are
     * cleared or an adapter is set.
     */
    private void parsecustomer(String response) {

        if (response != null) {
            try {
                JSONArray jsonArr = new JSONArray(response);
                // Cleared only after the array has parsed, so a malformed reply keeps the previous
                // contents.
                menu_item_image.clear();
                menu_item_name_list.clear();
                menu_id_ratelist.clear();

                for (int i = 0; i < jsonArr.length(); i++) {
                    try {

                        JSONObject jsonObj = jsonArr.getJSONObject(i);

                        String error = jsonObj.getString("error");
                        // This is a substring test, so any error text containing "true" takes this
                        // branch. The "result" value is read but not used.
                        if (error.contains("true")) {
                            String msg = jsonObj.getString("message");
                            String results = jsonObj.getString("result");
                            Toast.makeText(Main3Activity.this, msg, Toast.LENGTH_SHORT).show();
                            Offline_LoadCustomDashboard();

                        } else {

                            String message = jsonObj.getString("message");
                            String results = jsonObj.getString("result");

                            menu_id_ratelist.add(jsonObj.getString("rate"));
                            menu_item_name_list.add(jsonObj.getString("itemname"));
                            menu_item_image.add(jsonObj.getString("productimage"));

                            // The name and image lists are written to UserInfo after every clean
                            // row, so the cache always matches the rows parsed so far.
                            userInfo.setMenu_name_list(menu_item_name_list);
                            userInfo.setMenu_item_list(menu_item_image);
                        }
                    } catch (Exception e) {
                        // A row with a missing key or a non-object entry is logged and skipped,
                        // and the loop goes on. For example, if 2 of 5 rows lack "rate", the grid
                        // shows 3 products.
                        e.printStackTrace();
                    }

                }

                // Only names and images reach the adapter. The rate list is filled but not
                // displayed here.
                list_menu_items.setAdapter(new newDashBoardCustomAdapter(Main3Activity.this, menu_item_name_list, menu_item_image));

            } catch (JSONException e) {

            }

        }
    }

    // Shows the menu lists cached in the user preferences instead of the server response.
    private void Offline_LoadCustomDashboard() {
        menu_item_image.clear();
        menu_item_name_list.clear();
        menu_id_ratelist.clear();

        // The fields now point at the cached lists. The clears above acted on the lists held
        // before. The rate list stays empty because rates are not cached.
        menu_item_image = userInfo.getMenu_item_list();
        Log.e("menu_item_image=", String.valueOf(userInfo.getMenu_item_list()));
        menu_item_name_list = userInfo.getMenu_name_list();
        Log.e("menu_item_image=", String.valueOf(menu_item_image));

            list_menu_items.setAdapter(new newDashBoardCustomAdapter(Main3Activity.this, menu_item_name_list, menu_item_image));




    }



    public void setGui() {
        list_menu_items=(RecyclerView) findViewById(R.id.list_menu_items);
    }
}

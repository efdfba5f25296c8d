/*
 * Supplies a RecyclerView of dashboard tiles, each an image and a title picked by position from
 * two parallel lists. The item count is fixed at 8 whatever the lists hold. Each list lookup is
 * wrapped in a try, so a missing title shows as empty text and a missing image is skipped. Each
 * holder also reads the user's ids, type and role flags from UserInfo and from the "MyPref"
 * preferences when it is created.
 */
package com.brimerio.jewellers.dashboard;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimerio.jewellers.Database.DatabaseHelper;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.notification.Recivecount;
import com.brimerio.jewellers.preferences.UserInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class newDashBoardCustomAdapter extends RecyclerView.Adapter<newDashBoardCustomAdapter.ViewHolder> {
    ArrayList<String> item_name;
    ArrayList<String> item_image_path;
    Activity context;
    private LayoutInflater inflater;
    int listresponse;
    String error, msg, results;
    ArrayList<String> Fromdate;
    ArrayList<String> Todate;
    ArrayList<String> Paid;
    ArrayList<String> receiptno;
    ArrayList<String> UserType;
    ArrayList<String>feedate;
    ArrayList<String> Reason;
    ArrayList<String> Month;
    ArrayList<String> status;
    String strschoolid, strstudentid, strusertype;
    DatabaseHelper db;
    ArrayList<String> leaveid;
    UserInfo userInfo;
    String selectedFromList;
    String salt = "", api_key = "", order_id = "";
    NotificationManager notificationManager;
    /**
     * A field initializer, so the count is read once, when the adapter is built, before the
     * constructor body runs.
     */
    int count = Recivecount.getPendingNotificationsCount();




    public newDashBoardCustomAdapter(Activity context, ArrayList<String> itemname, ArrayList<String> item_image_path) {
        this.context = context;
        this.item_name = itemname;
        this.item_image_path = item_image_path;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.dashlists, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // A new UserInfo and DatabaseHelper are created on every bind.
        userInfo = new UserInfo(context);
        db = new DatabaseHelper(context);

        String item_name_x = "";
        try {
            // A null list, or a position past its end, throws and is caught, which leaves the
            // title empty. Example: with 5 titles, positions 5 to 7 show "".
            item_name_x = item_name.get(i);
            viewHolder.myTextView.setText(item_name_x);
        } catch (Exception ex) {
            viewHolder.myTextView.setText("");
        }

        String item_image_path_x = "";
        try {
            // On failure the path stays "", not null.
            item_image_path_x = item_image_path.get(i);
        } catch (Exception ex) {
        }
        // A null entry skips the load. An empty path passes this check, but Picasso throws on it
        // and the catch below swallows the error, so no image is set.
        if (item_image_path_x != null) {
            try {
                Log.e("item_image_url=", item_image_path_x);
                Picasso.with(context).load(item_image_path_x).into(viewHolder.myImageView);

            } catch (Exception ex) {
            }

        }


        viewHolder.dash_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Always 8 rows, regardless of the sizes of item_name and item_image_path.
        return 8;
    }

    /**
     * An inner class, so it can reach the adapter's context field.
     */
    class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
        ImageView myImageView;
        TextView myTextView;
        TextView notifycount;
        LinearLayout toolbar_linear_layout;
        LinearLayout dash_layout;
        View v;
        String strschoolid;
        String strstudentid;
        String strusertype;
        RecyclerView listappdash;
        SharedPreferences pref;
        String strschoolname;
        String stryearid = "";
        String regmobileno;
        int countusertype = 0;
        int strstaffid = 0;
        UserInfo userInfo;
        ArrayList<String>classidlist;
        ArrayList<String>sectionlist;
        ArrayList<String>modelist;
        ArrayList<String>modeid;
        String userid = "";
        ArrayList<String> worldlist;
        boolean isAdmin = false;
        boolean isParent = false;
        boolean isTeacher = false;


        public ViewHolder(View itemView) {
            super(itemView);

            myImageView = (ImageView) itemView.findViewById(R.id.imgicon);
            myTextView = (TextView) itemView.findViewById(R.id.txtmaintitle);
            dash_layout = (LinearLayout) itemView.findViewById(R.id.dash_layout);


            userInfo = new UserInfo(context);


            classidlist = new ArrayList<>();
            modelist = new ArrayList<>();
            modeid = new ArrayList<>();


            // This local shadows the adapter's context field for the preference lookups below.
            Context context = newDashBoardCustomAdapter.this.context;
            // The reads use this local pref; the holder's field of the same name is not set here.
            SharedPreferences pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            userid = String.valueOf(userInfo.EmpId());

            sectionlist = new ArrayList<>();

            regmobileno=userInfo.getmobileno();
            stryearid = userInfo.YearId();
            // These assignments go to the holder's own strschoolid, strstudentid and strusertype,
            // not to the adapter's fields with the same names.
            strschoolid = userInfo.SchoolID();
            strstudentid = String.valueOf(userInfo.EmpId());
            strusertype = userInfo.getuserType();
            // A missing key gives the defaults passed here: 0 for the two ints and false for each
            // role flag.
            countusertype = pref.getInt("count_usertype", 0);
            strstaffid = pref.getInt("Staff_id", 0);
            isAdmin = pref.getBoolean("isadmin", false);
            isTeacher = pref.getBoolean("isteacher", false);
            isParent = pref.getBoolean("isparent", false);
        }


        @Override
        public void onClick(View v) {

        }
    }
}

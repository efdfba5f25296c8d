/*
 * Lists the signed-in user's stored notifications and opens NotificationActivity with the details
 * of a tapped row. Opening the screen resets the pending count in Recivecount to 0. The list is
 * read again from DatabaseHelper on every onResume. A tapped row is marked read (flag 1) in the
 * database and its unread marker is hidden. Its id, date, message, title and signature name are
 * then passed on as string extras. Any toolbar menu item acts as back.
 */
package com.brimerio.jewellers.notification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimerio.jewellers.Database.DatabaseHelper;
import com.brimerio.jewellers.R;
import com.brimerio.jewellers.preferences.UserInfo;

import java.util.ArrayList;

public class SearchNotification extends AppCompatActivity {
    int id;
    String stryearid, strstaffid, strstudentid, strmobileno, strschoolid, strschoolname, strusertype;
    ImageButton button_back;
    ListView listViewNotiflist, listViewNotificationlist;
    DatabaseHelper db;
    /**
     * Holds the database id of the row clicked most recently, set in the row click handler.
     */
    int idupdateflag;
    TextView testing;
    int readflag;
    TextView txttoolbarschoolname;
    SharedPreferences pref;
    Context context = this;
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Clears the pending count as soon as the list screen opens, before any rows load.
        Recivecount.setPendingNotificationsCount(0);
        userInfo = new UserInfo(SearchNotification.this);
        // Holds the employee id, though onResume reads userInfo.EmpId() again instead of using
        // this field.
        id = userInfo.EmpId();
        db = new DatabaseHelper(getApplicationContext());
        listViewNotiflist = findViewById(R.id.listViewNotiflist);

    }


    @Override
    public void onResume() {
        // A fresh adapter on each resume picks up rows added or marked read while the screen was
        // away. This includes the read flag a row click sets before NotificationActivity opens.
        ArrayList<Notifymodel> mylist = db.getNotifications(userInfo.EmpId());
        ListAdapter adapter = new ListAdapter(context, mylist);
        listViewNotiflist.setAdapter(adapter);
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item, the home arrow included, is handled as back. Returning true stops
        // any further handling.
        onBackPressed();
        return true;
    }

    /**
     * Binds each Notifymodel to one notificationlist row. It keeps the list it is given and does
     * not copy it.
     */
    public class ListAdapter extends BaseAdapter {

        private Context mContext;
        private ArrayList<Notifymodel> notifyitemlist1;

        public ListAdapter(Context c, ArrayList<Notifymodel> notifyitemlist) {
            mContext = c;
            notifyitemlist1 = notifyitemlist;
        }

        public int getCount() {
            return notifyitemlist1.size();
        }

        public Object getItem(int position) {
            return notifyitemlist1.get(position);
        }

        /**
         * The position doubles as the row id. The click handler reads the database id from getId
         * instead.
         */
        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            View grid;

            // A row is inflated only when no recycled view is passed. Otherwise convertView is
            // reused.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                grid = inflater.inflate(R.layout.notificationlist, null);

            } else {
                grid = convertView;

            }
            // Every view is looked up and filled on each call, because a recycled row still holds
            // the previous item's text.
            TextView txtdate = grid.findViewById(R.id.txtnotificationdate);
            txtdate.setText(notifyitemlist1.get(position).getDatetime());
            TextView txtlogo = grid.findViewById(R.id.namelogo);
            // The signature name fills both the logo text and the subtitle.
            txtlogo.setText(notifyitemlist1.get(position).getSignaturename());
            TextView txtsubtitle = grid.findViewById(R.id.txtnotificationsubtitle);
            txtsubtitle.setText(notifyitemlist1.get(position).getSignaturename());
            TextView txttitle = grid.findViewById(R.id.txtnotificationtitle);
            txttitle.setText(notifyitemlist1.get(position).getTitle());
            TextView txtmessage = grid.findViewById(R.id.txtnotificationtext);
            txtmessage.setText(notifyitemlist1.get(position).getMessage());
            final ImageView imgnotifclick = grid.findViewById(R.id.imgnotifclick);
            grid.setScrollContainer(false);
            // Read flag 0 shows the unread marker and 1 hides it. Any other value leaves the
            // marker as the recycled row last had it.
            if (notifyitemlist1.get(position).getReadflag() == 0) {
                imgnotifclick.setImageResource(R.drawable.unread_bg);
                imgnotifclick.setVisibility(View.VISIBLE);
            } else if (notifyitemlist1.get(position).getReadflag() == 1) {
                imgnotifclick.setVisibility(View.GONE);

            }
            // A new listener is attached on every bind so that it captures this row's position.
            grid.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    idupdateflag = notifyitemlist1.get(position).getId();
                    // The row is marked read in the database before its details open. The
                    // in-memory Notifymodel keeps its old flag until onResume reloads the list.
                    db.updatenotification(idupdateflag, 1);
                    imgnotifclick.setVisibility(View.GONE);
                    Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
                    // NotificationActivity only reads notiftitle, notifmsg and notifdate. The id
                    // and signature-name extras are passed along but never read there.
                    intent.putExtra("notifid", String.valueOf(idupdateflag));
                    intent.putExtra("notifdate", notifyitemlist1.get(position).getDatetime());

                    intent.putExtra("notifmsg", notifyitemlist1.get(position).getMessage());
                    intent.putExtra("notiftitle", notifyitemlist1.get(position).getTitle());
                    intent.putExtra("notiftext", notifyitemlist1.get(position).getSignaturename());
                    startActivity(intent);
                }
            });
            return grid;
        }
    }

    /**
     * Holds one notification's fields, each set once by the constructor.
     */
    private class ListItems {
        String notiftitle, notiftext, notifdate, notiftime, yearid;
        int notifid, readflag, studentid, schoolid;

        ListItems(int id, String date, String time, String title, String text, int read, int stud, int school, String year) {
            notifid = id;
            notifdate = date;
            notiftime = time;
            notiftitle = title;
            notiftext = text;
            readflag = read;
            studentid = stud;
            schoolid = school;
            yearid = year;
        }
    }
}

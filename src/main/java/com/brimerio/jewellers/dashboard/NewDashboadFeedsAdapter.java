/*
 * Turns four parallel string lists of feed entries into RecyclerView rows: date, heading,
 * description and logo URL. The row count comes from the date list, so the other lists need at
 * least as many entries, or binding a row throws IndexOutOfBoundsException. Each bind fills the
 * heading, the description, a date line and, when a URL is present, the picture.
 */
package com.brimerio.jewellers.dashboard;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimerio.jewellers.R;
import com.brimerio.jewellers.preferences.UserInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewDashboadFeedsAdapter extends RecyclerView.Adapter<NewDashboadFeedsAdapter.ViewHolder> {

    ArrayList<String> feeds_date;
    ArrayList<String> feeds_heading;
    ArrayList<String> feeds_discription;
    ArrayList<String> feeds_logo;
    Activity context;
    UserInfo userInfo;
    private LayoutInflater inflater;
    int listresponse;
    String error, msg, results;


    /**
     * The logo list comes last, after the activity, unlike the other three lists.
     */
    public NewDashboadFeedsAdapter(ArrayList<String> feed_date, ArrayList<String> feed_heading, ArrayList<String> feed_discription, Activity context, ArrayList<String> logo_url) {
        this.feeds_date = feed_date;
        this.feeds_heading = feed_heading;
        this.feeds_discription = feed_discription;
        this.feeds_logo=logo_url;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.feedslayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        userInfo = new UserInfo(context);


        viewHolder.txtmaintitle.setText(feeds_heading.get(i));
        viewHolder.txtdiscription.setText(feeds_discription.get(i));
        // Example: a date entry X shows as "Posted on : X".
        viewHolder.txtdate.setText("Posted on : "+feeds_date.get(i));
        String logo=feeds_logo.get(i);
        // The image load is skipped for a null or empty URL, and the row's earlier picture is
        // cleared first so a recycled row shows none.
        Picasso.with(context).cancelRequest(viewHolder.myImageView);
        viewHolder.myImageView.setImageDrawable(null);
        if(logo!=null) {
            if (!logo.isEmpty()) {
                Log.e("item_image_url==>",logo);
                Picasso.with(context).load(logo).into(viewHolder.myImageView);
            }
        }


        viewHolder.ln_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows the date list only.
        return feeds_date.size();
    }


    /**
     * Looks up the row's views once when a holder is created, so binding only sets their contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView myImageView;
        TextView notifycount;
        TextView txtmaintitle;
        TextView txtdiscription;
        TextView txtdate;

        LinearLayout ln_layout;

        View v;

        public ViewHolder(View itemView) {
            super(itemView);

            myImageView = (ImageView) itemView.findViewById(R.id.imgicon);
            txtmaintitle=(TextView)itemView.findViewById(R.id.txtmaintitle);
            txtdiscription=(TextView)itemView.findViewById(R.id.txtdiscription);
            txtdate=(TextView)itemView.findViewById(R.id.txtdate);
            ln_layout = (LinearLayout) itemView.findViewById(R.id.ln_layout);



        }

        @Override
        public void onClick(View view) {

        }
    }
}

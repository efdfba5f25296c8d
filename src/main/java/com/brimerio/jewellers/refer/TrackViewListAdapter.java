/*
 * Binds Wallet_model rows to the same account_view_details layout as ReferListAdapter, but writes
 * trans_for into txtstatus and leaves the visibility of both status views as the layout sets it.
 * It holds the given list by reference and reports that list's size as the item count. As in
 * ReferListAdapter, its holders are marked as not recyclable.
 */
package com.brimerio.jewellers.refer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimerio.jewellers.R;

import java.util.List;

public class TrackViewListAdapter extends RecyclerView.Adapter<TrackViewListAdapter.MyViewHolder> {

    Context context;
    List<Wallet_model> itemLists;

    public TrackViewListAdapter(Context context, List<Wallet_model> itemList) {

        this.context = context;
        this.itemLists = itemList;

    }

    @NonNull
    @Override
    public TrackViewListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.account_view_details, viewGroup, false);
        return new TrackViewListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Wallet_model listModel = itemLists.get(position);
        holder.txtsrno.setText(listModel.getTranid());
        holder.txtname.setText(listModel.getCr());
        holder.txtdate.setText(listModel.getDr());
        holder.txtstatus.setText(listModel.getTrans_for());
        holder.setIsRecyclable(false);
    }


    @Override
    public int getItemCount() {
        return itemLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtvouchertype,txttodate,txtfromdate,txtleadger;
        TextView txtsrno,txtname,txtstatus,txtnarration,txtdebit,txtcredit,txtbalance,txtparticuler;
        TextView  txtdate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txtsrno = (TextView)itemView.findViewById(R.id.txtsrno);
            txtname = (TextView)itemView.findViewById(R.id.txtname);
            // The field named txtdate is the view with id txtmobileno, so dr appears in the slot
            // ReferListAdapter uses for the mobile number.
            txtdate = (TextView)itemView.findViewById(R.id.txtmobileno);
            txtstatus = (TextView)itemView.findViewById(R.id.txtstatus);
        }
    }
}

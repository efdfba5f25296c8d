/*
 * Displays a list of Wallet_model rows in the account_view_details layout, putting tranid, cr, dr
 * and trans_for into the serial number, name, mobile number and status views. It keeps the list
 * reference it is given, so changes ReferList makes to that list show after a notify call, and
 * getItemCount follows the list's current size.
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

public class ReferListAdapter extends RecyclerView.Adapter<ReferListAdapter.MyViewHolder> {


    Context context;
    List<Wallet_model> itemLists;

    public ReferListAdapter(Context context, List<Wallet_model> itemList) {

        this.context = context;
        this.itemLists = itemList;


    }

    @NonNull
    @Override
    public ReferListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.account_view_details, viewGroup, false);

        return new ReferListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Wallet_model listModel = itemLists.get(position);
        holder.txtsrno.setText(listModel.getTranid());
        holder.txtname.setText(listModel.getCr());
        holder.txtmobileno.setText(listModel.getDr());
        holder.txtstatus1.setText(listModel.getTrans_for());
        // A holder marked as not recyclable is kept out of the view pool, so RecyclerView inflates
        // new rows instead of rebinding old ones.
        holder.setIsRecyclable(false);
    }


    @Override
    public int getItemCount() {
        return itemLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtvouchertype,txttodate,txtfromdate,txtleadger;
        TextView txtsrno,txtname,txtstatus,txtstatus1,txtnarration,txtdebit,txtcredit,txtbalance,txtparticuler;
        TextView  txtmobileno;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);


            txtsrno = (TextView)itemView.findViewById(R.id.txtsrno);
            txtname = (TextView)itemView.findViewById(R.id.txtname);
            txtmobileno = (TextView)itemView.findViewById(R.id.txtmobileno);
            // The layout has two status views; this adapter hides txtstatus and shows txtstatus1,
            // which onBindViewHolder fills.
            txtstatus = (TextView)itemView.findViewById(R.id.txtstatus);
            txtstatus.setVisibility(View.GONE);
            txtstatus1 = (TextView)itemView.findViewById(R.id.txtstatus1);
            txtstatus1.setVisibility(View.VISIBLE);


        }
    }

}

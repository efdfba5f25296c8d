/*
 * Binds a list of Wallet_model records into dashlist rows, showing getCr as the caption and getDr
 * in the txtdate view. Rows are marked non-recyclable, and tapping a caption calls getTranid
 * without using its result. Inside ProductGallary the inner class of the same name is used
 * instead.
 */
package com.brimerio.jewellers.productgallary;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimerio.jewellers.R;
import com.brimerio.jewellers.refer.Wallet_model;

import java.util.List;

public class ProductViewListAdapter extends RecyclerView.Adapter<ProductViewListAdapter.MyViewHolder> {
    List<Wallet_model> itemLists;
    Context context;

    /**
     * Keeps the caller's list itself, so getItemCount and binding read it live.
     */
    public ProductViewListAdapter(Context context,List<Wallet_model> itemLists ) {
                this.context = context;
                this.itemLists = itemLists;

    }


    @NonNull
    @Override
    public ProductViewListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dashlist, viewGroup, false);

        return new ProductViewListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {

        final Wallet_model listModel = itemLists.get(i);

        myViewHolder.txtname.setText(listModel.getCr());
        myViewHolder.txtdate.setText(listModel.getDr());

        // With recycling off, holders that scroll away are not reused for other positions, so new
        // holders are inflated instead.
        myViewHolder.setIsRecyclable(false);
        myViewHolder.txtname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listModel.getTranid();

            }
        });
    }

    @Override
    public int getItemCount() {
        return itemLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtsrno,txtvouchertype,txtparticuler,txtcredit,txtdebit,txtbalance,txtnarration,txtdate,txtname,txtfromdate,txttodate,txtleadger,txtstatus;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtname = (TextView)itemView.findViewById(R.id.txtname);
            txtdate = (TextView)itemView.findViewById(R.id.txtdate);

        }
    }

}

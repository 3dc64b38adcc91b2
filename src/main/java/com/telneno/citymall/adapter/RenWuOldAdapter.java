/*
 * Shows a list of RenWuHistoryBean.DatasBean records in a plain RecyclerView, one item_renwu_old
 * row per record, with its day time and status name. The adapter reads the list it was given in
 * the constructor, so the caller updates that same list and notifies the adapter.
 */
package com.telneno.citymall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.bean.RenWuHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class RenWuOldAdapter extends RecyclerView.Adapter<RenWuOldAdapter.ViewHolder> {

    Context context;
    /**
     * The empty ArrayList is replaced at once by the constructor argument, so a null list passed
     * in makes getItemCount throw.
     */
    private List<RenWuHistoryBean.DatasBean> dataSource = new ArrayList<>();

    public RenWuOldAdapter(Context context, List<RenWuHistoryBean.DatasBean> dataSource) {
        this.dataSource = dataSource;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_renwu_old, parent, false);

        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Prefixing "" turns any value into text. A null getter result is shown as the word "null"
        // rather than throwing.
        holder.tv_time.setText(""+dataSource.get(position).getDay_time());
        holder.tv_type.setText(""+dataSource.get(position).getStatus_name());
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever rows before it are inserted or
        // removed.
        return position;
    }


    /**
     * Looks up the two TextViews once per inflated row so that binding does not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_type;


        public ViewHolder(View view) {
            super(view);
            tv_time = view.findViewById(R.id.tv_time);
            tv_type = view.findViewById(R.id.tv_type);


        }
    }
}

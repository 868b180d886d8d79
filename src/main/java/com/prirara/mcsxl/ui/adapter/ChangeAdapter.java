/*
 * Shows a list of image resources as tappable tiles, each captioned with a fixed label picked by
 * the same position, and reports the tapped position to one registered OnClickListener. The caller
 * supplies the drawable IDs and handles the clicks. setAdapter swaps the context and list without
 * notifying RecyclerView, so a notifyDataSetChanged call has to follow for the change to appear.
 */
package com.prirara.mcsxl.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirara.mcsxl.R;

import java.util.ArrayList;
import java.util.List;

public class ChangeAdapter extends RecyclerView.Adapter<ChangeAdapter.ViewHolder> {
    private ChangeAdapter.OnClickListener listener;
    /**
     * Drawable resource IDs, one per tile; its size alone sets the item count.
     */
    private List<Integer> list;
    /**
     * Six captions matched to tiles by index, so the image list should hold at most six entries:
     * position 0 gets the first label and position 5 the last.
     */
    private List<String> mTvList = new ArrayList<>();
    private Context context;

    public ChangeAdapter(Context context,List<Integer> list) {
        this.context = context;
        this.list = list;
        mTvList.add("原生");
        mTvList.add("萝莉");
        mTvList.add("大叔");
        mTvList.add("惊悚");
        mTvList.add("搞怪");
        mTvList.add("空灵");
    }

    public void setAdapter(Context context,List<Integer> list){
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_change, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mIv_change.setImageResource(list.get(position));
        holder.mTv_change.setText(mTvList.get(position));
        holder.mIv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setOnListener is called are ignored.
                if (listener!=null){
                    listener.onClick(position);
                }
            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnListener(OnClickListener listener) {
        this.listener = listener;
    }
    public interface OnClickListener{
        void onClick(int position);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView mIv_change;
        private TextView mTv_change;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIv_change = itemView.findViewById(R.id.iv_change);
            mTv_change = itemView.findViewById(R.id.tv_change);
        }
    }
}

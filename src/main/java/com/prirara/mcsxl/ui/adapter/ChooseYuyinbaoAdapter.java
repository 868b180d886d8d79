/*
 * Shows voice-pack tiles from two parallel lists, drawable IDs and string resource IDs, and opens
 * YuyinbaoActivity for the tapped pack with its position as the "title" extra. Three positions are
 * gated by boolean flags in SharedPreUtils. Until a flag is set, that tile shows an overlay, and a
 * tap opens a confirmation dialog instead of the pack. Confirming starts RewardVideoActivity, sets
 * the flag at once and hides the overlay, so the next tap opens the pack. The flag keys are tied
 * to fixed positions, so reordering the lists changes which packs are gated.
 */
package com.prirara.mcsxl.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.activity.RewardVideoActivity;
import com.prirara.mcsxl.ad.util.SharedPreUtils;
import com.prirara.mcsxl.ui.activity.YuyinbaoActivity;
import com.prirara.mcsxl.ui.dialog.Exit1Dialog;

import java.util.List;

public class ChooseYuyinbaoAdapter extends RecyclerView.Adapter<ChooseYuyinbaoAdapter.ViewHolder> {

    private OnClickListener listener;
    private List<Integer> list;
    /**
     * String resource IDs passed to setText(int), read at the same index as list, so this list
     * must be at least as long as list.
     */
    private List<Integer> mTvList;
    private Context context;

    public ChooseYuyinbaoAdapter(Context context, List<Integer> list, List<Integer> tvlist) {
        this.context = context;
        this.list = list;
        this.mTvList = tvlist;
    }

    /**
     * Replaces only the image list; mTvList is kept and no change is notified.
     */
    public void setAdapter(Context context,List<Integer> list){
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_yuyinbao, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.mIv_yuyinbao.setImageResource(list.get(position));
        viewHolder.mTv_yuyinbao.setText(mTvList.get(position));
        // mIv_touming is the overlay shown while a pack is locked. Position 1 uses
        // "isGongtingFirst", 3 uses "isLiFirst" and 7 uses "isMengFirst"; other packs are free.
        switch (position){
            case 1:
                if (!SharedPreUtils.getInstance().getBoolean("isGongtingFirst",false)){
                    viewHolder.mIv_touming.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.mIv_touming.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                if (!SharedPreUtils.getInstance().getBoolean("isLiFirst",false)){
                    viewHolder.mIv_touming.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.mIv_touming.setVisibility(View.INVISIBLE);
                }
                break;
            case 7:
                if (!SharedPreUtils.getInstance().getBoolean("isMengFirst",false)){
                    viewHolder.mIv_touming.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.mIv_touming.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                viewHolder.mIv_touming.setVisibility(View.INVISIBLE);
                break;
        }
        viewHolder.ll_yuyinbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock flag is read again at tap time rather than taken from the overlay, so
                // the stored value, not what the row last showed, decides between the dialog and
                // opening the pack.
                if (position==1){
                    if (!SharedPreUtils.getInstance().getBoolean("isGongtingFirst",false)){
                        new Exit1Dialog(context, "是否解锁该语音包？", new Exit1Dialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                // The flag is written straight after starting the video, with no
                                // result read from it, so confirming the dialog is enough to
                                // unlock the pack for later taps.
                                context.startActivity(new Intent(context, RewardVideoActivity.class));
                                SharedPreUtils.getInstance().putBoolean("isGongtingFirst",true);
                                // Hides the overlay on this holder directly; no rebind or notify
                                // is made.
                                viewHolder.mIv_touming.setVisibility(View.INVISIBLE);
                            }
                        }).show();
                    }else{
                        Intent intent = new Intent(context, YuyinbaoActivity.class);
                        // The extra carries the adapter position itself, for example 3 for the
                        // pack gated by isLiFirst.
                        intent.putExtra("title",position);
                        context.startActivity(intent);
                    }
                }else if (position==3){
                    if (!SharedPreUtils.getInstance().getBoolean("isLiFirst",false)){
                        new Exit1Dialog(context, "是否解锁该语音包？", new Exit1Dialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                context.startActivity(new Intent(context, RewardVideoActivity.class));
                                SharedPreUtils.getInstance().putBoolean("isLiFirst",true);
                                viewHolder.mIv_touming.setVisibility(View.INVISIBLE);
                            }
                        }).show();
                    }else{
                        Intent intent = new Intent(context, YuyinbaoActivity.class);
                        intent.putExtra("title",position);
                        context.startActivity(intent);
                    }
                }else if (position==7){
                    if (!SharedPreUtils.getInstance().getBoolean("isMengFirst",false)){
                        new Exit1Dialog(context, "是否解锁该语音包？", new Exit1Dialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                context.startActivity(new Intent(context, RewardVideoActivity.class));
                                SharedPreUtils.getInstance().putBoolean("isMengFirst",true);
                                viewHolder.mIv_touming.setVisibility(View.INVISIBLE);
                            }
                        }).show();
                    }else{
                        Intent intent = new Intent(context, YuyinbaoActivity.class);
                        intent.putExtra("title",position);
                        context.startActivity(intent);
                    }
                }else {
                    // Ungated positions, such as 0, 2 or 4, open the pack on every tap.
                    Intent intent = new Intent(context, YuyinbaoActivity.class);
                    intent.putExtra("title",position);
                    context.startActivity(intent);
                }
            }
        });
    }

    public void setOnListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Keeps the default single view type, and onCreateViewHolder ignores viewType anyway, so
        // every row inflates item_yuyinbao.
        return super.getItemViewType(position);
    }

    public interface OnClickListener{
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView mIv_yuyinbao,mIv_touming;
        private TextView mTv_yuyinbao;
        private LinearLayout ll_yuyinbao;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIv_yuyinbao = itemView.findViewById(R.id.iv_yuyinbao);
            mTv_yuyinbao = itemView.findViewById(R.id.tv_yuyinbao);
            ll_yuyinbao = itemView.findViewById(R.id.ll_yuyinbao);
            mIv_touming = itemView.findViewById(R.id.iv_touming);
        }
    }
}

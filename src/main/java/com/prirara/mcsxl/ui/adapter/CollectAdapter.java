/*
 * Binds each Collect row from a list supplied by the caller, and after a delete replaces that list
 * with every record reloaded from CollectDb. Binding also places an information-flow ad into even
 * rows, measures each clip's length with a throwaway player, and maps the record's type to a pack
 * icon and label. Playback state lives in the adapter fields position, mediaPlayer and isPlay. The
 * row click handlers read and update these fields, so at most one clip plays at a time.
 */
package com.prirara.mcsxl.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.helper.InformationFlowHelper;
import com.prirara.mcsxl.ad.util.Logger;
import com.prirara.mcsxl.ad.util.Tool;
import com.prirara.mcsxl.db.CollectDb;
import com.prirara.mcsxl.ui.dialog.ExitDialog;
import com.prirara.mcsxl.ui.entity.Collect;

import java.util.List;

/**
 * Lists collected clips from CollectDb. Each row shows the name, duration, pack icon and label, a
 * delete button and a tap-to-play toggle. All rows share one MediaPlayer field for playback.
 */
public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {
    private OnClickListener listener;

    List<Collect> list;
    Context context;

    public CollectAdapter(Context context,List<Collect> list) {
        this.context = context;
        this.list = list;
    }

    public void setAdapter(Context context,List<Collect> list){
        this.context = context;
        this.list = list;

    }
    @NonNull
    @Override
    public CollectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect, parent, false);
        return new CollectAdapter.ViewHolder(view);
    }

    /**
     * Row index of the clip last started; a tap compares it with its own row to decide between
     * stopping and switching.
     */
    int position;
    private Activity activity;
    /**
     * Null until the first tap; each new clip replaces it only after the old player is released.
     */
    MediaPlayer mediaPlayer;
    /**
     * True from a start until the same row is tapped again or the clip completes.
     */
    boolean isPlay = false;
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Position 0 is also even, so both branches do the same thing: rows 0, 2, 4 and so on get
        // an ad in mAD_Layout, sized from the screen width passed through Tool.px2dip, while odd
        // rows get none.
        if (position == 0) {
            InformationFlowHelper.create(context).showInfoAd(holder.mAD_Layout, Tool.px2dip(context,Tool.getScreenWidth(context)) ,0, activity);
        } else if (position % 2 == 0) {
            InformationFlowHelper.create(context).
                    showInfoAd(holder.mAD_Layout, Tool.px2dip(context,Tool.getScreenWidth(context)) ,0, activity);
        }
        Logger.outPut("kd","onBindView");
        holder.tv_name.setText(list.get(position).getName());
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ExitDialog(context, "是否删除？", new ExitDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Deletes by the clicked record, then reloads all rows from the database
                        // instead of removing one entry, so list follows the stored contents;
                        // notifyDataSetChanged then rebinds every row.
                        CollectDb.getInstance(context).delete(list.get(position));
                        list = CollectDb.getInstance(context).searAll();
                        setAdapter(context,list);
                        CollectAdapter.this.notifyDataSetChanged();

                    }
                }).show();
            }
        });
        // A player is built here just to read the clip length for tv_size, then released. The
        // shared field stays with the clip the click handler below started.
        MediaPlayer player = MediaPlayer.create(context, list.get(position).getPath());
        holder.tv_size.setText(Tool.getTime(player.getDuration()));
        player.release();

        holder.ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with row 2 playing, tapping row 2 stops it and clears isPlay. Tapping
                // row 5 instead stops and releases row 2's player and starts row 5, and isPlay
                // stays true.
                if (isPlay){
                    if (CollectAdapter.this.position==position){
                        mediaPlayer.stop();
                        isPlay = false;
                    }else {
                        mediaPlayer.stop();

                        CollectAdapter.this.position = position;
                        mediaPlayer.release();
                        mediaPlayer = MediaPlayer.create(context, list.get(position).getPath());

                        mediaPlayer.start();
                        // The completion listener clears isPlay, so the next tap on any row takes
                        // the start path rather than the stop path.
                        mediaPlayer.setOnCompletionListener(mp -> isPlay = false);
                    }
                }else {
                    CollectAdapter.this.position = position;
                    // The last clip, stopped or finished, is released before the next one.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = MediaPlayer.create(context, list.get(position).getPath());

                    mediaPlayer.start();
                    isPlay = true;
                    mediaPlayer.setOnCompletionListener(mp -> isPlay = false);
                }
            }
        });
        // Types 0 to 8 each set an icon and a label. Any other value sets neither, so a recycled
        // row keeps what it last showed.
        switch (list.get(position).getType()){
            case 0:
                holder.iv_type.setImageResource(R.drawable.iv_gaoxiao);
                holder.tv_yuyinbao.setText("搞笑语音包");
                break;
            case 1:
                holder.iv_type.setImageResource(R.drawable.iv_gongting);
                holder.tv_yuyinbao.setText("宫廷语音包");
                break;
            case 2:
                holder.iv_type.setImageResource(R.drawable.iv_chiji);
                holder.tv_yuyinbao.setText("吃鸡语音包");
                break;
            case 3:
                holder.iv_type.setImageResource(R.drawable.iv_liyunlong);
                holder.tv_yuyinbao.setText("李云龙语音包");
                break;
            case 4:
                holder.iv_type.setImageResource(R.drawable.iv_daxiao);
                holder.tv_yuyinbao.setText("笑声语音包");
                break;
            case 5:
                holder.iv_type.setImageResource(R.drawable.iv_xiaozhu);
                holder.tv_yuyinbao.setText("小猪佩奇语音包");
                break;
            case 6:
                holder.iv_type.setImageResource(R.drawable.iv_luoli);
                holder.tv_yuyinbao.setText("萝莉语音包");
                break;
            case 7:
                holder.iv_type.setImageResource(R.drawable.iv_mengmei);
                holder.tv_yuyinbao.setText("萌妹语音包");
                break;
            case 8:
                holder.iv_type.setImageResource(R.drawable.iv_zhouxingchi);
                holder.tv_yuyinbao.setText("周星驰语音包");
                break;
        }
    }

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
        private TextView tv_name;
        private TextView tv_yuyinbao;
        private ImageView iv_type;
        private ImageView iv_delete;
        private LinearLayout ll_collect;
        private TextView tv_size;
        /**
         * Container handed to InformationFlowHelper on even rows.
         */
        FrameLayout mAD_Layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_yuyinbao = itemView.findViewById(R.id.tv_type);
            iv_type = itemView.findViewById(R.id.iv_type);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            ll_collect = itemView.findViewById(R.id.ll_collect);
            tv_size = itemView.findViewById(R.id.tv_size);
            mAD_Layout = itemView.findViewById(R.id.frame_ad);
        }
    }
}

/*
 * Lists Voice records as rows showing name and duration. A tap hands the row's file path to
 * ChangeActivity, then finishes the Activity given to the constructor. The optional
 * OnClickListener is told the position before that navigation. The delete button and date text are
 * hidden in every row, so rows here can only be picked, not removed.
 */
package com.prirara.mcsxl.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.util.Logger;
import com.prirara.mcsxl.ad.util.Tool;
import com.prirara.mcsxl.ui.activity.ChangeActivity;
import com.prirara.mcsxl.ui.entity.Voice;

import java.io.IOException;
import java.util.List;

public class DaoruAdapter extends RecyclerView.Adapter<DaoruAdapter.ViewHolder> {
    private DaoruAdapter.OnClickListener listener;
    private List<Voice> list;
    private Context context;
    /**
     * Used only inside a single bind, where it is created, prepared and released.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Finished after ChangeActivity is started, so it should be the screen that hosts this list.
     */
    private Activity activity;

    public DaoruAdapter(Context context,List<Voice> list,Activity activity) {
        this.context = context;
        this.list = list;
        this.activity = activity;
    }

    public void setAdapter(Context context,List<Voice> list){
        this.context = context;
        this.list = list;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_daoru, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Logger.outPut("Daoru kd","onBindView");
        // Each bind creates and prepares a player for the row's file, then releases it. An
        // IOException is only printed, and the row still binds.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(list.get(position).getPath());
            mediaPlayer.prepare();//缓冲
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.release();
        holder.mTv_name.setText(list.get(position).getName());
        // Duration comes from the stored string, not from the prepared player, so it must hold a
        // whole number for Long.parseLong, for example "5300"; any other text throws
        // NumberFormatException.
        holder.mTv_duration.setText(Tool.getTime(Long.parseLong(list.get(position).getDuration())));
        // Both views are hidden on each bind, since every row hides them.
        holder.mIv_delete.setVisibility(View.INVISIBLE);
        holder.mTv_data.setVisibility(View.INVISIBLE);
        holder.mLl_Library.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional and runs first; ChangeActivity is started and the
                // activity finished whether or not one is set.
                if (listener != null) {
                    listener.onClick(position);
                }
                Intent intent = new Intent(context, ChangeActivity.class);
                intent.putExtra("path",list.get(position).getPath());
                context.startActivity(intent);
                activity.finish();
            }
        });
    }

    public void setOnListener(DaoruAdapter.OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIv_play, mIv_delete;
        private TextView mTv_name, mTv_duration, mTv_data;
        LinearLayout mLl_Library;
        private ProgressBar progressBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIv_play = itemView.findViewById(R.id.iv_play);
            mIv_delete = itemView.findViewById(R.id.iv_delete);
            mTv_name = itemView.findViewById(R.id.tv_name);
            mTv_data = itemView.findViewById(R.id.tv_data);
            mTv_duration = itemView.findViewById(R.id.tv_duration);
            progressBar = itemView.findViewById(R.id.ProgressBar);
            mLl_Library = itemView.findViewById(R.id.ll_library);

        }
    }
}

/*
 * Lists audio files with date, duration, play/stop and delete. Playback shares one MediaPlayer,
 * and playingFile and playingView mark the playing row. Rows flagged false in isDownLoadList show
 * a progress bar that gains one step per second up to seconds. When full, the flag becomes true
 * and the row is rebound. Handler callbacks use the holder as their token, so rebinding or
 * deleting a row cancels its pending steps. list and isDownLoadList are index-parallel and are
 * removed from together.
 */
package com.prirara.mcsxl.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.util.Tool;
import com.prirara.mcsxl.ui.dialog.ExitDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 作品库列表：名称、日期、时长、播放/停止、删除。标记为 false 的新作品先显示进度条，走完后才算生成好。
 */
public class LibrartAdapter extends RecyclerView.Adapter<LibrartAdapter.ViewHolder> {
    private Context context;
    private List<File> list;
    /**
     * Same length and order as list: the entry at i belongs to the file at i.
     */
    private List<Boolean> isDownLoadList;
    /**
     * Bar maximum, set before new rows are bound. With 5, a row finishes after five seconds; with
     * 0, the first step marks it done after one second.
     */
    private int seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private File playingFile;
    private ImageView playingView;

    public LibrartAdapter(Context context, List<File> list, List<Boolean> isDownLoadList) {
        setAdapter(context, list, isDownLoadList);
    }

    /**
     * Stores references only and sends no change notification.
     */
    public void setAdapter(Context context, List<File> list, List<Boolean> isDownLoadList) {
        this.context = context;
        this.list = list;
        this.isDownLoadList = isDownLoadList;
    }

    /** 新作品进度条走完的秒数 */
    public void setProgress(int seconds) {
        this.seconds = seconds;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_daoru, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        File file = list.get(position);
        holder.mTv_name.setText(file.getName());
        holder.mTv_data.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(file.lastModified())));
        // Each bind opens and prepares the file just to read its length, then releases it. An
        // unreadable file shows a duration of 0.
        MediaPlayer player = open(file);
        holder.mTv_duration.setText(Tool.getTime(player == null ? 0 : player.getDuration()));
        if (player != null) {
            player.release();
        }
        // Taken from playingFile, so a recycled holder shows the right icon.
        holder.mIv_play.setImageResource(file.equals(playingFile) ? R.drawable.icon_stop : R.drawable.icon_play);
        holder.mIv_play.setOnClickListener(v -> {
            // Read before stop, because stop clears playingFile. Tapping the playing row only
            // stops it.
            boolean same = file.equals(playingFile);
            stop();
            if (!same) {
                play(file, holder.mIv_play);
            }
        });
        holder.mIv_delete.setOnClickListener(v -> new ExitDialog(context, "是否删除？", () -> {
            // Position at confirm time, not bind time, since earlier deletions may have shifted
            // rows.
            int pos = holder.getAdapterPosition();
            // Cancels this holder's pending steps so they cannot mark a row that is gone.
            handler.removeCallbacksAndMessages(holder);
            Tool.deleteFiles(file.getName());
            list.remove(pos);
            isDownLoadList.remove(pos);
            notifyItemRemoved(pos);
        }).show());

        // Drops steps left from this holder's previous binding before deciding what it shows now.
        handler.removeCallbacksAndMessages(holder);
        if (isDownLoadList.get(position)) {
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setMax(seconds);
            holder.progressBar.setProgress(0);
            // Each rebind restarts the bar at 0.
            step(holder);
        }
    }

    /** 每秒走一格，走满后标记完成并重新绑定（隐藏进度条、刷新时长） */
    private void step(ViewHolder holder) {
        // Uses the holder as the token and runs one second from now.
        handler.postAtTime(() -> {
            holder.progressBar.incrementProgressBy(1);
            // With seconds 3, steps fire at 1, 2 and 3 seconds; after the third, progress equals
            // max and the row is marked done.
            if (holder.progressBar.getProgress() < holder.progressBar.getMax()) {
                step(holder);
            } else {
                // Uses the holder's current layout position, which may differ from its bind
                // position.
                isDownLoadList.set(holder.getLayoutPosition(), true);
                notifyItemChanged(holder.getLayoutPosition());
            }
        }, holder, SystemClock.uptimeMillis() + 1000);
    }

    /**
     * The caller has already stopped any playback. If open fails, nothing changes and the icon
     * stays play.
     */
    private void play(File file, ImageView view) {
        mediaPlayer = open(file);
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnCompletionListener(mp -> stop());
        mediaPlayer.start();
        playingFile = file;
        playingView = view;
        view.setImageResource(R.drawable.icon_stop);
    }

    /**
     * Does nothing when no player exists; otherwise resets the playing row's icon.
     */
    private void stop() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.release();
        mediaPlayer = null;
        playingFile = null;
        playingView.setImageResource(R.drawable.icon_play);
    }

    /** 准备好的播放器，文件打不开时返回 null */
    private MediaPlayer open(File file) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(file.getAbsolutePath());
            player.prepare();
            return player;
        } catch (IOException e) {
            player.release();
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIv_play, mIv_delete;
        private TextView mTv_name, mTv_duration, mTv_data;
        private ProgressBar progressBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIv_play = itemView.findViewById(R.id.iv_play);
            mIv_delete = itemView.findViewById(R.id.iv_delete);
            mTv_name = itemView.findViewById(R.id.tv_name);
            mTv_data = itemView.findViewById(R.id.tv_data);
            mTv_duration = itemView.findViewById(R.id.tv_duration);
            progressBar = itemView.findViewById(R.id.ProgressBar);
        }
    }
}

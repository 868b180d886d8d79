/*
 * Lists the clips of one voice pack, pairing list and mediaList by index. All rows share one
 * MediaPlayer, and playIcon marks the playing row, so tapping it stops and tapping another
 * switches. Collect inserts a CollectDb row holding the pack index, the clip name, the pack title
 * and the raw id.
 */
package com.prirara.mcsxl.ui.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.db.CollectDb;
import com.prirara.mcsxl.ui.entity.Collect;

import java.util.List;

/**
 * 语音包里的片段列表：名称、播放/停止、收藏。
 * list 是片段名称，mediaList 是同序号的 raw 资源 id，type 是语音包序号 (0 到 8)。
 */
public class YuyinbaoListAdapter extends RecyclerView.Adapter<YuyinbaoListAdapter.ViewHolder> {

    // 语音包标题，与 YuyinbaoActivity、CollectAdapter 一致
    private static final String[] PACK_NAMES = {"搞笑语音包", "宫廷语音包", "吃鸡语音包", "李云龙语音包",
            "笑声语音包", "小猪佩奇语音包", "萝莉语音包", "萌妹语音包", "周星驰语音包"};

    private Context context;
    private List<String> list;
    private int type;
    private List<Integer> mediaList;
    // 所有行共用一个播放器，playIcon 是正在播放那一行的按钮
    private MediaPlayer mediaPlayer;
    private ImageView playIcon;

    public YuyinbaoListAdapter(Context context, List<String> list, int type, List<Integer> mediaList) {
        setAdapter(context, list, type, mediaList);
    }

    public void setAdapter(Context context, List<String> list, int type, List<Integer> mediaList) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.mediaList = mediaList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_yuyinbao_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = list.get(position);
        int rawId = mediaList.get(position);
        holder.tv_name.setText(name);
        holder.iv_play.setImageResource(R.drawable.icon_play);
        holder.iv_play.setOnClickListener(v -> {
            // 再点正在播放的一行只停止；点别的行先停掉当前的再播放
            boolean same = playIcon == holder.iv_play;
            stop();
            if (!same) {
                // create returns an already prepared player, so start can follow directly.
                mediaPlayer = MediaPlayer.create(context, rawId);
                // When the clip ends, stop resets the icon and frees the player.
                mediaPlayer.setOnCompletionListener(mp -> stop());
                mediaPlayer.start();
                playIcon = holder.iv_play;
                playIcon.setImageResource(R.drawable.icon_stop);
            }
        });
        holder.tv_collect.setOnClickListener(v -> {
            // The id starts null and insert fills it in. Each tap adds a new row, so tapping twice
            // stores the clip twice.
            CollectDb.getInstance(context).insert(new Collect(null, type, name, PACK_NAMES[type], rawId));
            Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
        });
    }

    private void stop() {
        if (mediaPlayer != null) {
            // Stops, then releases and clears the player, so a later tap builds a new one.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Resets the icon separately, so a row marked as playing always goes back to the play
        // image.
        if (playIcon != null) {
            playIcon.setImageResource(R.drawable.icon_play);
            playIcon = null;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private ImageView iv_play;
        private TextView tv_collect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_play = itemView.findViewById(R.id.iv_play);
            tv_collect = itemView.findViewById(R.id.tv_collect);
        }
    }
}

/*
 * Lets the user preview a recording with one of six voice effects, then rename or save it.
 * onCreate picks the source path, strips the extension to get a name and measures the duration
 * with a throwaway player. It then fills a three-column grid of effect icons, and tapping one sets
 * type and replays. play renders the effect into preview.wav with ChangeUtils.change and plays it,
 * while stop releases the player. Saving posts a RecorderEvent and finishes.
 */
package com.prirara.mcsxl.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.util.Tool;
import com.prirara.mcsxl.ui.adapter.ChangeAdapter;
import com.prirara.mcsxl.ui.dialog.ExitDialog;
import com.prirara.mcsxl.ui.dialog.InputNameDialog;
import com.prirara.mcsxl.ui.event.RecorderEvent;
import com.prirara.mcsxl.utils.ChangeUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * 变声：试听六种效果，保存时交给作品库（LibraryFragment）生成 ChangeV/<name>.wav
 */
public class ChangeActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    TextView mTvDuration;
    ImageView mIvPlay;
    TextView mTvTitle;
    /**
     * Source audio file. It is set once in onCreate and never changes.
     */
    private String path;
    private String name;
    /**
     * Preview file in the cache directory, overwritten on every play.
     */
    private String preview;
    /**
     * Index of the tapped effect icon, 0 for the first. It is passed to ChangeUtils.change and
     * sent in the save event.
     */
    private int type = 0;
    /**
     * Length in milliseconds; stays 0 if the file could not be opened.
     */
    private int duration;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change);
        ButterKnife.bind(this);
        // 没有传入路径时用刚录的音
        path = getIntent().getStringExtra("path");
        if (path == null) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChangeVoice/change.wav";
        }
        preview = new File(getCacheDir(), "preview.wav").getAbsolutePath();
        // Removes the last dot and what follows it. For example, "change.wav" gives "change",
        // "a.b.wav" gives "a.b", and a name with no dot stays whole.
        name = new File(path).getName().replaceFirst("\\.[^.]*$", "");
        mTvTitle.setText(name);
        // The player only reads the length and is released at once. On failure the title shows
        // Tool.getTime(0).
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(path);
            player.prepare();
            duration = player.getDuration();
            player.release();
        } catch (IOException e) {
            Log.e("ChangeActivity", "cannot open " + path, e);
        }
        mTvDuration.setText(Tool.getTime(duration));

        ChangeAdapter adapter = new ChangeAdapter(this, Arrays.asList(R.drawable.icon_yuansheng, R.drawable.icon_luoli,
                R.drawable.icon_dashu, R.drawable.icon_jingsong, R.drawable.icon_gaoguai, R.drawable.icon_kongling));
        adapter.setOnListener(position -> {
            type = position;
            // Stops any current preview first, so only one player exists.
            stop();
            play();
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    /** 用当前效果生成试听文件并播放 */
    private void play() {
        // When change returns false, no player is created and the play icon stays.
        if (!ChangeUtils.change(path, type, preview)) {
            Toast.makeText(this, "只支持WAV音频", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(preview);
            mediaPlayer.prepare();
            // On completion, stop clears mediaPlayer, so the next tap on iv_play plays again.
            mediaPlayer.setOnCompletionListener(mp -> stop());
            mediaPlayer.start();
            mIvPlay.setImageResource(R.drawable.icon_stop);
        } catch (IOException e) {
            Log.e("ChangeActivity", "cannot play " + preview, e);
        }
    }

    private void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mIvPlay.setImageResource(R.drawable.icon_play);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // A non-null player means a preview is playing, so the button toggles.
                if (mediaPlayer != null) {
                    stop();
                } else {
                    play();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_save:
                new ExitDialog(this, "是否保存？", () -> {
                    // Sends the original path and the chosen effect, not the preview file. The
                    // name may be the edited one.
                    EventBus.getDefault().post(RecorderEvent.getInstance(path, type, name, duration));
                    finish();
                }).show();
                break;
            case R.id.iv_daoru:
                startActivity(new Intent(this, DaoruActivity.class));
                break;
            case R.id.ll_edit:
                // Renaming only changes the title and the name used when saving; no file is
                // renamed.
                new InputNameDialog(this, newName -> {
                    name = newName;
                    mTvTitle.setText(newName);
                }).show();
                break;
        }
    }
}

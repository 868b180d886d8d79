/*
 * Records a voice clip, plays it back and saves a copy. The recorder icon starts AudioRecorder
 * writing change.pcm and opens a RecorderDialog whose callback stops recording, calls setPlay to
 * load change.wav into a fresh MediaPlayer and shows the play bar. The play icon starts that
 * player and submits ProgressThread to a pool; the task moves the progress bar and posts to
 * handler, which updates the label and icon on the main thread, with isPlay and mediaPlayer shared
 * between them. Saving asks for a name, confirms, copies change.wav into ChangeV and posts
 * RecorderEvent code 1.
 */
package com.prirara.mcsxl.ui.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.activity.TuiaActivity;
import com.prirara.mcsxl.ad.base.BaseFragment;
import com.prirara.mcsxl.ad.util.Logger;
import com.prirara.mcsxl.ad.util.Tool;
import com.prirara.mcsxl.ui.activity.ChangeActivity;
import com.prirara.mcsxl.ui.dialog.ExitDialog;
import com.prirara.mcsxl.ui.dialog.InputNameDialog;
import com.prirara.mcsxl.ui.dialog.RecorderDialog;
import com.prirara.mcsxl.ui.event.RecorderEvent;
import com.prirara.mcsxl.utils.AudioRecorder;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

public class ChangeFragment extends BaseFragment {
    @BindView(R.id.iv_recorder)
    ImageView mIvRecorder;
    @BindView(R.id.ll_save)
    LinearLayout mLlSave;
    @BindView(R.id.ll_change)
    LinearLayout mLlChange;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.ProgressBar)
    ProgressBar ProgressBar;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_play_time)
    TextView mTvPlayTime;
    @BindView(R.id.ll_play)
    LinearLayout mLlPlay;
    @BindView(R.id.iv_xuanfu)
    GifImageView ivXuanfu;
    /**
     * Set by the play click and cleared by the stop click or by ProgressThread on its last tick;
     * volatile so the pool thread sees a stop without locking.
     */
    private volatile boolean isPlay = false;
    /**
     * Made anew in each onCreateView because onDestroyView shuts it down; every play click submits
     * the same progressThread instance to it.
     */
    private ExecutorService fixedThreadPool;
    private ProgressThread progressThread;
    /**
     * Replaced on every setPlay call; ProgressThread compares the player it captured against this
     * field to notice that it was replaced or released.
     */
    private volatile MediaPlayer mediaPlayer;
    /**
     * True once a recording has finished in this view, false after the close icon; the save click
     * refuses to go on while it is false.
     */
    boolean isVisibility = false;
    Unbinder unbinder;
    /**
     * Rebuilt on every recorder click; case 3 of handler calls it, so it must be set before that
     * message is handled.
     */
    private RecorderDialog recorderDialog = null;
    /**
     * Built with no Looper argument, so it runs on the thread that creates the fragment. what=1
     * refreshes the time label, what=2 resets the label and play icon, and what=3 steps the
     * recorder dialog. what=1 and 2 are dropped once the player is released with the view.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    if (mediaPlayer == null) {
                        break;
                    }
                    // The position is shifted by 1000 ms before formatting, so a position of 980
                    // ms is formatted as 1980 ms.
                    mTvPlayTime.setText(Tool.getTime(mediaPlayer.getCurrentPosition()+1000) + "/" + Tool.getTime(mediaPlayer.getDuration()));
                    Logger.outPut("debug",mediaPlayer.getCurrentPosition()+"");
                    break;
                case 2:
                    if (mediaPlayer == null) {
                        break;
                    }
                    Logger.outPut("ChangeFragment kd","stop！");
                    // Puts the label back to zero over the total length and swaps the stop icon
                    // for the play icon.
                    mTvPlayTime.setText("00:00/" + Tool.getTime(mediaPlayer.getDuration()));
                    mIvPlay.setImageResource(R.drawable.icon_play);
                    break;
                case 3:
                    // Sleeps one second before each of six passes that set the dialog's progress
                    // to 0 through 5 and show it again, about six seconds in all.
                    for (int i=0;i<6;i++){
                        try {
                            Logger.outPut("ChangeFragment kd","progress="+i);
                            Thread.sleep(1000);
                            recorderDialog.setProgress(i);
                            recorderDialog.show();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                    break;
            }
        }
    };

    @Override
    public int getContentId() {
        return R.layout.fragment_change;
    }

    /**
     * The clip setPlay loads and the save click copies; the recorder writes change.pcm beside it.
     */
    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChangeVoice/change.wav";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        fixedThreadPool = Executors.newFixedThreadPool(5);
        progressThread = new ProgressThread();
        mIvRecorder.setOnClickListener(view1 ->{
            // Dims the background to alpha 200 of 255 while recording; the dialog callback raises
            // it to 250.
            llBg.getBackground().setAlpha(200);
            mIvRecorder.setVisibility(View.INVISIBLE);
            mLlPlay.setVisibility(View.INVISIBLE);
            AudioRecorder.getInstance().startRecord(Environment.getExternalStorageDirectory().getAbsolutePath()+"/ChangeVoice/change.pcm");
            // The lambda runs when RecorderDialog invokes its callback; it ends the recording,
            // restores the screen, reloads the player and enables saving through isVisibility.
            recorderDialog=new RecorderDialog(getContext(), () -> {
                AudioRecorder.getInstance().stopRecord();
                mIvRecorder.setVisibility(View.VISIBLE);
                llBg.getBackground().setAlpha(250);
                setPlay();
                mLlPlay.setVisibility(View.VISIBLE);
                isVisibility =true;
            });
            recorderDialog.show();
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // The progress task, its messages and the player end before unbind clears the views.
        fixedThreadPool.shutdownNow();
        // A null token clears every message still queued at this point, of any what value.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlay = false;
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Releases the last MediaPlayer and creates a new one on every call, prepared synchronously
     * and not playing. On IOException the labels and progress bar keep their earlier values and
     * the player is released and cleared.
     */
    public void setPlay() {
        try {
            if(path!=null){
                // Releasing the old player also ends its playback, so isPlay and the icon are
                // reset to match.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    isPlay = false;
                    mIvPlay.setImageResource(R.drawable.icon_play);
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.setScreenOnWhilePlaying(true);
                // prepare runs synchronously, so getDuration below already holds the clip length;
                // a missing or unreadable file throws IOException instead.
                mediaPlayer.prepare();
                mTvPlayTime.setText(Tool.getTime(mediaPlayer.getCurrentPosition()) +"/"+ Tool.getTime(mediaPlayer.getDuration()));
                ProgressBar.setIndeterminate(false);
                // Max is in whole seconds to match ProgressThread's ticks: a 4500 ms clip gives
                // max 4.
                ProgressBar.setMax(mediaPlayer.getDuration() / 1000);
                ProgressBar.setProgress(0);
            }else {
                mLlPlay.setVisibility(View.INVISIBLE);
            }
        } catch (IOException e) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Loads a change.wav left from an earlier session, so it can be played before a new
        // recording.
        setPlay();
        // The floating image is shown only when Tool.isDatePass returns true.
        if (Tool.isDatePass()){
            ivXuanfu.setVisibility(View.VISIBLE);
        }else {
            ivXuanfu.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_save, R.id.ll_change, R.id.iv_play, R.id.iv_close,R.id.iv_xuanfu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_save:
                // Both checks must pass: a recording finished in this view and not closed, and a
                // non-null path.
                if (isVisibility) {
                    if(path!=null){
                        // Ask for a name, then confirm before saving
                        InputNameDialog inputNameDialog = new InputNameDialog(getContext(), name -> {
                            ExitDialog dialog = new ExitDialog(getContext(), "是否保存？", () -> {
                                try {
                                    // Copies change.wav to ChangeV/<name>.wav, using the typed
                                    // name as given. The event is posted only if the copy does not
                                    // throw, and it makes LibraryFragment rescan ChangeV; a failed
                                    // copy is shown.
                                    AudioRecorder.getInstance().saveFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChangeVoice/change.wav", Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChangeV/" + name + ".wav");
                                    EventBus.getDefault().post(new RecorderEvent(1));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                                }

                            });
                            dialog.show();

                        });
                        inputNameDialog.show();
                    }else {
                        Toast.makeText(getContext(), "请先录制音频", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "请先点击录音按钮录音", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_change:
                startActivity(new Intent(getContext(), ChangeActivity.class));
                break;
            case R.id.iv_play:
                // Stopping leaves the running ProgressThread to notice isPlay is false at its next
                // loop check, within about a second, where it zeroes the bar and posts what=2.
                if (isPlay) {
                    mediaPlayer.stop();
                    isPlay = false;
                } else {
                    // Every start rebuilds the player from the file, so a player left stopped by
                    // the branch above is never restarted; a null player means setPlay could not
                    // prepare the file.
                    setPlay();
                    if (mediaPlayer == null) {
                        Toast.makeText(getContext(), "请先录制音频", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                    mIvPlay.setImageResource(R.drawable.icon_stop);
                    isPlay = true;
                    ProgressBar.setProgress(0);
                    // Any earlier task still running exits on its next tick, because setPlay
                    // replaced the player it captured.
                    fixedThreadPool.execute(progressThread);
                }
                break;
            case R.id.iv_close:
                // Hides the bar and blocks saving until the next recording; playback already
                // running is not stopped.
                mLlPlay.setVisibility(View.INVISIBLE);
                isVisibility = false;
                break;
            case R.id.iv_xuanfu:
                startActivity(new Intent(getContext(),TuiaActivity.class));
                break;
        }
    }

    /**
     * Ticks once per second, up to the duration in whole seconds. On the last tick it clears
     * isPlay and posts what=2. If the clip is shorter than 1000 ms the loop never runs, and the
     * reset is posted at once. A task whose player was replaced or released, or whose pool was
     * shut down, ends without posting.
     */
    class ProgressThread implements Runnable {

        @Override
        public void run() {
            // Captured once so later ticks can tell whether setPlay has swapped in another player.
            MediaPlayer player = mediaPlayer;
            // The tick count is the duration in whole seconds, e.g. 4500 ms gives ticks 1 to 4,
            // each after a one-second sleep.
            for (int i = 1; i <= (player.getDuration() / 1000); i++) {
                if (!isPlay) {
                    // A stop from the click handler ends the task here: the bar goes back to 0 and
                    // what=2 resets the label and icon.
                    ProgressBar.setProgress(0);
                    Message message=new Message();
                    message.what=2;
                    handler.sendMessage(message);
                    return;
                } else {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt, such as shutdownNow from onDestroyView, ends the task
                        // without posting.
                        return;
                    }
                    if (player != mediaPlayer) {
                        return;
                    }
                    ProgressBar.setProgress(i);
                    Message message=new Message();
                    message.what=1;
                    handler.sendMessage(message);
                    // On the last tick, e.g. i == 4 for a 4500 ms clip, playback is treated as
                    // finished.
                    if (i == (player.getDuration() / 1000)) {
                        isPlay = false;
                        Message message1=new Message();
                        message1.what=2;
                        handler.sendMessage(message1);
                        //修改播放按钮的icon
                    }
                }
            }
            if (player.getDuration() < 1000) {
                isPlay = false;
                handler.sendEmptyMessage(2);
            }

        }
    }
}

/*
 * Shows the files in ChangeV as a list and keeps it current as RecorderEvents arrive over
 * EventBus. A code 1 event rescans the folder at once on the main thread; an event with a path
 * queues a SaveThread that hands the file to ChangeUtils.save, then ProgressThread, whose what=2
 * message rescans once the save has returned. isDownLoadList, passed to the adapter beside the
 * file list, starts with one true per file found and gains true for each code 1 event and false
 * for each save.
 */
package com.prirara.mcsxl.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.base.BaseFragment;
import com.prirara.mcsxl.ad.util.Logger;
import com.prirara.mcsxl.ad.util.Tool;
import com.prirara.mcsxl.ui.adapter.LibrartAdapter;
import com.prirara.mcsxl.ui.event.RecorderEvent;
import com.prirara.mcsxl.utils.ChangeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.fmod.FMOD;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LibraryFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private String path;
    private List<File> list;
    private LibrartAdapter librartAdapter;
    private ExecutorService fixedThreadPool;
    private String name;
    private int duration;
    private int type;
    private List<Boolean> isDownLoadList = new ArrayList<>();
    private ProgressThread progressThread;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    /**
     * File count from the first scan only; later rescans do not update it.
     */
    private int size = 0;

    Unbinder unbinder;
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // Rebinds the adapter to the current list and flags and sizes the view cache
                    // to match.
                    librartAdapter.setAdapter(getContext(), list, isDownLoadList);
                    librartAdapter.notifyDataSetChanged();
                    mRecyclerView.setItemViewCacheSize(list.size());
                    break;
                case 2:
                    // Runs once SaveThread has returned, since both ran in order on the one pool
                    // thread.
                    list = Tool.getAllFiles(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChangeV/");
                    Logger.outPut("Library kd","save - size="+list.size());
                    isDownLoadList.add(false);
                    librartAdapter.setAdapter(getContext(), list, isDownLoadList);
                    // Passes the saved clip's duration in whole seconds, e.g. 4500 ms becomes 4,
                    // and only when the rescan finds more than one file.
                    if (list.size()>1) {
                        librartAdapter.setProgress(duration/1000);
                    }
                    librartAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public int getContentId() {
        return R.layout.fragment_library;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initWidget() {
        super.initWidget();
        toolBarTitle.setText("作品库");
        toolBarTitle.setTextColor(Color.WHITE);
        toolBar.setBackgroundResource(R.color.colorYellow);
        FMOD.init(getContext());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        list = Tool.getAllFiles(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChangeV/");
        size = list.size();
        Logger.outPut("Library kd","size="+size);
        // One true flag per file found, so both lists start the same length; an empty folder
        // leaves both empty.
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                isDownLoadList.add(true);
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        librartAdapter = new LibrartAdapter(getContext(), list, isDownLoadList);
        // A cache as large as the list keeps that many off-screen rows without rebinding them.
        mRecyclerView.setItemViewCacheSize(list.size());
        mRecyclerView.setAdapter(librartAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, and registration lasts until
        // onDestroy, which can come after several onCreateView calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        progressThread=new ProgressThread();
        FMOD.init(getContext());
        // One thread runs each SaveThread, then progressThread, so the list is rescanned after the file
        // is written.
        fixedThreadPool= Executors.newFixedThreadPool(1);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * MAIN mode delivers on the main thread, so this method may change the list and adapter
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RecorderEvent event) {
        // Code 1 comes from ChangeFragment after it copies a clip into ChangeV; the folder is
        // rescanned right away.
        if (event.getCode()==1) {
            list = Tool.getAllFiles(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChangeV/");
            isDownLoadList.add(true);
            librartAdapter.setAdapter(getContext(), list, isDownLoadList);
            librartAdapter.notifyDataSetChanged();
        }
        // Checked separately from the code, since a path event has code 0 and a code event has no
        // path.
        if (event.getPath()!=null) {
            // Each SaveThread copies these fields when it is made, so a later event does not
            // replace them.
            name=event.getName();
            path=event.getPath();
            type=event.getType();
            duration=event.getDuration();
            fixedThreadPool.execute(new SaveThread());
            // Queued behind SaveThread on the single thread, so its rescan message is sent only
            // after the save returns.
            fixedThreadPool.execute(progressThread);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here rather than in onDestroyView, so events keep arriving between a view's
        // destruction and the fragment's.
        EventBus.getDefault().unregister(this);
    }

    class ProgressThread implements Runnable{

        @Override
        public void run() {
            // Does nothing beyond posting what=2, which moves the rescan to the main thread.
            Logger.outPut("Librart kd:","ProgressThread--------");
            Message message=new Message();
            message.what=2;
            handler.sendMessage(message);
        }
    }

    /**
     * Passes the path, type and name of the event it was made for to ChangeUtils.save on a pool
     * thread.
     */
    class SaveThread implements Runnable{
        private final String path = LibraryFragment.this.path, name = LibraryFragment.this.name;
        private final int type = LibraryFragment.this.type;

        @Override
        public void run() {
            Logger.outPut("kd","type="+type);
            // Runs on the pool thread, so the save does not run on the main thread.
            ChangeUtils.save(path,type,name);
        }
    }

}

/*
 * Shows the collected items stored in CollectDb as a one-column list, under a white toolbar with a
 * back arrow that closes the screen. onCreate reads all rows once, so the list does not change
 * while the screen stays open. ButterKnife.bind has to come right after setContentView, because
 * every toolbar step below uses bound views.
 */
package com.prirara.mcsxl.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.util.Logger;
import com.prirara.mcsxl.db.CollectDb;
import com.prirara.mcsxl.ui.adapter.CollectAdapter;
import com.prirara.mcsxl.ui.entity.Collect;

import java.util.List;

public class CollectActivity extends AppCompatActivity {

    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    private CollectAdapter collectAdapter;
    private List<Collect> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        toolBarOnBack.setImageResource(R.drawable.icon_back);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolBarTitle.setText("收藏");
        toolBarTitle.setTextColor(Color.BLACK);
        toolBar.setBackgroundResource(R.color.colorWhite);

        // The whole table is read synchronously on the main thread. The size call on the next line
        // needs searAll to return a list, even an empty one, and not null.
        list = CollectDb.getInstance(this).searAll();
        Logger.outPut("Collect kd", list.size()+"");
        // A GridLayoutManager with a span count of 1 lays the rows out like a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this,1);
        mRecyclerView.setLayoutManager(layoutManager);
        collectAdapter = new CollectAdapter(this,list);
        // The cache is sized to the row count, so for example 30 rows keep up to 30 off-screen
        // item views ready for reuse instead of rebinding them.
        mRecyclerView.setItemViewCacheSize(list.size());
        mRecyclerView.setAdapter(collectAdapter);

    }


}

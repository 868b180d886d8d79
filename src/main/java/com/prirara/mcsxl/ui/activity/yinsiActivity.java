/*
 * Displays one of two text blocks under a simple toolbar: the int extra flg picks which text view
 * is visible, and the string extra title becomes the toolbar heading. The toolbar's back icon
 * closes the screen.
 */
package com.prirara.mcsxl.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirara.mcsxl.R;

public class yinsiActivity extends AppCompatActivity {
    @BindView(R.id.tv_yinsi)
    TextView mTvYinsi;
    @BindView(R.id.tv_yonghu)
    TextView mTvYonghu;
    @BindView(R.id.toolbar_sure)
    TextView toolbarSure;
    ImageView toolBarOnBack;
    TextView toolBarTitle;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinsi);
        ButterKnife.bind(this);
        // INVISIBLE hides the confirm button but keeps its space in the toolbar, unlike GONE.
        toolbarSure.setVisibility(View.INVISIBLE);

        // These toolbar views have no ButterKnife fields, so they are found directly.
        toolBarOnBack = findViewById(R.id.toolBar_onBack);
        toolBarTitle = findViewById(R.id.toolBar_title);
        toolBarTitle.setTextColor(Color.BLACK);
        mTitle = getIntent().getStringExtra("title");
        toolBarOnBack.setImageResource(R.drawable.icon_back);
        toolBarTitle.setText(mTitle);
        toolBarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only a value of exactly 1 shows tv_yinsi; a missing extra reads as 0, and 0 or any other
        // value shows tv_yonghu.
        if (getIntent().getIntExtra("flg", 0) == 1) {
            mTvYinsi.setVisibility(View.VISIBLE);
            mTvYonghu.setVisibility(View.GONE);
        } else {
            mTvYonghu.setVisibility(View.VISIBLE);
            mTvYinsi.setVisibility(View.GONE);
        }
    }
}

/*
 * Fixes the setup order for subclasses: the layout from getContentId, then ButterKnife binding,
 * then initWidget, initClick and initData. Each hook can therefore use bound views, and subclasses
 * override only the hooks they need.
 */
package com.prirara.mcsxl.ad.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        ButterKnife.bind(this);
        initWidget();
        initClick();
        initData(savedInstanceState);
    }

    protected abstract int getContentId();

    protected void initWidget() {
    }

    protected void initClick() {
    }

    protected void initData(Bundle savedInstanceState) {
    }
}

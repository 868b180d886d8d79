/*
 * Shows the voice-pack screen as a two-column grid of nine entries through ChooseYuyinbaoAdapter.
 * Each entry pairs an image resource with the string resource at the same index. initData colours
 * and titles the toolbar, and initWidget fills both lists and attaches the adapter. Views are
 * bound in onCreateView and unbound in onDestroyView.
 */
package com.prirara.mcsxl.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.prirara.mcsxl.ui.adapter.ChooseYuyinbaoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音包列表
 */

public class YunyinbaoFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    /**
     * Drawable ids. Entry i pairs with Tvlist entry i, so both lists must keep the same length and
     * order.
     */
    private List<Integer> list = new ArrayList<>();
    private List<Integer> Tvlist = new ArrayList<>();
    private ChooseYuyinbaoAdapter chooseYuyinbaoAdapter;

    /**
     * baseView接口 展示view
     */
    @Override
    protected void initWidget() {
        // A rebuilt view fills the lists again, so the entries of the last view are cleared first.
        list.clear();
        Tvlist.clear();
        list.add(R.drawable.iv_gaoxiao);
        list.add(R.drawable.iv_gongting);
        list.add(R.drawable.iv_chiji);
        list.add(R.drawable.iv_liyunlong);
        list.add(R.drawable.iv_daxiao);
        list.add(R.drawable.iv_xiaozhu);
        list.add(R.drawable.iv_luoli);
        list.add(R.drawable.iv_mengmei);
        list.add(R.drawable.iv_zhouxingchi);
        Tvlist.add(R.string.yuyin_gaoxiao);
        Tvlist.add(R.string.yuyin_gongting);
        Tvlist.add(R.string.yuyin_chiji);
        Tvlist.add(R.string.yuyin_liyunlong);
        Tvlist.add(R.string.yuyin_daxiao);
        Tvlist.add(R.string.yuyin_xiaozhu);
        Tvlist.add(R.string.yuyin_luoli);
        Tvlist.add(R.string.yuyin_mengmei);
        Tvlist.add(R.string.yuyin_zhouxingchi);
        // Two columns, so nine items make four full rows and a final row with one item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        chooseYuyinbaoAdapter = new ChooseYuyinbaoAdapter(getContext(), list, Tvlist);
        // The cache size equals the item count, here 9, so every item that scrolls off is kept
        // rather than rebound.
        mRecyclerView.setItemViewCacheSize(list.size());
        mRecyclerView.setAdapter(chooseYuyinbaoAdapter);
    }

    /**
     * Suppressed because the colour is applied through setBackgroundResource, which takes a
     * resource id and not a colour value.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        toolBar.setBackgroundResource(R.color.colorYellow);
        toolBarTitle.setText("语音包");
        toolBarTitle.setTextColor(Color.WHITE);
    }

    /**
     * contentView  id
     *
     * @return int
     */
    @Override
    public int getContentId() {
        return R.layout.fragment_yunyinbao;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a second unbind of the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // The lists are cleared here as well as in initWidget.
        list.clear();
        Tvlist.clear();
        super.onDestroy();
    }
}

/*
 * Hosts a tabbed news screen in which seven child fragments are paged by a ViewPager and mirrored
 * by a TabLayout that uses custom text-and-indicator tab views. initData builds the page list,
 * initWidget adds one custom tab per title, and processLogic attaches the adapter, selects the
 * first tab and then wires two listeners. Selecting a tab moves the pager and restyles that tab. A
 * swipe selects the matching tab, which fires the tab listener, so the pager and the tabs stay in
 * step. The selected tab shows its own indicator view and text style, and the built-in underline
 * is hidden.
 */
package com.prirara.mcsxl.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.application.App;
import com.prirara.mcsxl.ad.base.BaseFragment;
import com.prirara.mcsxl.news.adapter.ViewPagerAdapter;
import com.prirara.mcsxl.ui.fragment.newsfragment.CaijingFragment;
import com.prirara.mcsxl.ui.fragment.newsfragment.KejiFragment;
import com.prirara.mcsxl.ui.fragment.newsfragment.ShehuiFragment;
import com.prirara.mcsxl.ui.fragment.newsfragment.TiyuFragment;
import com.prirara.mcsxl.ui.fragment.newsfragment.ToutiaoFragment;
import com.prirara.mcsxl.ui.fragment.newsfragment.YuleFragment;
import com.prirara.mcsxl.ui.fragment.newsfragment.shishangFragment;

import java.util.ArrayList;

public class NewsFragment extends BaseFragment {

    @BindView(R.id.tab_tl_indicator)
    TabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Tab titles. Entry i must name the fragment at index i of mFragmentList, and there must be
     * exactly 7 to match the loop in initWidget.
     */
    private String[] titles = {"头条", "财经", "科技", "社会", "时尚", "体育", "娱乐"};


    /**
     * Filled in initData and handed to the adapter in initAdapter, so it must hold its pages
     * before processLogic runs or the pager shows nothing.
     */
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();


    /**
     * 数据
     *
     * @param bundle bundle
     */
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        CaijingFragment caijingFragment = new CaijingFragment();
        ToutiaoFragment toutiaoFragment = new ToutiaoFragment();
        KejiFragment kejiFragment = new KejiFragment();
        ShehuiFragment shehuiFragment = new ShehuiFragment();
        shishangFragment shishangFragment = new shishangFragment();
        TiyuFragment tiyuFragment = new TiyuFragment();
        YuleFragment yuleFragment = new YuleFragment();



        // The order of these adds sets the page order and must follow titles. That is why 头条 goes
        // first, even though caijingFragment was created first.
        mFragmentList.add(toutiaoFragment);
        mFragmentList.add(caijingFragment);
        mFragmentList.add(kejiFragment);
        mFragmentList.add(shehuiFragment);
        mFragmentList.add(shishangFragment);
        mFragmentList.add(tiyuFragment);
        mFragmentList.add(yuleFragment);
        // A limit of 7 keeps every page other than the current one alive off screen, because with
        // 7 pages at most 6 can be off screen, so no page's fragment is torn down when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(7);
    }


    /**
     * 控件
     */
    @Override
    protected void initWidget() {
        // The count 7 is hard-coded. It must equal titles.length and mFragmentList.size(); a larger
        // value indexes past the end of titles.
        for (int i = 0; i < 7; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            // Inflated without a parent, so each tab gets its own copy holding text1 and the
            // indicator view that selectTab and onTabUnselected look up later.
            final View tabItem = LayoutInflater.from(getContext()).inflate(R.layout.tab_text_item, null);
            ((TextView) tabItem.findViewById(R.id.text1)).setText(titles[i]);
            tab.setCustomView(tabItem);
            mTabLayout.addTab(tab);


        }

        super.initWidget();
    }

    /**
     * baseView接口 展示view
     */
    @Override
    protected void processLogic() {
        super.processLogic();
        // The listeners are added only after this call, so the selectTab(0) inside initAdapter
        // styles the first tab without any tab or page callback firing.
        initAdapter();
        //设置tabItem的点击事件，实现ViewPager切换
        initTabListener();
        //设置滑动监听，实现页面的切换
        initViewPagerListener();
    }

    /**
     * Selects the tab at position, moves the pager there without animation, and gives that tab the
     * selected text style with its indicator shown. Position must lie in 0..6, because getTabAt
     * returns null out of range and the calls on the result would then throw.
     */
    private void selectTab(int position) {
        mTabLayout.getTabAt(position).select();
        mTabLayout.setSelectedTabIndicatorHeight(0);//取消下划线
        //ViewPager和TabLayout绑定让fragment跟随移动
        mViewPager.setCurrentItem(mTabLayout.getSelectedTabPosition(), false);
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        View customView = tab.getCustomView();
        TextView tv = tab.getCustomView().findViewById(R.id.text1);
        TextView indicator = customView.findViewById(R.id.indicator);
        // Paired with TabLayoutTextSizeDefault in onTabUnselected; together with the indicator's
        // visibility, these two styles are all that mark which tab is current.
        tv.setTextAppearance(App.getContext(), R.style.TabLayoutTextSize);
        indicator.setVisibility(View.VISIBLE);//显示指示器
    }

    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //tabLayout切换ViewPager滑动
                mViewPager.setCurrentItem(tab.getPosition(), false);
                // selectTab then calls select() on a tab that is already selected, which TabLayout
                // reports to onTabReselected rather than back here, so there is no loop. Its
                // setCurrentItem targets the page already shown, so the pager does not move again.
                selectTab(tab.getPosition());
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null) {
                    tab.setCustomView(R.layout.tab_text_item);
                }
                TextView tv = tab.getCustomView().findViewById(R.id.text1);
                TextView indicator = customView.findViewById(R.id.indicator);
                // Restores the default style and hides the indicator, so only the newly selected
                // tab keeps them.
                tv.setTextAppearance(App.getContext(), R.style.TabLayoutTextSizeDefault);
                indicator.setVisibility(View.INVISIBLE);//隐藏指示器

            }

            // Left empty on purpose: every selectTab call reselects the current tab and lands
            // here, so any work added here would run on every selection.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * viewpager 适配器
     */
    private void initAdapter() {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.setFragmentList(mFragmentList);
        mViewPager.setAdapter(adapter);
        // Page 0 is 头条, the first entry in titles and mFragmentList.
        selectTab(0);
    }

    //添加选中item和滑动ViewPager的监听
    private void initViewPagerListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            // A swipe lands here. The select() call triggers onTabSelected, whose setCurrentItem
            // targets the page already shown, so the pager does not jump.
            @Override
            public void onPageSelected(int position) {
                //tabLayout切换ViewPager滑动,不可少不然tab不跟随fragment移动
                mTabLayout.getTabAt(position).select();

            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * ContentView id
     */
    @Override
    public int getContentId() {
        // This layout must contain tab_tl_indicator and viewPager for the bound fields to resolve.
        return R.layout.fragment_news;
    }
}

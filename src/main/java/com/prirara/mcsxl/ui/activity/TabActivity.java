/*
 * Runs the main screen as a five-page pager whose pages change through bottom buttons that the
 * ButterKnife binding routes to onViewClicked. onCreate builds the fragment list, hands it to the
 * adapter, opens on page 2 and keeps every page alive. It also shows the user-policy dialog while
 * the first-start flag is unset, and turns the back key into a two-press exit with a confirmation
 * dialog.
 */
package com.prirara.mcsxl.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.util.Constants;
import com.prirara.mcsxl.ad.util.SharedPreUtils;
import com.prirara.mcsxl.news.adapter.ViewPagerAdapter;
import com.prirara.mcsxl.ui.dialog.ExitDialog;
import com.prirara.mcsxl.ui.dialog.UserPolicyDialog;
import com.prirara.mcsxl.ui.fragment.ChangeFragment;
import com.prirara.mcsxl.ui.fragment.LibraryFragment;
import com.prirara.mcsxl.ui.fragment.NewsFragment;
import com.prirara.mcsxl.ui.fragment.SettingFragment;
import com.prirara.mcsxl.ui.fragment.YunyinbaoFragment;
import com.prirara.mcsxl.ui.view.NoScrollViewPager;

import java.util.ArrayList;

public class TabActivity extends AppCompatActivity {
    private ArrayList<Fragment> mFragmentArrayList = new ArrayList<>();
    NoScrollViewPager mNoScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        // Binding attaches the click handlers only; no field binding covers tab_vp, so it is
        // looked up by hand on the next line.
        ButterKnife.bind(this);
        mNoScrollView = findViewById(R.id.tab_vp);
        // The list must be filled before initWidget, because the adapter is given this same list
        // object.
        initFragmentList();
        initWidget();
        // With five pages, a limit of 5 keeps every page's fragment created, since no page has
        // more than 4 neighbours.
        mNoScrollView.setOffscreenPageLimit(5);
    }

    private void initWidget() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragmentList(mFragmentArrayList);
        mNoScrollView.setAdapter(adapter);
        mNoScrollView.setCurrentItem(2);
        // A missing flag reads as false, so the dialog also appears when the key was never
        // written.
        if (!SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false)) {
            UserPolicyDialog mUserPolicyDialog = new UserPolicyDialog(this, null);
            mUserPolicyDialog.show();
        }
    }

    private void initFragmentList() {
        YunyinbaoFragment mainFragment = new YunyinbaoFragment();
        LibraryFragment libraryFragment = new LibraryFragment();
        ChangeFragment changeFragment = new ChangeFragment();
        SettingFragment settingFragment = new SettingFragment();
        NewsFragment newsFragment = new NewsFragment();
        mFragmentArrayList.add(mainFragment);
        mFragmentArrayList.add(libraryFragment);
        mFragmentArrayList.add(changeFragment);
        // News is added before settings although it is created after, so indexes 3 and 4 here must
        // match the cases in onViewClicked.
        mFragmentArrayList.add(newsFragment);
        mFragmentArrayList.add(settingFragment);
    }

    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: mExitTime starts at 0, so the first press shows the toast and stores, say,
            // 10000; a press at 11500 is within 2000 ms and opens the dialog, while one at 12500
            // repeats the toast.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                new ExitDialog(this, "退出APP？", new ExitDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                }).show();
            }
            // Returning true consumes the key, so the default back handling never closes the
            // activity here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.rbt_voice, R.id.rbt_library, R.id.rbt_news, R.id.rbt_setting, R.id.rl_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_news:
                mNoScrollView.setCurrentItem(3);
                break;
            case R.id.rbt_library:
                mNoScrollView.setCurrentItem(1);
                break;
            case R.id.rbt_setting:
                mNoScrollView.setCurrentItem(4);
                break;
            case R.id.rl_add:
                mNoScrollView.setCurrentItem(2);
                break;
            case R.id.rbt_voice:
                mNoScrollView.setCurrentItem(0);
                break;
            default:
                break;
        }
    }
}

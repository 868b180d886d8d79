/*
 * Builds the settings screen. It shows the app version name and loads an information-flow ad into
 * a frame, passing a width converted from the screen's pixel width. Four rows open the privacy
 * statement, the user agreement, help and the collection screen. Views and the click handler are
 * bound with ButterKnife in onCreateView and released in onDestroyView, which also destroys the ad
 * helper.
 */
package com.prirara.mcsxl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.base.BaseFragment;
import com.prirara.mcsxl.ad.helper.InformationFlowHelper;
import com.prirara.mcsxl.ad.util.Tool;
import com.prirara.mcsxl.ui.activity.CollectActivity;
import com.prirara.mcsxl.ui.activity.IssueHelpActivity;
import com.prirara.mcsxl.ui.activity.yinsiActivity;

public class SettingFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.ll_yinsi)
    RelativeLayout llYinsi;
    @BindView(R.id.ll_user)
    RelativeLayout llUser;
    @BindView(R.id.tv_version_code)
    TextView mTvVersion;
    @BindView(R.id.frame_ad)
    FrameLayout mFrameLayout;


    /**
     * 初始化数据
     *
     * @param bundle bundle
     */
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        mTvVersion.setText(Tool.getVersionName(getContext()));

        int width = Tool.getScreenWidth(getContext());
        // The screen width in pixels is passed through Tool.px2dip, and the converted value is
        // what showInfoAd receives as its width argument.
        int dip = Tool.px2dip(getContext(), width);

        InformationFlowHelper
                .create(getContext())
                .showInfoAd(mFrameLayout, dip, 0, getActivity());

    }

    /**
     * baseView接口 展示view
     */
    @Override
    protected void processLogic() {
        super.processLogic();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so that onDestroyView can clear the bound fields and the
        // row listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A binding throws IllegalStateException if unbound twice, so this must run once for each
        // onCreateView.
        unbinder.unbind();
        // Releases the ad loaded in initData when the view goes away; the helper is fetched again
        // through create rather than kept in a field.
        InformationFlowHelper.create(getContext()).destroy();
    }


    /**
     * contentView  id
     *
     * @return int
     */
    @Override
    public int getContentId() {
        return R.layout.fragment_setting;
    }

    @OnClick({R.id.ll_yinsi, R.id.ll_user, R.id.ll_issue, R.id.ll_collect})
    public void onViewClicked(View view) {
        Intent intent;
        // Both yinsiActivity rows open the same activity and differ only in their extras: title,
        // and flg set to 1 for the privacy statement or 2 for the user agreement.
        switch (view.getId()) {
            case R.id.ll_yinsi:
                intent = new Intent(getContext(), yinsiActivity.class);
                intent.putExtra("title", "隐私声明");
                intent.putExtra("flg", 1);
                startActivity(intent);
                break;
            case R.id.ll_user:
                intent = new Intent(getContext(), yinsiActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("flg", 2);
                startActivity(intent);
                break;
            case R.id.ll_issue:
                startActivity(new Intent(getActivity(), IssueHelpActivity.class));
                break;
            case R.id.ll_collect:
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            default:
                break;
        }
    }
}

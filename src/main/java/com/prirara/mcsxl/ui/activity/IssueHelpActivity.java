/*
 * A feedback form with a suggestion box, a live character counter and a contact box, under a blue
 * toolbar. getContentId gives the base class its layout id, and the two init overrides style the
 * toolbar and attach the counter. On submit, the handler only checks that the suggestion is not
 * empty, shows a success toast and clears both boxes. This method does not store or send the text.
 */
package com.prirara.mcsxl.ui.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.base.BaseActivity;

public class IssueHelpActivity extends BaseActivity {


    @BindView(R.id.toolBar_onBack)
    ImageView mOnBack;
    @BindView(R.id.toolBar_title)
    TextView mTitle;
    private Toolbar mToolLayout;
    @BindView(R.id.et_input_suggestion)
    EditText mEtInputSuggestion;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.et_input_contact)
    EditText mEtInputContact;
    private TextView tv_sure;


    @Override
    protected int getContentId() {
        return R.layout.activity_issue_help;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mOnBack.setImageResource(R.drawable.icon_back);
        tv_sure = findViewById(R.id.toolbar_sure);
        // INVISIBLE hides the confirm view but keeps its space in the toolbar, unlike GONE.
        tv_sure.setVisibility(View.INVISIBLE);
        mTitle.setText("问题反馈");
        mTitle.setTextColor(Color.WHITE);
        mToolLayout = findViewById(R.id.toolBar);
        mToolLayout.setBackgroundResource(R.color.colorBlue1);

    }

    @Override
    protected void initClick() {
        super.initClick();

        //监听输入文字
        mEtInputSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is not capped here. At 120 characters the counter shows 120/150. At
                // 151 or more, each change shows a toast instead, and the counter keeps its last
                // value of 150 or less.
                int len = s.toString().length();
                if (len <= 150) {
                    mTvCount.setText(len + "/150");
                } else {
                    Toast.makeText(IssueHelpActivity.this, "150字以内", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Both ids are also wired in the binding class, and the view id picks the action.
     */
    @OnClick({R.id.toolBar_onBack, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.btn_commit:
                // isEmpty only checks for zero length, so a suggestion of only spaces counts as
                // filled in.
                if (TextUtils.isEmpty(mEtInputSuggestion.getText().toString())) {
                    Toast.makeText(this, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                    // The contact box is cleared too, although it is never checked.
                    mEtInputSuggestion.getText().clear();
                    mEtInputContact.getText().clear();
                }
                break;
        }
    }
}

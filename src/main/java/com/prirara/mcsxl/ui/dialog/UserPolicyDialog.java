/*
 * Shows the first-start policy dialog, which back presses and outside taps can't close. Agreeing
 * stores IS_FIRST_START as true and calls the optional listener. Refusing closes the dialog and
 * finishes the activity stack.
 */
package com.prirara.mcsxl.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.util.Constants;
import com.prirara.mcsxl.ad.util.SharedPreUtils;

/**
 * 首次启动的隐私政策：同意后不再显示，不同意退出应用
 */
public class UserPolicyDialog extends Dialog {
    /**
     * Kept for the refusal path, which casts it to Activity; any other Context makes that tap
     * throw ClassCastException.
     */
    private final Context context;
    private final OnClickListener listener;

    public UserPolicyDialog(Context context, OnClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_policy);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // The flag is written first, before the dialog closes and the listener runs.
            SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
            dismiss();
            // Unlike the other dialogs, this one allows a null listener.
            if (listener != null) {
                listener.onClick();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // After dismissing, finishAffinity closes this activity and the ones below it in the
            // task that share its affinity.
            dismiss();
            ((Activity) context).finishAffinity();
        });
    }

    public interface OnClickListener {
        void onClick();
    }
}

/*
 * Title and listener are fixed at construction and bound to the dialog_exit views in onCreate,
 * which runs when the dialog is first shown.
 */
package com.prirara.mcsxl.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.prirara.mcsxl.R;

/**
 * 确认对话框：确定回调 listener，取消只关闭
 */
public class ExitDialog extends Dialog {
    private final String title;
    private final OnClickListener listener;

    public ExitDialog(Context context, String title, OnClickListener listener) {
        super(context);
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must contain tv_title, tv_sure and tv_cancel, or the lookups below return
        // null and the calls on them throw.
        setContentView(R.layout.dialog_exit);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            // listener is called with no null check, so callers must pass one.
            listener.onClick();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface OnClickListener {
        void onClick();
    }
}

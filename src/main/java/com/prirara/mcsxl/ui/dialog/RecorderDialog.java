/*
 * Shows recording progress in a dialog that only its finish button can close. The owner pushes
 * progress through setProgress and learns of the finish through the listener.
 */
package com.prirara.mcsxl.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import com.prirara.mcsxl.R;

/**
 * 录音中的对话框，点击完成结束录音
 */
public class RecorderDialog extends Dialog {
    private final OnClickListener listener;
    private ProgressBar progressBar;

    public RecorderDialog(Context context, OnClickListener listener) {
        super(context);
        this.listener = listener;
        // Not cancelable, so back presses and outside touches leave it open and the finish button
        // is the only way out.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_recorder);
        progressBar = findViewById(R.id.progress_recorder);
        findViewById(R.id.tv_finish).setOnClickListener(v -> {
            dismiss();
            // The dialog is already dismissed when the callback runs.
            listener.onClick();
        });
    }

    /**
     * progressBar is assigned in onCreate, so this call only works once the dialog has been shown.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public interface OnClickListener {
        void onClick();
    }
}

/*
 * Uses ExitDialog's layout and behaviour unchanged; its listener type extends the base one so the
 * base constructor accepts it.
 */
package com.prirara.mcsxl.ui.dialog;

import android.content.Context;

/**
 * 解锁语音包的确认对话框
 */
public class Exit1Dialog extends ExitDialog {

    public Exit1Dialog(Context context, String title, OnClickListener listener) {
        super(context, title, listener);
    }

    public interface OnClickListener extends ExitDialog.OnClickListener {
    }
}

/*
 * Asks for a name in a title-less dialog and hands the typed text to the listener on sure; cancel
 * closes it without calling the listener.
 */
package com.prirara.mcsxl.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import com.prirara.mcsxl.R;

/**
 * 输入作品名称
 */
public class InputNameDialog extends Dialog {
    private final OnClickListener listener;

    public InputNameDialog(Context context, OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_name);
        EditText etName = findViewById(R.id.et_name);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            // The text is passed exactly as typed, so it can be empty or carry spaces and the
            // listener has to check it.
            listener.onClick(etName.getText().toString());
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface OnClickListener {
        void onClick(String name);
    }
}

/*
 * A title-less dialog built from its layout; its agree button closes it and then calls the
 * listener set through setPermissionsActionListener, if there is one.
 */
package com.dranomex.changzhouair.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.dranomex.changzhouair.R;

/**
 * The consent dialog: its agree button hands over to the listener.
 */
public class PromptDialog extends Dialog {

    /**
     * Optional; with none set, agree only closes the dialog.
     */
    private PermissionsActionListener mListener;

    public PromptDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_prompt);
        findViewById(R.id.prompt_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so whatever the listener opens appears without this dialog on
                // top.
                dismiss();
                if (mListener != null) {
                    mListener.onRequest();
                }
            }
        });
    }

    public void setPermissionsActionListener(PermissionsActionListener listener) {
        mListener = listener;
    }

    public interface PermissionsActionListener {
        void onRequest();
    }
}

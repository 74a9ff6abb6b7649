/*
 * A full-screen dialog that cannot be cancelled, showing a title, a progress bar and two labels,
 * all inflated and bound in the constructor. Callers pass byte counts to setProgress, which
 * updates the bar, prints a size pair and a percentage, and dismisses the dialog when current
 * reaches exactly total.
 */
package com.dranomex.changzhouair.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.utils.AppUtil;

public class DownloadProgressDialog extends Dialog {

    private TextView mTvLeft;
    private TextView mTvRight;
    private ProgressBar mProgressBar;

    public DownloadProgressDialog(Context context, String title) {
        super(context, R.style.background_dialog);
        init(context, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init(Context context, String title) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_progress, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        mTvLeft = (TextView) view.findViewById(R.id.tv_left);
        mTvRight = (TextView) view.findViewById(R.id.tv_right);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The back key and outside taps do not close the dialog, so it closes only through
        // setProgress on completion or when the caller dismisses it.
        setCancelable(false);
        setContentView(view, layoutParams);
    }

    public void setProgress(long total, long current) {
        // Both counts are narrowed to int for the ProgressBar, so only values up to
        // Integer.MAX_VALUE map directly onto the bar.
        mProgressBar.setMax((int) total);
        mProgressBar.setProgress((int) current);
        mTvLeft.setText(AppUtil.GetFileSize(current) + "/" + AppUtil.GetFileSize(total));
        // The fraction is taken in double and truncated. For example, 1023 of 2048 bytes gives
        // 49.95, which shows as 49%.
        int res = (int) (current / (double) total * 100);
        mTvRight.setText(res + "%");
        // Only exact equality closes the dialog; a current value that skips past total leaves it
        // open.
        if (current == total) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show(): the window is centred and stretched to match its parent both
        // ways, and the decor padding is zeroed so the content reaches the screen edges.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}

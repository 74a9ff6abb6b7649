/*
 * Shows one "today in history" entry under the title "历史上的今天". The entry's time and text come from
 * the "time" and "con" extras of the starting intent. The back container finishes the activity,
 * and the share container passes it to ShareUtils.ShareImage.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.utils.ShareUtils;

public class HistoryActivity extends BaseActivity {

    RelativeLayout rlBack;
    AppCompatTextView tvTitle;
    RelativeLayout rlShare;
    TextView tvTime;
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.inject(this);
        tvTitle.setText("历史上的今天");
        // Both values are read once here, so a starter must put them in the intent before
        // launching.
        String time = getIntent().getStringExtra("time");
        String con = getIntent().getStringExtra("con");
        tvTime.setText(time);
        tvContent.setText(con);
    }

    /**
     * Both ids reach this method through the injector's listeners.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                ShareUtils.ShareImage(this);
                break;
        }
    }
}

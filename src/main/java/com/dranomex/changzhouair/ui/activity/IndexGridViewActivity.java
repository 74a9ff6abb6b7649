/*
 * Shows a name and a description passed in the launching intent. One header image is hidden, and
 * the left image closes the screen.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;

/**
 * 详情页，显示传入的名称和说明
 */
public class IndexGridViewActivity extends BaseActivity {

    ImageView imageCreame;
    TextView gridviewContent;
    ImageView imageLeft;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indexgridview);
        ButterKnife.inject(this);
        imageCreame.setVisibility(View.GONE);
        // getExtras() must be non-null, so callers have to pass at least one extra. A missing key
        // gives null, which setText shows as empty text.
        String des = getIntent().getExtras().getString("des");
        String name = getIntent().getExtras().getString("name");
        title.setText(name);
        gridviewContent.setText(des);
        imageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

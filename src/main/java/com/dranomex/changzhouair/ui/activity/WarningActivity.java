/*
 * Shows one weather warning described entirely by string extras on the starting intent: a picture,
 * a composed title, the release time, a description and the guidance text. The share bar is hidden
 * and the back bar just finishes the activity.
 */
package com.dranomex.changzhouair.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.utils.FileUtils;

/**
 * Activity 预警详情信息界面
 */
public class WarningActivity extends BaseActivity {
    TextView textWarning;
    TextView textWarningTime;
    TextView textFangyuContent;
    ImageView yujing;
    ImageView ivBack;
    RelativeLayout rlBack;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    RelativeLayout rlShare;
    TextView tvDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning);
        ButterKnife.inject(this);
        tvTitle.setText("气象预警");
        rlShare.setVisibility(View.GONE);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String warningTime = getIntent().getStringExtra("time");//预警时间
        String warningType = getIntent().getStringExtra("type");//预警类型
        String warningColor = getIntent().getStringExtra("color");//预警颜色
        String warningDes = getIntent().getStringExtra("des");//预警描述
        String warningDrawableStr = getIntent().getStringExtra("drawable");//预警图片
        String warningYinDao = getIntent().getStringExtra("yindao");//预警内容
        getIntent().getStringExtra("name"); //预警名称
        // The drawable extra is a resource name that FileUtils turns into an id for this context
        // before it is decoded into a bitmap.
        Bitmap warningBg = BitmapFactory.decodeResource(getResources(), FileUtils.getResIdNoPrefix(this,warningDrawableStr));
        yujing.setImageBitmap(warningBg);
        // Type and color are joined with no separator before 预警信号; for type 暴雨 and color 蓝色 the
        // label reads 暴雨蓝色预警信号. A missing extra is null, and string concatenation prints it as
        // null.
        textWarning.setText(warningType + warningColor + "预警信号");
        textWarningTime.setText("发布时间：" + warningTime);
        tvDesc.setText(warningDes);
        textFangyuContent.setText(warningYinDao);
    }
}

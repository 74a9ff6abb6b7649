/*
 * Shows one detail screen built from four Intent string extras. onCreate inflates the layout, has
 * ButterKnife fill the view fields, reads the extras, and then initView writes the title and
 * description text and picks a header image from the code extra. Clicks on the back and share
 * icons go to onClick, which either closes the screen or passes the activity to ShareUtils.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.utils.ShareUtils;

/**
 * The activity is its own click listener for both header icons.
 */
public class LunarDetailsActivity extends BaseActivity implements View.OnClickListener{
    private String times;
    private String code;
    private String title;
    private String des;
    /**
     * These fields are package-private rather than private, so the generated injector in this
     * package can assign them.
     */
    ImageView ivBack;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    ImageView lunarDetailsCode;
    TextView lunarDetailsTitle;
    TextView lunarDetailsDes;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunar_details);
        // This call must follow setContentView, because the injector looks the views up in the
        // inflated layout; the fields stay null until it runs.
        ButterKnife.inject(this);
        times=getIntent().getStringExtra("times");
        code=getIntent().getStringExtra("code");
        title=getIntent().getStringExtra("title");
        des=getIntent().getStringExtra("des");
        // initView runs last because it reads title, des and code.
        initView();
    }

    private void initView() {
        tvTitle.setText("农历详情");
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        // Eight leading spaces indent the title text. A missing extra shows as the text "null"
        // after them, since string concatenation turns null into "null".
        lunarDetailsTitle.setText("        "+title);
        lunarDetailsDes.setText(des);
        // The codes "01" to "24", each two digits with a leading zero, select one drawable apiece.
        // "1", any other value or a null code matches nothing and leaves the image as the layout
        // set it. Calling equals on the literal keeps a null code from throwing.
        if("01".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.lichun);
        }else if("02".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.yushui);
        }else if("03".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.jingzhe);
        }else if("04".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.chufen);
        }else if("05".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.qingming);
        }else if("06".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.guyu);
        }else if("07".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.lixia);
        }else if("08".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.xiaoman);
        }else if("09".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.mangzhong);
        }else if("10".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.xiazhi);
        }else if("11".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.xiaoshu);
        }else if("12".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.dashu);
        }else if("13".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.liqiu);
        }else if("14".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.chushu);
        }else if("15".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.bailu);
        }else if("16".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.qiufen);
        }else if("17".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.hanlu);
        }else if("18".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.shuangjiang);
        }else if("19".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.lidong);
        }else if("20".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.xiaoxue);
        }else if("21".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.daxue);
        }else if("22".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.dongzhi);
        }else if("23".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.xiaohan);
        }else if("24".equals(code)){
            lunarDetailsCode.setImageResource(R.drawable.dahan);
        }
    }

    @Override
    public void onClick(View v) {
        // Both icons share this listener, so the view id decides the action; any other id does
        // nothing.
        switch (v.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //分享
            case R.id.iv_share:
                ShareUtils.ShareImage(this);
                break;
        }
    }
}

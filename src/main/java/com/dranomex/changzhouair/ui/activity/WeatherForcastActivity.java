/*
 * Hosts the weather forecast as three swipeable pages (short-term, week and ten-day fragments),
 * with a tab strip above them and a header with back and share buttons. onCreate binds the views,
 * and initView builds the fragment list, hands it to WeatherForcastFragmentAdapter and links the
 * tabs to the pager. The activity also implements IWeatherForcast, whose three methods store what
 * they receive in private fields: the short-term text, and a url and file name for both the week
 * and the ten-day views.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.IWeatherForcast;
import com.dranomex.changzhouair.ui.adapter.WeatherForcastFragmentAdapter;
import com.dranomex.changzhouair.ui.fragment.ShortTermFragment;
import com.dranomex.changzhouair.ui.fragment.TenDayFragment;
import com.dranomex.changzhouair.ui.fragment.WeekFragment;
import com.dranomex.changzhouair.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 天气预报界面
 */

public class WeatherForcastActivity extends BaseActivity implements View.OnClickListener , IWeatherForcast{

    TabLayout tablayout;
    ImageView ivBack;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    RelativeLayout rlBack;
    RelativeLayout rlShare;
    private ViewPager weather_forcast_viewpager;
    private String txtcontent;
    private String url_week;
    private String filename_week;
    private String url_tenday;
    private String filename_tenday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from setting the layout, binding or building the pages is caught and its
        // stack trace printed, and onCreate still returns normally.
        try {
            setContentView(R.layout.activity_weather_forcast);
            ButterKnife.inject(this);
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        weather_forcast_viewpager = (ViewPager) findViewById(R.id.weather_forcast_viewpager);
        tvTitle.setText("天气预报");
        rlBack.setOnClickListener(this);
        rlShare.setOnClickListener(this);

        // List order is page and tab order: index 0 is short-term, 1 is week and 2 is ten-day.
        List<Fragment> fragments = new ArrayList<>();
        ShortTermFragment shortTermFragment = ShortTermFragment.newInstance();
        fragments.add(shortTermFragment);
        WeekFragment weekFragment = WeekFragment.newInstance();
        fragments.add(weekFragment);
        TenDayFragment tenDayFragment = TenDayFragment.newInstance();
        fragments.add(tenDayFragment);
        // With three pages, a limit of two keeps every page's fragment alive whichever page is
        // shown, because up to two pages on each side of the current one are retained.
        weather_forcast_viewpager.setOffscreenPageLimit(2);
        WeatherForcastFragmentAdapter adapter = new WeatherForcastFragmentAdapter(getSupportFragmentManager(),fragments,this);
        weather_forcast_viewpager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so the loop below must come after
        // it; each tab then gets the custom view the adapter builds for that index.
        tablayout.setupWithViewPager(weather_forcast_viewpager);
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            View view= adapter.getTabView(i);
            tablayout.getTabAt(i).setCustomView(view);
        }
        weather_forcast_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                ShareUtils.ShareImage(WeatherForcastActivity.this);
                break;
        }
    }

    @Override
    public void GetShortTerm(String msg) {
        this.txtcontent=msg;
    }

    @Override
    public void GetWeek(String url_week,String filename_week) {
        this.url_week=url_week;
        this.filename_week=filename_week;
    }

    @Override
    public void GetTenday(String url_tenday,String filename_tenday) {
        this.url_tenday=url_tenday;
        this.filename_tenday=filename_tenday;
    }
}

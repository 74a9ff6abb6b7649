/*
 * Shows climate ratings for three places as swipeable pages under tabs. Three fragments feed a
 * ClimateAdapter, the ViewPager shows them, and the TabLayout mirrors the pager using custom tab
 * views from the adapter. Back closes the screen and share sends an image through ShareUtils.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.ui.adapter.ClimateAdapter;
import com.dranomex.changzhouair.ui.fragment.ChangZhouFragment;
import com.dranomex.changzhouair.ui.fragment.JinTanFragment;
import com.dranomex.changzhouair.ui.fragment.LiYangFragment;
import com.dranomex.changzhouair.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

//气候评价
public class ClimateRatedActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.tablayout)
    TabLayout tablayout;
    @InjectView(R.id.climate_rated_viewpager)
    ViewPager climateRatedViewpager;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @InjectView(R.id.rl_share)
    RelativeLayout rlShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_climate_rated);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("气候评价");
        rlBack.setOnClickListener(this);
        rlShare.setOnClickListener(this);

        // The list order sets the page order, and tab i is built from adapter.getTabView(i) for
        // the same position.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(ChangZhouFragment.newInstance());
        fragments.add(JinTanFragment.newInstance());
        fragments.add(LiYangFragment.newInstance());
        // With three pages, a limit of two keeps every page alive from any position, so the
        // fragments are not rebuilt when the user swipes between the outer tabs.
        climateRatedViewpager.setOffscreenPageLimit(2);
        ClimateAdapter adapter = new ClimateAdapter(getSupportFragmentManager(), fragments, this);
        climateRatedViewpager.setAdapter(adapter);

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views are set after
        // it; any set earlier would be replaced.
        tablayout.setupWithViewPager(climateRatedViewpager);
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tablayout.getTabAt(i);
            // getTabAt does not return null here because i stays below getTabCount.
            tabAt.setCustomView(adapter.getTabView(i));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                ShareUtils.ShareImage(this);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows a swipeable pager of satellite images and opens at a chosen image. A parcelable StarUrl
 * list arrives in the "url" extra and the start index in the "int" extra. onCreate binds the
 * header, hides share and sets data, select, page and tatol. initView then inflates one page per
 * entry, starts a Picasso load into each and hands the pages to ImgViewPagerAdapter. The counter
 * shows the one-based page over the total.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.star.StarUrl;
import com.dranomex.changzhouair.ui.adapter.ImgViewPagerAdapter;
import com.dranomex.changzhouair.ui.views.ImageShowView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 卫星页面--图片浏览
 */
public class ImgViewPagerActivity2 extends AppCompatActivity {

    AppCompatTextView tvTitle;
    RelativeLayout rlBack;
    RelativeLayout rlShare;
    private int tatol;
    private int select;
    private TextView img_count;
    private int page;
    private  List<StarUrl> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imgviewpager);
        ButterKnife.inject(this);
        tvTitle.setText("卫星详情");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlShare.setVisibility(View.GONE);
        Intent intent = getIntent();
         data = intent.getParcelableArrayListExtra("url");
        select = intent.getIntExtra("int", 0);
        page=select+1;
        // Requires the "url" extra, because data is read here with no null check.
        tatol = data.size();
        initView();
    }

    private void initView() {
        List<View> pages = new ArrayList<>();
        ViewPager img_vp = (ViewPager) findViewById(R.id.img_viewpager);
         img_count = (TextView) findViewById(R.id.img_count);
        for (int index = 0; index < tatol; index++) {
            View view = getLayoutInflater().inflate(R.layout.item_img_viewpager, null);
            ImageShowView image = (ImageShowView) view.findViewById(R.id.radar_img_show_view);
            // Picasso loads asynchronously, so a page may stay blank until its image arrives.
            Picasso.with(ImgViewPagerActivity2.this).load(data.get(index).getUrl()).into(image);
            pages.add(view);
        }
        img_vp.setAdapter(new ImgViewPagerAdapter(pages));
        // Called after setAdapter, because the pager can only move to a page it already has.
        img_vp.setCurrentItem(select);
        img_count.setText(page+ "/" + tatol);

       // The listener is registered after setCurrentItem, so the opening jump fires no
       // onPageSelected, and the counter's first value is set just above.
       img_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
           @Override
           public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

           }

           @Override
           public void onPageSelected(int position) {
               // Position 0 displays as 1, so with four images the last page reads "4/4".
               page=position+1;
               img_count.setText(page+"/"+tatol);
           }

           @Override
           public void onPageScrollStateChanged(int state) {

           }
       });
    }
}

/*
 * Shows one disaster report passed in the launching intent. Four text fields come from the extras,
 * and the "list" extra of image URLs becomes a swipeable ViewPager of pictures loaded by Picasso,
 * with one indicator dot per image in the dian row. onCreate fills pages and points in the same
 * loop, so index i in pages, points and urls refers to the same image. A page-change listener
 * keeps the highlighted dot in step with the selected page, and the back icon finishes the
 * activity.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dranomex.changzhouair.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DisasterDetailActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @InjectView(R.id.iv_share)
    ImageView ivShare;

    @InjectView(R.id.tv_disa_sort)
    TextView tvDisaSort;
    @InjectView(R.id.tv_disa_content)
    TextView tvDisaContent;
    @InjectView(R.id.tv_disa_locate)
    TextView tvDisaLocate;
    @InjectView(R.id.tv_disa_time)
    TextView tvDisaTime;

    @InjectView(R.id.vp)
    ViewPager vp;
    @InjectView(R.id.dian)
    LinearLayout dian;

    private List<View> pages;
    private List<String> urls;
    private MyAdapter adapter;
    private List<ImageView> points;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disaster_detail);
        // Injection must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.inject(this);
        tvTitle.setText("灾情直报详情");
        pages = new ArrayList<>();
        points = new ArrayList<>();
        ivShare.setVisibility(View.GONE);
        // Keeps up to three pages on each side of the current one attached while swiping.
        vp.setOffscreenPageLimit(3);

        // Reads the report from extras under the keys sort, desc, locate, time and list.
        Bundle bundle = getIntent().getExtras();
        tvDisaSort.setText(bundle.getString("sort"));
        tvDisaContent.setText(bundle.getString("desc"));
        tvDisaLocate.setText(bundle.getString("locate"));
        tvDisaTime.setText(bundle.getString("time"));
        urls = bundle.getStringArrayList("list");
        // Builds one page and one dot per URL; with three URLs, pages and points each get entries
        // at indexes 0 to 2.
        for (int i = 0; i < urls.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_image, null);
            ImageView image = (ImageView) view.findViewById(R.id.img);
            // Picasso loads asynchronously, so an image can appear after its page is already
            // showing.
            Picasso.with(this).load(urls.get(i)).into(image);
            // Stores the ImageView itself, not the inflated root, as the page the adapter adds and
            // removes.
            pages.add(image);
            ImageView point = new ImageView(this);
            // Every dot starts unselected; setDian(0) below marks the first one.
            point.setBackgroundResource(R.drawable.zq_wxz);
            points.add(point);
            dian.addView(point);
        }
        adapter = new MyAdapter(pages);
        vp.setAdapter(adapter);

        // With no URLs there are no dots, and setDian(0) would fail on points.get(0).
        if (!points.isEmpty()) {
            setDian(0);
        }
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, selecting page 2 of 4 marks dot 2 and resets dots 0, 1 and 3.
                setDian(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // Marks the indicator dot of the selected page and clears the others
    private void setDian(int position) {
        // position must be a valid index into points, which holds exactly one dot per page.
        points.get(position).setBackgroundResource(R.drawable.zq_xz);
        for (int i = 0; i < points.size(); i++) {
            if (i != position) {
                points.get(i).setBackgroundResource(R.drawable.zq_wxz);
            }
        }
    }


    /**
     * Reads the outer pages and urls lists directly; its count equals urls.size(), matching the
     * number of pages built in onCreate.
     */
    public class MyAdapter extends PagerAdapter {
        private List<View> datas;

        public MyAdapter(List<View> datas) {
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the stored page view without discarding it, so instantiateItem can add the
            // same view again.
            container.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            // The page view is its own key object, which is why isViewFromObject compares by
            // identity.
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}

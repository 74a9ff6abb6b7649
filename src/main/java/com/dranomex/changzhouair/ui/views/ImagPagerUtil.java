/*
 * Opens a full-screen dialog whose ViewPager builds one zoomable ImageShowView per URL, loading
 * each through Picasso, and keeps a counter text in step with the selected page.
 */
package com.dranomex.changzhouair.ui.views;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A full-screen pager over pictures by URL, with "n/total" under them; a tap closes it.
 */
public class ImagPagerUtil {

    private final Activity mActivity;
    private final List<String> mPicList;
    /**
     * Replaced on each show call; the page click handlers read it at click time, so they dismiss
     * the dialog made last.
     */
    private Dialog mDialog;

    public ImagPagerUtil(Activity activity, List<String> picList) {
        mActivity = activity;
        mPicList = picList;
    }

    public void show() {
        mDialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mDialog.setContentView(R.layout.view_imag_pager);
        ViewPager pager = (ViewPager) mDialog.findViewById(R.id.imag_pager);
        final TextView count = (TextView) mDialog.findViewById(R.id.imag_pager_count);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPicList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its view itself, since instantiateItem returns the
                // view it adds.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built when the pager asks for them and removed again in destroyItem,
                // so not every URL holds a view at once.
                ImageShowView image = new ImageShowView(mActivity);
                Picasso.with(mActivity).load(mPicList.get(position)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ImageShowView performs a click only for a touch that neither dragged nor
                        // used a second finger, so panning or zooming does not close the dialog.
                        mDialog.dismiss();
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // onPageSelected fires only on a change, so the first page's counter is set by hand;
        // position is zero-based, hence the +1, e.g. the third of five pages reads 3/5.
        count.setText(1 + "/" + mPicList.size());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                count.setText((position + 1) + "/" + mPicList.size());
            }
        });
        mDialog.show();
    }
}

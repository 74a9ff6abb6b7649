/*
 * Pages a ViewPager through a fixed list of prebuilt views, adding each page to the container when
 * it is shown and removing it when it is destroyed. The view itself serves as the page key, so
 * isViewFromObject compares by identity.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ImgViewPagerAdapter extends PagerAdapter {
    private List<View> mViewList;//View序列

    public ImgViewPagerAdapter(List<View> data) {
        mViewList = data;
    }

    //获取数据数量
    @Override
    public int getCount() {
        return mViewList.size();
    }

    //判断view和object的对应关系
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return (view==o);
    }

    //实例化position处的页面并返回
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same instance is added and returned, and a view can have only one parent at a time.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    //销毁position处的页面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));

    }
}

/*
 * Feeds a ViewPager with the supplied fragments in list order and labels each page from a fixed
 * three-entry title array. getTabView inflates layout_tab and sets its text from getPageTitle,
 * giving a tab view for that position.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dranomex.changzhouair.R;

import java.util.List;

/**
 * Info：气候预测viewpager的适配器
 */
public class ClimateAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> list;
    /**
     * Titles are matched to pages by index, so only positions 0 to 2 have a title; for example,
     * page 1 is labelled with the second entry.
     */
    private String[] title = {"常州", "金坛", "溧阳"};
    public ClimateAdapter(FragmentManager fm, List<Fragment> list,Context context) {
        super(fm);
        this.list=list;
        this.context=context;
    }
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }
    public View getTabView(int position){
        View view= LayoutInflater.from(context).inflate(R.layout.layout_tab,null);
        TextView textView=(TextView)view.findViewById(R.id.tv_tab);
        textView.setText(getPageTitle(position));
        return view;
    }
}

/*
 * Pages through the fragments it is given and supplies a fixed set of three tab titles, plus a
 * custom tab view that shows the same title.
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

public class WeatherForcastFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    /**
     * getPageTitle indexes this array by page, so the fragment list must hold at most three
     * entries, matched to these titles in order.
     */
    private String[] title = {"短期预报", "一周天气预报", "旬报"};
    private Context context;

    public WeatherForcastFragmentAdapter(FragmentManager fm, List<Fragment> list, Context context) {
        super(fm);
        this.list = list;
        this.context = context;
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

    public View getTabView(int position) {
        // Inflated with no parent, so the layout parameters of the tab layout's root are not
        // applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_tab);
        tv.setText(getPageTitle(position));
        return view;
    }
}

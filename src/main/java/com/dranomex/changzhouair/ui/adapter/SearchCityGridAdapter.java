/*
 * Fills a grid of cells, each showing one city name from the entries passed to setData. setData
 * stores the list and triggers a redraw. getView reads the name by position and recycles cells
 * through a holder kept in the view tag.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.citiesdata.CitysPoicity;

import java.util.List;

public class SearchCityGridAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until setData runs, and getCount reads its size, so data must be set before the grid is
     * shown.
     */
    private List<CitysPoicity> list_info;
    private LayoutInflater layoutInflater;

    public SearchCityGridAdapter(Context context) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<CitysPoicity> list) {
        this.list_info = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list_info.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every cell, and the id below is 0, so cell data is reachable only
        // through the list given to setData.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        // The lookup runs once per inflated cell; recycled cells reuse the holder from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_search_city_grid, parent, false);
            hodler = new ViewHodler();
            hodler.item_search_cityname = (TextView) convertView.findViewById(R.id.item_search_cityname);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        hodler.item_search_cityname.setText(list_info.get(position).getCityname());
        return convertView;
    }

    public class ViewHodler {
        TextView item_search_cityname;
    }
}

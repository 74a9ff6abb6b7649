/*
 * Shows a plain list of city names, one text row per entry given to setData. setData stores the
 * caller's list and calls notifyDataSetChanged. getView reads the name straight from that list by
 * position and recycles rows through a holder stored in the view tag.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.citiesdata_two.CitysTwoCitycode;

import java.util.List;

public class SearchCityAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Null until setData runs, and getCount reads its size, so setData must be called before the
     * list is first laid out.
     */
    private List<CitysTwoCitycode> list_info;

    public SearchCityAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<CitysTwoCitycode> list) {
        this.list_info = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list_info.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position yields null here and 0 as id, so row data is reachable only through the
        // list given to setData.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The lookup runs once per inflated row; recycled rows get their holder back from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_search_city_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.item_search_list_cityname = (TextView) convertView.findViewById(R.id.item_search_list_cityname);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.item_search_list_cityname.setText(list_info.get(position).getCityname());
        return convertView;
    }

    public class ViewHolder {
        TextView item_search_list_cityname;
    }
}

/*
 * Shows each string of an array as one grid cell inflated from item_jieqi. The constructor goes
 * through setdata, which replaces the inflater and the array together and triggers a redraw.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranomex.changzhouair.R;

/**
 * 节气宫格: one cell per term name of the chosen season.
 */
public class JieQiAdapter extends BaseAdapter {
    private String[] names;
    private LayoutInflater layoutInflater;

    public JieQiAdapter(Context context, String[] names) {
        setdata(context, names);
    }

    /**
     * Can be called again with a new array; notifyDataSetChanged makes the grid rebind every cell.
     */
    public void setdata(Context context, String[] names) {
        this.layoutInflater = LayoutInflater.from(context);
        this.names = names;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // names must be non-null here; an empty array gives zero cells.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells skip inflation and only have their text replaced.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_jieqi, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_jieqi_name)).setText(names[position]);
        return convertView;
    }
}

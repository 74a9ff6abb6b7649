/*
 * Lists menu child entries by name and shows a marker image on each row whose name matches a
 * tagged entry in the data list given at construction. setData supplies the rows and triggers a
 * redraw. The constructor's data list is kept by reference and read on every bind. Rows are
 * recycled through a holder kept in the view tag.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.TestEntity;
import com.dranomex.changzhouair.bean.leftmenu.MenuChildsOne;

import java.util.List;

public class WeatherReportAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setData runs, and getCount reads its size, so setData must be called before the
     * list is shown.
     */
    private List<MenuChildsOne> list_info;
    private LayoutInflater layoutInflater;
    /**
     * Only entries with a non-null tag can mark a row. For example, if data holds A with a tag and
     * B without one, row A shows the image and row B does not.
     */
    private List<TestEntity.DataBean> data;

    public WeatherReportAdapter(Context mContext, List<TestEntity.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<MenuChildsOne> list) {
        this.list_info = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list_info.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, and the id below is 0, so row data is reachable only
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
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_leftmenu_child_list, parent, false);
            hodler = new ViewHodler();
            hodler.item_child_list_name = (TextView) convertView.findViewById(R.id.item_child_list_name);
            hodler.item_child_list_img = (ImageView) convertView.findViewById(R.id.item_child_list_img);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // Scans all of data for every row bound, so the cost is the row count times the data size.
        // Every tagged entry in data needs a non-null name for the equals call. A reused row starts
        // without the marker.
        hodler.item_child_list_img.setVisibility(View.GONE);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getTag() != null) {
                if (data.get(i).getName().equals(list_info.get(position).getName())) {
                    hodler.item_child_list_img.setVisibility(View.VISIBLE);
                }
            }
        }
        hodler.item_child_list_name.setText(list_info.get(position).getName());
        return convertView;
    }

    public class ViewHodler {
        TextView item_child_list_name;
        ImageView item_child_list_img;
    }
}

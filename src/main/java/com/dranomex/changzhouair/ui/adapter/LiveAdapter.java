/*
 * Lists LiveData entries as rows of index name, level and suggestion, with the background
 * alternating by row position. setData supplies the list after construction, and rows are recycled
 * through a ViewHodler tag. Every bind therefore rewrites all three texts and the background.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.live.LiveData;

import java.util.List;

public class LiveAdapter extends BaseAdapter {
    /**
     * Null until setData runs; getCount reads it without a null check.
     */
    private List<LiveData> list_info;
    private LayoutInflater layoutInflater;
    private Context mContext;
    public LiveAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<LiveData> list){
        this.list_info = list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // The size is read directly, so a list must be set before the list view binds this
        // adapter.
        return list_info.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and every id is 0, so callers must look entries up by position.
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
            convertView = layoutInflater.inflate(R.layout.item_live, parent, false);
            hodler = new ViewHodler();
            hodler.item_live_index_name = ((TextView) convertView.findViewById(R.id.item_live_index_name));
            hodler.item_live_level = ((TextView) convertView.findViewById(R.id.item_live_level));
            hodler.item_live_suggest = (TextView) convertView.findViewById(R.id.item_live_suggest);
            hodler.item_live_linear = (LinearLayout) convertView.findViewById(R.id.item_live_linear);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // All three texts come from the same entry at this position.
        hodler.item_live_index_name.setText(list_info.get(position).getIndexName());
        hodler.item_live_level.setText(list_info.get(position).getLevel());
        hodler.item_live_suggest.setText(list_info.get(position).getSuggest());

        // 奇偶行交替背景
        if (position % 2 == 0){
            // Even positions such as 0 and 2 get index_wring_bg, and odd ones such as 1 and 3 get
            // index_top. Both cases are set on every bind, so a recycled row never keeps its
            // previous color.
            hodler.item_live_linear.setBackgroundResource(R.color.index_wring_bg);
                }else{
            hodler.item_live_linear.setBackgroundResource(R.color.index_top);
                }

        return convertView;
    }

    /**
     * Holds the four views found once per inflated row: the background container and the three
     * text fields.
     */
    public class ViewHodler {
        LinearLayout item_live_linear;
        TextView item_live_index_name;
        TextView item_live_level;

        TextView item_live_suggest;
    }
}

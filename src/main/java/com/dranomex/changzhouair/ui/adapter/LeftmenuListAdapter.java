/*
 * Shows a flat list of MenuChildsOne entries as single text rows, each with the entry's name.
 * setData supplies the list after construction and triggers a rebind, and rows are recycled
 * through a ViewHodler tag.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.leftmenu.MenuChildsOne;

import java.util.List;

public class LeftmenuListAdapter extends BaseAdapter {
    private List<MenuChildsOne> list_info;
    private LayoutInflater layoutInflater;
    private Context mContext;

    public LeftmenuListAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<MenuChildsOne> list){
        this.list_info = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The size is read directly, so setData must have supplied a list before the list view
        // binds this adapter.
        return list_info.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is exposed (null and 0), so click handlers have to find entries by
        // position in their own copy of the list.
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
            // Inflated against the parent without attaching, so the row's XML layout parameters
            // apply within the list.
            convertView = layoutInflater.inflate(R.layout.item_leftmenu_child_list, parent, false);
            hodler = new ViewHodler();
            hodler.item_child_list_name = ((TextView) convertView.findViewById(R.id.item_child_list_name));
            convertView.setTag(hodler);

        } else {
            hodler = ((ViewHodler) convertView.getTag());

        }

        // The name is rebound on each call, so recycled rows show the entry at their current
        // position.
        hodler.item_child_list_name.setText(list_info.get(position).getName());
        return convertView;
    }

    /**
     * Holds the one text view found when a row is first inflated.
     */
    public class ViewHodler {
        TextView item_child_list_name;
    }
}

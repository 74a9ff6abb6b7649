/*
 * Drives an expandable list of countries whose children are stations. Each station has a check
 * image that marks whether its obtid is stored in the comma-separated "obtid" preference.
 * getGroupCount parses that preference into ids and counts, and getChildView draws the check from
 * ids. A click on the image hands a station that is not yet stored to the IGetContent callback,
 * while counts caps how many clicks are accepted. Child rows rely on a group count query having
 * run first to fill ids and counts.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.IGetContent;
import com.dranomex.changzhouair.bean.RightMenu.EditEntity;
import com.dranomex.changzhouair.common.MyApplication;
import com.dranomex.changzhouair.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RightFragmentAdapter extends BaseExpandableListAdapter {
    /**
     * Country groups, each holding its station list in getData. A null list is reported as zero
     * groups.
     */
    private List<EditEntity.DataBeanX> data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The stored obtids parsed from the preference, or null when it is empty. counts starts as
     * their number and is raised by accepted clicks until the next getGroupCount resets it.
     */
    private List<String> ids;
    private int counts;
    /**
     * Receives the name and obtid of each station the user adds.
     */
    private IGetContent getcontent;

    public RightFragmentAdapter(IGetContent getcontent, List<EditEntity.DataBeanX> data, Context context) {
        this.data = data;
        this.context = context;
        this.getcontent=getcontent;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Re-reads the comma-separated "obtid" preference on every call, so ids and counts refresh
     * whenever the list re-queries groups, for example after notifyDataSetChanged. An empty value
     * clears them. For example, "a,b,c" gives three ids and a counts of 3.
     */
    @Override
    public int getGroupCount() {
        String obtid = PreferencesUtils.getString(context, "obtid", "");
        if (!TextUtils.isEmpty(obtid)) {
            ids = new ArrayList<>();
            ids = Arrays.asList(obtid.split(","));
            counts=ids.size();
        } else {
            ids = null;
            counts = 0;
        }
        return data != null ? data.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose station list is null reports no children, so no child views are requested
        // for it.
        return data.get(groupPosition).getData() != null ? data.get(groupPosition).getData().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions. Because hasStableIds is false, the list does not rely on them to
        // track rows across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_right_menu, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.item_right_expand_group_name);
            viewHolder.imageView1 = (ImageView) convertView.findViewById(R.id.image_right);
            viewHolder.imageView2 = (ImageView) convertView.findViewById(R.id.image_down);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(data.get(groupPosition).getCountry_name());
        // Expanded groups show image_down and collapsed groups show image_right. Both visibilities
        // are set on each bind because the row may be recycled.
        if (isExpanded) {
            viewHolder.imageView1.setVisibility(View.GONE);
            viewHolder.imageView2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imageView1.setVisibility(View.VISIBLE);
            viewHolder.imageView2.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_rightmenu_expand_child, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.text_right_child);
            viewHolder.imageView1 = (ImageView) convertView.findViewById(R.id.img_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (data.get(groupPosition).getData().get(childPosition).getStation_name() != null) {
            viewHolder.textView.setText(data.get(groupPosition).getData().get(childPosition).getStation_name());
        }

        // The loop sets plus_right on each mismatch and stops at the first match with
        // plus_right_an, so the image ends marked when a stored id equals this station's obtid,
        // which must not be null. For example, ids a,b with obtid b give plus_right, then
        // plus_right_an.
        if (ids != null) {
            for (String id : ids) {
                if (data.get(groupPosition).getData().get(childPosition).getObtid().equals(id)) {
                    viewHolder.imageView1.setImageResource(R.drawable.plus_right_an);
                    break;
                } else {
                    viewHolder.imageView1.setImageResource(R.drawable.plus_right);
                }
            }
        } else {
            viewHolder.imageView1.setImageResource(R.drawable.plus_right);
        }

        // The listener needs a final reference to the holder so it can mark this row's image after
        // an accepted click.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An accepted click passes the station name and obtid to getcontent and raises
                // counts locally; nothing is written to the preference here. A station already
                // stored under "obtid" is not passed again. At the limit only the toast is shown.
                if (Arrays.asList(PreferencesUtils.getString(context, "obtid", "").split(",")).contains(data.get(groupPosition).getData().get(childPosition).getObtid())) {
                    return;
                }
                // counts starts from the stored id count. With three stored ids, two clicks are
                // accepted, raising counts to 4 and then 5, and the next click shows the toast.
                if(counts<5){
                    getcontent.getcontent(data.get(groupPosition).getData().get(childPosition).getStation_name(),data.get(groupPosition).getData().get(childPosition).getObtid());
                    finalViewHolder.imageView1.setImageResource(R.drawable.plus_right_an);
                    counts++;
                }else{
                    MyApplication.getInstance().showToastMessage("最多只能加6个");
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Replaces the country list and redraws. The redraw runs getGroupCount again, which also
     * rereads the stored obtids.
     */
    public void updata(List<EditEntity.DataBeanX> countryBeen, FragmentActivity activity) {
        this.data = countryBeen;
        notifyDataSetChanged();
    }

    /**
     * Shared by group and child rows. Child rows only fill textView and imageView1.
     */
    public class ViewHolder {
        TextView textView;
        ImageView imageView1, imageView2;
    }
}

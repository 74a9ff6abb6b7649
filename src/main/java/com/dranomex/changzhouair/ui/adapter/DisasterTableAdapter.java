/*
 * Binds a list of disaster report beans to list rows. getView inflates item_disaster_table only
 * when no recycled row is offered, then overwrites type, description, place, time and thumbnail
 * from the bean at that position. updata swaps in a new list and context and asks the list to
 * redraw.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.DisasterTableEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Info：灾情直报列表的适配器, one approved report a row: type, description, place, time and its first photo.
 */
public class DisasterTableAdapter extends BaseAdapter {
    private List<DisasterTableEntity.DataBean> data;
    private Context context;

    public DisasterTableAdapter(List<DisasterTableEntity.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of a NullPointerException from size().
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_disaster_table, parent, false);
        }
        DisasterTableEntity.DataBean bean = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_sort)).setText(bean.getDisasterType());
        ((TextView) convertView.findViewById(R.id.tv_con)).setText(bean.getDes());
        ((TextView) convertView.findViewById(R.id.tv_locate)).setText(bean.getLocalte());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreateDate());
        ImageView img = (ImageView) convertView.findViewById(R.id.img);
        // Only the first picture is shown, center-cropped to 200 by 200. Clearing the image when
        // there is none stops a recycled row from keeping the previous report's photo.
        if (bean.getApiZqzbPics() != null && !bean.getApiZqzbPics().isEmpty()) {
            Picasso.with(context).load(bean.getApiZqzbPics().get(0).getFileurl()).centerCrop().resize(200, 200).into(img);
        } else {
            img.setImageDrawable(null);
        }
        return convertView;
    }

    /**
     * Later inflations and Picasso loads use the given Application context rather than the one
     * passed to the constructor.
     */
    public void updata(List<DisasterTableEntity.DataBean> data, Application context) {
        this.data = data;
        this.context = context;
        notifyDataSetChanged();
    }
}

/*
 * Binds a list of photo beans to list rows. Each getView reuses or inflates an item_with_hand row
 * and fills its thumbnail, description, place and time from the bean at that position. updata
 * replaces the list and context and redraws.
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
import com.dranomex.changzhouair.bean.WithHandPhotoEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Info：随手拍列表的适配器, one approved photo a row: the photo, its description, place and time.
 */
public class WithHandAdapter extends BaseAdapter {
    private List<WithHandPhotoEntity.DataBean> data;
    private Context context;

    public WithHandAdapter(List<WithHandPhotoEntity.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list means zero rows rather than a NullPointerException.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_with_hand, parent, false);
        }
        WithHandPhotoEntity.DataBean bean = data.get(position);
        // The photo is cropped to 200 by 200. Picasso replaces any earlier load aimed at the same
        // ImageView, so a reused row ends up showing this bean's photo.
        Picasso.with(context).load(bean.getFileurl()).centerCrop().resize(200, 200).into((ImageView) convertView.findViewById(R.id.img));
        ((TextView) convertView.findViewById(R.id.tv_con)).setText(bean.getDes());
        ((TextView) convertView.findViewById(R.id.tv_locate)).setText(bean.getLocate());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreateDate());
        return convertView;
    }

    /**
     * From here on, inflation and image loading use the given Application context.
     */
    public void updata(List<WithHandPhotoEntity.DataBean> data, Application context) {
        this.data = data;
        this.context = context;
        notifyDataSetChanged();
    }
}

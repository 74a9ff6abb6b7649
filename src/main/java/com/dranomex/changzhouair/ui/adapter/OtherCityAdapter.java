/*
 * Binds a list of other-city forecast entries to rows that each show three days, with a day icon,
 * a night icon and a temperature text for each day. setData swaps in the list and triggers a
 * redraw. getView then reads every value for a row through getItem, so all its text and icons come
 * from one entry. Rows are recycled through a holder kept in the view tag, so the view lookups run
 * once per inflated row and each bind only resets contents.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.othercitys.OtherCitysDatalist;

import java.util.List;

public class OtherCityAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setData runs, and getCount reads its size, so setData must be called before the
     * list asks for rows.
     */
    private List<OtherCitysDatalist> list_info;
    private LayoutInflater layoutInflater;

    public OtherCityAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list reference and calls notifyDataSetChanged so the attached list
     * redraws from it.
     */
    public void setData(List<OtherCitysDatalist> list) {
        this.list_info = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list_info.size();
    }

    @Override
    public OtherCitysDatalist getItem(int position) {
        return list_info.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so it follows the row's place rather than the entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        // Only a freshly inflated row does the lookups and stores the holder as its tag. A
        // recycled row gets its holder back from getTag, so every view the bind uses must be
        // looked up here.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_other_city, parent, false);
            hodler = new ViewHodler();
            hodler.other_city_name = (TextView) convertView.findViewById(R.id.other_city_name);
            hodler.other_city_day = (ImageView) convertView.findViewById(R.id.other_city_day);
            hodler.other_city_night = (ImageView) convertView.findViewById(R.id.other_city_night);
            hodler.other_city_qiwen = (TextView) convertView.findViewById(R.id.other_city_qiwen);//今天
            hodler.other_city_linear = (LinearLayout) convertView.findViewById(R.id.other_city_linear);
            hodler.other_city_name_tomorrow = (TextView) convertView.findViewById(R.id.other_city_name_tomorrow);
            hodler.other_city_day_tomorrow = (ImageView) convertView.findViewById(R.id.other_city_day_tomorrow);
            hodler.other_city_night_tomorrow = (ImageView) convertView.findViewById(R.id.other_city_night_tomorrow);
            hodler.other_city_qiwen_tomorrow = (TextView) convertView.findViewById(R.id.other_city_qiwen_tomorrow);//明天
            hodler.other_city_name_acquired = (TextView) convertView.findViewById(R.id.other_city_name_acquired);
            hodler.other_city_day_acquired = (ImageView) convertView.findViewById(R.id.other_city_day_acquired);
            hodler.other_city_night_acquired = (ImageView) convertView.findViewById(R.id.other_city_night_acquired);
            hodler.other_city_qiwen_acquired = (TextView) convertView.findViewById(R.id.other_city_qiwen_acquired);//后天
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // Each entry needs a C and an F whose getF1 holds at least three forecast items, since
        // indices 0, 1 and 2 are read below; fewer raises IndexOutOfBoundsException.
        hodler.other_city_name.setText(getItem(position).getC().getC3());
        //今天天气情况及温度
        hodler.other_city_day.setImageResource(mContext.getResources().getIdentifier("d" + getItem(position).getF().getF1().get(0).getFa(), "drawable", mContext.getPackageName()));
        hodler.other_city_night.setImageResource(mContext.getResources().getIdentifier("n" + getItem(position).getF().getF1().get(0).getFb(), "drawable", mContext.getPackageName()));
        hodler.other_city_qiwen.setText(getItem(position).getF().getF1().get(0).getFtem());
        //第二天
        hodler.other_city_name_tomorrow.setText(getItem(position).getF().getF1().get(1).getFt());
        hodler.other_city_day_tomorrow.setImageResource(mContext.getResources().getIdentifier("d" + getItem(position).getF().getF1().get(1).getFa(), "drawable", mContext.getPackageName()));
        hodler.other_city_night_tomorrow.setImageResource(mContext.getResources().getIdentifier("n" + getItem(position).getF().getF1().get(1).getFb(), "drawable", mContext.getPackageName()));
        hodler.other_city_qiwen_tomorrow.setText(getItem(position).getF().getF1().get(1).getFtem());

        //第三天
        hodler.other_city_name_acquired.setText(getItem(position).getF().getF1().get(2).getFt());
        hodler.other_city_day_acquired.setImageResource(mContext.getResources().getIdentifier("d" + getItem(position).getF().getF1().get(2).getFa(), "drawable", mContext.getPackageName()));
        hodler.other_city_night_acquired.setImageResource(mContext.getResources().getIdentifier("n" + getItem(position).getF().getF1().get(2).getFb(), "drawable", mContext.getPackageName()));
        hodler.other_city_qiwen_acquired.setText(getItem(position).getF().getF1().get(2).getFtem());


        // The linear block is hidden on every bind, so a recycled row never shows it, whatever
        // state it had before.
        hodler.other_city_linear.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Holds the thirteen views of one row, grouped by day, so getView can rebind them without
     * findViewById.
     */
    public class ViewHodler {
        TextView other_city_name;
        ImageView other_city_day;
        ImageView other_city_night;
        TextView other_city_qiwen;

        LinearLayout other_city_linear;
        TextView other_city_name_tomorrow;
        ImageView other_city_day_tomorrow;
        ImageView other_city_night_tomorrow;
        TextView other_city_qiwen_tomorrow;

        TextView other_city_name_acquired;
        ImageView other_city_day_acquired;
        ImageView other_city_night_acquired;
        TextView other_city_qiwen_acquired;

    }
}

/*
 * Shows life index entries in a grid, one cell per IndexLifeBean.DataBean. Each cell shows the
 * entry's description, and its icon is picked by matching the entry's name against a fixed set of
 * index names. Cells are recycled through a ViewHoler tag, so every bind sets the divider, the
 * text and, for a known name, the icon again. updata replaces the list and stored context, then
 * asks the grid to rebind.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.IndexLifeBean;

import java.util.List;

public class GridviewAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept as given; getItem and getView index into it directly.
     */
    private List<IndexLifeBean.DataBean> life;
    public GridviewAdapter(Context context,List<IndexLifeBean.DataBean> life) {
        this.context = context;
        this.life = life;
        inflater = LayoutInflater.from(context);

    }
    @Override
    public int getCount() {
        // A null list shows an empty grid.
        return life!=null?life.size():0;
    }

    @Override
    public Object getItem(int position) {
        return life.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHoler holer;
        
        if (convertView == null) {
            // Inflated without a parent, so the cell root's XML layout parameters are not applied
            // against the grid.
            convertView = inflater.inflate(R.layout.item_gridview, null);
            holer = new ViewHoler();
            holer.imageView = (ImageView)convertView.findViewById(R.id.item_iamge);
            holer.tv_des = (TextView)convertView.findViewById(R.id.tv_desc);
            holer.shuxian = convertView.findViewById(R.id.shuxian);
            // The tag carries the holder, so recycled cells reuse the three looked-up views.
            convertView.setTag(holer);
        }else {

            holer = (ViewHoler) convertView.getTag();

        }
        // Positions 0, 2, 4, 6 and 8 hide the divider, and every other position shows it. This
        // choice is made for every position a cell shows, recycled cells included.
        if(position == 0 || position ==2 ||position ==4 || position ==6 ||position ==8){
            holer.shuxian.setVisibility(View.GONE);
        }else {
            holer.shuxian.setVisibility(View.VISIBLE);
        }
        // Description and name come from the same entry; the name alone decides the icon below.
        holer.tv_des.setText(life.get(position).getDes());
        String type = life.get(position).getName();
        // The literal is on the left of each equals call, so a null name matches no branch instead
        // of throwing. A name outside the thirteen listed leaves the image view untouched.
        if ("穿衣指数".equals(type)){
                holer.imageView.setImageResource(R.drawable.chuanyizs);
            }else if ("紫外线指数".equals(type)){
                holer.imageView.setImageResource(R.drawable.ziwaixianzs);
            }else if ("洗车指数".equals(type)){
                holer.imageView.setImageResource(R.drawable.xichezs);
            }else if ("舒适度指数".equals(type)){
                holer.imageView.setImageResource(R.drawable.rentishushizs);
            }else if ("火险指数".equals(type)){
                holer.imageView.setImageResource(R.drawable.senlinzs);
            }else if ("晾晒指数".equals(type)){
                holer.imageView.setImageResource(R.drawable.liangshaizs);
            }else if ("中暑指数".equals(type)){
                holer.imageView.setImageResource(R.drawable.zhongshuzs);
            }else if ("出行指数".equals(type)){
                holer.imageView.setImageResource(R.drawable.chuxingzs);
            }else if ("感冒指数".equals(type)){
                holer.imageView.setImageResource(R.drawable.ganmaozs);
            }else if ("运动指数".equals(type)){
                holer.imageView.setImageResource(R.drawable.yundongzs);
            }else if ("郊游指数".equals(type)){
                holer.imageView.setImageResource(R.drawable.jiaoyouzs);
            }else if ("雨伞指数".equals(type)){
                holer.imageView.setImageResource(R.drawable.yusanzs);
            }else if ("晨练指数".equals(type)){
                holer.imageView.setImageResource(R.drawable.chenlianzs);
            }



        return convertView;
    }
    /**
     * Static, so a holder keeps no reference to the adapter; it holds the image, the text and the
     * divider view found once per inflated cell.
     */
    public static class ViewHoler{

        ImageView imageView;
        TextView tv_des;
        View shuxian;

    }


    /**
     * The inflater was built from the constructor's context and is not rebuilt here; only the
     * stored field changes.
     */
    public void updata(FragmentActivity context,List<IndexLifeBean.DataBean> life){
        this.context = context;
        this.life = life;
        notifyDataSetChanged();
    }
}

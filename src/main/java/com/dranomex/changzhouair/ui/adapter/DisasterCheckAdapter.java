/*
 * Lists disaster entries and lets the user confirm each with a sure or a cancel button. getView
 * binds one row from data by position, adds a thumbnail for each picture and makes a tap on the
 * thumbnail strip open a full-size pager. Each button opens a confirm dialog; on confirm the entry
 * is posted to DISASTER_CHECK with status 1 or -1 through the shared queue and removed from data
 * at once. If Volley reports an error, the entry is added back at the end. The owner replaces the
 * whole list through updata.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.DisasterCheckEntity;
import com.dranomex.changzhouair.common.MyApplication;
import com.dranomex.changzhouair.override.MyRequsetQueue;
import com.dranomex.changzhouair.ui.views.ImagPagerUtil;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Info：灾情审核列表的适配器
 */
public class DisasterCheckAdapter extends BaseAdapter {
    /**
     * Dialogs and the image pager are built on this, because AlertDialog needs an activity context
     * rather than the application.
     */
    private Activity activity;
    private List<DisasterCheckEntity.DataBean> data;
    /**
     * Obtained once in the constructor; both status requests go through it.
     */
    private RequestQueue queue;
    /**
     * Used for inflating rows, creating thumbnails and loading with Picasso; updata may replace
     * it.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Status posted by the sure button; STATE_NO is the one the cancel button posts.
     */
    public static final int STATE=1;
    public static final int STATE_NO=-1;
    public DisasterCheckAdapter(Activity activity, List<DisasterCheckEntity.DataBean> data, Context context) {
        this.data=data;
        this.activity=activity;
        this.context=context;
        inflater=LayoutInflater.from(context);
        queue= MyRequsetQueue.getInstance(context);
    }
    @Override
    public int getCount() {
        // A null list shows as empty; every other method indexes data without this check.
        return data!=null?data.size():0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever an entry is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Built fresh on each call, so a recycled row opens only the pictures of the entry it now
        // shows.
        final List<String> picList=new ArrayList<>();
        ViewHolder holder=null;
        // Rows are recycled: a view is inflated only when none is passed in, and its holder is
        // kept in the view's tag for later calls.
        if (convertView==null){
            convertView=inflater.inflate(R.layout.item_disaster_check,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        holder.tvSort.setText(data.get(position).getDisasterType());
        holder.tvDel.setText(data.get(position).getTel());
        holder.tvCon.setText(data.get(position).getDes());
        holder.tvLocate.setText(data.get(position).getLocalte());
        holder.tvTime.setText(data.get(position).getCreateDate());
        holder.tvName.setText(data.get(position).getName());
        List<DisasterCheckEntity.DataBean.ApiZqzbPicsBean> apiZqzbPics = data.get(position).getApiZqzbPics();
        // A recycled row still holds the thumbnails of the entry it showed before, so clearing
        // first stops them from piling up.
        holder.llImgs.removeAllViews();
        for (int i = 0; i < apiZqzbPics.size(); i++) {
            ImageView img=new ImageView(context);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.llImgs.setGravity(Gravity.CENTER_VERTICAL);
            // Margins are in pixels: with three pictures the strip holds three 200x200 images,
            // each with 15 px to its left, 645 px wide in all.
            params.setMargins(15,0,0,0);
            img.setLayoutParams(params);
            // Picasso resizes to 200 by 200 pixels and crops from the centre, so every thumbnail
            // has the same size whatever the source image.
            Picasso.with(context).load(apiZqzbPics.get(i).getFileurl()).centerCrop().resize(200,200).into(img);
            picList.add(apiZqzbPics.get(i).getFileurl());
            holder.llImgs.addView(img);
        }
        // The listener sits on the whole strip, not on each image, so a tap anywhere in it opens
        // ImagPagerUtil with all of the row's URLs.
        holder.llImgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击查看大图
                new ImagPagerUtil(activity,picList).show();
            }
        });

        // position is captured when the row is bound, and the dialog reads data at that index only
        // once it is confirmed.
        holder.btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder	dialog = new AlertDialog.Builder(activity);
                dialog.setTitle("提示：");
                dialog.setMessage("确定你的操作吗？");
                dialog.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The item leaves the list as soon as the request is queued, without
                        // waiting for the server's reply. A failed request puts it back.
                        sureRequest(data.get(position).getId(), data.get(position));
                        // Removing shifts later entries up by one, so notifyDataSetChanged is
                        // needed to rebind the rows at their new positions.
                        data.remove(position);
                        notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        holder.btCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder	dialog = new AlertDialog.Builder(activity);
                dialog.setTitle("提示：");
                dialog.setMessage("确定你的操作吗？");
                dialog.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same order as the sure button: queue the request with status -1 and the
                        // item, then remove it and refresh.
                        cancleRequest(data.get(position).getId(), data.get(position));
                        data.remove(position);
                        notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        return convertView;
    }
    /**
     * 拒绝审核
     * @param id 审核信息的id
     */
    private void cancleRequest(final String id, final DisasterCheckEntity.DataBean item) {
        // Only the error path changes the list; a success reply is not parsed, so any response
        // body counts as done.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, Contants.DISASTER_CHECK, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The toast shows only when a response arrives. An error puts the item back at
                // the end of the list and says so.
                MyApplication.getInstance().showToastMessage("拒绝审核");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                data.add(item);
                notifyDataSetChanged();
                MyApplication.getInstance().showToastMessage("请求数据失败");
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Signed like the activities' requests: MD5 of PRIVATE_KEY with the millisecond
                // timestamp appended, computed when Volley builds the body.
                long time = System.currentTimeMillis();
                String sign = MD5Code.MD5(Contants.PRIVATE_KEY + time);
                Map<String,String> params=new HashMap<>();
                params.put("key", Contants.KEY);
                params.put("sign", sign);
                params.put("timestamp", String.valueOf(time));
                // id picks the entry and status carries the decision, which is -1 here.
                params.put("id",id);
                params.put("status",String.valueOf(STATE_NO));
                return params;
            }
        };
        queue.add(stringRequest);
    }
    /**
     * 批准审核
     * @param id 审核信息的id
     */
    private void sureRequest(final String id, final DisasterCheckEntity.DataBean item) {
        StringRequest stringRequest=new StringRequest(Request.Method.POST, Contants.DISASTER_CHECK, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                MyApplication.getInstance().showToastMessage("审核通过");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The removed object is appended, so a failure changes the order: removing A from
                // A, B, C and then restoring it gives B, C, A.
                data.add(item);
                notifyDataSetChanged();
                MyApplication.getInstance().showToastMessage("请求数据失败");
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long time = System.currentTimeMillis();
                String sign = MD5Code.MD5(Contants.PRIVATE_KEY + time);
                Map<String,String> params=new HashMap<>();
                params.put("key", Contants.KEY);
                params.put("sign", sign);
                params.put("timestamp", String.valueOf(time));
                params.put("id",id);
                // Status 1 is the only parameter that differs from cancleRequest.
                params.put("status",String.valueOf(STATE));
                return params;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Stores the reference rather than copying the list, so later removals and restores change the
     * caller's list.
     */
    public void updata(List<DisasterCheckEntity.DataBean> data, Application context){
        this.data=data;
        this.context=context;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views; its constructor fills them with ButterKnife.inject, and the holder
     * stays in the row's tag for reuse.
     */
    static class ViewHolder{
        @InjectView(R.id.tv_sort)
        TextView tvSort;
        @InjectView(R.id.tv_del)
        TextView tvDel;
        @InjectView(R.id.tv_con)
        TextView tvCon;
        @InjectView(R.id.ll_imgs)
        LinearLayout llImgs;
        @InjectView(R.id.tv_locate)
        TextView tvLocate;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.bt_cancle)
        TextView btCancle;
        @InjectView(R.id.bt_sure)
        TextView btSure;
        @InjectView(R.id.tv_name)
        TextView tvName;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}

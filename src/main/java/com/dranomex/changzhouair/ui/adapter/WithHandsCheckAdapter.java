/*
 * Shows pending photo beans as rows with approve and reject buttons. A button opens a confirmation
 * dialog; confirming sends a signed status POST through the shared Volley queue and removes the
 * row at once, without waiting for the reply. On success the action's text is toasted; on error
 * the removed bean is added back and a failure toast is shown. The adapter edits the list object
 * it was given, so the caller's list changes too.
 */
package com.dranomex.changzhouair.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.WithHandsCheckEntity;
import com.dranomex.changzhouair.common.MyApplication;
import com.dranomex.changzhouair.override.MyRequsetQueue;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Info：随手拍审核列表的适配器. Each pending photo is approved or rejected through WITH_HANDS_CHECK, as
 * DisasterCheckAdapter does for disaster reports.
 */
public class WithHandsCheckAdapter extends BaseAdapter {
    /**
     * Needed for AlertDialog.Builder, which must have an Activity to show a dialog; context serves
     * only inflation and Picasso.
     */
    private Activity activity;
    private List<WithHandsCheckEntity.DataBean> data;
    private RequestQueue queue;
    private Context context;
    /**
     * Status values posted to WITH_HANDS_CHECK: 1 approves and -1 rejects.
     */
    public static final int STATE = 1;
    public static final int STATE_NO = -1;

    public WithHandsCheckAdapter(Activity activity, List<WithHandsCheckEntity.DataBean> data, Context context) {
        this.activity = activity;
        this.data = data;
        this.context = context;
        // The process-wide queue, so a request sent here still runs and calls back after its row
        // is gone.
        queue = MyRequsetQueue.getInstance(context);
    }

    @Override
    public int getCount() {
        // The review screen hands on getData() unchecked, so a null list shows as empty.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_with_hands_check, parent, false);
        }
        WithHandsCheckEntity.DataBean bean = data.get(position);
        Picasso.with(context).load(bean.getFileurl()).centerCrop().resize(200, 200).into((ImageView) convertView.findViewById(R.id.img));
        ((TextView) convertView.findViewById(R.id.tv_con)).setText(bean.getDes());
        ((TextView) convertView.findViewById(R.id.tv_locate)).setText(bean.getLocate());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreateDate());
        // Listeners are set on every bind, not only on inflation, so a recycled row's buttons act
        // on its current position.
        convertView.findViewById(R.id.bt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approve passes STATE (1), with 审核通过 as the toast shown on success.
                confirm(position, STATE, "审核通过");
            }
        });
        convertView.findViewById(R.id.bt_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(position, STATE_NO, "拒绝审核");
            }
        });
        return convertView;
    }

    /**
     * Asks 确定你的操作吗？; on 确定 posts the status and drops the row at once. A failed request puts it
     * back at the end of the list.
     */
    private void confirm(final int position, final int status, final String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("提示：");
        dialog.setMessage("确定你的操作吗？");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The bean and its id are read before remove, because afterward the same position
                // names the next row. With [A, B, C] and position 1, B is posted and removed,
                // leaving [A, C]; a failure then makes it [A, C, B].
                checkRequest(data.get(position).getId(), status, message, data.get(position));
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

    /**
     * The reply body is ignored: any successful HTTP reply counts as done and shows message,
     * whatever the server put inside it.
     */
    private void checkRequest(final String id, final int status, final String message, final WithHandsCheckEntity.DataBean item) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Contants.WITH_HANDS_CHECK, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                MyApplication.getInstance().showToastMessage(message);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Added to whichever list data holds when the error arrives, which after updata
                // may be a newer list.
                data.add(item);
                notifyDataSetChanged();
                MyApplication.getInstance().showToastMessage("请求数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long time = System.currentTimeMillis();
                Map<String, String> params = new HashMap<>();
                params.put("key", Contants.KEY);
                params.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + time));
                params.put("timestamp", String.valueOf(time));
                params.put("id", id);
                params.put("status", String.valueOf(status));
                return params;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Replaces the list reference; rows removed or restored later act on this new list.
     */
    public void updata(List<WithHandsCheckEntity.DataBean> data, Application context) {
        this.data = data;
        this.context = context;
        notifyDataSetChanged();
    }
}

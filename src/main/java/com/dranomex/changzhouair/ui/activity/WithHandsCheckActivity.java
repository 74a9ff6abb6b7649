/*
 * Shows the photo entries requested with status 0. onCreate binds the views, hides the share icon,
 * sets the title and posts one signed request to the same URL the photo list screen uses. Parsed
 * entries go into WithHandsCheckAdapter, which also receives this activity; the adapter is created
 * on the first reply and refreshed through updata afterwards. Only the back row is handled, and it
 * closes the screen.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.WithHandsCheckEntity;
import com.dranomex.changzhouair.ui.adapter.WithHandsCheckAdapter;
import com.dranomex.changzhouair.ui.views.ImageShowView;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Info： 随手拍审核
 */
public class WithHandsCheckActivity extends BaseActivity {
    /**
     * Status 0, against 1 in WithHandsActivity; it is the only request parameter that differs
     * between the two screens.
     */
    public static final int STATE = 0;
    @InjectView(R.id.list_check)
    ListView listCheck;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.radar_img_show_view)
    ImageShowView radarImgShowView;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.rl_share)
    RelativeLayout rlShare;
    /**
     * Replaced on each parsed reply and handed to the adapter, so this field and the adapter refer
     * to the same list object.
     */
    private List<WithHandsCheckEntity.DataBean> data;
    private WithHandsCheckAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_hands_check);
        ButterKnife.inject(this);
        // Only the icon is hidden; the rl_share row around it stays and has no click handler here.
        ivShare.setVisibility(View.GONE);
        tvTitle.setText("随手拍审核");
        requestData();
    }

    /**
     * 请求随手拍数据
     */
    private void requestData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Contants.GET_OHOTO_WITH_HANDS, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (s != null) {
                    WithHandsCheckEntity checkEntity;
                    try {
                        checkEntity = new Gson().fromJson(s, WithHandsCheckEntity.class);
                    } catch (JsonSyntaxException e) {
                        Toast.makeText(WithHandsCheckActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Unlike the photo list screen, this has no result-code or emptiness check:
                    // any body that parses to an object replaces the adapter's list, even when its
                    // data is null.
                    if (checkEntity != null) {
                        data = checkEntity.getData();
                        // The adapter is made once; later replies go through updata, so the
                        // ListView keeps the same adapter.
                        if (adapter == null) {
                            adapter = new WithHandsCheckAdapter(WithHandsCheckActivity.this, data, getApplication());
                            listCheck.setAdapter(adapter);
                        } else {
                            adapter.updata(data, getApplication());
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            // Errors show a toast, and the list stays empty or unchanged.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(WithHandsCheckActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Same signing scheme as the photo list screen: MD5 of PRIVATE_KEY followed by the
                // millisecond time, computed when Volley asks for the body.
                long time = System.currentTimeMillis();
                String sign = MD5Code.MD5(Contants.PRIVATE_KEY + time);
                Map<String, String> params = new HashMap<>();
                params.put("key", Contants.KEY);
                params.put("sign", sign);
                params.put("timestamp", String.valueOf(time));
                //是审核页面
                params.put("status", String.valueOf(STATE));
                return params;
            }
        };
        // Uses the inherited queue; Volley runs the reply handlers on the main thread.
        requestQueue.add(stringRequest);
    }

    /**
     * Wired by the injector to rl_back only, which is why the method takes no view.
     */
    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}

/*
 * Review list for disaster reports. On create it requests reports with status 0 from the same
 * endpoint the report list uses, and shows them through a DisasterCheckAdapter. The reply's data
 * list is stored in a field and handed to the adapter, which is built on the first reply and
 * refreshed with updata afterwards. Only the back area has a click action.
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

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.DisasterCheckEntity;
import com.dranomex.changzhouair.ui.adapter.DisasterCheckAdapter;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 灾情审核界面
 */

public class DisasterCheckActivity extends BaseActivity {

    /**
     * Status sent with the list request; it is the only parameter that differs from
     * DisasterActivity, which sends 1.
     */
    public static final int STATE=0;
    ImageView ivBack;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    ListView checkList;
    RelativeLayout rlBack;
    RelativeLayout rlShare;

    /**
     * Null until the first successful reply, then replaced by each later one.
     */
    private List<DisasterCheckEntity.DataBean> data;
    private DisasterCheckAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disaster_check);
        ButterKnife.inject(this);
        tvTitle.setText("灾情直报审核");
        // The share image is hidden, and the injector gives rlShare no listener, so the title bar
        // offers only back.
        ivShare.setVisibility(View.GONE);
        requestTable();
    }

    /**
     * Reached from the injector's listener on rl_back; no other id is handled.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Posts the signed status-0 request on the inherited requestQueue; the list is filled
     * asynchronously in onResponse.
     */
    private void requestTable() {
        //1.发起请求
        StringRequest request = new StringRequest(
                Request.Method.POST,
                Contants.DISASTER_TABLE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            //2.进行数据解析
                            Gson gson = new Gson();
                            DisasterCheckEntity disasterCheckEntity;
                            try {
                                // Malformed JSON shows the failure toast and returns before data
                                // or the adapter changes.
                                disasterCheckEntity = gson.fromJson(response, DisasterCheckEntity.class);
                            } catch (JsonSyntaxException e) {
                                Toast.makeText(DisasterCheckActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (disasterCheckEntity == null) {
                                return; // an empty body: the list stays as it was
                            }
                            data = disasterCheckEntity.getData();
                            // The activity itself is passed as the adapter's first argument,
                            // alongside the application context. Later replies reuse this adapter.
                            if (adapter==null){
                                adapter = new DisasterCheckAdapter(DisasterCheckActivity.this,data, getApplication());
                                checkList.setAdapter(adapter);
                            }else {
                                adapter.updata(data,getApplication());
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(DisasterCheckActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timeMillis = System.currentTimeMillis();
                Map<String, String> map = new HashMap<>();
                map.put("key", Contants.KEY);
                // sign hashes the private key with this same timestamp appended, so sign and
                // timestamp agree.
                map.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + timeMillis));
                map.put("timestamp", timeMillis + "");
                // STATE + "" sends "0".
                map.put("status", STATE+"");
                return map;
            }
        };
        //3.添加至请求队列
        requestQueue.add(request);
    }
}

/*
 * Shows the hourly grid forecast screen: onCreate sets the layout, then initView binds the title,
 * back and share controls and sends one signed POST whose JSON reply fills the GridReportAdd view.
 * A reply that Gson maps to null, or one whose result is not 200, shows the server message or a
 * generic failure toast, and so does any network error. Back closes the screen; share passes this
 * activity to ShareUtils.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.IndexSpccEntity;
import com.dranomex.changzhouair.ui.views.GridReportAdd;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;

//智能网格：逐时预报
public class SpccActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rlBack;
    private RelativeLayout rlShare;
    private AppCompatTextView tvTitle;
    private GridReportAdd spcc_grid_report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, since every findViewById there returns null until this layout
        // is set.
        setContentView(R.layout.activity_spcc);
        initView();
    }

    private void initView() {
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        rlShare = (RelativeLayout) findViewById(R.id.rl_share);
        tvTitle = (AppCompatTextView) findViewById(R.id.tv_title);
        spcc_grid_report = (GridReportAdd) findViewById(R.id.spcc_grid_report);
        tvTitle.setText("智能网格");
        rlBack.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        // Sent last, after spcc_grid_report is bound, because the response handler writes straight
        // into that view.
        GetSpccData();
    }

    private void GetSpccData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Contants.SPCC, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                IndexSpccEntity spcc = new Gson().fromJson(s, IndexSpccEntity.class);
                if (spcc != null && spcc.getResult() == 200) {
                    spcc_grid_report.setWeatherDayInfos(spcc.getData().getSpccForecast());
                } else {
                    // A parsed reply supplies its own message; only a null parse falls back to the
                    // fixed text.
                    Toast.makeText(SpccActivity.this, spcc != null ? spcc.getMessage() : "请求数据失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(SpccActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Read once, so sign and timestamp carry the same value and the server can
                // recompute the match.
                long times = System.currentTimeMillis();
                Map<String, String> params = new HashMap<>();
                params.put("key", Contants.KEY);
                params.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + times));
                params.put("timestamp", String.valueOf(times));
                return params;
            }
        };
        // requestQueue is the shared queue set in BaseActivity.onCreate, which the super.onCreate
        // call has already run.
        requestQueue.add(stringRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                ShareUtils.ShareImage(this);
                break;
            default:
                break;
        }
    }
}

/*
 * Lists the special weather reports and opens the chosen one as a PDF. onCreate binds the header
 * views, reads menuChildsOne from the starting intent and calls initView, which finds the
 * ListView, starts a signed POST request and wires the buttons. The response's JSON becomes a
 * TestEntity, and its data list feeds WeatherReportAdapter together with menuChildsOne. Tapping a
 * row passes the name at the same position in menuChildsOne to PdfActivity.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.TestEntity;
import com.dranomex.changzhouair.bean.leftmenu.MenuChildsOne;
import com.dranomex.changzhouair.ui.adapter.WeatherReportAdapter;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.ShareUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 气象专报界面
 */

public class WeatherReportActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout rlBack;
    RelativeLayout rlShare;
    AppCompatTextView tvTitle;
    private List<TestEntity.DataBean> data;
    private ListView weather_report_list;

    private List<MenuChildsOne> menuChildsOne;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_weather_report);
            ButterKnife.inject(this);
            // The parcelable list under the extra menuChildsOne is kept for the adapter's setData
            // and for row clicks.
            menuChildsOne = this.getIntent().getParcelableArrayListExtra("menuChildsOne");
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestData() {

        // Volley delivers onResponse on the main thread, so the adapter can be set on the list
        // directly; an error goes to the error listener, which does nothing, leaving the list
        // without an adapter.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Contants.Test, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Gson gson = new Gson();
                    TestEntity testEntity = gson.fromJson(response, TestEntity.class);
                    data = testEntity.getData();
                    WeatherReportAdapter adapter = new WeatherReportAdapter(WeatherReportActivity.this, data);
                    adapter.setData(menuChildsOne);
                    weather_report_list.setAdapter(adapter);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long ts = System.currentTimeMillis();
                Map<String,String> map = new HashMap<String,String>();
                map.put("key",Contants.KEY);
                map.put("sign",MD5Code.MD5(Contants.PRIVATE_KEY+ts));
                map.put("timestamp",String.valueOf(ts));
                return map;
            }
        };
        // requestQueue is not declared in this class and is inherited from BaseActivity.
        requestQueue.add(stringRequest);

    }

    private void initView() {
        // The ListView must be found before requestData, because the response callback sets the
        // adapter on it.
        weather_report_list = (ListView) findViewById(R.id.weather_report_list);
        requestData();
        tvTitle.setText("气象专报");
        rlBack.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        weather_report_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WeatherReportActivity.this,PdfActivity.class);
                intent.putExtra("pdfName",menuChildsOne.get(position).getName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                ShareUtils.ShareImage(WeatherReportActivity.this);
                break;
        }
    }
}

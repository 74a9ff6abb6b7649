/*
 * Shows the current air quality. One signed POST to Contants.AQI returns JSON, which Gson parses
 * into AqiResult, and its fields fill the level, index, tips, forecast and release-time texts. The
 * gauge needle then turns in proportion to the index. The injected fields cover the title bar and
 * the time text, while the gauge and data texts are looked up in initView; both happen before the
 * request is sent. Back closes the screen and share sends an image through ShareUtils.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.aqi.AqiResult;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;

//空气质量
public class AqiActivity extends BaseActivity implements View.OnClickListener {
    private RotateAnimation animation;
    private ImageView aqi_zhizhen;//指针
    private TextView aqi_level;//污染等级
    private TextView aqi_num;//空气质量指数
    private TextView aqi_tips;//空气质量描述
    private TextView aqi_forcast;//预报

    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.rl_share)
    RelativeLayout rlShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqi);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        // These views have no @InjectView, so they are found by id here. They must be assigned
        // before GetAqiData runs, because its response handler writes to them.
        aqi_zhizhen = (ImageView) findViewById(R.id.zhizhen);
        aqi_level = (TextView) findViewById(R.id.tv_wuranzhishu);
        aqi_num = (TextView) findViewById(R.id.tv_aqi_zhi);
        aqi_tips = (TextView) findViewById(R.id.aqi_tips);
        aqi_forcast = (TextView) findViewById(R.id.aqi_forcast);

        tvTitle.setText("空气质量");

        rlBack.setOnClickListener(this);
        rlShare.setOnClickListener(this);


        GetAqiData();
    }


    private void GetAqiData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Contants.AQI, new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                Gson gson = new Gson();
                AqiResult aqiResult = gson.fromJson(json, AqiResult.class);
                // Only a result code of 200 fills the screen. Any other code shows the server's
                // message as a toast and leaves the views unchanged.
                if (aqiResult.getResult() == 200) {
                    aqi_level.setText(aqiResult.getData().getLevel());
                    aqi_tips.setText(aqiResult.getData().getTips());
                    final int aqi = aqiResult.getData().getAqi();
                    aqi_num.setText(String.valueOf(aqi));
                    String update = aqiResult.getData().getUpdate();
                    // The update string is placed inside a fixed sentence that names the issuing
                    // centres.
                    tvTime.setText("常州市环境监测中心、常州市气象台"+update+"发布");
                    aqi_forcast.setText(aqiResult.getData().getForcast());
                    String level = aqiResult.getData().getLevel();
                    switch (level) {
                        case "优":

                            break;
                        case "良":

                            break;
                        case "轻度污染":

                            break;
                        case "中度污染":

                            break;
                        case "重度污染":

                            break;
                        case "严重污染":

                            break;

                    }

                    // 指针按AQI在0~400范围内旋转0~180度
                    animation = new RotateAnimation(0, aqi * 180 / 400.0f, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(2000);
                    // Keeps the needle at its end angle after the two-second turn instead of
                    // snapping back to zero.
                    animation.setFillAfter(true);
                    aqi_zhizhen.startAnimation(animation);
                } else {
                    Toast.makeText(AqiActivity.this, aqiResult.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(AqiActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long currentTimeMillis = System.currentTimeMillis();
                Map<String, String> map = new HashMap<>();
                map.put("key", Contants.KEY);
                String md5Code = Contants.PRIVATE_KEY + currentTimeMillis;
                // The signature is the MD5 of the private key followed by the millisecond
                // timestamp, which is also sent in the form. Both must come from the same
                // currentTimeMillis value.
                String sign = MD5Code.MD5(md5Code);
                map.put("sign", sign);
                map.put("timestamp", String.valueOf(currentTimeMillis));

                return map;
            }
        };
        // Queued on requestQueue. The listeners above set views directly, so the response must be
        // delivered on the main thread.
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

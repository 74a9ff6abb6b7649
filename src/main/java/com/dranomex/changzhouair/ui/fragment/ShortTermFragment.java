/*
 * Fetches the weather forecast with a signed POST, shows its short-term text, and hands the same
 * text to the host activity through IWeatherForcast. The request goes out once, from initView
 * during onActivityCreated, so onAttach has already cast the host by the time a reply arrives.
 */
package com.dranomex.changzhouair.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.IWeatherForcast;
import com.dranomex.changzhouair.bean.weatherForcast.WeatherForcastResult;
import com.dranomex.changzhouair.common.MyApplication;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ShortTermFragment extends BesaFargment {

    private TextView short_term_txtcontent;
    /**
     * Set in onAttach; the host activity must implement IWeatherForcast or the cast there throws
     * ClassCastException.
     */
    private IWeatherForcast iWeatherForcast;

    public static ShortTermFragment newInstance() {
        ShortTermFragment shortTermFragment = new ShortTermFragment();
        return shortTermFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_short_term, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        iWeatherForcast = (IWeatherForcast) getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ShortTermFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShortTermFragment");

    }

    private void initView() {
        // Looked up in the activity's hierarchy, which holds this fragment's view once
        // onActivityCreated runs.
        short_term_txtcontent = (TextView) getActivity().findViewById(R.id.short_term_txtcontent);
        GetShortTermData();
    }

    private void GetShortTermData() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Contants.WEATHERFORCAST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A late reply after detach is dropped here, before the view or the host is
                // touched.
                if (getActivity() == null) {
                    return;
                }

                WeatherForcastResult weatherForcastResult = new Gson().fromJson(response, WeatherForcastResult.class);
                if (weatherForcastResult != null && weatherForcastResult.getResult() == 200) {
                    // Only the dqyb part of the reply is used; getData and getDqyb are read
                    // without null checks, so a 200 reply must carry both.
                    short_term_txtcontent.setText(weatherForcastResult.getData().getDqyb().getTxtcontent());
                    iWeatherForcast.GetShortTerm(weatherForcastResult.getData().getDqyb().getTxtcontent());
                } else {
                    // On a non-200 result the server's message is shown, both as a Toast and
                    // through the application's own toast helper; a null parse shows the generic
                    // text.
                    String message = weatherForcastResult != null ? weatherForcastResult.getMessage() : "请求数据失败";
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    MyApplication.getInstance().showToastMessage(message);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Uses only the application instance, so unlike the success path it does not read
                // getActivity().
                MyApplication.getInstance().showToastMessage("请求数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The signature is the MD5 of the private key followed by this timestamp, and the
                // same timestamp is sent with it.
                long times = System.currentTimeMillis();
                Map<String, String> params = new HashMap<>();
                params.put("key", Contants.KEY);
                params.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + times));
                params.put("timestamp", String.valueOf(times));
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

}

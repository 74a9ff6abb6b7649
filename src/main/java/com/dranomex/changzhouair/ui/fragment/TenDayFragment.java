/*
 * Fetches the weather forecast with a signed POST and takes the ten-day file's url and name from
 * the reply. It reports them to the host activity through IWeatherForcast, then downloads that
 * file with OkHttp to show it in a PDFView. fileurl and inputStream carry state across the steps:
 * the Volley reply sets fileurl before LoadPDF reads it. The OkHttp callback then stores the body
 * stream for a runnable on the view's thread, which feeds it to the viewer. The whole chain starts
 * once, from initView in onActivityCreated.
 */
package com.dranomex.changzhouair.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.IWeatherForcast;
import com.dranomex.changzhouair.bean.weatherForcast.WeatherForcastResult;
import com.dranomex.changzhouair.common.MyApplication;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class TenDayFragment extends BesaFargment {

    private PDFView ten_day_web_view;
    /**
     * Written by the forecast reply and read by LoadPDF; it must be set before LoadPDF runs.
     */
    private String fileurl;
    private IWeatherForcast iWeatherForcast;
    /**
     * Hands the downloaded body from the OkHttp thread to the runnable that loads it; null except
     * in that gap.
     */
    private InputStream inputStream = null;

    public static TenDayFragment newInstance() {
        TenDayFragment tenDayFragment = new TenDayFragment();
        return tenDayFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ten_day, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TenDayFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TenDayFragment");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement IWeatherForcast.
        iWeatherForcast = (IWeatherForcast) getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        ten_day_web_view = (PDFView) getActivity().findViewById(R.id.ten_day_web_view);

        GetTenDayData();
    }

    private void GetTenDayData() {
        // Volley's Request is written in full because the imported Request is OkHttp's.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, Contants.WEATHERFORCAST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getActivity() == null) {
                    return;
                }

                WeatherForcastResult weatherForcastResult = new Gson().fromJson(response, WeatherForcastResult.class);
                if (weatherForcastResult != null && weatherForcastResult.getResult() == 200) {
                    // Only the xun part of the reply is used; getData and getXun are read without
                    // null checks, so a 200 reply must carry both.
                    fileurl = weatherForcastResult.getData().getXun().getFileurl();
                    iWeatherForcast.GetTenday(fileurl, weatherForcastResult.getData().getXun().getFilename());
                    // Called after fileurl is assigned, since LoadPDF builds its request from the
                    // field.
                    LoadPDF();
                } else {
                    String message = weatherForcastResult != null ? weatherForcastResult.getMessage() : "请求数据失败";
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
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

    /**
     * 加载网络pdf
     */
    private void LoadPDF() {
        OkHttpClient client = new OkHttpClient();
        // Request.Builder.url rejects a string that is not an http or https URL with an
        // IllegalArgumentException, so fileurl must be one.
        Request request = new Request.Builder().url(fileurl).build();
        // OkHttp delivers this callback off the main thread, so the PDF view is only touched
        // inside a runnable posted to it (the activity is gone once the user has left).
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MyApplication.getInstance().showToastMessage("下载失败");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // OkHttp calls this for any completed exchange, whatever the HTTP status, and the
                // body stream is passed on as received.
                inputStream = response.body().byteStream();
                ten_day_web_view.post(new Runnable() {
                    @Override
                    public void run() {
                        ten_day_web_view.fromStream(inputStream)
                                .enableSwipe(true)
                                .swipeHorizontal(false)// 垂直滑动
                                .enableDoubletap(true)//双击放大
                                .defaultPage(0)//pdf默认加载第几页
                                .enableAnnotationRendering(false)
                                .password(null)
                                .scrollHandle(null)
                                .load();
                        // Clears the field once the stream has been handed to the viewer, so the
                        // fragment holds no reference to it afterwards.
                        inputStream = null;
                    }
                });
            }
        });
    }

}

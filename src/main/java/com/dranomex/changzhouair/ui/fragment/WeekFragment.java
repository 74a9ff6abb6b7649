/*
 * Fetches the weekly forecast record with a signed POST through the inherited requestQueue, passes
 * the week file's URL and name to the host activity, then downloads that PDF with OkHttp and shows
 * it in a PDFView. The host activity must implement IWeatherForcast, because onAttach casts it.
 * Control runs onActivityCreated, then initView, then GetWeekData; only a result code of 200 leads
 * on to LoadPDF. The inputStream field carries the response body from OkHttp's background thread
 * to a runnable posted on the view.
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

public class WeekFragment extends BesaFargment {
    /**
     * Set in onAttach from the host activity; the success branch of GetWeekData reports the week
     * file's URL and name through it.
     */
    private IWeatherForcast iWeatherForcast;
    /**
     * Written by the forecast response handler before LoadPDF runs, and read by LoadPDF as the
     * download address.
     */
    private String fileurl;
    private PDFView week_web_view;
    /**
     * Holds the download body between OkHttp's callback thread and the runnable posted to the
     * view, which clears it once loading starts.
     */
    private InputStream inputStream = null;

    public static WeekFragment newInstance() {
        WeekFragment fragment = new WeekFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_week, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WeekFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WeekFragment");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host activity does not implement
        // IWeatherForcast, so the fragment fails as soon as it is attached.
        iWeatherForcast = (IWeatherForcast) getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView searches the activity's view tree, so it has to wait until onCreateView's
        // layout is attached; onActivityCreated comes after that.
        initView();
    }

    private void initView() {
        week_web_view = (PDFView) getActivity().findViewById(R.id.week_web_view);
        GetWeekData();
    }

    private void GetWeekData() {
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, Contants.WEATHERFORCAST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response can arrive after the fragment has been detached; getActivity() is
                // then null and the Toast has no context, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                Gson gson = new Gson();
                WeatherForcastResult weatherForcastResult = gson.fromJson(response, WeatherForcastResult.class);
                // Gson returns null for an empty body, and that case falls into the generic
                // failure toast. Any result code other than 200 shows the server's own message.
                if (weatherForcastResult != null && weatherForcastResult.getResult() == 200) {
                    // getData().getWeek() is dereferenced without a check, so a 200 result must
                    // carry a week entry.
                    fileurl = weatherForcastResult.getData().getWeek().getFileurl();
                    iWeatherForcast.GetWeek(fileurl, weatherForcastResult.getData().getWeek().getFilename());
                    LoadPDF();
                } else {
                    String message = weatherForcastResult != null ? weatherForcastResult.getMessage() : "请求数据失败";
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // One timestamp in milliseconds feeds both the sign, which is the MD5 of
                // PRIVATE_KEY followed by that number, and the timestamp parameter, so the two
                // values always match.
                long timestamp_head = System.currentTimeMillis();
                Map<String, String> mapparams = new HashMap<>();
                mapparams.put("key", Contants.KEY);
                mapparams.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + timestamp_head));
                mapparams.put("timestamp", String.valueOf(timestamp_head));
                return mapparams;
            }
        };
        //添加到队列
        requestQueue.add(stringRequest);
    }

    private void LoadPDF() {
        // A new client is built for each download and no other code here keeps a reference to it.
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder().url(fileurl).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //下载文件失败
                MyApplication.getInstance().showToastMessage("下载失败");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                inputStream = response.body().byteStream();
                // PDFView must be touched on the main thread only; posting through the view needs no
                // activity, which is gone once the user has left.
                week_web_view.post(new Runnable() {
                    @Override
                    public void run() {
                        week_web_view.fromStream(inputStream)
                                .enableSwipe(true)
                                .swipeHorizontal(false)
                                .enableDoubletap(true)
                                .defaultPage(0)
                                .enableAnnotationRendering(false)
                                .password(null)
                                .scrollHandle(null)
                                .load();
                        // The stream now belongs to the PDFView, so the field is cleared.
                        inputStream = null;
                    }
                });
            }
        });
    }
}

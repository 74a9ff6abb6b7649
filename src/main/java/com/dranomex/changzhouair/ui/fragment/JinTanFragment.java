/*
 * Lists PDF entries page by page from the server's PDF list address, with pull-to-refresh and
 * load-more, and opens a tapped entry in ActivityPdfWebview. The adapter and this fragment share
 * total_data, so appending to it and calling notifyDataSetChanged is all a response needs to
 * update the screen. pageNo moves forward only on success and is zeroed by onRefresh, together
 * with clearing the list. initView runs from onActivityCreated, after BesaFargment.onAttach has
 * set requestQueue, so the first request has a queue to join.
 */
package com.dranomex.changzhouair.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.pdf.PdfData;
import com.dranomex.changzhouair.bean.pdf.PdfResult;
import com.dranomex.changzhouair.ui.activity.ActivityPdfWebview;
import com.dranomex.changzhouair.ui.adapter.PdfAdapter;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 气候评价金坛: the PDF list of LiYangFragment, with its own pdfName and list id.
 */
public class JinTanFragment extends BesaFargment implements XListView.IXListViewListener {

    /**
     * Looked up with getActivity().findViewById, which works only once the fragment's inflated
     * layout sits in the activity's view tree.
     */
    private XListView jintan_xlist_view;
    private PdfAdapter pdfAdapter;
    /**
     * Page the next request will ask for. It is incremented after each successful page and zeroed
     * on refresh; a failure leaves it as is, so load-more asks again for the same page.
     */
    private int pageNo = 0;
    /**
     * Only the last page received; the rows shown accumulate in total_data.
     */
    private List<PdfData> data;
    private List<PdfData> total_data;


    public static JinTanFragment newInstance() {
        JinTanFragment jintanFragment = new JinTanFragment();
        return jintanFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jintan, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here because by this point the layout from onCreateView is attached, so the
        // activity-level lookup in initView can find the list.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("JinTanFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page span opened in onResume.
        MobclickAgent.onPageEnd("JinTanFragment");
    }

    private void initView() {
        jintan_xlist_view = (XListView) getActivity().findViewById(R.id.jintan_xlist_view);

        total_data = new ArrayList<>();
        pdfAdapter = new PdfAdapter(getActivity());
        pdfAdapter.setData(total_data);
        jintan_xlist_view.setAdapter(pdfAdapter);
        jintan_xlist_view.setPullLoadEnable(true);
        jintan_xlist_view.setXListViewListener(this);
        jintan_xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ActivityPdfWebview.class);
                // Row positions are one ahead of total_data: tapping position 1 reads
                // total_data.get(0).
                intent.putExtra("filename", total_data.get(position - 1).getFilename());
                intent.putExtra("fileurl", total_data.get(position - 1).getFileurl());
                startActivity(intent);
            }
        });
        GetJinTanData();
    }

    private void GetJinTanData() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Contants.PDF, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A late response after the fragment is detached is dropped, since the toast and
                // list need a live activity.
                if (getActivity() == null) {
                    return;
                }
                PdfResult pdf = new Gson().fromJson(response, PdfResult.class);
                // Success means a parsed body with result 200. Otherwise the server's message is
                // shown, or the fixed failure text when nothing could be parsed.
                if (pdf != null && 200 == pdf.getResult()) {
                    data = pdf.getData();
                    total_data.addAll(data);
                    pdfAdapter.notifyDataSetChanged();
                    // Stops whichever of the refresh or load-more indicators is running.
                    onLoad();
                    pageNo++;
                } else {
                    onLoad();
                    String message = pdf != null ? pdf.getMessage() : "请求数据失败";
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (getActivity() == null) {
                    return;
                }
                onLoad();
                Toast.makeText(getActivity(), "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The same millisecond value goes into sign and timestamp, letting the server
                // check the signature against the timestamp it receives.
                long times = System.currentTimeMillis();
                Map<String, String> params = new HashMap<>();
                params.put("key", Contants.KEY);
                params.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + times));
                params.put("timestamp", String.valueOf(times));
                params.put("pdfName", "气候评价金坛");
                // Taken when Volley asks for the body, so the value reflects any reset made by
                // onRefresh before sending.
                params.put("pageNo", String.valueOf(pageNo));
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    private void onLoad() {
        jintan_xlist_view.stopRefresh();
        jintan_xlist_view.stopLoadMore();
        jintan_xlist_view.setRefreshTime("刚刚");
    }

    @Override
    public void onRefresh() {
        // Zeroing pageNo and clearing total_data first makes page 0 replace the old rows rather
        // than follow them.
        pageNo = 0;
        total_data.clear();
        pdfAdapter.notifyDataSetChanged();
        GetJinTanData();
    }

    @Override
    public void onLoadMore() {
        GetJinTanData();
    }
}

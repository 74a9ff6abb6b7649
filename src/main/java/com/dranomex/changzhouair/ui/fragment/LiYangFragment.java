/*
 * Shows a paged list of PDF documents fetched from the server and opens a tapped one in
 * ActivityPdfWebview. initView wires the XListView to a PdfAdapter over total_data and issues the
 * first request. Each successful POST appends its page to total_data and advances pageNo.
 * Pull-to-refresh clears both and starts over, while load-more simply asks for the next page.
 * Every response path ends in onLoad so the list's refresh and load-more indicators stop.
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

public class LiYangFragment extends BesaFargment implements XListView.IXListViewListener {

    private XListView liyang_xlist_view;
    private PdfAdapter pdfAdapter;
    /**
     * Next page to request; starts at 0 and moves up by one only after a successful response, e.g.
     * 0 becomes 1 once the first page arrives.
     */
    private int pageNo = 0;
    private List<PdfData> data;
    /**
     * Accumulates every loaded page; the adapter is given this same list, so changes here need
     * notifyDataSetChanged before they show.
     */
    private List<PdfData> total_data;


    public static LiYangFragment newInstance() {
        LiYangFragment liYangFragment = new LiYangFragment();
        return liYangFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_liyang, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LiYangFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LiYangFragment");
    }

    private void initView() {
        // Looked up through the activity rather than the inflated view, which works because
        // onActivityCreated runs after this fragment's view is attached.
        liyang_xlist_view = (XListView) getActivity().findViewById(R.id.liyang_xlist_view);

        total_data = new ArrayList<>();
        pdfAdapter = new PdfAdapter(getActivity());
        pdfAdapter.setData(total_data);
        liyang_xlist_view.setAdapter(pdfAdapter);
        liyang_xlist_view.setPullLoadEnable(true);
        liyang_xlist_view.setXListViewListener(this);
        liyang_xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ActivityPdfWebview.class);
                // The list's positions are one ahead of total_data here, so position 1 reads index
                // 0.
                intent.putExtra("filename", total_data.get(position - 1).getFilename());
                intent.putExtra("fileurl", total_data.get(position - 1).getFileurl());
                startActivity(intent);
            }
        });
        GetLiYangData();
    }

    private void GetLiYangData() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Contants.PDF, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply can arrive after the fragment has left its activity; without this
                // check the Toast below would get a null context.
                if (getActivity() == null) {
                    return;
                }
                // Gson returns null for an empty body, which lands in the else branch with the
                // generic message.
                PdfResult pdf = new Gson().fromJson(response, PdfResult.class);
                if (pdf != null && 200 == pdf.getResult()) {
                    data = pdf.getData();
                    total_data.addAll(data);
                    pdfAdapter.notifyDataSetChanged();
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
                // Runs when Volley builds the body, so pageNo is read at send time; the timestamp
                // sent is the same one hashed into sign.
                long times = System.currentTimeMillis();
                Map<String, String> params = new HashMap<>();
                params.put("key", Contants.KEY);
                params.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + times));
                params.put("timestamp", String.valueOf(times));
                params.put("pdfName", "气候评价溧阳");
                params.put("pageNo", String.valueOf(pageNo));
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    private void onLoad() {
        // Both indicators are stopped because this one method ends either a refresh or a
        // load-more.
        liyang_xlist_view.stopRefresh();
        liyang_xlist_view.stopLoadMore();
        liyang_xlist_view.setRefreshTime("刚刚");
    }

    @Override
    public void onRefresh() {
        // Resets the paging and empties the shown list before asking again for page 0.
        pageNo = 0;
        total_data.clear();
        pdfAdapter.notifyDataSetChanged();
        GetLiYangData();
    }

    @Override
    public void onLoadMore() {
        GetLiYangData();
    }
}

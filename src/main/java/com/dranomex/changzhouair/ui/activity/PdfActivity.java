/*
 * Pages through a server list of PDF forecast entries for the category named by the "pdfName"
 * extra, shows them in a pull-to-refresh XListView, and opens a tapped entry in
 * ActivityPdfWebview. total_data gathers every page loaded so far, and pageNo is the next page to
 * request. Every response, whether it succeeds or fails, calls onLoad to end the list's refresh
 * and load-more indicators. pageNo advances only on success, so a failed load-more asks for the
 * same page again. A refresh resets pageNo to 0 and empties total_data before fetching.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.dranomex.changzhouair.bean.pdf.PdfData;
import com.dranomex.changzhouair.bean.pdf.PdfResult;
import com.dranomex.changzhouair.ui.adapter.PdfAdapter;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.ShareUtils;
import com.dranomex.changzhouair.utils.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PdfActivity extends BaseActivity implements View.OnClickListener, XListView
        .IXListViewListener {

    ImageView ivBack;
    RelativeLayout rlBack;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    RelativeLayout rlShare;
    private XListView pdf_xlist_view;
    private PdfAdapter pdfAdapter;
    /**
     * Holds only the page from the latest successful response; the full list lives in total_data.
     */
    private List<PdfData> data;
    /**
     * Index of the next page to fetch, starting at 0; after two successful loads it is 2.
     */
    private int pageNo = 0;
    private String pdfName;
    private List<PdfData> total_data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_pdf);
            ButterKnife.inject(this);
            // Read before initView because both the title and every request use it; without the
            // extra it is null.
            pdfName = getIntent().getStringExtra("pdfName");
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        pdf_xlist_view = (XListView) this.findViewById(R.id.pdf_xlist_view);
        tvTitle.setText(pdfName);
        rlBack.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        total_data = new ArrayList<PdfData>();
        pdfAdapter = new PdfAdapter(PdfActivity.this);
        // total_data is handed to the adapter once; later loads only append to or clear it and
        // call notifyDataSetChanged, so this list object is never replaced.
        pdfAdapter.setData(total_data);
        pdf_xlist_view.setAdapter(pdfAdapter);
        // Turns on the load-more footer; with the listener below, pulls call onRefresh and
        // onLoadMore.
        pdf_xlist_view.setPullLoadEnable(true);
        pdf_xlist_view.setXListViewListener(this);
        pdf_xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // position is offset by the list header
                Intent intent = new Intent(PdfActivity.this, ActivityPdfWebview.class);
                // The first entry arrives as i = 1 and reads total_data.get(0).
                intent.putExtra("filename", total_data.get(i - 1).getFilename());
                intent.putExtra("fileurl", total_data.get(i - 1).getFileurl());
                intent.putExtra("pdfName", pdfName);
                startActivity(intent);
            }
        });
        GetPdfData();
    }

    /**
     * 获取数据 预报PDF
     */
    private void GetPdfData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Contants
                .PDF, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                PdfResult pdfResult = null;
                try {
                    pdfResult = new Gson().fromJson(s, PdfResult.class);
                } catch (JsonSyntaxException e) {
                    // Not JSON (an error page): left null, so the failure branch runs.
                }
                if (pdfResult != null && pdfResult.getResult() == 200) {
                    data = pdfResult.getData();
                    // The new page is appended to the existing rows, so a load-more extends the
                    // list instead of replacing it.
                    total_data.addAll(data);
                    pdfAdapter.notifyDataSetChanged();
                    onLoad();
                    // Incremented only after a successful page, e.g. the first load asks for page
                    // 0 and leaves pageNo at 1 for the next load-more.
                    pageNo++;
                } else {
                    // A failed parse has no server message, so the generic failure text is shown
                    // in that case.
                    Toast.makeText(PdfActivity.this, pdfResult == null ? "请求数据失败" : pdfResult.getMessage(), Toast
                            .LENGTH_SHORT).show();
                    onLoad();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(PdfActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
                onLoad();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long mTimestamp = System.currentTimeMillis();
                Map<String, String> stringMap = new HashMap<String, String>();
                stringMap.put("key", Contants.KEY);
                stringMap.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + mTimestamp));
                stringMap.put("timestamp", String.valueOf(mTimestamp));
                stringMap.put("pdfName", pdfName);
                // pageNo is read when Volley builds the body, so the request carries the value
                // current at send time.
                stringMap.put("pageNo", String.valueOf(pageNo));
                return stringMap;
            }
        };
        requestQueue.add(stringRequest);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                ShareUtils.ShareImage(this);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The reset and clear happen before the fetch, so the list empties at once and the reply
        // fills it starting from page 0.
        pageNo = 0;
        total_data.clear();
        GetPdfData();
    }

    @Override
    public void onLoadMore() {
        // Requests the page in pageNo as it stands; if the previous load failed, that is the same
        // page again.
        GetPdfData();
    }

    /**
     * Stops both the refresh and the load-more indicators whichever one started the request, and
     * sets the refresh time label to "刚刚".
     */
    private void onLoad() {
        pdf_xlist_view.stopRefresh();
        pdf_xlist_view.stopLoadMore();
        pdf_xlist_view.setRefreshTime("刚刚");
    }
}

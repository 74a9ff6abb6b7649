/*
 * Downloads a PDF from the URL passed in the launching intent and renders it in a PDFView, with
 * back and share buttons in the title bar. onCreate reads the extras, initView fills the title and
 * wires the clicks, and LoadPDF fetches the file with OkHttp off the UI thread. The response
 * stream reaches the UI thread through the inputStream field, where the viewer loads it. Failures,
 * including non-2xx replies, end in a short toast.
 */
package com.dranomex.changzhouair.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.barteksc.pdfviewer.PDFView;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.utils.ShareUtils;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

//展示pdf
public class ActivityPdfWebview extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @InjectView(R.id.rl_share)
    RelativeLayout rlShare;
    private PDFView pdf_web_view;
    private InputStream inputStream = null;
    private String fileurl;//pdf文档的在线网址
    private String filename;//文档的名字
    private String pdfName;//分享文档的名字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_webview);
        ButterKnife.inject(this);

        // filename is used as the title, fileurl as the download address and pdfName as the name
        // when sharing. fileurl must be present, since OkHttp's Request.Builder rejects a null
        // URL.
        filename = getIntent().getStringExtra("filename");
        fileurl = getIntent().getStringExtra("fileurl");
        pdfName = getIntent().getStringExtra("pdfName");

        initView();
    }

    private void initView() {
        pdf_web_view = (PDFView) findViewById(R.id.pdf_web_view);
        tvTitle.setText(filename);
        // The size is in scaled pixels, the default unit of setTextSize(float).
        tvTitle.setTextSize(15);
        rlBack.setOnClickListener(this);
        rlShare.setOnClickListener(this);

        LoadPDF();
    }

    private void LoadPDF() {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(fileurl)
                .build();
        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on its own worker thread, so each one switches to the UI
        // thread before it touches views or shows a toast.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                ActivityPdfWebview.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ActivityPdfWebview.this, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    // A reply such as 404 is sent down the same failure path, so the user sees the
                    // same toast whether the network or the server failed.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // Kept in a field so the Runnable below can read it when it runs on the UI thread.
                inputStream = response.body().byteStream();

                // 显示下载的pdf
                ActivityPdfWebview.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        pdf_web_view.fromStream(inputStream) // all pages are displayed by default
                                .enableSwipe(true) // allows to block changing pages using swipe
                                .swipeHorizontal(false)
                                .enableDoubletap(true)
                                .defaultPage(0)
                                .enableAnnotationRendering(false)
                                .password(null)
                                .scrollHandle(null)
                                .load();
                        inputStream = null;
                    }
                });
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
                // Shares the online link rather than the downloaded file, together with the share
                // name and the title.
                ShareUtils.ShareUrl(this,fileurl,pdfName,filename);
                break;
            default:
                break;
        }
    }
}

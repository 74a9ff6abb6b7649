/*
 * Shows a photo list fetched with status 1. onCreate binds the views, reads the stored address,
 * then posts a signed request whose reply fills the ListView through WithHandAdapter. The data
 * field holds the last parsed list, and the row click listener reads it by position to open
 * PhotoDetailActivity with that entry's file URL, creation date, description and location. The
 * back row closes the screen. The share row opens PhotoAndUploadActivity and passes the stored
 * address along.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.WithHandPhotoEntity;
import com.dranomex.changzhouair.ui.adapter.WithHandAdapter;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.PreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Info： 随手拍
 */
public class WithHandsActivity extends BaseActivity {

    /**
     * Sent as the status parameter; WithHandsCheckActivity posts to the same URL with 0, and that
     * value is the only parameter that differs between the two screens' requests.
     */
    public static final int STATE = 1;
    @InjectView(R.id.lv)
    ListView listView;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.rl_share)
    RelativeLayout rlShare;

    //传递数据
    private List<WithHandPhotoEntity.DataBean> data;
    /**
     * Created on the first non-empty successful reply and reused afterwards, so later replies only
     * hand it a new list through updata.
     */
    private WithHandAdapter adapter;
    /**
     * Read once in onCreate, so a value stored later reaches this screen only when it is created
     * again.
     */
    private String adress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suishoupai);
        // Must follow setContentView because the views are looked up in the inflated layout; until
        // this call every @InjectView field is null.
        ButterKnife.inject(this);

        tvTitle.setText("随手拍");
        ivShare.setImageResource(R.drawable.paizhao);

        // The key must match the one used when the address was saved; the value is only forwarded
        // to the upload screen.
        adress = PreferencesUtils.getString(this, "adress", "");

        //请求网络数据
        requestPhotos();

        // Taps index data by list position, which lines up with the rows because the adapter is
        // built from, or updated with, the same list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplication(), PhotoDetailActivity.class);
                intent.putExtra("photo", data.get(position).getFileurl());
                intent.putExtra("create_time", data.get(position).getCreateDate());
                intent.putExtra("desc", data.get(position).getDes());
                intent.putExtra("locate", data.get(position).getLocate());
                startActivity(intent);
            }
        });

    }


    /**
     * Loads the photo list. A failure shows a toast, and the list keeps whatever it already shows.
     */
    private void requestPhotos() {
        // Volley delivers both listeners on the main thread, so they can touch the ListView and
        // show toasts directly.
        StringRequest request = new StringRequest(Request.Method.POST, Contants.GET_OHOTO_WITH_HANDS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (s != null) {
                            WithHandPhotoEntity photoEntity;
                            try {
                                // A malformed body throws JsonSyntaxException; catching it shows
                                // the same toast as a network error instead of crashing.
                                photoEntity = new Gson().fromJson(s, WithHandPhotoEntity.class);
                            } catch (JsonSyntaxException e) {
                                Toast.makeText(WithHandsActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Only result 200 counts as success; any other code leaves the list as
                            // it was and shows no toast.
                            if (photoEntity != null && photoEntity.getResult() == 200) {
                                data = photoEntity.getData();
                                // A null or empty list changes nothing on screen, so the rows from
                                // an earlier reply stay visible.
                                if (data != null && data.size() > 0) {
                                    if (adapter == null) {
                                        adapter = new WithHandAdapter(data, getApplication());
                                        listView.setAdapter(adapter);
                                    } else {
                                        adapter.updata(data, getApplication());
                                    }
                                }
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(WithHandsActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // getParams runs when Volley builds the body, so time and signature are taken at
                // send time. The signature is the MD5 of PRIVATE_KEY followed by the millisecond
                // time as decimal text; for time 1000 it is MD5 of PRIVATE_KEY + "1000", and the
                // same 1000 goes out as timestamp.
                long time = System.currentTimeMillis();
                String sign = MD5Code.MD5(Contants.PRIVATE_KEY + time);
                Map<String, String> params = new HashMap<>();
                params.put("key", Contants.KEY);
                params.put("sign", sign);
                params.put("timestamp", String.valueOf(time));
                params.put("status", String.valueOf(STATE));
                return params;
            }
        };
        // requestQueue is inherited rather than declared here.
        requestQueue.add(request);
    }


    @OnClick({R.id.rl_back, R.id.rl_share})
    public void onClick(View view) {
        // One method serves both rows wired in the injector, so the view id decides which action
        // runs.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                // The upload screen is started with this activity as context; the list is not
                // reloaded when it returns.
                Intent intent = new Intent(this, PhotoAndUploadActivity.class);
                // With no stored address the "diqu" extra goes as an empty text.
                if (adress != null) {
                    intent.putExtra("diqu", adress);
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}

/*
 * Fetches a list of forecast map entries with a signed POST request and shows their images in a
 * banner, with a spinner of each entry's prescription label and text views for its start and
 * forecast times. onCreate binds the views, attaches listeners and calls requestData; the answer
 * fills the shared fields data, times and imgs, which the spinner listener, the arrow handler and
 * the banner tap then read, the last two after checking data is neither null nor empty. Index i
 * names the same entry in data, times, imgs, the spinner and the banner pages. The arrows step the
 * banner one page with wrap-around and keep the spinner in step, and choosing a spinner entry
 * moves the banner to match.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.GrapesEntity;
import com.dranomex.changzhouair.ui.views.ImageShowView;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.ShareUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des:气象图片列表界面
 */
public class GFSActivity extends BaseActivity {
    RelativeLayout rlBack;
    AppCompatTextView tvTitle;
    RelativeLayout rlShare;
    /**
     * Sent as the interval parameter; nothing here changes it from 6.
     */
    private int time = 6;
    /**
     * Sent as the height parameter.
     */
    private static final int HEIGHT = 2;
    /**
     * Found with findViewById in onCreate, not by the injector.
     */
    private ConvenientBanner<String> grBanner;
    /**
     * Image URLs in the order of data, given to the banner as its pages.
     */
    private List<String> imgs;
    private LayoutInflater layoutInflater;
    TextView tv3h;
    ImageShowView radarImgShowView;
    LinearLayout llXiaoshi;
    Spinner spinner;
    TextView tvStart;
    TextView tvAdd;
    TextView tvEnd;
    ImageView imageView;
    ImageView imgLeft;
    ImageView imgRight;
    /**
     * Null until an answer is parsed, then replaced by each answer's list.
     */
    private List<GrapesEntity.DataBean> data;
    /**
     * Prescription labels parallel to data, shown as the spinner entries; null until an answer
     * with entries.
     */
    private String[] times;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gfs);
        ButterKnife.inject(this);
        tvTitle.setText("2m气温");
        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.ShareImage(GFSActivity.this);
            }
        });
        grBanner = (ConvenientBanner<String>) findViewById(R.id.gr_banner);
        layoutInflater = LayoutInflater.from(this);
        imageView.setImageResource(R.drawable.zj_temp);
        tv3h.setBackgroundColor(Color.WHITE);
        tv3h.setTextColor(Color.BLACK);
        // Volley delivers the answer later on the main thread, so the listeners attached below are
        // in place before it is handled.
        requestData();
        grBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radarImgShowView.setVisibility(View.VISIBLE);
                // Shows the current banner page's image full size in the overlay. Tapping the
                // overlay hides it again. data is null before an answer with entries.
                if (data != null && data.size() != 0) {
                    // The banner page index picks the entry in data, as imgs was built in the same
                    // order.
                    final String url = data.get(grBanner.getCurrentItem()).getFileurl();
                    Picasso.with(GFSActivity.this).load(url).into(radarImgShowView);
                }
            }
        });
        radarImgShowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radarImgShowView.setVisibility(View.GONE);
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The spinner position matches the data index and the banner page, because times was
                // filled from data in the same order. Selecting an entry also moves the banner.
                // An answer without entries leaves the former times with no data behind them.
                String item = times[position];
                if (data != null && data.size() != 0) {
                    tvEnd.setText(data.get(position).getForecastTime());
                }
                tvAdd.setText(item);
                grBanner.getViewPager().setCurrentItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }




    /**
     * Target of the rl_back click set up by the injector: closes this screen.
     */
    public void onClick() {
        finish();
    }

    /**
     * Handles the two arrows. With 5 entries, left on page 0 wraps to page 4 and right on page 4
     * wraps to page 0; elsewhere each moves one page. The jump is made without animation, then the
     * spinner is set to the new page, and when its selection changes its listener updates tvAdd
     * and tvEnd.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                // No entries yet: the arrows do nothing.
                if (data == null || data.size() <= 0) return;
                if (grBanner.getCurrentItem() != 0) {
                    grBanner.getViewPager().setCurrentItem((grBanner.getCurrentItem() - 1), false);
                    spinner.setSelection(grBanner.getCurrentItem());
                } else {
                    grBanner.getViewPager().setCurrentItem((data.size() - 1), false);
                        spinner.setSelection(data.size() - 1);
                }
                break;
            case R.id.img_right:
                if (data == null || data.size() <= 0) return;
                if (grBanner.getCurrentItem() == data.size() - 1) {
                    grBanner.getViewPager().setCurrentItem(0, false);
                    spinner.setSelection(0);
                } else {
                    grBanner.getViewPager().setCurrentItem(grBanner.getCurrentItem() + 1, false);
                    spinner.setSelection(grBanner.getCurrentItem());
                }

                break;
        }
    }


    /**
     * Posts the signed request to Contants.GFS and fills the screen from the answer; a failed
     * request is dropped silently.
     */
    private void requestData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Contants.GFS, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (s != null) {
                    GrapesEntity grapesEntity;
                    try {
                        grapesEntity = new Gson().fromJson(s, GrapesEntity.class);
                    } catch (JsonSyntaxException e) {
                        return; // not JSON (an error page): ignored like a failed request
                    }
                    if (grapesEntity == null) {
                        return; // an empty body: ignored the same way
                    }
                    // data is replaced even by an empty list, yet times and imgs keep the values
                    // of the last answer that had entries.
                    data = grapesEntity.getData();
                    if (data != null && data.size() != 0) {
                        tvStart.setText(data.get(0).getStartForecastTime());
                        tvEnd.setText(data.get(0).getForecastTime());
                        // For 3 entries, times gets 3 labels and imgs 3 URLs, both in data order.
                        times = new String[data.size()];
                        imgs = new ArrayList<String>();
                        for (int i = 0; i < data.size(); i++) {
                            times[i] = data.get(i).getPrescription();
                            imgs.add(data.get(i).getFileurl());
                        }
                    }
                    // Closed spinner rows use item_ec_sp and the drop-down rows item_drop.
                    if (times != null) {
                        ArrayAdapter arrayAdapter = new ArrayAdapter(getApplication(), R.layout.item_ec_sp, times);
                        arrayAdapter.setDropDownViewResource(R.layout.item_drop);
                        spinner.setAdapter(arrayAdapter);
                    }
                    // Each banner page gets its own NetworkImageHolderView, fed the URL at its
                    // index in imgs.
                    grBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, imgs);
                    //设置是否可以手动切换
                    grBanner.setManualPageable(false);
                }

            }
        }, new Response.ErrorListener() {
            // Errors are ignored, leaving the banner and spinner as they were.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // sign is the MD5 of PRIVATE_KEY with the current time in milliseconds appended,
                // and that same time is sent as timestamp.
                Map<String, String> map = new HashMap<>();
                long timestamp = System.currentTimeMillis();
                map.put("key", Contants.KEY);
                String sign = Contants.PRIVATE_KEY + timestamp;
                sign = MD5Code.MD5(sign);
                map.put("sign", sign);
                map.put("timestamp", String.valueOf(timestamp));
                map.put("type", "");
                map.put("interval", String.valueOf(time));
                map.put("height", String.valueOf(HEIGHT));
                return map;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Builds one banner page: an inner class so it can reuse the activity's layoutInflater and
     * grBanner.
     */
    public class NetworkImageHolderView implements Holder<String> {
        private View view;
        private ImageView item_randar_pic;

        @Override
        public View createView(Context context) {
            // Inflated with grBanner as parent for its layout parameters but not attached, since
            // the banner adds the page itself.
            view = layoutInflater.inflate(R.layout.item_randar, grBanner, false);
            item_randar_pic = (ImageView) view.findViewById(R.id.item_randar_pic);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // data is the image URL of page position, taken from imgs.
            Picasso.with(GFSActivity.this).load(data).into(item_randar_pic);
        }
    }
}

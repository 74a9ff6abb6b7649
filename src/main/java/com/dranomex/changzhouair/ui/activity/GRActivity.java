/*
 * Shows a precipitation forecast as a paged image banner, kept in step with a spinner of forecast
 * labels and with left/right arrows. The 3h, 6h and 12h buttons set the interval and call
 * requestData. requestData posts a signed request through requestQueue, parses the reply with Gson
 * and replaces data, times and imgs. It then rebuilds the spinner adapter and the banner pages
 * from those lists. Index i in data, times, imgs, the spinner and the banner all refer to the same
 * forecast entry. Tapping the banner shows the current page full size in radarImgShowView, and
 * tapping that view hides it again.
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

public class GRActivity extends BaseActivity {
    RelativeLayout rlBack;
    ImageShowView radarImgShowView;
    AppCompatTextView tvTitle;
    RelativeLayout rlShare;
    TextView tv3h;
    TextView tv6h;
    TextView tv12h;
    Spinner spinner;
    TextView tvStart;
    TextView tvEnd;
    TextView tvAdd;
    ImageView imageView;
    ImageView imgLeft;
    ImageView imgRight;
    LinearLayout llXiaoshi;
    /**
     * Looked up with findViewById in onCreate because the injector does not bind it.
     */
    private ConvenientBanner<String> grBanner;
    /**
     * Null until a reply parses. Each reply replaces it, and the new value may be null or empty,
     * which turns the banner tap and the arrows into no-ops.
     */
    private List<GrapesEntity.DataBean> data;
    /**
     * One prescription label per entry. It is rebuilt only when a reply has entries, so otherwise
     * it keeps the previous labels.
     */
    private String[] times;
    /**
     * File URLs in the same order as times; setPages receives it to make one banner page per URL.
     */
    private List<String> imgs;
    private LayoutInflater layoutInflater;
    /**
     * Forecast interval in hours, sent as "interval". The buttons set it to 3, 6 or 12. The
     * default of 6 matches the grapes_6h legend and the tv6h highlight set in onCreate.
     */
    private int time = 6;
    /**
     * Sent unchanged as the "height" parameter with every request.
     */
    private static final int height = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gr);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        ButterKnife.inject(this);
        grBanner = (ConvenientBanner<String>) findViewById(R.id.gr_banner);
        layoutInflater = LayoutInflater.from(this);
        tvTitle.setText("降水");
        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.ShareImage(GRActivity.this);
            }
        });
        // Puts the screen in the same state the tv_6h branch of onClick(View) produces, to match
        // the default time.
        imageView.setImageResource(R.drawable.grapes_6h);
        tv6h.setBackgroundColor(Color.WHITE);
        tv6h.setTextColor(Color.BLACK);
        // The request is asynchronous, so the listeners below are in place before any reply fills
        // data.
        requestData();
        grBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radarImgShowView.setVisibility(View.VISIBLE);
                // The current banner page is used as an index into data. This holds because the
                // pages are built from the same list. data is null before an answer with entries.
                if (data != null && data.size() != 0) {
                    Picasso.with(GRActivity.this).load(data.get(grBanner.getCurrentItem()).getFileurl()).into(radarImgShowView);
                }
            }
        });
        radarImgShowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radarImgShowView.setVisibility(View.GONE);
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was built from times, so position is a valid index into both times
                // and data, unless an answer without entries left the former times.
                String time = times[position];
                if (data != null && data.size() != 0) {
                    tvEnd.setText(data.get(position).getForecastTime());
                }
                // Shows the selected label, replacing the hour text that the interval buttons put
                // there.
                tvAdd.setText(time);
                // When the arrows call spinner.setSelection, this listener runs again and sets the
                // page they have already moved to.
                grBanner.getViewPager().setCurrentItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Makes one banner page. It is an inner class because createView needs the activity's
     * layoutInflater and grBanner, so pages must only be built after onCreate has set them. The
     * view is inflated with attachToRoot false and returned for the banner to add itself. UpdateUI
     * loads that page's URL from imgs with Picasso.
     */
    public class NetworkImageHolderView implements Holder<String> {
        private ImageView item_randar_pic;
        private View view;

        @Override
        public View createView(Context context) {
            view = layoutInflater.inflate(R.layout.item_randar, grBanner, false);
            item_randar_pic = (ImageView) view.findViewById(R.id.item_randar_pic);
            return view;
        }

        @Override
        public void UpdateUI(
                Context context,
                final int position,
                String data
                             ) {
            // data here is the page's URL string, which shadows the activity's data list.
            Picasso.with(GRActivity.this).load(data).into(item_randar_pic);
        }
    }

    /**
     * Every call sends the current time value. Each reply overwrites data, times, imgs, the
     * adapter and the pages, so whichever reply arrives last decides what is shown. A failed
     * request leaves the screen as it was.
     */
    private void requestData() {
        StringRequest request = new StringRequest(Request.Method.POST, Contants.GRAPES, new Response.Listener<String>() {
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
                    // Stored even when null or empty, so the tap and arrow handlers see the new
                    // state.
                    data = grapesEntity.getData();
                    if (data != null && data.size() != 0) {
                        tvStart.setText(data.get(0).getStartForecastTime());
                        tvEnd.setText(data.get(0).getForecastTime());
                        // Example: a reply with 3 entries gives times of length 3 and imgs of size
                        // 3, so spinner positions and banner pages run from 0 to 2.
                        times = new String[data.size()];
                        imgs = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            times[i] = data.get(i).getPrescription();
                            imgs.add(data.get(i).getFileurl());
                        }
                    }
                    if (times != null) {
                        ArrayAdapter adapter = new ArrayAdapter<>(
                                getApplication(),
                                R.layout.item_ec_sp,
                                times
                        );
                        adapter.setDropDownViewResource(R.layout.item_drop);
                        spinner.setAdapter(adapter);
                    }
                    tvAdd.setText("6");
                    // A new holder is created for each page, and each one loads its own URL from
                    // imgs.
                    grBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, imgs);
                    // Turns off swiping, so the page changes only through the spinner and the
                    // arrows, which keep the two in step.
                    grBanner.setManualPageable(false);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            // Volley calls this when it builds the POST body. The timestamp is read once and used
            // for both "sign" and "timestamp", so the two always agree. For example, a reading of
            // 1000 sends timestamp "1000" and the MD5 of PRIVATE_KEY followed by "1000".
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timestamp = System.currentTimeMillis();
                Map<String, String> map = new HashMap<>();
                map.put("key", Contants.KEY);
                map.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + timestamp));
                map.put("timestamp", String.valueOf(timestamp));
                map.put("type", "");
                map.put("interval", time + "");
                map.put("height", height + "");
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Bound by the injector to rl_back only.
     */
    public void onClick() {
        finish();
    }

    /**
     * Bound by the injector to tv_3h, tv_6h, tv_12h, img_left and img_right, and dispatches on the
     * tapped view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // Each interval case sets time and the legend image, turns the chosen button white
            // with black text and the other two dark blue with white text, then fetches again for
            // the new interval.
            case R.id.tv_3h:
                time = 3;
                imageView.setImageResource(R.drawable.grapes_3h);
                tvAdd.setText("3");
                llXiaoshi.setBackgroundResource(R.drawable.gr_shape);
                tv3h.setBackgroundColor(Color.WHITE);
                tv3h.setTextColor(Color.BLACK);
                tv6h.setBackgroundColor(Color.parseColor("#0C2850"));
                tv6h.setTextColor(Color.WHITE);
                tv12h.setBackgroundColor(Color.parseColor("#0C2850"));
                tv12h.setTextColor(Color.WHITE);
                requestData();
                break;
            case R.id.tv_6h:
                time = 6;
                imageView.setImageResource(R.drawable.grapes_6h);
                tvAdd.setText("6");
                llXiaoshi.setBackgroundResource(R.drawable.gr_shape);
                tv6h.setBackgroundColor(Color.WHITE);
                tv6h.setTextColor(Color.BLACK);
                tv3h.setBackgroundColor(Color.parseColor("#0C2850"));
                tv3h.setTextColor(Color.WHITE);
                tv12h.setBackgroundColor(Color.parseColor("#0C2850"));
                tv12h.setTextColor(Color.WHITE);
                requestData();
                break;
            case R.id.tv_12h:
                time = 12;
                imageView.setImageResource(R.drawable.grapes_12h);
                tvAdd.setText("12");
                llXiaoshi.setBackgroundResource(R.drawable.gr_shape);
                tv12h.setBackgroundColor(Color.WHITE);
                tv12h.setTextColor(Color.BLACK);
                tv3h.setBackgroundColor(Color.parseColor("#0C2850"));
                tv3h.setTextColor(Color.WHITE);
                tv6h.setBackgroundColor(Color.parseColor("#0C2850"));
                tv6h.setTextColor(Color.WHITE);
                requestData();
                break;
            case R.id.img_left:
                // Steps back one page, wrapping from the first to the last. With 4 entries, page 0
                // goes to 3 and page 2 goes to 1. Passing false skips the animation, so
                // getCurrentItem already returns the new page when the spinner is synced.
                if (data != null && data.size() > 0) {
                    if (grBanner.getCurrentItem() != 0) {
                        grBanner.getViewPager().setCurrentItem(grBanner.getCurrentItem() - 1, false);
                        spinner.setSelection(grBanner.getCurrentItem());
                    } else {
                        grBanner.getViewPager().setCurrentItem(data.size() - 1, false);
                        spinner.setSelection(data.size() - 1);
                    }
                }
                break;
            case R.id.img_right:
                // Steps forward one page, wrapping from the last to the first. With 4 entries,
                // page 3 goes to 0 and page 1 goes to 2.
                if (data != null && data.size() > 0) {
                    if (grBanner.getCurrentItem() == data.size() - 1) {
                        grBanner.getViewPager().setCurrentItem(0, false);
                        spinner.setSelection(0);
                    } else {
                        grBanner.getViewPager().setCurrentItem(grBanner.getCurrentItem() + 1, false);
                        spinner.setSelection(grBanner.getCurrentItem());
                    }
                }
                break;
        }
    }
}

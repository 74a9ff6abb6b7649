/*
 * Shows a forecast product as a row of images, one per forecast step, and lets the user switch
 * product, interval and level. requestData posts the product (type), the interval (time) and the
 * level (selectedHeight) with a signed timestamp to Contants.EC. Its response replaces data and
 * rebuilds, in the same order, the step spinner's labels (times) and the banner's page URLs
 * (imgs), so one index names a step in all three. The step spinner, the arrow buttons and the
 * banner keep each other on that index. The popup menu switches product and refetches, and the
 * interval buttons change time and refetch.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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

public class ECActivity extends BaseActivity {

    /**
     * Static, so one value is shared by every instance of this activity and outlives any one of
     * them. A new screen's first request sends whatever level the last one left, and "2" only on
     * first use in the process. Sent as "height".
     */
    private static String selectedHeight = "2";

    /**
     * Entries of the latest parsed response: null before the first one, and replaced on every
     * parsed response, even by null. Spinner positions, banner pages and arrow moves all index
     * into it.
     */
    private List<GrapesEntity.DataBean> data;

    /**
     * Step labels from each entry's getPrescription, in data order. The step spinner shows them,
     * and its listener reads times[position].
     */
    private String[] times;

    /**
     * One of 3, 6 or 12, set by the tv_3h, tv_6h and tv_12h clicks (3 gives way to 6 when 6h gust
     * hides tv_3h). It is sent as the "interval" parameter.
     */
    private int time = 6;

    /**
     * Product code sent as "type". The menu cases and the height spinner set it, and onClick keeps
     * the temperature legend whenever it equals "tem".
     */
    private String type = "rain";

    /**
     * Levels offered by spinner_height. A selected position maps straight to the value sent as
     * "height"; for example, position 2 sends "850".
     */
    private String[] heights = new String[]{"500", "700", "850"};

    private ConvenientBanner<String> grBanner;

    /**
     * Banner page URLs, built from data in the same order, so page i shows
     * data.get(i).getFileurl(). When a response has no entries, the fallback page is added to it.
     */
    private List<String> imgs;

    /**
     * Fallback image. It is added as a page when a response has no entries, and loaded by a holder
     * that is given a null page string.
     */
    private String url = "http://app.forecast.example/appPro/static/WRF/20170421/12/TP3H/SEVP_JSMC_NWPR_GRAPES_TP3H_AGHDF_000_P9_20170421120000300.png";

    /**
     * Set in onCreate before the first request, and used by every page holder to inflate its view.
     */
    private LayoutInflater layoutInflater;

    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @InjectView(R.id.rl_share)
    RelativeLayout rlShare;
    @InjectView(R.id.tv_3h)
    TextView tv3h;
    @InjectView(R.id.tv_6h)
    TextView tv6h;
    @InjectView(R.id.tv_12h)
    TextView tv12h;
    @InjectView(R.id.sp)
    Spinner spinner;
    @InjectView(R.id.tv_start)
    TextView tvStart;
    @InjectView(R.id.tv_add)
    TextView tvAdd;
    @InjectView(R.id.tv_end)
    TextView tvEnd;
    @InjectView(R.id.img_left)
    ImageView imgLeft;
    @InjectView(R.id.img_right)
    ImageView imgRight;
    @InjectView(R.id.tv_2m)
    TextView tv2m;
    @InjectView(R.id.tv_850pa)
    TextView tv850pa;
    @InjectView(R.id.spinner)
    Spinner spinner_height;
    @InjectView(R.id.ll_qiwen)
    LinearLayout llQiwen;
    @InjectView(R.id.ll_height)
    LinearLayout llHeight;
    @InjectView(R.id.ll_xiaoshi)
    LinearLayout llXiaoshi;
    @InjectView(R.id.image)
    ImageView imageView;
    @InjectView(R.id.radar_img_show_view)
    ImageShowView radarImgShowView;
    @InjectView(R.id.ll_image)
    LinearLayout llImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ec);
        // Must follow setContentView, because the required views are looked up in the layout it
        // inflated; a missing id fails here.
        ButterKnife.inject(this);
        tvTitle.setText("降水");
        // Tapping the title opens the product menu built in showPopMenu.
        rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopMenu(view);
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.ShareImage(ECActivity.this);
            }
        });
        // The banner has no injected field, so it is looked up here. requestData and the holder
        // class both use it, so it must be set before the first request.
        grBanner = (ConvenientBanner) findViewById(R.id.gr_banner);
        layoutInflater = LayoutInflater.from(this);
        // The starting legend and highlight match the default time of 6, so the screen agrees with
        // the first request's interval.
        imageView.setImageResource(R.drawable.grapes_6h);
        tv6h.setBackgroundColor(Color.WHITE);
        tv6h.setTextColor(Color.BLACK);
        // First fetch: "rain" at interval 6, with whatever level selectedHeight holds.
        requestData(type);
        grBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radarImgShowView.setVisibility(View.VISIBLE);
                // data is null until the first response arrives, and empty when the only page is the
                // fallback. The page index is used as a data index because imgs is filled from data
                // in the same order.
                if (data != null && data.size() != 0) {
                    Picasso.with(ECActivity.this).load(data.get(grBanner.getCurrentItem()).getFileurl()).into(radarImgShowView);
                }
            }
        });
        // The full-size overlay opened by a banner tap closes on its own tap.
        radarImgShowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radarImgShowView.setVisibility(View.GONE);
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes times and data alike, since both come from one response in the
                // same order. The banner is moved to the same page so the three agree.
                // setSelection calls from the arrow buttons also arrive here when they change the
                // position.
                String item = times[position];
                if (data != null && data.size() != 0) {
                    tvEnd.setText(data.get(position).getForecastTime());
                }
                tvAdd.setText(item);
                grBanner.getViewPager().setCurrentItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_height.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any height pick switches type to "windAndHumity" and refetches with
                // heights[position] as the level; for example, position 1 sends "700".
                selectedHeight = heights[position];
                type = "windAndHumity";
                requestData(type);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * type is fixed per request as a captured parameter. time and selectedHeight are read when
     * Volley asks getParams for the body, so the request carries their values at send time.
     */
    private void requestData(final String type) {
        StringRequest request = new StringRequest(Request.Method.POST, Contants.EC,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            GrapesEntity entity;
                            try {
                                entity = new Gson().fromJson(response, GrapesEntity.class);
                            } catch (JsonSyntaxException e) {
                                return; // not JSON (an error page): ignored like a failed request
                            }
                            if (entity == null) {
                                return; // an empty body: ignored the same way
                            }
                            // data is replaced before the size check, so an empty or missing list
                            // also clears the entries the arrows rely on, and the arrows then do
                            // nothing.
                            data = entity.getData();

                            if (data != null && data.size() != 0) {
                                // The header shows the first entry's start and forecast times,
                                // matching the spinner's first position.
                                tvStart.setText(data.get(0).getStartForecastTime());
                                tvEnd.setText(data.get(0).getForecastTime());
                                // One label and one page per entry, in data order; for example, 4
                                // entries give times of length 4, a 4-item spinner and 4 banner
                                // pages. imgs starts over here, so earlier pages never carry into
                                // a response that has entries.
                                times = new String[data.size()];
                                imgs = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    times[i] = data.get(i).getPrescription();
                                    imgs.add(data.get(i).getFileurl());
                                }
                                if (times != null) {
                                    // The step spinner gets a fresh adapter on each response with
                                    // entries, using item_ec_sp for the closed view and item_drop
                                    // for the open list.
                                    ArrayAdapter adapter = new ArrayAdapter(getApplication(),
                                            R.layout.item_ec_sp, times);
                                    adapter.setDropDownViewResource(R.layout.item_drop);
                                    spinner.setAdapter(adapter);
                                }
                            } else {
                                // With no entries, the fallback is appended to whatever imgs
                                // already holds. The menu cases start imgs afresh before requesting,
                                // so after a product switch the fallback becomes the only page.
                                if (imgs == null) {
                                    imgs = new ArrayList<>();
                                }
                                imgs.add(url);
                            }
                            tvAdd.setText("6");
                            // Pages are rebuilt from imgs on every parsed response, with one
                            // NetworkImageHolderView per page.
                            grBanner.setPages(
                                    new CBViewHolderCreator<NetworkImageHolderView>() {
                                        @Override
                                        public NetworkImageHolderView createHolder() {
                                            return new NetworkImageHolderView();
                                        }
                                    }, imgs);
                            // Swiping is turned off, so pages are moved by the step spinner and
                            // the arrow buttons rather than by hand.
                            grBanner.setManualPageable(false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The signature is the MD5 of the private key followed by the millisecond
                // timestamp as decimal text. The same timestamp is sent alongside, so the request
                // carries everything needed to recompute the sign except the key. For example, a
                // timestamp of 1000 signs PRIVATE_KEY + "1000".
                long timestamp = System.currentTimeMillis();
                String sgin = MD5Code.MD5(Contants.PRIVATE_KEY + timestamp);

                Map<String, String> params = new HashMap<>();
                params.put("key", Contants.KEY);
                params.put("sign", sgin);
                params.put("timestamp", String.valueOf(timestamp));
                params.put("type", type);
                params.put("interval", time + "");
                params.put("height", selectedHeight);
                return params;
            }
        };

        // requestQueue is inherited rather than declared here. The request runs asynchronously and
        // this method returns at once, so the screen updates only when the listener above runs.
        requestQueue.add(request);
    }

    /**
     * Each product case follows the same order: start imgs afresh, set the title and legend image,
     * show or hide the level rows, set type, then fetch. A new list keeps a no-data fallback from
     * being appended to the previous product's pages, and leaves the banner its own list until the
     * answer's setPages.
     */
    private void showPopMenu(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.ec_activity, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.ec_rain://降水
                        if (imgs != null) {
                            imgs = new ArrayList<>();
                        }
                        grBanner.setClickable(true);
                        tvTitle.setText("降水");
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.grapes_6h);
                        tv3h.setVisibility(View.VISIBLE);
                        llQiwen.setVisibility(View.GONE);
                        llHeight.setVisibility(View.GONE);
                        type = "rain";
                        requestData(type);
                        break;
                    case R.id.ec_temp://气温
                        if (imgs != null) {
                            imgs = new ArrayList<>();
                        }
                        grBanner.setClickable(true);
                        tvTitle.setText("气温");
                        tv2m.setBackgroundColor(Color.WHITE);
                        tv2m.setTextColor(Color.BLACK);
                        tv850pa.setBackgroundColor(Color.parseColor("#0C2850"));
                        tv850pa.setTextColor(Color.WHITE);
                        tv3h.setVisibility(View.VISIBLE);
                        llQiwen.setVisibility(View.VISIBLE);
                        llHeight.setVisibility(View.GONE);
                        // The level restarts at 2 to match the 2m button just highlighted,
                        // whatever an earlier product left.
                        selectedHeight = "2";
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.ec_wendu);
                        // These listeners are set each time the temperature item is picked,
                        // replacing earlier ones. 2m sends height "2" and 850pa sends "850", both
                        // with type "tem".
                        tv2m.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectedHeight = "2";
                                tv2m.setBackgroundColor(Color.WHITE);
                                tv2m.setTextColor(Color.BLACK);
                                tv850pa.setBackgroundColor(Color.parseColor("#0C2850"));
                                tv850pa.setTextColor(Color.WHITE);
                                type = "tem";
                                requestData(type);
                            }
                        });
                        tv850pa.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectedHeight = "850";
                                tv850pa.setBackgroundColor(Color.WHITE);
                                tv850pa.setTextColor(Color.BLACK);
                                tv2m.setBackgroundColor(Color.parseColor("#0C2850"));
                                tv2m.setTextColor(Color.WHITE);
                                type = "tem";
                                requestData(type);
                            }
                        });
                        type = "tem";
                        requestData(type);
                        break;
                    case R.id.ec_wind://风+湿
                        if (imgs != null) {
                            imgs = new ArrayList<>();
                        }
                        grBanner.setClickable(true);
                        tv3h.setVisibility(View.VISIBLE);
                        tvTitle.setText("风+湿");
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.ec_2mshiwu);
                        type = "windAndHumity";
                        llQiwen.setVisibility(View.GONE);
                        llHeight.setVisibility(View.VISIBLE);
                        ArrayAdapter adapter = new ArrayAdapter(ECActivity.this,
                                R.layout.item_ec_sp, heights);
                        adapter.setDropDownViewResource(R.layout.item_drop);
                        spinner_height.setAdapter(adapter);
                        // The new adapter selects its first height, whose request follows; this
                        // one asks for the same height, not the one a former product left.
                        selectedHeight = heights[0];
                        requestData(type);
                        break;
                    case R.id.ec_yun://总云量
                        if (imgs != null) {
                            imgs = new ArrayList<>();
                        }
                        grBanner.setClickable(true);
                        tv3h.setVisibility(View.VISIBLE);
                        llQiwen.setVisibility(View.GONE);
                        llHeight.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.ec_zongyunliang);
                        tvTitle.setText("总云量");
                        type = "totalCloud";
                        requestData(type);
                        break;
                    case R.id.ec_2m://2m相对湿度
                        if (imgs != null) {
                            imgs = new ArrayList<>();
                        }
                        grBanner.setClickable(true);
                        llQiwen.setVisibility(View.GONE);
                        llHeight.setVisibility(View.GONE);
                        tv3h.setVisibility(View.VISIBLE);
                        tvTitle.setText("2m相对湿度");
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.ec_2mshiwu);
                        type = "2mHumity";
                        requestData(type);
                        break;
                    case R.id.ec_6h://6h阵风
                        if (imgs != null) {
                            imgs = new ArrayList<>();
                        }
                        llQiwen.setVisibility(View.GONE);
                        llHeight.setVisibility(View.GONE);
                        // The 3h choice is hidden for 6h gust, so a 3h choice gives way to 6h.
                        tv3h.setVisibility(View.GONE);
                        if (time == 3) {
                            time = 6;
                            // The highlight moves with the interval, so the buttons show the 6 now
                            // being sent.
                            tv6h.setBackgroundColor(Color.WHITE);
                            tv6h.setTextColor(Color.BLACK);
                            tv3h.setBackgroundColor(Color.parseColor("#0C2850"));
                            tv3h.setTextColor(Color.WHITE);
                        }
                        tvTitle.setText("6h阵风");
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.ec_6hzhenfeng);
                        type = "6hWind";
                        requestData(type);
                        break;
                    case R.id.ec_windchang://10m风场
                        if (imgs != null) {
                            imgs = new ArrayList<>();
                        }
                        grBanner.setClickable(true);
                        tv3h.setVisibility(View.VISIBLE);
                        llQiwen.setVisibility(View.GONE);
                        llHeight.setVisibility(View.GONE);
                        tvTitle.setText("10m风场");
                        // This product shows no legend image; the other cases make the legend
                        // visible again.
                        imageView.setVisibility(View.GONE);
                        type = "10mWind";
                        requestData(type);
                        break;
                    default:
                        break;
                }
                // false reports the item as not consumed; the switch has already acted on it.
                return false;
            }
        });
        popup.show();
    }

    /**
     * Inner rather than static, so each holder reaches the activity's layoutInflater, grBanner and
     * fallback url. The banner creates one per page through the creator passed to setPages.
     */
    public class NetworkImageHolderView implements Holder<String> {
        private View view;
        private ImageView item_randar_pic;

        //创建View
        @Override
        public View createView(Context context) {
            // grBanner is given as parent only for layout params; attachToRoot false leaves adding
            // the view to the banner.
            view = layoutInflater.inflate(R.layout.item_randar, grBanner, false);
            item_randar_pic = (ImageView) view.findViewById(R.id.item_randar_pic);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // data here is the page's URL string from imgs. A null entry falls back to url, so
            // each page still gets an image request.
            if (data != null) {
                Picasso.with(ECActivity.this).load(data).into(item_randar_pic);
            } else {
                Picasso.with(ECActivity.this).load(url).into(item_randar_pic);
            }
        }
    }

    /**
     * Receives the clicks wired by ECActivity$$ViewInjector for the three interval buttons and the
     * two arrows, told apart by id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_3h:
                // Under temperature the legend stays the temperature one for any interval; other
                // products switch to the interval's own legend.
                if (type.equals("tem")) {
                    imageView.setImageResource(R.drawable.ec_wendu);
                } else {
                    imageView.setImageResource(R.drawable.grapes_3h);
                }
                time = 3;
                tvAdd.setText("3");
                // The selected button is white with black text, and the others are #0C2850 with
                // white text, the same scheme the menu and level buttons use.
                tv3h.setBackgroundColor(Color.WHITE);
                tv3h.setTextColor(Color.BLACK);
                tv6h.setBackgroundColor(Color.parseColor("#0C2850"));
                tv6h.setTextColor(Color.WHITE);
                tv12h.setBackgroundColor(Color.parseColor("#0C2850"));
                tv12h.setTextColor(Color.WHITE);
                // Refetches the current product with time now 3; the reply rebuilds the spinner
                // and the pages.
                requestData(type);
                break;
            case R.id.tv_6h:
                if (type.equals("tem")) {
                    imageView.setImageResource(R.drawable.ec_wendu);
                } else {
                    imageView.setImageResource(R.drawable.grapes_6h);
                }
                time = 6;
                tvAdd.setText("6");
                tv6h.setBackgroundColor(Color.WHITE);
                tv6h.setTextColor(Color.BLACK);
                tv3h.setBackgroundColor(Color.parseColor("#0C2850"));
                tv3h.setTextColor(Color.WHITE);
                tv12h.setBackgroundColor(Color.parseColor("#0C2850"));
                tv12h.setTextColor(Color.WHITE);
                requestData(type);
                break;
            case R.id.tv_12h:
                if (type.equals("tem")) {
                    imageView.setImageResource(R.drawable.ec_wendu);
                } else {
                    imageView.setImageResource(R.drawable.grapes_12h);
                }
                time = 12;
                tvAdd.setText("12");
                tv12h.setBackgroundColor(Color.WHITE);
                tv12h.setTextColor(Color.BLACK);
                tv3h.setBackgroundColor(Color.parseColor("#0C2850"));
                tv3h.setTextColor(Color.WHITE);
                tv6h.setBackgroundColor(Color.parseColor("#0C2850"));
                tv6h.setTextColor(Color.WHITE);
                requestData(type);
                break;
            case R.id.img_left:
                // The arrows step one page and wrap, relying on data and the banner having the
                // same count. For example, with 4 entries, left from page 0 goes to page 3 and
                // left from page 2 goes to page 1.
                if (data != null && data.size() > 0) {
                    if (grBanner.getCurrentItem() != 0) {
                        grBanner.getViewPager().setCurrentItem(grBanner.getCurrentItem() - 1, false);
                        // The spinner follows the page, and its listener then updates tvEnd for
                        // that step when the position changes.
                        spinner.setSelection(grBanner.getCurrentItem());
                    } else {
                        grBanner.getViewPager().setCurrentItem(data.size() - 1, false);
                        spinner.setSelection(data.size() - 1);
                    }
                }

                break;
            case R.id.img_right:
                if (data != null && data.size() > 0) {
                    // Right from the last page wraps to 0; for example, with 4 entries, page 3
                    // goes to 0 and page 1 goes to 2.
                    if (grBanner.getCurrentItem() == data.size() - 1) {
                        grBanner.getViewPager().setCurrentItem(0, false);
                        spinner.setSelection(0);
                    } else {
                        grBanner.getViewPager().setCurrentItem(grBanner.getCurrentItem() + 1, false);
                        spinner.setSelection(grBanner.getCurrentItem());
                    }
                }

                break;
            default:
                break;
        }
    }
}

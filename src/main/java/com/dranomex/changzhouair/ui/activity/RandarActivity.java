/*
 * Shows a sequence of radar images from the server as a banner, with a time label per frame and a
 * play/pause loop through them. initView sets up the buttons, the region spinner and the progress
 * HUD, then calls GetRandarData, which POSTs a signed request carrying the current type; the reply
 * fills data, times, the time labels and the banner pages. data is shared state: the banner holder
 * draws from it, the banner click passes it on to ImgViewPagerActivity, and startTurn's ticks step
 * through it. Playback is a chain of postDelayed runnables spaced by turnInterval, which halts
 * once it steps onto the last frame or when paused.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.randar.RandarResult;
import com.dranomex.changzhouair.bean.randar.RandarUrl;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.ShareUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 雷达图页面
 */
public class RandarActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @InjectView(R.id.rl_share)
    RelativeLayout rlShare;
    @InjectView(R.id.tv_time1)
    TextView tvTime1;
    @InjectView(R.id.tv_time2)
    TextView tvTime2;
    @InjectView(R.id.tv_time3)
    TextView tvTime3;
    @InjectView(R.id.tv_time4)
    TextView tvTime4;
    @InjectView(R.id.tv_time5)
    TextView tvTime5;
    @InjectView(R.id.tv_time6)
    TextView tvTime6;
    @InjectView(R.id.tv_time7)
    TextView tvTime7;
    @InjectView(R.id.tv_time8)
    TextView tvTime8;
    @InjectView(R.id.tv_time9)
    TextView tvTime9;
    @InjectView(R.id.tv_time10)
    TextView tvTime10;
    @InjectView(R.id.radar_banner)
    ConvenientBanner radarBanner;
    @InjectView(R.id.bt1)
    Button bt1;
    @InjectView(R.id.bt2)
    Button bt2;
    @InjectView(R.id.bt3)
    Button bt3;
    @InjectView(R.id.rl_sp)
    RelativeLayout rlSp;
    @InjectView(R.id.rl_refresh)
    RelativeLayout rlRefresh;
    /**
     * Screen width in pixels, read once in onCreate; the image transformation scales narrower
     * bitmaps up to this width.
     */
    private int width;
    /**
     * The same banner view as radarBanner, looked up again by the same id in initView but typed to
     * RandarUrl pages; all paging and posting goes through this reference.
     */
    private ConvenientBanner<RandarUrl> radar_banner;
    /**
     * Frames from the latest successful reply, or a one-item placeholder list when that reply had
     * none; it is null until the first reply, which the ticks and the delayed jump check for.
     */
    private List<RandarUrl> data;
    private LayoutInflater layoutInflater;
    private KProgressHUD hud;
    private ImageView radar_img_state;
    private List<String> times;                     //雷达图名字有时间
    /**
     * Spinner labels; their order fixes the positions that the selection listener maps back to a
     * type code.
     */
    private List<String> list;
    private ImageView iv_slider;
    private String type = "PT";                     //携带的参数  PT 是 拼图    Z9519 是 常州
    private boolean player = true;                  //控制开始和暂停  true 时点击开始播放   false 时点击暂停
    private boolean isruning = true;                 //控制自动轮播  true 是开   false 是停
    private int turnInterval = 1000;                //轮播间隔
    private Runnable turn;                          // the tick startTurn posted last; playing again removes it
    /**
     * Drawable ids of the ten slider images, indexed by frame position, so imgs.get(i) is the
     * slider for frame i; the raw list holds Integers, which are cast to int when read.
     */
    private List imgs;

    private String url1="http://app.example/appPro/static/WRF/20170421/12/TP3H/SEVP_JSMC_NWPR_GRAPES_TP3H_AGHDF_000_P9_20170421120000300.png";

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout, injection and initView share one try block: if any of them throws, the trace is
        // printed and the activity stays up with whatever was set so far, and the refresh listener
        // is never attached.
        try {
            setContentView(R.layout.activity_radar);
            ButterKnife.inject(this);
            WindowManager wm = (WindowManager) this
                    .getSystemService(Context.WINDOW_SERVICE);
            width = wm.getDefaultDisplay().getWidth();
            initView();
            // Refresh shows the HUD before requesting; both reply listeners close it again.
            rlRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hud.show();
                    GetRandarData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // One entry per possible frame position; the code indexes it from 0 to data.size()-1.
        imgs = new ArrayList();
        imgs.add(R.drawable.slider1);
        imgs.add(R.drawable.slider2);
        imgs.add(R.drawable.slider3);
        imgs.add(R.drawable.slider4);
        imgs.add(R.drawable.slider5);
        imgs.add(R.drawable.slider6);
        imgs.add(R.drawable.slider7);
        imgs.add(R.drawable.slider8);
        imgs.add(R.drawable.slider9);
        imgs.add(R.drawable.slider10);

        // The starting look matches the default turnInterval of 1000 ms: bt1 gets the selected
        // colours, black text on white.
        bt1.setBackgroundColor(Color.WHITE);
        bt1.setTextColor(Color.BLACK);
        // #082D61 with white text is the unselected button style used throughout onClick.
        bt2.setBackgroundColor(Color.parseColor("#082D61"));
        bt2.setTextColor(Color.WHITE);
        bt3.setBackgroundColor(Color.parseColor("#082D61"));
        bt3.setTextColor(Color.WHITE);
        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        radar_banner = (ConvenientBanner) findViewById(R.id.radar_banner);
        radar_img_state = (ImageView) findViewById(R.id.radar_img_state);
        iv_slider = (ImageView) findViewById(R.id.iv_slider);
        layoutInflater = LayoutInflater.from(this);
        times = new ArrayList<>();
        tvTitle.setText("雷达图像");
        // These clicks are handled by this activity's onClick, switched on view id.
        radar_img_state.setOnClickListener(this);
        radar_banner.setOnClickListener(this);
        rlBack.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        bt1.setOnClickListener(this);
        bt2.setOnClickListener(this);
        bt3.setOnClickListener(this);
        //下拉框查询
        final Map<String, String> map_type = new HashMap<String, String>();
        list = new ArrayList<String>();
        map_type.put("拼图", "PT");
        map_type.put("常州", "Z9519");
        list.add("拼图");
        list.add("常州");
        //适配器
        ArrayAdapter<String> arr_adpter = new ArrayAdapter<String>(RandarActivity.this, R.layout.item_zj_sp, list);
        arr_adpter.setDropDownViewResource(R.layout.item_leida_drop);
        spinner.setAdapter(arr_adpter);
        // A selection sets type before calling GetRandarData, so the new request carries the
        // chosen code. hud is assigned only further down in initView, so this listener relies on
        // selection callbacks arriving after initView has returned.
        spinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        hud.show();
                        // Position i indexes list and the label is looked up in map_type; for
                        // example, position 1 gives Z9519.
                        type = map_type.get(list.get(i));//请求参数type的值
                        GetRandarData();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                }
        );

        //progress三方
        hud = KProgressHUD.create(RandarActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        // Shown for the first request below and closed by that request's reply listener.
        hud.show();

        GetRandarData();
    }

    //获取雷达图数据
    private void GetRandarData() {
        // The request is only queued here. Both listeners run later on the main thread, and
        // getParams is called when Volley builds the POST body.
        StringRequest request = new StringRequest(Request.Method.POST, Contants.RANDAR, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Cleared on every reply, failures included, so times only ever holds the times of
                // the reply being handled.
                times.clear();
                RandarResult result = null;
                try {
                    result = new Gson().fromJson(s, RandarResult.class);
                } catch (JsonSyntaxException e) {
                    // Not JSON (an error page): left null.
                }
                // Only result code 200 counts as success. A null result, from an empty or non-JSON
                // body, or any other code goes to the toast branch.
                if (result != null && result.getResult() == 200) {
                    data = result.getData();
                    // A null or empty frame list goes to the placeholder branch.
                    if (data != null && data.size() > 0) {
                        // Picks the slider drawable for the last frame; for example, 6 frames give
                        // imgs.get(5). The banner is moved to that same last frame below.
                        iv_slider.setImageResource((int) imgs.get(data.size()-1));
                        for (int i = 0; i < data.size(); i++) {
                            // times keeps the order of data, so label k names frame k.
                            times.add(result.getData().get(i).getTime());
                        }
                        // Each branch fills the first n labels from times in order; for example, n
                        // = 3 sets tvTime1 to tvTime3 from times 0 to 2.
                        if (times.size() == 10) {
                            tvTime1.setText(times.get(0));
                            tvTime2.setText(times.get(1));
                            tvTime3.setText(times.get(2));
                            tvTime4.setText(times.get(3));
                            tvTime5.setText(times.get(4));
                            tvTime6.setText(times.get(5));
                            tvTime7.setText(times.get(6));
                            tvTime8.setText(times.get(7));
                            tvTime9.setText(times.get(8));
                            tvTime10.setText(times.get(9));
                        } else if (times.size() == 9) {
                            tvTime1.setText(times.get(0));
                            tvTime2.setText(times.get(1));
                            tvTime3.setText(times.get(2));
                            tvTime4.setText(times.get(3));
                            tvTime5.setText(times.get(4));
                            tvTime6.setText(times.get(5));
                            tvTime7.setText(times.get(6));
                            tvTime8.setText(times.get(7));
                            tvTime9.setText(times.get(8));
                        } else if (times.size() == 8) {
                            tvTime1.setText(times.get(0));
                            tvTime2.setText(times.get(1));
                            tvTime3.setText(times.get(2));
                            tvTime4.setText(times.get(3));
                            tvTime5.setText(times.get(4));
                            tvTime6.setText(times.get(5));
                            tvTime7.setText(times.get(6));
                            tvTime8.setText(times.get(7));
                        } else if (times.size() == 7) {
                            tvTime1.setText(times.get(0));
                            tvTime2.setText(times.get(1));
                            tvTime3.setText(times.get(2));
                            tvTime4.setText(times.get(3));
                            tvTime5.setText(times.get(4));
                            tvTime6.setText(times.get(5));
                            tvTime7.setText(times.get(6));
                        } else if (times.size() == 6) {
                            tvTime1.setText(times.get(0));
                            tvTime2.setText(times.get(1));
                            tvTime3.setText(times.get(2));
                            tvTime4.setText(times.get(3));
                            tvTime5.setText(times.get(4));
                            tvTime6.setText(times.get(5));
                        } else if (times.size() == 5) {
                            tvTime1.setText(times.get(0));
                            tvTime2.setText(times.get(1));
                            tvTime3.setText(times.get(2));
                            tvTime4.setText(times.get(3));
                            tvTime5.setText(times.get(4));
                        } else if (times.size() == 4) {
                            tvTime1.setText(times.get(0));
                            tvTime2.setText(times.get(1));
                            tvTime3.setText(times.get(2));
                            tvTime4.setText(times.get(3));
                        } else if (times.size() == 3) {
                            tvTime1.setText(times.get(0));
                            tvTime2.setText(times.get(1));
                            tvTime3.setText(times.get(2));
                        } else if (times.size() == 2) {
                            tvTime1.setText(times.get(0));
                            tvTime2.setText(times.get(1));
                        } else if (times.size() == 1) {
                            tvTime1.setText(times.get(0));
                        }
                        // Each page is drawn by a fresh NetworkImageHolderView bound to the
                        // matching RandarUrl in data.
                        radar_banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                            @Override
                            public NetworkImageHolderView createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, data);
                        //设置手动影响（设置了该项无法手动切换）
                        radar_banner.setManualPageable(false);
                        // After 10 ms the pager jumps straight to the last frame without
                        // animation, so the newest image is shown first. data is read when the
                        // runnable runs, not when it is posted.
                        radar_banner.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (data != null) {
                                    radar_banner.getViewPager().setCurrentItem(data.size() - 1, false);//这里的false一定要有
                                }
                            }
                        }, 10);
                    } else {
                        // With no frames, a one-item list holding a default RandarUrl keeps the
                        // banner non-empty; the holder shows the fallback drawable if that item's
                        // url is null.
                        data = new ArrayList<RandarUrl>();
                        data.add(new RandarUrl());
                        radar_banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                            @Override
                            public NetworkImageHolderView createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, data);
                        //设置手动影响（设置了该项可以手动切换）
                        radar_banner.setManualPageable(true);
                    }
                } else {
                    // Shows the server's message when the reply parsed, otherwise a fixed failure
                    // text.
                    Toast.makeText(RandarActivity.this, result != null ? result.getMessage() : "请求数据失败", Toast.LENGTH_SHORT).show();
                }
                hud.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network or HTTP failure the HUD closes and the banner keeps its previous
                // pages.
                hud.dismiss();
                Toast.makeText(RandarActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // One timestamp feeds both sign and the timestamp field, so the two always agree;
                // for example, at 1500000000000 ms the sign is the MD5 of PRIVATE_KEY followed by
                // "1500000000000".
                long timestamp = System.currentTimeMillis();
                Map<String, String> map = new HashMap<>();
                map.put("key", Contants.KEY);
                map.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + timestamp));
                map.put("timestamp", String.valueOf(timestamp));
                // type is read when the body is built, so the request sends the value current at
                // that moment.
                map.put("type", type);
                return map;
            }
        };
        requestQueue.add(request);

    }

    /**
     * Banner page holder: createView builds one page view and keeps its ImageView, and UpdateUI
     * loads the given frame into it. It is an inner class because it uses the activity's
     * layoutInflater, radar_banner and width.
     */
    public class NetworkImageHolderView implements Holder<RandarUrl> {
        private View view;
        private ImageView item_randar_pic;

        @Override
        public View createView(Context context) {
            // Inflated with radar_banner as parent for its layout params but not attached, because
            // attachToRoot is false.
            view = layoutInflater.inflate(R.layout.item_randar, radar_banner, false);
            item_randar_pic = (ImageView) view.findViewById(R.id.item_randar_pic);
            return view;
        }

        @Override
        public void UpdateUI(Context context, final int position, RandarUrl data) {
            // A null item changes nothing, so the ImageView keeps whatever it last showed.
            if (data != null) {
                String url=data.getUrl();

                // Scales bitmaps narrower than the screen up to screen width, keeping their aspect
                // ratio; wider bitmaps pass through unchanged.
                final Transformation transformation = new Transformation() {
                    @Override
                    public Bitmap transform(Bitmap source) {
                        // A zero width would make the aspect ratio a division by zero, so the
                        // bitmap is returned unchanged.
                        if (source.getWidth() == 0) {
                            return source;
                        }

                        //图片宽度小于屏幕宽度时，按比例放大到屏幕宽度
                        if (source.getWidth() < width) {
                            // For example, a width of 1080 and a 540x270 source give a ratio of
                            // 0.5 and a targetHeight of 540, so the result is 1080x540.
                            double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                            int targetHeight = (int) (width * aspectRatio);
                            // createScaledBitmap rejects zero dimensions, so a very flat image
                            // whose height truncates to 0 is returned unscaled.
                            if (targetHeight != 0 && width != 0) {
                                Bitmap result = Bitmap.createScaledBitmap(source, width, targetHeight, false);
                                // Picasso expects the source to be recycled whenever a different
                                // bitmap is returned.
                                if (result != source) {
                                    // Same bitmap is returned if sizes are the same
                                    source.recycle();
                                }
                                return result;
                            }
                        }
                        return source;
                    }

                    @Override
                    public String key() {
                        return "transformation" + " desiredWidth";
                    }
                };

                // A null url skips loading and shows the fallback drawable, stretched with FIT_XY.
                if (url!=null){
                    Picasso.with(RandarActivity.this)
                            .load(url)
                            .transform(transformation)
                            .into(item_randar_pic);
                }else {
                    item_randar_pic.setImageResource(R.drawable.wuchanpin);
                    item_randar_pic.setScaleType(ImageView.ScaleType.FIT_XY);
                }

            }
        }
    }

    //单击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radar_banner:
                // Opens the image pager with the whole frame list under "url" and the current page
                // index under "int".
                Intent intent=new Intent(RandarActivity.this,ImgViewPagerActivity.class);
                intent.putParcelableArrayListExtra("url", (ArrayList<? extends Parcelable>) data);
                intent.putExtra("int",radar_banner.getCurrentItem());
                startActivity(intent);
                break;
            case R.id.radar_img_state:
                // When player is true the icon offers play: pressing starts the chain and switches
                // to the pause icon. Otherwise it pauses and shows the play icon again.
                if (player) {
                    isruning = true;
                    radar_banner.removeCallbacks(turn); // a tick left from before a pause starts no second chain
                    startTurn(isruning);
                    radar_img_state.setImageResource(R.drawable.leida_pause);//切换为暂停图标
                    player = false;
                } else {
                    isruning = false;
                    startTurn(isruning);
                    radar_img_state.setImageResource(R.drawable.leida_play);//切换为开始图标
                    player = true;
                }
                break;
            case R.id.rl_share:
                ShareUtils.ShareImage(RandarActivity.this);
                break;
            case R.id.bt1:
                // The new interval applies from the next tick scheduled, because startTurn reads
                // turnInterval each time it posts. Only bt1 gets the selected colours.
                turnInterval = 1000;
                bt1.setBackgroundColor(Color.WHITE);
                bt1.setTextColor(Color.BLACK);
                bt2.setBackgroundColor(Color.parseColor("#082D61"));
                bt2.setTextColor(Color.WHITE);
                bt3.setBackgroundColor(Color.parseColor("#082D61"));
                bt3.setTextColor(Color.WHITE);
                break;
            case R.id.bt2:
                // 2000 ms; only bt2 gets the selected colours.
                turnInterval = 2000;
                bt1.setBackgroundColor(Color.parseColor("#082D61"));
                bt1.setTextColor(Color.WHITE);
                bt2.setBackgroundColor(Color.WHITE);
                bt2.setTextColor(Color.BLACK);
                bt3.setBackgroundColor(Color.parseColor("#082D61"));
                bt3.setTextColor(Color.WHITE);
                break;
            case R.id.bt3:
                // 3000 ms; only bt3 gets the selected colours.
                turnInterval = 3000;
                bt1.setBackgroundColor(Color.parseColor("#082D61"));
                bt1.setTextColor(Color.WHITE);
                bt2.setBackgroundColor(Color.parseColor("#082D61"));
                bt2.setTextColor(Color.WHITE);
                bt3.setBackgroundColor(Color.WHITE);
                bt3.setTextColor(Color.BLACK);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * 开始轮播
     *
     * @param isTurning 是否继续轮播
     */
    private void startTurn(boolean isTurning) {
        // Each tick posts the next one while isruning is true. Pausing only stops the reposting,
        // so a tick already queued still fires once, unless playing again removes it first.
        if (isTurning)
            radar_banner.postDelayed(turn = new Runnable() {
                @Override
                public void run() {
                    // Until a reply has set data, a tick does nothing and the chain ends.
                    if (data != null) {
                        // On the last frame the loop wraps to frame 0 and keeps going.
                        if(radar_banner.getCurrentItem() == (data.size() - 1)){
                            radar_banner.getViewPager().setCurrentItem(0, false);
                            iv_slider.setImageResource((int)imgs.get(0));
                        }else if(radar_banner.getCurrentItem()==data.size()-2){
                            radar_banner.getViewPager().setCurrentItem(radar_banner.getCurrentItem() + 1, false);
                            iv_slider.setImageResource((int)imgs.get(data.size()-1));
                            isruning = false;
                            startTurn(isruning);
                            radar_img_state.setImageResource(R.drawable.leida_play);//切换为开始图标
                            player = true;
                        }else{
                            // Otherwise it advances one frame and shows the slider for the new
                            // index; for example, frame 3 to 4 shows imgs.get(4).
                            radar_banner.getViewPager().setCurrentItem(radar_banner.getCurrentItem() + 1, false);
                            iv_slider.setImageResource((int)imgs.get(radar_banner.getCurrentItem()));
                        }
                        startTurn(isruning);
                    }
                }
            }, turnInterval);
    }
}

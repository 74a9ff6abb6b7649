/*
 * Shows a sequence of satellite cloud frames fetched from a server and lets the user page through
 * them as an animation. initView wires the listeners and starts the first request. GetStarData
 * posts the chosen channel type and, on reply, fills the banner pages, the frame time labels and
 * the slider image. startTurn then posts one step at a time on the banner, and each step advances
 * a frame and posts the next. The chain ends at the step that reaches the last frame, or after a
 * pause. The request callbacks, the steps and the click handler all share data, times, imgs,
 * turnDelay, isruning and player.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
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
import com.dranomex.changzhouair.bean.star.StarResult;
import com.dranomex.changzhouair.bean.star.StarUrl;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.ShareUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @InjectView(R.id.rl_share)
    RelativeLayout rlShare;
    @InjectView(R.id.iv_slider)
    ImageView ivSlider;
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
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.bt1)
    Button bt1;
    @InjectView(R.id.bt2)
    Button bt2;
    @InjectView(R.id.bt3)
    Button bt3;
    @InjectView(R.id.rl_refresh)
    RelativeLayout rlRefresh;

    private KProgressHUD hud;
    /**
     * Channel code sent as the type parameter. It starts as the code of the first spinner entry
     * and is replaced from map_type when an entry is picked.
     */
    private String type = "CH1";
    /**
     * Time strings of the frames from the last successful response, in the order of data. The list
     * is cleared at the start of every response.
     */
    private List<String> times;
    /**
     * Spinner labels. A selected position is mapped back to its code through map_type, so the
     * labels here and the keys there must match exactly.
     */
    private List<String> list;
    /**
     * Frames shown by the banner and handed to the detail screen. It is null until the first reply
     * with result 200. An empty reply replaces it with one empty placeholder.
     */
    private List<StarUrl> data;
    private LayoutInflater layoutInflater;

    // true ： 停止播放  false：正在播放
    private boolean player = true;
    private ImageView star_img_state;
    /**
     * Milliseconds between frames, read each time a step is posted. bt1, bt2 and bt3 set it to
     * 1000, 2000 or 3000.
     */
    private int turnDelay = 1000;
    /**
     * Whether a finished step posts the next one. Setting it false stops the chain once the step
     * already pending has run.
     */
    private boolean isruning = true;
    /**
     * The step startTurn posted last. Playing again removes it, so a step left from before a pause
     * starts no second chain.
     */
    private Runnable turn;
    /**
     * Ten slider drawables indexed by frame position; ivSlider shows imgs[i] for frame i. Frame
     * counts therefore have to stay between 1 and 10.
     */
    private List imgs;
    private ConvenientBanner<StarUrl> star_banner;
    /**
     * Screen width in pixels, used as the target width for images narrower than the screen.
     */
    private int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is printed and not rethrown, so the activity stays open with
        // whatever part of the setup had finished.
        try {
            setContentView(R.layout.activity_star);
            ButterKnife.inject(this);
            WindowManager manager = (WindowManager) this.getSystemService(WINDOW_SERVICE);
            width = manager.getDefaultDisplay().getWidth();
            initView();
            // Refresh repeats the request for the current type. hud is not null here because
            // initView has already created it.
            rlRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hud.show();
                    GetStarData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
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
        // bt1 starts highlighted, matching the initial turnDelay of 1000 ms.
        bt1.setBackgroundColor(Color.WHITE);
        bt1.setTextColor(Color.BLACK);
        bt2.setBackgroundColor(Color.parseColor("#082D61"));
        bt2.setTextColor(Color.WHITE);
        bt3.setBackgroundColor(Color.parseColor("#082D61"));
        bt3.setTextColor(Color.WHITE);
        times = new ArrayList<>();
        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        star_banner = (ConvenientBanner) findViewById(R.id.star_banner);
        star_img_state = (ImageView) findViewById(R.id.star_img_state);

        layoutInflater = LayoutInflater.from(this);

        tvTitle.setText("卫星云图");
        star_img_state.setOnClickListener(this);
        star_banner.setOnClickListener(this);
        rlBack.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        bt1.setOnClickListener(this);
        bt2.setOnClickListener(this);
        bt3.setOnClickListener(this);

        list = new ArrayList<>();

        // Label-to-code table read only by the selection callback, which captures this local map.
        Map<String, String> map_type = new HashMap<>();
        map_type.put("彩图", "CH1");
        map_type.put("红外1", "CH2");
        map_type.put("可见光", "CH5");
        map_type.put("水汽", "CH6");

        list.add("彩图");
        list.add("红外1");
        list.add("可见光");
        list.add("水汽");
        ArrayAdapter<String> ada = new ArrayAdapter<String>(this, R.layout.item_zj_sp, list);
        ada.setDropDownViewResource(R.layout.item_leida_drop);
        spinner.setAdapter(ada);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                hud.show();
                // type must change before GetStarData, because getParams reads the field when
                // Volley sends the request.
                type = map_type.get(StarActivity.this.list.get(position));
                GetStarData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Every listener set above shows this HUD, so it must exist before any of them can fire.
        // The first request follows at once.
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
        GetStarData();

    }

    /**
     * Posts one request for the current type and rebuilds the frames from the reply. Result 200
     * with frames sets the slider, the time labels and the banner pages, then jumps to the last
     * frame. Result 200 with no frames shows a single placeholder page. Any other result only
     * shows a message.
     */
    private void GetStarData() {

        StringRequest request = new StringRequest(Request.Method.POST, Contants.STAR, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.e("re", s);
                times.clear();
                StarResult result = null;
                try {
                    result = new Gson().fromJson(s, StarResult.class);
                } catch (JsonSyntaxException e) {
                    // Not JSON (an error page): shown as a failed request below.
                }
                if (result != null && 200 == result.getResult()) {
                    data = result.getData();
                    if (data != null && data.size() > 0) {
                        // The slider shows the drawable for the last index; for example, 7 frames
                        // give imgs[6].
                        ivSlider.setImageResource((Integer) imgs.get(data.size() - 1));

                        for (int j = 0; j < data.size(); j++) {
                            times.add(result.getData().get(j).getTime());
                        }
                        // Only the first n labels are written for n frames; for example, 4 frames
                        // set tvTime1 to tvTime4. The remaining labels keep their earlier text,
                        // and a count above 10 writes none.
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
                        star_banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                            @Override
                            public NetworkImageHolderView createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, data);
                        // Hand paging is off while real frames are shown, so frames change only
                        // through the steps and the jump below.
                        star_banner.setManualPageable(false);
                        // The jump to the last frame is posted 10 ms later rather than made at
                        // once, so it runs after setPages has returned. false skips the page
                        // animation.
                        star_banner.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                star_banner.getViewPager().setCurrentItem(data.size() - 1, false);
                            }
                        }, 10);
                    } else {
                        // With no frames, one empty StarUrl keeps the banner non-empty. Its null
                        // url makes UpdateUI show the placeholder drawable, and hand paging is
                        // turned back on.
                        data = new ArrayList<>();
                        data.add(new StarUrl());
                        star_banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                            @Override
                            public NetworkImageHolderView createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, data);
                        star_banner.setManualPageable(true);
                    }
                } else {
                    // A result other than 200 only shows the server message (a reply that is not
                    // JSON the failure text). The banner and data keep the previous response's frames.
                    Toast.makeText(StarActivity.this, result != null ? result.getMessage() : "请求数据失败", Toast.LENGTH_SHORT).show();
                }
                // Reached on every path of onResponse, including a reply that is not JSON.
                hud.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hud.dismiss();
                Toast.makeText(StarActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // One instant feeds both sign and timestamp, so the signature is MD5Code.MD5 of
                // the private key followed by exactly the timestamp that is sent.
                long now = System.currentTimeMillis();
                Map<String, String> post = new HashMap<>();
                post.put("key", Contants.KEY);
                post.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + now));
                post.put("timestamp", String.valueOf(now));
                post.put("type", type);
                return post;
            }
        };
        // Volley sends the request later. onResponse and onErrorResponse run on the main thread,
        // where they may touch the views.
        requestQueue.add(request);
    }

    /**
     * Posts a single step after turnDelay when isTurning is true, and does nothing when it is
     * false. Trace with 3 frames after a load, which leaves the banner on frame 2. The first step
     * wraps to 0, the next goes to 1, and the next reaches 2 from data.size() - 2. That step
     * clears isruning, shows the play icon and ends the chain, so one press plays the frames once
     * from the start. With a single frame, every step resets to 0 and the chain runs until paused.
     */
    private void startTurn(boolean isTurning) {
        if (isTurning) {
            // turn keeps the newest step so that the play button can remove it before starting
            // again.
            star_banner.postDelayed(turn = new Runnable() {
                @Override
                public void run() {
                    // Before the first successful reply there are no frames, so the step neither
                    // moves nor posts another, and the chain ends.
                    if (data != null) {
                        if (star_banner.getCurrentItem() == data.size() - 1) {
                            star_banner.getViewPager().setCurrentItem(0, false);
                            ivSlider.setImageResource((Integer) imgs.get(0));
                        } else {
                            // Reaching the last frame from the one before it ends playback. With
                            // isruning false, this call and the one after the branch post nothing,
                            // and the button returns to its play state.
                            if (star_banner.getCurrentItem() == data.size() - 2) {
                                star_banner.getViewPager().setCurrentItem(star_banner.getCurrentItem() + 1, false);
                                ivSlider.setImageResource((Integer) imgs.get(data.size() - 1));
                                isruning = false;
                                startTurn(isruning);
                                star_img_state.setImageResource(R.drawable.leida_play);
                                player = true;
                            } else {
                                star_banner.getViewPager().setCurrentItem(star_banner.getCurrentItem() + 1, false);
                                ivSlider.setImageResource((Integer) imgs.get(star_banner.getCurrentItem()));
                            }

                        }
                        // isruning is read only now, so a pause pressed while this step was
                        // waiting ends the chain here.
                        startTurn(isruning);

                    }
                }
            }, turnDelay);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so that the share started from rl_share receives the
        // outcome of the screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_share:
                ShareUtils.ShareImage(this);
                break;
            // The speed buttons change only turnDelay and the highlight. A step already posted
            // keeps its old delay, and the next one uses the new value.
            case R.id.bt1:
                turnDelay = 1000;
                bt1.setBackgroundColor(Color.WHITE);
                bt1.setTextColor(Color.BLACK);
                bt2.setBackgroundColor(Color.parseColor("#082D61"));
                bt2.setTextColor(Color.WHITE);
                bt3.setBackgroundColor(Color.parseColor("#082D61"));
                bt3.setTextColor(Color.WHITE);
                break;
            case R.id.bt2:
                turnDelay = 2000;
                bt1.setBackgroundColor(Color.parseColor("#082D61"));
                bt1.setTextColor(Color.WHITE);
                bt2.setBackgroundColor(Color.WHITE);
                bt2.setTextColor(Color.BLACK);
                bt3.setBackgroundColor(Color.parseColor("#082D61"));
                bt3.setTextColor(Color.WHITE);
                break;
            case R.id.bt3:
                turnDelay = 3000;
                bt1.setBackgroundColor(Color.parseColor("#082D61"));
                bt1.setTextColor(Color.WHITE);
                bt3.setBackgroundColor(Color.WHITE);
                bt3.setTextColor(Color.BLACK);
                bt2.setBackgroundColor(Color.parseColor("#082D61"));
                bt2.setTextColor(Color.WHITE);
                break;
            case R.id.star_img_state:
                // Playing resumes from the banner's current frame and switches the icon to pause.
                if (player) {
                    isruning = true;
                    star_banner.removeCallbacks(turn);
                    startTurn(isruning);
                    star_img_state.setImageResource(R.drawable.leida_pause);
                    player = false;
                } else {
                    isruning = false;
                    startTurn(isruning);
                    star_img_state.setImageResource(R.drawable.leida_play);
                    player = true;
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.star_banner:
                // Opens the detail screen with all frames and the index on show. The cast needs
                // data to be an ArrayList of Parcelable items.
                Intent intent = new Intent(this, ImgViewPagerActivity2.class);
                intent.putParcelableArrayListExtra("url", (ArrayList<? extends Parcelable>) data);
                intent.putExtra("int", star_banner.getCurrentItem());
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds and fills one banner page per StarUrl. The banner obtains holders through the
     * creators passed to setPages.
     */
    public class NetworkImageHolderView implements Holder<StarUrl> {
        private ImageView item_star_pic;
        private View view;

        @Override
        public View createView(Context context) {
            // Inflated against star_banner without being attached, so the item's layout params
            // resolve but the banner adds the view itself.
            view = layoutInflater.inflate(R.layout.item_randar, star_banner, false);
            item_star_pic = (ImageView) view.findViewById(R.id.item_randar_pic);

            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, StarUrl data) {
            // A null item leaves the page as it was.
            if (data != null) {
                String url = data.getUrl();

                Transformation transformation = new Transformation() {

                    @Override
                    public Bitmap transform(Bitmap source) {
                        // A zero width would divide by zero in the ratio below, so such a bitmap
                        // is returned as it is.
                        if (source.getWidth() == 0) {
                            return source;
                        }

                        //如果图片宽度小于屏幕宽度，则按照屏幕宽度等比例放大
                        if (source.getWidth() < width) {
                            double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                            int targetHeight = (int) (width * aspectRatio);
                            // A ratio that truncates to height 0, as with a very flat image, or a
                            // zero width returns the source, since createScaledBitmap rejects zero
                            // sizes.
                            if (targetHeight != 0 && width != 0) {
                                // Picasso's transformation contract requires the input to be
                                // recycled whenever a different bitmap is returned, which the
                                // check below does.
                                Bitmap result = Bitmap.createScaledBitmap(source, width, targetHeight, false);
                                if (result != source) {
                                    // Same bitmap is returned if sizes are the same
                                    source.recycle();
                                }
                                return result;
                            } else {
                                return source;
                            }
                        } else {
                            return source;
                        }
                    }

                    @Override
                    public String key() {
                        return "transformation" + " desiredWidth";
                    }
                };

                // Pages with a url load it through Picasso into the page image. The placeholder
                // StarUrl, whose url is null, shows the wuchanpin drawable stretched to fill the
                // view.
                if (url != null) {
                    Picasso
                            .with(StarActivity.this)
                            .load(url)
                            .transform(transformation)
                            .into(item_star_pic);
                }
                else{
                    item_star_pic.setImageResource(R.drawable.wuchanpin);
                    item_star_pic.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }
        }
    }

}

/*
 * Shows the home weather page: live conditions, warning icons, a seven-day chart, air quality,
 * life indices and a history entry, all loaded by signed Volley POST requests. With no station id
 * in its arguments it first waits for a location fix and queries by coordinates; with an id it
 * queries that station directly. Each refresh sends the conditions request plus the AQI, life
 * index and history requests, all tagged with the fragment so that onDestroyView can cancel them.
 * Responses fill shared fields (report links, voice text, history text) that click handlers read
 * later, and the coordinate path caches its raw body and voice text in preferences for its error
 * fallback and for station mode.
 */
package com.dranomex.changzhouair.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.EntityByObtid;
import com.dranomex.changzhouair.bean.HistoryEntity;
import com.dranomex.changzhouair.bean.IndexAqiEntity;
import com.dranomex.changzhouair.bean.IndexGridEntity;
import com.dranomex.changzhouair.bean.IndexLifeBean;
import com.dranomex.changzhouair.bean.IndexNewEntity;
import com.dranomex.changzhouair.bean.leftmenu.MenuResult;
import com.dranomex.changzhouair.common.MyApplication;
import com.dranomex.changzhouair.ui.activity.ActivityPdfWebview;
import com.dranomex.changzhouair.ui.activity.WarningActivity;
import com.dranomex.changzhouair.ui.activity.HistoryActivity;
import com.dranomex.changzhouair.ui.activity.WeatherShiKuangActivity;
import com.dranomex.changzhouair.ui.adapter.GridviewAdapter;
import com.dranomex.changzhouair.ui.adapter.LeftFragmentAdapter;
import com.dranomex.changzhouair.ui.views.MyScrollview;
import com.dranomex.changzhouair.ui.views.WeatherReport;
import com.dranomex.changzhouair.ui.views.WeatherReportAdd;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.DateUtils;
import com.dranomex.changzhouair.utils.FileUtils;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.PreferencesUtils;
import com.dranomex.changzhouair.utils.ScreenUtils;
import com.dranomex.changzhouair.utils.SpeechSynthesizerUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class IndexFragment extends BesaFargment implements SwipeRefreshLayout.OnRefreshListener, MyScrollview.ScrollViewListener{
    @InjectView(R.id.location)
    TextView location;
    @InjectView(R.id.index_yujing)
    LinearLayout indexYujing;
    @InjectView(R.id.tv_derg)
    TextView tvDerg;
    @InjectView(R.id.gridview)
    GridView gridview;
    @InjectView(R.id.index_scorll)
    MyScrollview indexScorll;
    @InjectView(R.id.index_swipe)
    SwipeRefreshLayout indexSwipe;
    @InjectView(R.id.bg_view)
    View bgView;
    @InjectView(R.id.updata_time)
    TextView updataTime;
    @InjectView(R.id.iv_laba)
    ImageView ivLaba;
    @InjectView(R.id.wu_img)
    ImageView wuImg;
    @InjectView(R.id.tv_richu)
    TextView tvRichu;
    @InjectView(R.id.tv_riluo)
    TextView tvRiluo;
    @InjectView(R.id.ll_zhongyao)
    LinearLayout llZhongyao;
    @InjectView(R.id.ll_tianqishikuang)
    LinearLayout ll_tqsk;
    @InjectView(R.id.ll_qixiangzhuanbao)
    LinearLayout ll_qxzb;
    @InjectView(R.id.img_zytq)
    ImageView imgZytq;
    @InjectView(R.id.img_qxzb)
    ImageView imgQxzb;
    @InjectView(R.id.weather_report)
    WeatherReport weatherReport;
    @InjectView(R.id.weather_reportmask)
    View weatherReportmask;
    @InjectView(R.id.weather_reportaddmask)
    View weatherReportaddmask;
    @InjectView(R.id.weather_reportadd)
    WeatherReportAdd weatherReportadd;
    @InjectView(R.id.ly_main_weixin)
    FrameLayout ll_bg;
    @InjectView(R.id.tv_jiangshui)
    TextView tvJiangshui;
    @InjectView(R.id.tv_fengsu)
    TextView tvFengsu;
    @InjectView(R.id.tv_shidu)
    TextView tvShidu;
    @InjectView(R.id.tv_7days)
    TextView tv_7day;
    @InjectView(R.id.tv_nengjiandu)
    TextView tvNengjiandu;
    @InjectView(R.id.tv_caiyun)
    TextView tvCaiyun;
    @InjectView(R.id.bg_ll)
    LinearLayout bgLl;
    @InjectView(R.id.ll_derg)
    LinearLayout llDegree;
    @InjectView(R.id.wenxin_text)
    TextView wenxinText;
    @InjectView(R.id.desc)
    TextView desc;
    @InjectView(R.id.tv_wuran)
    TextView tvWuran;
    @InjectView(R.id.tv_aqi)
    TextView tvAqi;
    @InjectView(R.id.aqi_time)
    TextView aqiTime;
    @InjectView(R.id.aqi_tubiao)
    ImageView aqi_tubiao;
    @InjectView(R.id.rl_tubiao)
    RelativeLayout rlTubiao;
    @InjectView(R.id.ll_zhibiao)
    LinearLayout llZhibiao;
    @InjectView(R.id.life_zhishu)
    TextView lifeZhishu;
    @InjectView(R.id.index_right)
    LinearLayout indexRight;

    @InjectView(R.id.rain_img)
    ImageView rainImg;
    @InjectView(R.id.ll_history)
    LinearLayout llHistory;
    @InjectView(R.id.tv_fengxiang)
    TextView tvFengxiang;
    @InjectView(R.id.iamge_sun)
    ImageView iamgeSun;
    /**
     * Shown in onActivityCreated and on temperature taps. It is dismissed by the station/location
     * data responses, the location callback and onDestroyView, never by the AQI, life index or
     * history responses.
     */
    private KProgressHUD hud;

    /**
     * Date string sent as the date parameter of the history request. It is computed once in
     * onActivityCreated from the current time, and later refreshes do not recompute it.
     */
    private String date_history;
    private MenuResult menuResult;
    private LeftFragmentAdapter leftAdapter;
    private GridviewAdapter adapter;
    private Animation animation;
    //雨雪动画
    private AnimationDrawable animationDrawable;
    /**
     * Scroll measurements rewritten on each scroll event: the frame height, the scrollable
     * distance, the content height and the resulting background alpha.
     */
    private int scnHeight;
    private int canScrollHeight;
    private int scrollHeight;
    private float alpha;
    /**
     * Name and URL of the important report PDF, taken from the last conditions response that
     * carried that report object; the report row opens the viewer only when both are non-empty.
     */
    private String fileurl;
    private String filename;

    /**
     * Handler bound to the thread that built the fragment. It carries the AQI, life index and
     * history requests delayed after a location fix and the speech-finished flag reset, and
     * onDestroyView removes everything still queued on it.
     */
    private Handler handler=new Handler();
    /**
     * City and district come from the last usable location fix and choose the place label in the
     * coordinate path. They stay null in station mode, and a failed fix sets district to a fixed
     * name.
     */
    private String city;//城市
    private String district;//区县
    private String street;

    private static final int CHECK_CODE = 1;
    private SpeechSynthesizer mTts;
    private int width;
    //位置
    private double getLatitude;
    /**
     * Coordinates of the last usable fix, together with getLatitude, sent as lat and lon by the
     * coordinate request. Both stay 0.0 until the first usable fix, and any coordinate request
     * sent before then carries those zeros.
     */
    private double getLongitude;
    /**
     * Station id from the fragment arguments. A null or empty value selects location mode and the
     * coordinate request; any other value selects the by-station request, in initData, onRefresh
     * and the temperature tap alike.
     */
    private String id;
    /**
     * History date and text from the last successful history response, together with
     * today_content, passed as extras when the history row is tapped; both are null until such a
     * response arrives.
     */
    private String today_time;
    private String today_content;
    /**
     * True when ScreenUtils reports a navigation bar. It moves the main block down, shrinks the
     * warning icons and changes the AQI marker formula for values of 100 and above.
     */
    private boolean isKeyBoard;
    /**
     * Name and URL of the special report PDF, filled like filename and fileurl but from the tqzb
     * report object of the response.
     */
    private String jcbg_name;
    private String jcbg_url;
    /**
     * Text read aloud by the speaker button. The coordinate path sets it from its response and
     * stores it under the preference key voice; the station path reads it back from that key, so
     * in station mode it holds whatever the last coordinate response stored.
     */
    private String voice_text="";
    private LocationClient mLocationClient = null;

    private LocationClientOption option;
    /**
     * Last background code written by the coordinate path and its cached fallback; the station
     * path works with a local of the same name instead.
     */
    private String bgCode;

    /**
     * Synthesizer listener whose seven callbacks all do nothing.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onCompleted(SpeechError error) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onSpeakResumed() {
        }
    };

    /**
     * 百度地图
     */
    private void initLocation(){
        // Builds high-accuracy options that ask for bd09ll coordinates, an address, a location
        // description and a POI list, with GPS on. The options reach the client only if initData
        // managed to create one, so the client has to exist before this runs.
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//gps有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);//过滤gps仿真结果
        // When the LocationClient constructor threw in initData, this field is null, and the
        // options are built but never applied.
        if (mLocationClient != null) {
            mLocationClient.setLocOption(option);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the page and binds every @InjectView field in one step; those fields are usable
        // only after this returns and until ButterKnife.reset runs in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    public IndexFragment() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The HUD is created once the activity exists and shown at once. Because onResume sends
        // the conditions request right after this, the HUD can close before a location fix
        // arrives.
        hud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
        // Read once here, so every history request from this view sends the same date.
        date_history = DateUtils.getDateToStringsss(System.currentTimeMillis());
        isKeyBoard =ScreenUtils.hasNavBar(getActivity());
        // With a navigation bar the main block gets new MATCH_PARENT by WRAP_CONTENT params with a
        // 165 px top margin, replacing whatever params the layout gave it. Without a bar, the
        // inflated params stay.
        if (isKeyBoard) {
            //底部有导航栏
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params1.setMargins(0, 165, 0, 0);  //（左、上、右、下）
            bgLl.setLayoutParams(params1);
        }
        gridview.setFocusable(false);
        // Screen width in pixels from the default display; getIndexAqi scales the AQI marker
        // distance from it.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        // From here on, scroll events drive the background alpha, and a pull on the swipe layout
        // calls onRefresh.
        indexScorll.setOnMyScrollChangeListener(this);
        indexSwipe.setColorSchemeColors(Color.RED);
        indexSwipe.setOnRefreshListener(this);
        indexSwipe.requestDisallowInterceptTouchEvent(true);

       ll_tqsk.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WeatherShiKuangActivity.class);
               startActivity(intent);
           }
       });
       // The PDF viewer opens only after a conditions response has filled both filename and
       // fileurl; until then, or while either is empty, a tap does nothing.
       llZhongyao.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (!TextUtils.isEmpty(filename) && !TextUtils.isEmpty(fileurl)) {
                   Intent intent = new Intent(getActivity(), ActivityPdfWebview.class);
                   //pdf文件名，fileurl:pdf下载地址， pdfName:可以为空
                   intent.putExtra("filename",filename);
                   intent.putExtra("fileurl",fileurl);
                   intent.putExtra("pdfName","");
                   startActivity(intent);
               }
           }
       });
       // Same guard as the important report row, but using jcbg_name and jcbg_url.
       ll_qxzb.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (!TextUtils.isEmpty(jcbg_name) && !TextUtils.isEmpty(jcbg_url)) {
                   Intent intent = new Intent(getActivity(), ActivityPdfWebview.class);
                   //pdf文件名，fileurl:pdf下载地址， pdfName:可以为空
                   intent.putExtra("filename",jcbg_name);
                   intent.putExtra("fileurl",jcbg_url);
                   intent.putExtra("pdfName","");
                   startActivity(intent);
               }
           }
       });
       // A tap on the temperature shows the HUD again and resends all four requests, picking the
       // conditions request by id as onRefresh does. In location mode it reuses the stored
       // coordinates and does not ask for a new fix.
       llDegree.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               hud.show();
               if (TextUtils.isEmpty(id)) {

                   GetZidongzhandianData();
                   getIndexAqi();
                   getIndexLive();
                   getHistory();
                   Log.e("xxx", "sssssssss");
               } else {
                   requesetDataByIds();
                   getIndexAqi();
                   getIndexLive();
                   getHistory();
               }
           }
       });
       // Passes the latest history date and text, both null if no history response has succeeded
       // yet.
       llHistory.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

                Intent intent = new Intent(getActivity(), HistoryActivity.class);
               intent.putExtra("time", today_time);
               intent.putExtra("con", today_content);
               startActivity(intent);
           }
       });
       // The fragment must be created with an arguments bundle, or getArguments returns null and
       // this line throws. The id has to be read before initData, which branches on it.
       id = getArguments().getString("id");
       initData();
        // Registers a finish callback with the static speech helper so that the speaker button
        // returns to its idle state when playback ends by itself.
        SpeechSynthesizerUtil.setOnSpeechListener(new SpeechSynthesizerUtil.OnSpeechListener() {
            @Override
            public void onFinish() {
                // The finish callback can arrive off the main thread. Posting keeps every write to
                // mIsVoice on the UI thread, also once the page has left its activity.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mIsVoice = false;
                    }
                });
            }
        });
        // The speaker button toggles. While mIsVoice is true, a tap stops playback and clears the
        // flag; otherwise it starts speaking voice_text and sets the flag. It does nothing while
        // that text is null or empty, for example before any coordinate response has stored a
        // voice text.
        ivLaba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsVoice) {
                    mIsVoice = false;
                    SpeechSynthesizerUtil.stopSpeak();
                } else {
                    if (!TextUtils.isEmpty(voice_text)) {
                        mIsVoice = true;
                        SpeechSynthesizerUtil.speak(voice_text);
                    }
                }
            }
        });

    }

    /**
     * True from a speak call until a stop tap or the finish callback clears it; the button handler
     * and the posted runnable are its only writers.
     */
    private boolean mIsVoice;


    /**
     * 数据开始获取
     */
    public void initData() {
        // Starts the first load. In location mode it creates and starts the location client, and
        // the data requests follow from the location callback. In station mode it sends all four
        // requests at once.
        if (TextUtils.isEmpty(id)) {
            //百度地图
            try {
                //定位初始化
                mLocationClient = new LocationClient(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
            //通过LocationClientOption设置LocationClient相关参数
            initLocation();

            //注册监听函数
            MyLocationListener myListener = new MyLocationListener();
            // Registration and start are skipped when the constructor threw. In that case no fix
            // ever arrives, and only refreshes bring data, using the default coordinates.
            if (mLocationClient != null) {
                mLocationClient.registerLocationListener(myListener);
                mLocationClient.start();
            }
        } else {
            requesetDataByIds();
            getIndexAqi();
            getIndexLive();
            getHistory();
        }

    }

    /**
     * 历史上的今天
     */
    private void getHistory() {
        // Posts the signed history request with the date fixed in onActivityCreated. On result 200
        // it stores the date and content for the history row. A null body, another result or a
        // network error leaves the previous values, and every outcome stops the swipe spinner.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Contants.INDEX_HISTORY,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        hideSwipeRefresh();
                        if (s!=null) {
                            HistoryEntity historyEntity = new Gson().fromJson(s,HistoryEntity.class);
                            if (historyEntity != null && historyEntity.getResult()==200) {
                                today_time = historyEntity.getData().getTODAY_TIME();
                                today_content = historyEntity.getData().getTODAY_CONTENT();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideSwipeRefresh();
            }
        })
        {
            // Signing scheme shared by every request here: one millisecond timestamp is read,
            // appended to Contants.PRIVATE_KEY, hashed by MD5Code.MD5, and sent with that same
            // timestamp and Contants.KEY. For example, a time of 12345 goes out as timestamp
            // 12345, signed with the hash of the key followed by 12345. Volley calls getParams
            // when it builds the POST body, so the time is taken at send time, not when the
            // request is queued.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long code = System.currentTimeMillis();
                Map<String,String> params = new HashMap<String, String>();
                params.put("key", Contants.KEY);
                params.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY+code));
                params.put("timestamp",code+"");
                params.put("date",date_history);
                return params;
            }
        };
        // Tagging with the fragment lets onDestroyView cancel this request through
        // requestQueue.cancelAll(this); requestQueue is inherited, since this class does not
        // declare it.
        stringRequest.setTag(this);
        requestQueue.add(stringRequest);
    }

    /**
     * 生活指数
     */
    private void getIndexLive() {
        // Posts the signed life index request. On result 200 the first response creates the grid
        // adapter, and later ones hand the new list to adapter.updata. The item click listener is
        // set again on each success so that taps read the newest list.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Contants.LIVE_COUNT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        hideSwipeRefresh();
                        if (s!=null) {
                            Log.e("live",s);
                            final IndexLifeBean indexLifeBean = new Gson().fromJson(s,IndexLifeBean.class);
                            if (indexLifeBean != null && indexLifeBean.getResult()==200) {
                                final List<IndexLifeBean.DataBean> live = indexLifeBean.getData();
                                if (adapter==null) {
                                    adapter = new GridviewAdapter(getActivity(), live);
                                    gridview.setAdapter(adapter);
                                } else {
                                    adapter.updata(getActivity(),live);
                                }
                                if (gridview!=null) {
                                    // The tapped position is used as an index into the list this
                                    // response delivered, and that item's alias, name and
                                    // description fill the popup.
                                    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            String desAlias = live.get(position).getDesAlias();
                                            String name = live.get(position).getName();

                                            String des = live.get(position).getDes();

                                            showPopwindow(desAlias,name,des);

                                        }
                                    });

                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideSwipeRefresh();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long code = System.currentTimeMillis();
                Map<String,String> params = new HashMap<String, String>();
                params.put("key", Contants.KEY);
                params.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY+code));
                params.put("timestamp",code+"");
                return params;
            }
        };
        stringRequest.setTag(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Posts the signed AQI request. On result 200 it fills the tip, forecast, level and
     * publish-time texts, picks the icon, chart image and number colour from the level string,
     * shows the AQI value, then slides the marker in rlTubiao by a distance scaled from that
     * value.
     */
    private void getIndexAqi() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Contants.INDEX_AQI,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        hideSwipeRefresh();
                        if (s!=null) {
                            IndexAqiEntity indexAqiEntity = new Gson().fromJson(s, IndexAqiEntity.class);
                            if (indexAqiEntity != null && indexAqiEntity.getResult() == 200) {
                                if (indexAqiEntity != null) {
                                    // 空气质量
                                    wenxinText.setText(indexAqiEntity.getAqiDes().getTips());
                                    desc.setText(indexAqiEntity.getAqiDes().getForcast());
                                    tvWuran.setText("实况空气质量："+indexAqiEntity.getAqiDes().getLevel());
                                    String tm = indexAqiEntity.getAqiDes().getUpdate();
                                    aqiTime.setText("常州市环境监测中心、常州市气象台"+tm+"发布");

                                    // Only the six level strings listed change the icon, chart
                                    // image and colour. Any other level leaves the previous ones
                                    // in place, while the texts and the marker are still updated.
                                    if (indexAqiEntity.getAqiDes().getLevel().equals("优")) {
                                        wuImg.setImageResource(R.drawable.you);
                                        aqi_tubiao.setImageResource(R.drawable.aqi_you);
                                        tvAqi.setTextColor(Color.parseColor("#30C437"));
                                    } else if (indexAqiEntity.getAqiDes().getLevel().equals("良")) {
                                        wuImg.setImageResource(R.drawable.liang);
                                        aqi_tubiao.setImageResource(R.drawable.aqi_liang);
                                        tvAqi.setTextColor(Color.parseColor("#3080C4"));
                                    } else if (indexAqiEntity.getAqiDes().getLevel().equals("轻度污染")) {
                                        wuImg.setImageResource(R.drawable.qdwr);
                                        aqi_tubiao.setImageResource(R.drawable.aqi_qingduwuran);
                                        tvAqi.setTextColor(Color.parseColor("#E67E2B"));

                                    } else if (indexAqiEntity.getAqiDes().getLevel().equals("中度污染")) {
                                        wuImg.setImageResource(R.drawable.zdwr);
                                        aqi_tubiao.setImageResource(R.drawable.aqi_zhongdu);
                                        tvAqi.setTextColor(Color.parseColor("#DC3024"));

                                    } else if (indexAqiEntity.getAqiDes().getLevel().equals("重度污染")) {
                                        wuImg.setImageResource(R.drawable.zhongduwr);
                                        aqi_tubiao.setImageResource(R.drawable.aqi_zhongduwuran);
                                        tvAqi.setTextColor(Color.parseColor("#B03BBD"));

                                    } else if (indexAqiEntity.getAqiDes().getLevel().equals("严重污染")) {
                                        wuImg.setImageResource(R.drawable.yzwr);
                                        aqi_tubiao.setImageResource(R.drawable.aqi_yanzhongwuran);
                                        tvAqi.setTextColor(Color.parseColor("#951033"));
                                    }
                                    float aqi = indexAqiEntity.getAqiDes().getAqi();
                                    tvAqi.setText(String.valueOf(indexAqiEntity.getAqiDes().getAqi()));

                                    // Below 100 the offset is (width-140)/5*2*aqi/100 px, with the
                                    // first division done in integers. On a 1080 px screen with
                                    // AQI 50: 940/5 is 188, times 2 is 376, times 50 is 18800,
                                    // divided by 100 gives 188 px. The slide lasts 3 s from the
                                    // left each time, and fillAfter keeps the marker at its end
                                    // position.
                                    if (aqi < 100) {
                                        TranslateAnimation translateAnimation =new TranslateAnimation(0,(width-140)/5*2*aqi/100,0,0);
                                        translateAnimation.setDuration(3000);
                                        translateAnimation.setFillAfter(true);
                                        rlTubiao.startAnimation(translateAnimation);
                                    } else {
                                        // From 100 up the offset is base/5*(2+(aqi-100)/100),
                                        // where base is width-100 with a navigation bar and
                                        // width-140 without one. On a 1080 px screen with AQI 150:
                                        // with a bar, 980/5 is 196, times 2.5 gives 490 px;
                                        // without one, 188 times 2.5 gives 470 px. At exactly 100
                                        // without a bar the factor is 2, giving 376 px, next to
                                        // where values just under 100 end.
                                        if (isKeyBoard) {
                                            TranslateAnimation translateAnimation = new TranslateAnimation(0, (width-100) / 5 * (2 + (aqi - 100) / 100), 0, 0);
                                            translateAnimation.setDuration(3000);
                                            translateAnimation.setFillAfter(true);
                                            rlTubiao.startAnimation(translateAnimation);
                                        } else {
                                            TranslateAnimation translateAnimation = new TranslateAnimation(0, (width-140) / 5 * (2 + (aqi - 100) / 100), 0, 0);
                                            translateAnimation.setDuration(3000);
                                            translateAnimation.setFillAfter(true);
                                            rlTubiao.startAnimation(translateAnimation);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideSwipeRefresh();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long code = System.currentTimeMillis();
                Map<String,String> params = new HashMap<String, String>();
                params.put("key", Contants.KEY);
                params.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY+code));
                params.put("timestamp",code+"");
                return params;
            }
        };
        stringRequest.setTag(this);
        requestQueue.add(stringRequest);
    }



    /**
     *  根据背景代码设置天气背景
     *  @param bgCode
     */
    public void SendBgCodeValue(String bgCode) {
        // Switches the weather background on the code. bg02 shows a rotating sun and bg03 a
        // drifting cloud in iamgeSun, and bg05 and bg06 start a frame animation in rainImg. bg01,
        // bg04, bg07, bg08 and bg09 set only a background and hide both overlays. An unknown code
        // changes nothing, and a null code would throw in the switch, which is why both callers
        // check for null first.
        switch (bgCode){
            case "bg01":
                iamgeSun.setVisibility(View.GONE);
                iamgeSun.clearAnimation();
                ll_bg.setBackgroundResource(R.drawable.sunnight);
                rainImg.setVisibility(View.GONE);
                break;
            case "bg02":
                // The sun sits 80 px below the top and the cloud 140 px. Both casts need iamgeSun
                // to sit in a FrameLayout, and the params are set back on the view so the new
                // margin is laid out.
                iamgeSun.setVisibility(View.VISIBLE);
                iamgeSun.setImageResource(R.drawable.sun);
                FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) iamgeSun.getLayoutParams();
                params2.setMargins(0,80,0,0);//（左、上、右、下）
                iamgeSun.setLayoutParams(params2);
                startRotateAnimate(iamgeSun);
                ll_bg.setBackgroundResource(R.drawable.sunshine);
                rainImg.setVisibility(View.GONE);
                break;
            case "bg03":
                //多云
                ll_bg.setBackgroundResource(R.drawable.cloudy_bg);
                iamgeSun.setVisibility(View.VISIBLE);
                iamgeSun.setImageResource(R.drawable.cloudy_top);
                FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) iamgeSun.getLayoutParams();
                params3.setMargins(0,140,0,0);//（左、上、右、下）
                iamgeSun.setLayoutParams(params3);
                startTranslateAnimation(iamgeSun);
                rainImg.setVisibility(View.GONE);
                break;
            case "bg04":
                ll_bg.setBackgroundResource(R.drawable.yin);
                iamgeSun.setVisibility(View.GONE);
                iamgeSun.clearAnimation();
                rainImg.setVisibility(View.GONE);
                break;
            case "bg05":
                //雨
                ll_bg.setBackgroundResource(R.drawable.rain_bg);
                rainImg.setVisibility(View.VISIBLE);
                rainImg.setImageResource(R.drawable.rain_list);
                // The cast needs rain_list and snow_list to be animation-list drawables; the
                // started AnimationDrawable is kept in animationDrawable.
                animationDrawable = (AnimationDrawable) rainImg.getDrawable();
                animationDrawable.start();
                iamgeSun.setVisibility(View.GONE);
                iamgeSun.clearAnimation();
                break;
            case "bg06":
                ll_bg.setBackgroundResource(R.drawable.snow_bg);
                rainImg.setVisibility(View.VISIBLE);
                rainImg.setImageResource(R.drawable.snow_list);
                animationDrawable = (AnimationDrawable) rainImg.getDrawable();
                animationDrawable.start();
                iamgeSun.setVisibility(View.GONE);
                iamgeSun.clearAnimation();
                break;
            case "bg07":
                ll_bg.setBackgroundResource(R.drawable.mai_bg);
                iamgeSun.setVisibility(View.GONE);
                iamgeSun.clearAnimation();
                rainImg.setVisibility(View.GONE);
                break;
            case "bg08":
                ll_bg.setBackgroundResource(R.drawable.wu_bg);
                iamgeSun.setVisibility(View.GONE);
                iamgeSun.clearAnimation();
                rainImg.setVisibility(View.GONE);
                break;
            case "bg09":
                ll_bg.setBackgroundResource(R.drawable.wind_bg);
                iamgeSun.setVisibility(View.GONE);
                iamgeSun.clearAnimation();
                rainImg.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * 旋转
     * @param sunview
     */
    private void startRotateAnimate(ImageView sunview) {
        // Loads xuanzhuan, gives it a linear interpolator so the turn runs at an even speed, and
        // starts it on the given view. The Animation is kept in the animation field, replacing any
        // earlier one.
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.xuanzhuan);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animation.setInterpolator(linearInterpolator);
        sunview.startAnimation(animation);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the location client and its options and clears the sun animation. iamgeSun is
        // normally already null here because ButterKnife.reset ran in onDestroyView, hence the
        // check.
        if (mLocationClient!=null) {
            mLocationClient = null;
            option = null;
        }
        if(iamgeSun!=null) {
            iamgeSun.clearAnimation();
        }

    }
    /**
     * 移动  模拟多云
     * @param cloudview
     */
    private void startTranslateAnimation(ImageView cloudview) {
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.pingyi);
        // Repeats without end, so the cloud drifts until clearAnimation is called.
        animation.setRepeatCount(Animation.INFINITE);
        cloudview.startAnimation(animation);

    }


    /**
     * 按站点id获取数据
     */
    private void requesetDataByIds() {

            // Posts the signed by-station request with obtid set to id. On result 200 it applies
            // the background code, then fills the live texts, rebuilds the warning icons, shows
            // the alternate chart when there are eight days, and updates both report rows. The HUD
            // is closed first on every response, but the swipe spinner stops only when the body is
            // non-null.
            StringRequest stringRequest = new StringRequest(Request.Method.POST,Contants.GETSHIKUANG_BYID,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String jsonObject) {
                            hud.dismiss();
                            if (jsonObject!=null) {
                                hideSwipeRefresh();
                                Gson gson = new Gson();
                                EntityByObtid responsedata = gson.fromJson(jsonObject, EntityByObtid.class);
                                if (responsedata != null && responsedata.getResult() == 200) {
                                    if (responsedata != null) {
                                        // 天气背景
                                        String bgCode = responsedata.getData().getBgCode();
                                        if (bgCode != null) {
                                            SendBgCodeValue(bgCode);
                                        }

                                        // 实况天气数据
                                        EntityByObtid.DataBean.LiveBean data = responsedata.getData().getLive();

                                        // Without a live block the method returns here, after the
                                        // background but before any text, warning, chart or report
                                        // update.
                                        if (data == null) {
                                            return;
                                        }
                                        if (data != null) {
                                            location.setText(data.getStationName());
                                            tvDerg.setText(data.getTemp());
                                            // The speaker text is read from the preference key
                                            // voice, which only the coordinate path writes.
                                            voice_text = PreferencesUtils.getString(getActivity(), "voice");
                                            String caiyun = data.getCaiYunForcast();
                                            if (caiyun != null) {
                                                // The forecast text is shown with one fixed phrase
                                                // replaced by another; when it is null, the previous
                                                // text stays.
                                                tvCaiyun.setText(caiyun.replace("小彩云", "气象君"));
                                            }
                                            updataTime.setText(data.getLast_update());
                                            tvJiangshui.setText(data.getHourr());
                                            tvFengxiang.setText(data.getWd());
                                            tvFengsu.setText(data.getWs());
                                            tvShidu.setText(data.getHumity());
                                            tvNengjiandu.setText(data.getVis());
                                            tvRichu.setText(data.getSunrise());
                                            tvRiluo.setText(data.getSunset());

                                            /*预警信息*/
                                            List<EntityByObtid.DataBean.LiveBean.WarningsBean> warnings = responsedata.getData().getLive().getWarnings();
                                            // Old icons are removed before the list is walked, so
                                            // each response shows exactly its own warnings, and a
                                            // null list leaves the row empty.
                                            indexYujing.removeAllViews();
                                            if (warnings != null) {
                                                for (int i = 0; i < warnings.size(); i++) {
                                                    final ImageView iamgeYujing = new ImageView(getActivity());
                                                    // Each icon is 120 by 100 px with a navigation bar
                                                    // and 170 by 150 px without one, with a 20 px left
                                                    // margin; the row is centred vertically.
                                                    if (isKeyBoard) {
                                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(120, 100);
                                                        indexYujing.setGravity(Gravity.CENTER_VERTICAL);
                                                        params.setMargins(20, 0, 0, 0);
                                                        iamgeYujing.setLayoutParams(params);
                                                    } else {
                                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(170, 150);
                                                        indexYujing.setGravity(Gravity.CENTER_VERTICAL);
                                                        params.setMargins(20, 0, 0, 0);
                                                        iamgeYujing.setLayoutParams(params);//（左、上、右、下）
                                                    }
                                                    // Spaces are stripped from the level before the
                                                    // drawable name is built as d_, iconname, _ and
                                                    // level joined together. For example, iconname x and
                                                    // level "1 2" give d_x_12. FileUtils resolves that
                                                    // name to an id, which is then decoded to a bitmap.
                                                    String iconlevel = warnings.get(i).getIconlevel().replace(" ", "");
                                                    final String iconname = warnings.get(i).getIconname();
                                                    final String defenseguide = warnings.get(i).getDefenseguide();
                                                    final String stationname = warnings.get(i).getStationname();
                                                    final String issuetime = warnings.get(i).getIssuetime();
                                                    final String issuecontent = warnings.get(i).getIssuecontent();
                                                    final String signallevel = warnings.get(i).getSignallevel();
                                                    final String signaltype = warnings.get(i).getSignaltype();
                                                    final String touxiang = "d" + "_" + iconname + "_" + iconlevel;
                                                    int id = FileUtils.getResIdNoPrefix(getContext(), touxiang);
                                                    Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), id);
                                                    iamgeYujing.setImageBitmap(bitmap);
                                                    indexYujing.addView(iamgeYujing);
                                                    // The click handler captures this warning's fields
                                                    // as finals and passes them, along with the drawable
                                                    // name, to WarningActivity.
                                                    iamgeYujing.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent intent = new Intent(getActivity(), WarningActivity.class);
                                                            intent.putExtra("time", issuetime);
                                                            intent.putExtra("type", signaltype);
                                                            intent.putExtra("color", signallevel);
                                                            intent.putExtra("drawable", touxiang);
                                                            intent.putExtra("yindao", defenseguide);
                                                            intent.putExtra("des", issuecontent);
                                                            intent.putExtra("name", stationname);
                                                            startActivity(intent);
                                                        }
                                                    });
                                                }

                                            }
                                            /*近7日分析*/
                                            String sevenDayProuductTime = data.getSevenDayProuductTime();
                                            tv_7day.setText(sevenDayProuductTime+"  更新");
                                            List<EntityByObtid.DataBean.LiveBean.SevenDayForcastBean>  weatherDayInfos= data.getSevenDayForcast();
                                            if (weatherDayInfos!=null) {
                                                // A list of exactly eight days is shown. This path
                                                // shows it in weatherReportadd with its mask and
                                                // hides weatherReport, the reverse of the coordinate
                                                // path. Any other size leaves both charts as they
                                                // were.
                                                if (weatherDayInfos.size()==8) {
                                                    weatherReport.setVisibility(View.GONE);
                                                    weatherReportadd.setVisibility(View.VISIBLE);
                                                    weatherReportadd.setWeatherDayInfos(weatherDayInfos);
                                                    weatherReportmask.setVisibility(View.GONE);
                                                    weatherReportaddmask.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            /*查找站点坐标*/
                                            try {
                                                JSONArray array = new JSONArray(PreferencesUtils.getString(getActivity(), "obt_list"));
                                                if (array.length()>0) {
                                                    for (int i = 0; i<array.length();i++) {
                                                        if (data.getObtid().equals(array.getJSONObject(i).getString("obtid"))) {
                                                            array.getJSONObject(i).getDouble("lng");
                                                            array.getJSONObject(i).getDouble("lat");

                                                            break;
                                                        }
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            /*重要天气报告*/
                                            String phone= PreferencesUtils.getString(getActivity(), "phone");
                                            // A report row is shown only when the preference phone
                                            // is non-empty and the report has both a name and a
                                            // URL. A response without the report object keeps the
                                            // previous fields and row state.
                                            if (responsedata.getData().getImportantReport()!=null) {
                                                filename = responsedata.getData().getImportantReport().getFilename();
                                                fileurl = responsedata.getData().getImportantReport().getFileurl();
                                                if (!TextUtils.isEmpty(phone)) {
                                                    if (!TextUtils.isEmpty(filename) && !TextUtils.isEmpty(fileurl)) {
                                                        llZhongyao.setVisibility(View.VISIBLE);
                                                    } else {
                                                        llZhongyao.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                   llZhongyao.setVisibility(View.GONE);
                                                }

                                            }
                                            /*气象专报*/
                                            if  (responsedata.getData().getTqzbReport()!=null) {
                                                // Same rule as the important report, filling
                                                // jcbg_name and jcbg_url and toggling the special
                                                // report row.
                                                jcbg_name = responsedata.getData().getTqzbReport().getFilename();
                                                jcbg_url = responsedata.getData().getTqzbReport().getFileurl();
                                                if (!TextUtils.isEmpty(phone)) {
                                                    if (!TextUtils.isEmpty(jcbg_name) && !TextUtils.isEmpty(jcbg_url)) {
                                                        ll_qxzb.setVisibility(View.VISIBLE);
                                                    } else {
                                                        ll_qxzb.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    ll_qxzb.setVisibility(View.GONE);
                                                }
                                            }
                                        }

                                    }
                                }
                            }

                        }
            }, new Response.ErrorListener() {
                // On a network error the HUD and spinner close and the page keeps what it showed;
                // this request has no cached fallback.
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    hud.dismiss();
                    hideSwipeRefresh();
                }
            })
                    {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            long code = System.currentTimeMillis();
                            Map<String,String> params = new HashMap<String, String>();
                            params.put("key", Contants.KEY);
                            params.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY+code));
                            params.put("timestamp",code+"");
                            // id is read when Volley builds the body, so the request carries its
                            // value at send time.
                            params.put("obtid",id);
                            return params;
                       }
                    };
                stringRequest.setTag(this);
                requestQueue.add(stringRequest);


    }

    /**
     * 点击生活指数出现浮层
     */
    private void showPopwindow(String desAlias, String name, String desContent) {
        // Shows a full-screen focusable popup over the page with the index's alias and
        // description. The icon is chosen by exact match against thirteen index names, and an
        // unmatched name leaves the image view as inflated. The zhidao button inside the popup
        // dismisses it.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_zhishu_tanceng, null);
        final PopupWindow popupWindow = new PopupWindow(inflate,   ViewGroup.LayoutParams.MATCH_PARENT,    ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.showAtLocation(gridview,Gravity.NO_GRAVITY,0,0);
        popupWindow.setOutsideTouchable(true);
        ImageView iamge = (ImageView) inflate.findViewById(R.id.iamge);
        TextView miaoshu = (TextView) inflate.findViewById(R.id.miaoshu);
        TextView tv_des = (TextView) inflate.findViewById(R.id.tv_des);
        Button zhidao = (Button) inflate.findViewById(R.id.zhidao);
        miaoshu.setText(desAlias);
        tv_des.setText(desContent);
        if ("穿衣指数".equals(name)) {
            iamge.setImageResource(R.drawable.chuanyizs);
        } else if ("紫外线指数".equals(name)) {
            iamge.setImageResource(R.drawable.ziwaixianzs);
        } else if ("洗车指数".equals(name)) {
            iamge.setImageResource(R.drawable.xichezs);
        } else if ("舒适度指数".equals(name)) {
            iamge.setImageResource(R.drawable.rentishushizs);
        } else if ("火险指数".equals(name)) {
            iamge.setImageResource(R.drawable.senlinzs);
        } else if ("晾晒指数".equals(name)) {
            iamge.setImageResource(R.drawable.liangshaizs);
        } else if ("中暑指数".equals(name)) {
            iamge.setImageResource(R.drawable.zhongshuzs);
        } else if ("出行指数".equals(name)) {
            iamge.setImageResource(R.drawable.chuxingzs);
        } else if ("感冒指数".equals(name)) {
            iamge.setImageResource(R.drawable.ganmaozs);
        } else if ("运动指数".equals(name)) {
            iamge.setImageResource(R.drawable.yundongzs);
        }else if ("郊游指数".equals(name)) {
            iamge.setImageResource(R.drawable.jiaoyouzs);
        } else if ("雨伞指数".equals(name)) {
            iamge.setImageResource(R.drawable.yusanzs);
        } else if ("晨练指数".equals(name)) {
            iamge.setImageResource(R.drawable.chenlianzs);
        }
        zhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops and destroys mTts on each stop of the fragment when the field is set, so any later
        // use needs a new instance.
        if (mTts!=null) {
            mTts.stopSpeaking();
            // 退出时释放连接
           mTts.destroy();
        }
    }

    /**
     * 按经纬度获取自动站数据，失败时使用缓存
     */
    private void GetZidongzhandianData() {


            // Posts the signed coordinate request with the stored coordinates. A non-null body is
            // saved raw under index_datas and then parsed. On result 200 the method applies the
            // background, sets the place label, fills the live texts, warnings and report rows,
            // shows the eight-day chart in weatherReport and stores the voice text. Another result
            // shows an error toast, and a network error renders the cached body the same way.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, Contants.AWS_BY_LAT_LON,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String jsonObject) {
                            hud.dismiss();
                            hideSwipeRefresh();
                            if (jsonObject != null) {
                                // The raw body is cached before its result is checked, so a later
                                // network error replays the last body received, even one whose
                                // result was not 200, which then shows the error toast.
                                PreferencesUtils.putString(getActivity(),"index_datas",jsonObject);
                                Gson gson = new Gson();
                                IndexNewEntity responsedata = gson.fromJson(jsonObject, IndexNewEntity.class);
                                if (responsedata != null && responsedata.getResult() == 200) {
                                    if (responsedata != null) {

                                        // 实况天气数据
                                        IndexNewEntity.DataBean.LiveBean live = responsedata.getData().getLive();
                                        // Without a live block nothing is updated, not even the
                                        // background, the chart or the voice text.
                                        if (live == null) {
                                            return;
                                        }
                                        // 天气背景
                                        bgCode = responsedata.getData().getBgCode();
                                        if (bgCode != null) {
                                            SendBgCodeValue(bgCode);
                                        }

                                        // Place label rule: a known city other than the literal
                                        // compared here shows a fixed short name; otherwise the
                                        // one district literal is shown under its other form;
                                        // otherwise any non-empty district is shown; otherwise the
                                        // station name. After a failed fix with no earlier city,
                                        // district holds the fixed fallback name, so that name is
                                        // shown.
                                        if (city != null && !"常州市".equals(city)) {
                                            location.setText("常州");
                                        } else if ("金坛市".equals(district)) {
                                            location.setText("金坛区");
                                        } else if (!TextUtils.isEmpty(district)) {
                                            location.setText(district);
                                        } else {
                                            location.setText(live.getStationName());
                                        }
                                        if (live != null) {
                                            tvDerg.setText(live.getTemp());
                                            tvFengxiang.setText(live.getWd());
                                            updataTime.setText(live.getLast_update());
                                            String caiyun = live.getCaiYunForcast();
                                            if (caiyun != null) {
                                                tvCaiyun.setText(caiyun.replace("小彩云", "气象君"));
                                            }
                                            tvJiangshui.setText(live.getHourr());
                                            tvFengsu.setText(live.getWs());
                                            tvShidu.setText(live.getHumity());
                                            tvNengjiandu.setText(live.getVis());
                                            tvRichu.setText(live.getSunrise());
                                            tvRiluo.setText(live.getSunset());

                                            /*预警信息*/
                                            List<IndexNewEntity.DataBean.LiveBean.WarningsBean> warnings = responsedata.getData().getLive().getWarnings();
                                            indexYujing.removeAllViews();
                                            if (warnings != null) {
                                                for (int i = 0; i < warnings.size(); i++) {
                                                    final ImageView iamgeYujing = new ImageView(getActivity());
                                                    // Icons on this path are scaled with CENTER_CROP,
                                                    // which the station path does not set.
                                                    iamgeYujing.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                    if (isKeyBoard) {
                                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(120, 100);
                                                        indexYujing.setGravity(Gravity.CENTER_VERTICAL);
                                                        params.setMargins(20, 0, 0, 0);
                                                        iamgeYujing.setLayoutParams(params);
                                                    } else {
                                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(170, 150);
                                                        indexYujing.setGravity(Gravity.CENTER_VERTICAL);
                                                        params.setMargins(20, 0, 0, 0);
                                                        iamgeYujing.setLayoutParams(params);//（左、上、右、下）
                                                    }
                                                    final String stationname = warnings.get(i).getStationname();
                                                    String iconlevel = warnings.get(i).getIconlevel();
                                                    iconlevel = iconlevel.replace(" ", "");
                                                    final String iconname = warnings.get(i).getIconname();
                                                    final String defenseguide = warnings.get(i).getDefenseguide();
                                                    final String issuetime = warnings.get(i).getIssuetime();
                                                    final String issuecontent = warnings.get(i).getIssuecontent();
                                                    final String signallevel = warnings.get(i).getSignallevel();
                                                    final String signaltype = warnings.get(i).getSignaltype();
                                                    final String touxiang = "d" + "_" + iconname + "_" + iconlevel;
                                                    int id = FileUtils.getResIdNoPrefix(getContext(), touxiang);
                                                    Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), id);
                                                    iamgeYujing.setImageBitmap(bitmap);
                                                    indexYujing.addView(iamgeYujing);
                                                    iamgeYujing.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent intent = new Intent(getActivity(), WarningActivity.class);
                                                            intent.putExtra("time", issuetime);
                                                            intent.putExtra("type", signaltype);
                                                            intent.putExtra("color", signallevel);
                                                            intent.putExtra("des", issuecontent);
                                                            intent.putExtra("drawable", touxiang);
                                                            intent.putExtra("yindao", defenseguide);
                                                            intent.putExtra("name", stationname);
                                                            startActivity(intent);
                                                        }
                                                    });
                                                }

                                            }
                                            /*重要天气报告*/
                                            String phone = PreferencesUtils.getString(getActivity(), "phone");
                                            // Same report-row rules as the station path: a row is
                                            // visible only with a non-empty phone preference and
                                            // both a name and a URL.
                                            if (responsedata.getData().getImportantReport() != null) {
                                                filename = responsedata.getData().getImportantReport().getFilename();
                                                fileurl = responsedata.getData().getImportantReport().getFileurl();
                                                if (!TextUtils.isEmpty(phone)) {
                                                    if (!TextUtils.isEmpty(filename) && !TextUtils.isEmpty(fileurl)) {
                                                        llZhongyao.setVisibility(View.VISIBLE);
                                                    } else {
                                                        llZhongyao.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    llZhongyao.setVisibility(View.GONE);
                                                }

                                            }
                                            /*气象专报*/
                                            if  (responsedata.getData().getTqzbReport()!=null) {
                                                jcbg_name = responsedata.getData().getTqzbReport().getFilename();
                                                Log.e("j",""+jcbg_name);
                                                jcbg_url = responsedata.getData().getTqzbReport().getFileurl();
                                                Log.e("q",""+jcbg_url);
                                                if (!TextUtils.isEmpty(phone)) {
                                                    if (!TextUtils.isEmpty(jcbg_name) && !TextUtils.isEmpty(jcbg_url)) {
                                                        ll_qxzb.setVisibility(View.VISIBLE);
                                                    } else {
                                                        ll_qxzb.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    ll_qxzb.setVisibility(View.GONE);
                                                }
                                            }
                                        }

                                        /*近7日分析*/
                                        List<IndexNewEntity.DataBean.SevenDayForcastBeanX> weatherDayInfos = responsedata.getData().getSevenDayForcast();
                                        String sevenDayProductTime = responsedata.getData().getSevenDayProductTime();
                                        tv_7day.setText(sevenDayProductTime+"  更新");
                                        if (weatherDayInfos!=null) {
                                            // Eight entries show the chart in weatherReport with
                                            // its mask and hide the alternate chart. This runs
                                            // outside the live null check, but after that check's
                                            // early return.
                                            if (weatherDayInfos.size()==8) {
                                                weatherReportadd.setVisibility(View.GONE);
                                                weatherReport.setVisibility(View.VISIBLE);
                                                weatherReport.setWeatherDayInfos(weatherDayInfos);
                                                weatherReportmask.setVisibility(View.VISIBLE);
                                                weatherReportaddmask.setVisibility(View.GONE);
                                            }
                                        }
                                        // The voice text is kept in the field and also passed to
                                        // PreferencesUtils under the key voice, whatever value
                                        // came back, so the station path can read it later.
                                        voice_text = responsedata.getData().getVoice();
                                        PreferencesUtils.putString(getActivity(),"voice",voice_text);
                                        Log.e("voice",""+voice_text);

                                    }
                                    /*生活指数*/
                                    gson.fromJson(jsonObject, IndexGridEntity.class).getData().getLife();

                                } else {
                                    // Reached for any result other than 200; the raw body has
                                    // already been cached by then.
                                    MyApplication.getInstance().showToastMessage("数据返回错误");
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                    // Network error fallback: closes the spinner and HUD, then parses the body
                    // cached under index_datas and renders it exactly like a successful response.
                    // When the cached value is null, Gson returns null and the error toast is
                    // shown instead.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        hideSwipeRefresh();
                        hud.dismiss();
                        String index_datas = PreferencesUtils.getString(getActivity(),"index_datas");
                        IndexNewEntity responsedata =  new Gson().fromJson(index_datas, IndexNewEntity.class);
                        if (responsedata != null && responsedata.getResult() == 200) {
                            if (responsedata != null) {
                                // 实况天气数据
                                IndexNewEntity.DataBean.LiveBean live = responsedata.getData().getLive();
                                if (live == null) {
                                    return;
                                }
                                // 天气背景
                                bgCode = responsedata.getData().getBgCode();
                                if (bgCode != null) {
                                    SendBgCodeValue(bgCode);
                                }

                                // Same label rule as the success path, using the city and district
                                // from the latest fix.
                                if (city != null && !"常州市".equals(city)) {
                                    location.setText("常州");
                                } else if ("金坛市".equals(district)) {
                                    location.setText("金坛区");
                                } else if (!TextUtils.isEmpty(district)) {
                                    location.setText(district);
                                } else {
                                    location.setText(live.getStationName());
                                }
                                if (live != null) {
                                    tvDerg.setText(live.getTemp());
                                    tvFengxiang.setText(live.getWd());
                                    updataTime.setText(live.getLast_update());
                                    String caiyun = live.getCaiYunForcast();
                                    if (caiyun != null) {
                                        tvCaiyun.setText(caiyun.replace("小彩云", "气象君"));
                                    }
                                    tvJiangshui.setText(live.getHourr());
                                    tvFengsu.setText(live.getWs());
                                    tvShidu.setText(live.getHumity());
                                    tvNengjiandu.setText(live.getVis());
                                    tvRichu.setText(live.getSunrise());
                                    tvRiluo.setText(live.getSunset());

                                    List<IndexNewEntity.DataBean.LiveBean.WarningsBean> warnings = responsedata.getData().getLive().getWarnings();
                                    indexYujing.removeAllViews();
                                    if (warnings != null) {
                                        for (int i = 0; i < warnings.size(); i++) {
                                            final ImageView iamgeYujing = new ImageView(getActivity());
                                            iamgeYujing.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            if (isKeyBoard) {
                                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(120, 100);
                                                indexYujing.setGravity(Gravity.CENTER_VERTICAL);
                                                params.setMargins(20, 0, 0, 0);
                                                iamgeYujing.setLayoutParams(params);
                                            } else {
                                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(170, 150);
                                                indexYujing.setGravity(Gravity.CENTER_VERTICAL);
                                                params.setMargins(20, 0, 0, 0);
                                                iamgeYujing.setLayoutParams(params);//（左、上、右、下）
                                            }
                                            final String stationname = warnings.get(i).getStationname();
                                            String iconlevel = warnings.get(i).getIconlevel();
                                            iconlevel = iconlevel.replace(" ", "");
                                            final String iconname = warnings.get(i).getIconname();
                                            final String defenseguide = warnings.get(i).getDefenseguide();
                                            final String issuetime = warnings.get(i).getIssuetime();
                                            final String issuecontent = warnings.get(i).getIssuecontent();
                                            final String signallevel = warnings.get(i).getSignallevel();
                                            final String signaltype = warnings.get(i).getSignaltype();
                                            final String touxiang = "d" + "_" + iconname + "_" + iconlevel;
                                            int id = FileUtils.getResIdNoPrefix(getContext(), touxiang);
                                            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), id);
                                            iamgeYujing.setImageBitmap(bitmap);
                                            indexYujing.addView(iamgeYujing);
                                            iamgeYujing.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(getActivity(), WarningActivity.class);
                                                    intent.putExtra("time", issuetime);
                                                    intent.putExtra("type", signaltype);
                                                    intent.putExtra("color", signallevel);
                                                    intent.putExtra("des", issuecontent);
                                                    intent.putExtra("drawable", touxiang);
                                                    intent.putExtra("yindao", defenseguide);
                                                    intent.putExtra("name", stationname);
                                                    startActivity(intent);
                                                }
                                            });
                                        }

                                    }
                                    /*重要天气报告*/
                                    String phone = PreferencesUtils.getString(getActivity(), "phone");
                                    if (responsedata.getData().getImportantReport() != null) {
                                        filename = responsedata.getData().getImportantReport().getFilename();
                                        fileurl = responsedata.getData().getImportantReport().getFileurl();
                                        if (!TextUtils.isEmpty(phone)) {
                                            if (!TextUtils.isEmpty(filename) && !TextUtils.isEmpty(fileurl)) {
                                                llZhongyao.setVisibility(View.VISIBLE);
                                            } else {
                                                llZhongyao.setVisibility(View.GONE);
                                            }
                                        } else {
                                            llZhongyao.setVisibility(View.GONE);
                                        }

                                    }
                                    /*气象专报*/
                                    if  (responsedata.getData().getTqzbReport()!=null) {
                                        jcbg_name = responsedata.getData().getTqzbReport().getFilename();
                                        Log.e("j",""+jcbg_name);
                                        jcbg_url = responsedata.getData().getTqzbReport().getFileurl();
                                        Log.e("q",""+jcbg_url);
                                        if (!TextUtils.isEmpty(phone)) {
                                            if (!TextUtils.isEmpty(jcbg_name) && !TextUtils.isEmpty(jcbg_url)) {
                                                ll_qxzb.setVisibility(View.VISIBLE);
                                            } else {
                                                ll_qxzb.setVisibility(View.GONE);
                                            }
                                        } else {
                                            ll_qxzb.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                /*近7日分析*/
                                List<IndexNewEntity.DataBean.SevenDayForcastBeanX> weatherDayInfos = responsedata.getData().getSevenDayForcast();
                                String sevenDayProductTime = responsedata.getData().getSevenDayProductTime();
                                tv_7day.setText(sevenDayProductTime+"  更新");
                                if (weatherDayInfos!=null) {
                                    if (weatherDayInfos.size()==8) {
                                        weatherReportadd.setVisibility(View.GONE);
                                        weatherReport.setVisibility(View.VISIBLE);
                                        weatherReport.setWeatherDayInfos(weatherDayInfos);
                                        weatherReportmask.setVisibility(View.VISIBLE);
                                        weatherReportaddmask.setVisibility(View.GONE);
                                    }
                                }
                                voice_text = responsedata.getData().getVoice();
                                PreferencesUtils.putString(getActivity(),"voice",voice_text);
                                Log.e("voice",""+voice_text);

                            }
                        } else {
                            MyApplication.getInstance().showToastMessage("数据返回错误");
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        long code = System.currentTimeMillis();
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("key", Contants.KEY);
                        params.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + code));
                        Log.e("sign","sign"+MD5Code.MD5(Contants.PRIVATE_KEY + code));
                        params.put("timestamp", String.valueOf(code));
                        Log.e("time",""+code);
                        // The coordinates go out through Java's double-to-string conversion, for
                        // example 31.8 becomes "31.8"; before any usable fix both are "0.0".
                        params.put("lon",getLongitude+"");
                        params.put("lat",getLatitude+"");
                        Log.i(">>>>>>>>>>",getLongitude+"-----------"+getLatitude);
                        return params;
                    }
                };
                // Tagged like the other requests, so onDestroyView cancels it.
                stringRequest.setTag(this);
                requestQueue.add(stringRequest);


    }
    //定位的回调
    private class MyLocationListener implements BDLocationListener {

        /**
         * Runs for each fix the client delivers. The HUD is closed before anything else, even when
         * the view is already gone.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            hud.dismiss();
            // A fix that comes after the page's view is gone is dropped; a new view locates again.
            if (getView() == null) {
                return;
            }
            // Only location type 161 is treated as usable. Then city, coordinates, district and
            // street are stored, the address is saved under adress, and the coordinate request
            // goes out at once. Any other type sets district to a fixed name and sends only the
            // coordinate request, with the coordinates already held, which are 0.0 if no fix has
            // succeeded.
            if (bdLocation.getLocType()==161) {
                Log.e("www", "走这里--"+bdLocation.getLocType());
                city = bdLocation.getCity();
                getLatitude = bdLocation.getLatitude();
                getLongitude = bdLocation.getLongitude();
                Log.e("city",""+city);
                district = bdLocation.getDistrict();
                street = bdLocation.getStreet();

                Log.e("street",""+street);
                Log.e("district",""+district);
                String adress = bdLocation.getAddrStr();
                PreferencesUtils.putString(getActivity(),"adress",adress);
                GetZidongzhandianData();
                // The AQI, life index and history requests follow one second later through
                // handler, so onDestroyView's removeCallbacksAndMessages drops them if the view
                // goes away first.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getIndexAqi();
                        getIndexLive();
                        getHistory();
                    }
                }, 1000);
            } else {
                Log.e("www", "走这里11111");
                district="常州";
                GetZidongzhandianData();
            }

        }
    }

    /**
     * Each resume triggers a full refresh. On first display this runs right after
     * onActivityCreated, so station mode sends its four requests from both initData and here, and
     * location mode sends the coordinate request before a fix has arrived.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * Pull-to-refresh entry: sends the conditions request chosen by id, plus the AQI, life index
     * and history requests. Each of their responses or errors calls hideSwipeRefresh.
     */
    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(id)) {
            GetZidongzhandianData();
            getIndexAqi();
            getIndexLive();
            getHistory();
        } else {
            requesetDataByIds();
            getIndexAqi();
            getIndexLive();
            getHistory();
        }
    }
    /**
     * Stops the swipe spinner by posting to the view rather than calling it directly. The field is
     * checked again inside the runnable because ButterKnife.reset may have set it to null before
     * the post runs.
     */
    public void hideSwipeRefresh() {
        if (indexSwipe != null) {
            indexSwipe.post(new Runnable() {
                public void run() {
                    if (indexSwipe != null) {
                        indexSwipe.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Tears down per-view state in this order: cancel the tagged requests, remove queued handler
     * work, close the HUD, then null the injected views. Cancelled requests and removed runnables
     * then cannot write into views that reset is about to clear.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nothing sent or posted for this view may reach it once it is gone, and the spinner that
        // their answers would close is closed here. A new view sends them again.
        requestQueue.cancelAll(this);
        handler.removeCallbacksAndMessages(null);
        hud.dismiss();
        ButterKnife.reset(this);
    }

    /**
     * 滑动时调整背景透明度
     * @param scrollView
     * @param x
     * @param y
     * @param oldx
     * @param oldy
     */
    @Override
    public void onScrollChange(MyScrollview scrollView, int x, int y, int oldx, int oldy) {
        // Recomputes the scrollable distance on each event as the content height (the scroll
        // view's first child) minus the height of the scroll view's grandparent, which must be a
        // FrameLayout or the cast throws. When the content fits in the frame, the alpha is left
        // unchanged.
        View contentView = indexScorll.getChildAt(0);
        scrollHeight = contentView.getHeight();
        scnHeight = ((FrameLayout) indexScorll.getParent().getParent()).getHeight();
        canScrollHeight =scrollHeight-scnHeight;
        if (canScrollHeight<=0){
            return;
        }

        // The overlay's alpha rises linearly from 0 at the top over the first half of the
        // scrollable distance, then holds at 0.5. The second branch reduces to y/half*0.5: with
        // 3000 px of content in a 2000 px frame, 1000 px can scroll and half is 500, so y = 250
        // gives 0.25 and any y from 500 on gives 0.5. When the integer half is 0, the first branch
        // catches every y of 0 or more, so the division never sees zero.
        if (y >= canScrollHeight / 2) {
            alpha = 0.5f;
        } else {
            alpha =1-(float) (1 - (float) y / (canScrollHeight / 2) * 0.5);
        }
        bgView.setAlpha(alpha);

    }
}

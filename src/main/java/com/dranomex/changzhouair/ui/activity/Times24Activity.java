/*
 * Shows the 24 solar terms grouped into four seasons. Four labels choose a season, a grid lists
 * that season's six terms, and tapping a term opens LunarDetailsActivity with that term's data.
 * onCreate binds the views, builds the season state (sorts, jieQis) and the label tags, then calls
 * initView, which installs listeners and sends a signed POST whose reply fills jieQiEntity. sorts
 * keeps the selected season first: onClick reorders it, relabels the tabs and swaps the grid data,
 * and the grid's item handler reads sorts.get(0) to decide which term array and getters to use.
 * Grid taps do nothing until a reply with result 200 has been stored.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.dranomex.changzhouair.bean.JieQiEntity;
import com.dranomex.changzhouair.ui.adapter.JieQiAdapter;
import com.dranomex.changzhouair.ui.views.MyGridView;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.ShareUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Times24Activity extends BaseActivity {

    ImageView ivBack;

    AppCompatTextView tvTitle;

    ImageView ivShare;

    RelativeLayout rlBack;

    RelativeLayout rlShare;

    TextView times24Des;


    TextView tvJijie;

    TextView tvXia;

    TextView tvQiu;

    TextView tvDong;

    MyGridView gridView;

    RelativeLayout rlTopbar;

    /**
     * The term names for one season, in grid order. onItemClick looks a name up by grid position
     * and switches on it, so the order here and the strings in the switch cases must stay in step.
     * xia, qiu and dong below follow the same rule.
     */
    private String[] chun = {"立春", "雨水", "惊蛰", "春分", "清明", "谷雨"};

    private String[] xia = {"立夏", "小满", "芒种", "夏至", "小暑", "大暑"};

    private String[] qiu = {"立秋", "处暑", "白露", "秋分", "寒露", "霜降"};

    private String[] dong = {"立冬", "小雪", "大雪", "冬至", "小寒", "大寒"};

    private TextView times24_des;

    /**
     * Season labels indexed by season number 0 to 3. onClick and onItemClick compare against these
     * exact strings to choose a term array, so renaming one here means changing those comparisons
     * too.
     */
    private List<String> jieQis;

    /**
     * Always a permutation of 0 to 3. Entry i is the season number shown on label position i, and
     * entry 0 is the selected season that drives the grid.
     */
    private List<Integer> sorts;

    private JieQiAdapter adapter;

    /**
     * Stays null until a reply with result 200 arrives. onItemClick tests it for null before
     * reading any term data.
     */
    public JieQiEntity jieQiEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is only printed. The steps after the failing one are skipped,
        // and the activity stays open in that partly set up state.
        try {
            setContentView(R.layout.activity_times24);
            ButterKnife.inject(this);
            // Starts as the identity order, so label position i shows season i and spring is
            // selected.
            sorts = new ArrayList<>();
            sorts.add(0);
            sorts.add(1);
            sorts.add(2);
            sorts.add(3);
            jieQis = new ArrayList<>();
            jieQis.add("春");
            jieQis.add("夏");
            jieQis.add("秋");
            jieQis.add("冬");
            // The tags are label positions, not season numbers. onClick uses the tag as an index
            // into sorts, so after a reorder each label's tag picks whatever season now sits at
            // its position.
            tvJijie.setTag(0);
            tvXia.setTag(1);
            tvQiu.setTag(2);
            tvDong.setTag(3);
            // Must run after the views are bound and sorts/jieQis exist, because the listeners it
            // installs read them. It also starts the network request.
            initView();
            tvJijie.setText(jieQis.get(0));
            // The grid starts with the spring terms, which matches sorts.get(0) == 0.
            adapter = new JieQiAdapter(this, chun);
            gridView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        tvTitle.setText("农历节气");

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share handler passes this activity to ShareUtils.ShareImage; it does not use
                // any of the loaded term data.
                ShareUtils.ShareImage(Times24Activity.this);
            }
        });
        // The request is only queued here. Volley delivers its reply on the main thread later, so
        // jieQiEntity is still null when the item listener below is installed.
        GetTimes24Data();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // data has not been loaded (yet)
                if (jieQiEntity == null) {
                    return;
                }
                // All term details come from the first element of the inner data list. An empty
                // list there would throw when a term is tapped.
                JieQiEntity.DataBeanX.DataBean dataBean = jieQiEntity.getData().getData().get(0);
                Intent intent = new Intent(Times24Activity.this, LunarDetailsActivity.class);
                // The selected season is sorts.get(0). Its term array, indexed by the tapped
                // position, gives the term name, and that name picks the getter. Example: with 秋
                // selected, tapping position 2 gives qiu[2] = "白露", which leads to getBailu().
                // Every case puts the same four extras (times, code, title, des) before starting
                // the activity.
                if (jieQis.get(sorts.get(0)).equals("春")) {

                    switch (chun[position]) {
                        case "立春":
                            intent.putExtra("times", dataBean.getLichun().getTimes());
                            intent.putExtra("code", dataBean.getLichun().getCode());
                            intent.putExtra("title", dataBean.getLichun().getTitle());
                            intent.putExtra("des", dataBean.getLichun().getDes());
                            startActivity(intent);
                            break;
                        case "雨水":
                            intent.putExtra("times", dataBean.getYushui().getTimes());
                            intent.putExtra("code", dataBean.getYushui().getCode());
                            intent.putExtra("title", dataBean.getYushui().getTitle());
                            intent.putExtra("des", dataBean.getYushui().getDes());
                            startActivity(intent);
                            break;
                        case "惊蛰":
                            intent.putExtra("times", dataBean.getJingzhe().getTimes());
                            intent.putExtra("code", dataBean.getJingzhe().getCode());
                            intent.putExtra("title", dataBean.getJingzhe().getTitle());
                            intent.putExtra("des", dataBean.getJingzhe().getDes());
                            startActivity(intent);
                            break;
                        case "春分":
                            intent.putExtra("times", dataBean.getChunfen().getTimes());
                            intent.putExtra("code", dataBean.getChunfen().getCode());
                            intent.putExtra("title", dataBean.getChunfen().getTitle());
                            intent.putExtra("des", dataBean.getChunfen().getDes());
                            startActivity(intent);
                            break;
                        case "清明":
                            intent.putExtra("times", dataBean.getQingming().getTimes());
                            intent.putExtra("code", dataBean.getQingming().getCode());
                            intent.putExtra("title", dataBean.getQingming().getTitle());
                            intent.putExtra("des", dataBean.getQingming().getDes());
                            startActivity(intent);
                            break;
                        case "谷雨":
                            intent.putExtra("times", dataBean.getGuyu().getTimes());
                            intent.putExtra("code", dataBean.getGuyu().getCode());
                            intent.putExtra("title", dataBean.getGuyu().getTitle());
                            intent.putExtra("des", dataBean.getGuyu().getDes());
                            startActivity(intent);
                            break;
                    }
                } else if (jieQis.get(sorts.get(0)).equals("夏")) {

                    switch (xia[position]) {
                        case "立夏":
                            intent.putExtra("times", dataBean.getLixia().getTimes());
                            intent.putExtra("code", dataBean.getLixia().getCode());
                            intent.putExtra("title", dataBean.getLixia().getTitle());
                            intent.putExtra("des", dataBean.getLixia().getDes());
                            startActivity(intent);
                            break;
                        case "小满":
                            intent.putExtra("times", dataBean.getXiaoman().getTimes());
                            intent.putExtra("code", dataBean.getXiaoman().getCode());
                            intent.putExtra("title", dataBean.getXiaoman().getTitle());
                            intent.putExtra("des", dataBean.getXiaoman().getDes());
                            startActivity(intent);
                            break;
                        case "芒种":
                            intent.putExtra("times", dataBean.getMangzhong().getTimes());
                            intent.putExtra("code", dataBean.getMangzhong().getCode());
                            intent.putExtra("title", dataBean.getMangzhong().getTitle());
                            intent.putExtra("des", dataBean.getMangzhong().getDes());
                            startActivity(intent);
                            break;
                        case "夏至":
                            intent.putExtra("times", dataBean.getXiazhi().getTimes());
                            intent.putExtra("code", dataBean.getXiazhi().getCode());
                            intent.putExtra("title", dataBean.getXiazhi().getTitle());
                            intent.putExtra("des", dataBean.getXiazhi().getDes());
                            startActivity(intent);
                            break;
                        case "小暑":
                            intent.putExtra("times", dataBean.getXiaoshu().getTimes());
                            intent.putExtra("code", dataBean.getXiaoshu().getCode());
                            intent.putExtra("title", dataBean.getXiaoshu().getTitle());
                            intent.putExtra("des", dataBean.getXiaoshu().getDes());
                            startActivity(intent);
                            break;
                        case "大暑":
                            intent.putExtra("times", dataBean.getDashu().getTimes());
                            intent.putExtra("code", dataBean.getDashu().getCode());
                            intent.putExtra("title", dataBean.getDashu().getTitle());
                            intent.putExtra("des", dataBean.getDashu().getDes());
                            startActivity(intent);
                            break;
                    }
                } else if (jieQis.get(sorts.get(0)).equals("秋")) {

                    switch (qiu[position]) {
                        case "立秋":
                            intent.putExtra("times", dataBean.getLiqiu().getTimes());
                            intent.putExtra("code", dataBean.getLiqiu().getCode());
                            intent.putExtra("title", dataBean.getLiqiu().getTitle());
                            intent.putExtra("des", dataBean.getLiqiu().getDes());
                            startActivity(intent);
                            break;
                        case "处暑":
                            intent.putExtra("times", dataBean.getChushu().getTimes());
                            intent.putExtra("code", dataBean.getChushu().getCode());
                            intent.putExtra("title", dataBean.getChushu().getTitle());
                            intent.putExtra("des", dataBean.getChushu().getDes());
                            startActivity(intent);
                            break;
                        case "白露":
                            intent.putExtra("times", dataBean.getBailu().getTimes());
                            intent.putExtra("code", dataBean.getBailu().getCode());
                            intent.putExtra("title", dataBean.getBailu().getTitle());
                            intent.putExtra("des", dataBean.getBailu().getDes());
                            startActivity(intent);
                            break;
                        case "秋分":
                            intent.putExtra("times", dataBean.getQiufen().getTimes());
                            intent.putExtra("code", dataBean.getQiufen().getCode());
                            intent.putExtra("title", dataBean.getQiufen().getTitle());
                            intent.putExtra("des", dataBean.getQiufen().getDes());
                            startActivity(intent);
                            break;
                        case "寒露":
                            intent.putExtra("times", dataBean.getHanlu().getTimes());
                            intent.putExtra("code", dataBean.getHanlu().getCode());
                            intent.putExtra("title", dataBean.getHanlu().getTitle());
                            intent.putExtra("des", dataBean.getHanlu().getDes());
                            startActivity(intent);
                            break;
                        case "霜降":
                            intent.putExtra("times", dataBean.getShuangjiang().getTimes());
                            intent.putExtra("code", dataBean.getShuangjiang().getCode());
                            intent.putExtra("title", dataBean.getShuangjiang().getTitle());
                            intent.putExtra("des", dataBean.getShuangjiang().getDes());
                            startActivity(intent);
                            break;
                    }
                } else if (jieQis.get(sorts.get(0)).equals("冬")) {

                    switch (dong[position]) {
                        case "立冬":
                            intent.putExtra("times", dataBean.getLidong().getTimes());
                            intent.putExtra("code", dataBean.getLidong().getCode());
                            intent.putExtra("title", dataBean.getLidong().getTitle());
                            intent.putExtra("des", dataBean.getLidong().getDes());
                            startActivity(intent);
                            break;
                        case "小雪":
                            intent.putExtra("times", dataBean.getXiaoxue().getTimes());
                            intent.putExtra("code", dataBean.getXiaoxue().getCode());
                            intent.putExtra("title", dataBean.getXiaoxue().getTitle());
                            intent.putExtra("des", dataBean.getXiaoxue().getDes());
                            startActivity(intent);
                            break;
                        case "大雪":
                            intent.putExtra("times", dataBean.getDaxue().getTimes());
                            intent.putExtra("code", dataBean.getDaxue().getCode());
                            intent.putExtra("title", dataBean.getDaxue().getTitle());
                            intent.putExtra("des", dataBean.getDaxue().getDes());
                            startActivity(intent);
                            break;
                        case "冬至":
                            intent.putExtra("times", dataBean.getDongzhi().getTimes());
                            intent.putExtra("code", dataBean.getDongzhi().getCode());
                            intent.putExtra("title", dataBean.getDongzhi().getTitle());
                            intent.putExtra("des", dataBean.getDongzhi().getDes());
                            startActivity(intent);
                            break;
                        case "小寒":
                            intent.putExtra("times", dataBean.getXiaohan().getTimes());
                            intent.putExtra("code", dataBean.getXiaohan().getCode());
                            intent.putExtra("title", dataBean.getXiaohan().getTitle());
                            intent.putExtra("des", dataBean.getXiaohan().getDes());
                            startActivity(intent);
                            break;
                        case "大寒":
                            intent.putExtra("times", dataBean.getDahan().getTimes());
                            intent.putExtra("code", dataBean.getDahan().getCode());
                            intent.putExtra("title", dataBean.getDahan().getTitle());
                            intent.putExtra("des", dataBean.getDahan().getDes());
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    private void GetTimes24Data() {
        // Sends a form POST to Contants.TIMES24 with the key, sign and timestamp built in
        // getParams. Both callbacks only update this activity's UI.
        StringRequest request = new StringRequest(Request.Method.POST, Contants.TIMES24, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Gson gson = new Gson();
                // The parsed entity is stored only after the result check, so a non-200 reply, an
                // empty body or one that is not JSON leaves jieQiEntity as it was.
                JieQiEntity entity = null;
                try {
                    // Gson returns null for an empty body, which the null check below treats the
                    // same as unparsable text.
                    entity = gson.fromJson(s, JieQiEntity.class);
                } catch (JsonSyntaxException e) {
                    // Not JSON (an error page): left null.
                }
                if (entity != null && entity.getResult() == 200) {
                    jieQiEntity = entity;
                    // The description text comes from the outer data object, not from any single
                    // term.
                    times24Des.setText(jieQiEntity.getData().getDes());
                } else {
                    // On a parsed reply with a result other than 200, the toast shows the server's
                    // own des text. When nothing could be parsed, it shows the fixed failure
                    // message.
                    Toast.makeText(Times24Activity.this, entity == null ? "请求数据失败" : entity.getDes(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network and HTTP errors reach this listener instead of onResponse, and
                // jieQiEntity is left unchanged.
                Toast.makeText(Times24Activity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // getParams runs when Volley builds the request body, so the timestamp reflects
                // when the body is built, not when GetTimes24Data was called.
                long timestamp = System.currentTimeMillis();
                Map<String, String> map = new HashMap<>();
                map.put("key", Contants.KEY);
                // The signature is the MD5 of the private key followed by the decimal millisecond
                // timestamp. Example: timestamp 1000 signs PRIVATE_KEY + "1000". The same decimal
                // timestamp is sent alongside it, while the private key itself is never put in the
                // map.
                String signSource = Contants.PRIVATE_KEY + timestamp;
                map.put("sign", MD5Code.MD5(signSource));
                map.put("timestamp", String.valueOf(timestamp));
                return map;
            }
        };
        // requestQueue is a field that is not declared in this class, so it must already be set up
        // before initView runs.
        requestQueue.add(request);
    }

    /**
     * Moves the tapped season to slot 0 and keeps the rest in natural order. Example: sorts
     * [0,1,2,3], tap tvQiu (tag 2) gives selectedSeason 2, removal leaves [0,1,3], sorting keeps it,
     * insertion gives [2,0,1,3], so the labels read 秋 春 夏 冬 and the grid shows qiu.
     */
    public void onClick(View v) {
        // The tag is the label position 0 to 3 set in onCreate. A clicked view without an Integer
        // tag would fail this cast.
        int currentIndex = (int) v.getTag();
        int selectedSeason = sorts.get(currentIndex);
        // currentIndex is a primitive int, so this calls List.remove(int index) and removes by
        // position, not by value. Changing it to an Integer would silently switch to removing by
        // value.
        sorts.remove(currentIndex);
        // Sorting puts the three unselected seasons back into natural 春 夏 秋 冬 order behind the
        // chosen one. Example: sorts [2,0,1,3], tap tvDong (tag 3): selectedSeason 3, removal
        // gives [2,0,1], sorting gives [0,1,2], insertion gives [3,0,1,2].
        Collections.sort(sorts);
        sorts.add(0, selectedSeason);
        // All four labels are rewritten from sorts, because a tap can change what every position
        // shows.
        tvJijie.setText(jieQis.get(sorts.get(0)));
        tvXia.setText(jieQis.get(sorts.get(1)));
        tvQiu.setText(jieQis.get(sorts.get(2)));
        tvDong.setText(jieQis.get(sorts.get(3)));
        // Replaces the grid's term array with the selected season's. onItemClick indexes the same
        // array, so these two places must choose it by the same rule.
        if (jieQis.get(sorts.get(0)).equals("春")) {
            adapter.setdata(this, chun);
        } else if (jieQis.get(sorts.get(0)).equals("夏")) {
            adapter.setdata(this, xia);
        } else if (jieQis.get(sorts.get(0)).equals("秋")) {
            adapter.setdata(this, qiu);
        } else if (jieQis.get(sorts.get(0)).equals("冬")) {
            adapter.setdata(this, dong);
        }
    }
}

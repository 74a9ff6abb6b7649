/*
 * Manages a list of cities whose data is fetched from a server, keyed by a slash-separated string
 * of area ids stored in preferences under "areaids". initView seeds that preference with three
 * default ids when none is stored, and GetOtherCityData then posts the stored ids and fills the
 * swipe list with the returned datalist. Swiping a row reveals a delete item; deleting removes the
 * entry from datalist and rewrites the preference from the rows that remain. Adding a city opens
 * the search screen for a result, and when it returns with result code 101 the list is fetched
 * again from the stored ids.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.othercitys.OtherCitysDatalist;
import com.dranomex.changzhouair.bean.othercitys.OtherCitysResult;
import com.dranomex.changzhouair.ui.adapter.OtherCityAdapter;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.PreferencesUtils;
import com.dranomex.changzhouair.utils.swipemenulistview.SwipeMenu;
import com.dranomex.changzhouair.utils.swipemenulistview.SwipeMenuCreator;
import com.dranomex.changzhouair.utils.swipemenulistview.SwipeMenuItem;
import com.dranomex.changzhouair.utils.swipemenulistview.SwipeMenuListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherCityActivity extends BaseActivity implements View.OnClickListener {

    private SwipeMenuListView other_city_listview;// 城市管理列表
    private OtherCityAdapter otherCityAdapter;//空气质量adapter
    /**
     * Holds the list from the last successful response, the same list handed to the adapter; it
     * stays null until a response with result 200 arrives.
     */
    private List<OtherCitysDatalist> datalist;
    /**
     * Read from preferences at the start of each fetch; getParams sends whatever value it holds
     * when Volley builds the request body.
     */
    private String areaids;
    /**
     * Each row's menu gets exactly one item, so index 0 in onMenuItemClick always means delete.
     */
    private SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // create "delete" item
            SwipeMenuItem openItem = new SwipeMenuItem(
                    OtherCityActivity.this);
            // set item width
            openItem.setWidth(dp2px(90));
            // set item title
            openItem.setTitle("删除");
            // set item title fontsize
            openItem.setTitleSize(18);
            // set item title font color
            openItem.setTitleColor(Color.WHITE);
            // set item background
            openItem.setBackground(R.color.red);
            // add to menu
            menu.addMenuItem(openItem);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from inflating the layout or from initView is printed and swallowed, so
        // the activity still opens.
        try {
            setContentView(R.layout.activity_other_city);
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        ImageView backButton = (ImageView) findViewById(R.id.other_city_back);
        TextView addButton = (TextView) findViewById(R.id.other_city_add);
        other_city_listview = (SwipeMenuListView) findViewById(R.id.other_city_listview);
        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        // Seeds the preference only when nothing is stored yet. The local areaids shadows the
        // field, and the field is filled later by GetOtherCityData.
        if (PreferencesUtils.getString(OtherCityActivity.this, "areaids") == null) {
            Log.e("diqu", "101010100/101020100/101191101");
            String areaids = "101010100/101020100/101191101";
            PreferencesUtils.putString(OtherCityActivity.this, "areaids", areaids);
        }
        otherCityAdapter = new OtherCityAdapter(OtherCityActivity.this);
        //监听
        other_city_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LinearLayout ll = (LinearLayout) view.findViewById(R.id.other_city_linear);
                if (ll.getVisibility() == View.GONE) {
                    ll.setVisibility(View.VISIBLE);

                } else {
                    ll.setVisibility(View.GONE);
                }
            }
        });
        other_city_listview.setMenuCreator(creator);

        // 左右滑动 监听
        other_city_listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position indexes datalist directly, and index is the menu item that was tapped;
                // only 0 exists.
                switch (index) {
                    case 0:
                        //将指定位置的数据从集合中删除
                        datalist.remove(position);
                        otherCityAdapter.notifyDataSetChanged();
                        // Saving straight after the removal keeps the stored ids in step with the
                        // visible list without asking the server again.
                        SaveAreaids();
                        break;
                }
                return false;
            }
        });
        GetOtherCityData();
    }

    /**
     * 保存areaids
     */
    private void SaveAreaids() {
        String areaids = null;
        if (datalist != null) {
            for (int i = 0; i < datalist.size(); i++) {
                if (i == 0) {
                    areaids = datalist.get(i).getC().getC1();
                } else {
                    areaids = areaids + "/" + datalist.get(i).getC().getC1();
                }
            }
            PreferencesUtils.putString(OtherCityActivity.this, "areaids", areaids);
        }
    }

    /*
     *
       获取数据
     */
    private void GetOtherCityData() {
        // The field is refreshed before queuing, so a fetch after returning from the search screen
        // sends the ids stored at that moment.
        areaids = PreferencesUtils.getString(OtherCityActivity.this, "areaids");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Contants
                .OTHER_CITY, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                OtherCitysResult otherCitysResult = new Gson().fromJson(s, OtherCitysResult
                        .class);
                // Result 200 means success; any other value toasts the server's message and leaves
                // the current list as it is.
                if (otherCitysResult.getResult() == 200) {
                    datalist = otherCitysResult.getData().getDatalist();
                    otherCityAdapter.setData(datalist);
                    // The adapter is set again on every successful response rather than once in
                    // initView.
                    other_city_listview.setAdapter(otherCityAdapter);
                } else {
                    Toast.makeText(OtherCityActivity.this, otherCitysResult.getMessage(), Toast
                            .LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(OtherCityActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
            }

        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // One timestamp feeds both parameters: sign is MD5(PRIVATE_KEY + timestamp) and
                // the same value is sent as timestamp.
                long TIME_STAMP = System.currentTimeMillis();
                Map<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("key", Contants.KEY);
                paramsMap.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + TIME_STAMP));
                paramsMap.put("timestamp", String.valueOf(TIME_STAMP));
                paramsMap.put("areaids", areaids);
                return paramsMap;
            }
        };
        // requestQueue comes from BaseActivity; Volley delivers onResponse and onErrorResponse on
        // the main thread, so the callbacks can touch views directly.
        requestQueue.add(stringRequest);
    }

    /**
     * 将dp转化为像素
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources()
                        .getDisplayMetrics());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the startActivityForResult call in onClick, and only result code
        // 101 triggers a refetch; any other result leaves the list unchanged.
        if (requestCode == 1 && resultCode == 101) {
            GetOtherCityData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.other_city_back:// back
                finish();
                break;
            case R.id.other_city_add:// 添加新的城市
                startActivityForResult(new Intent(OtherCityActivity.this, SearchCityMainActivity
                        .class), 1);
                break;
        }
    }
}

/*
 * Disaster report list. On create it posts a signed request for reports with status 1, fills the
 * list from the reply, and opens a detail screen for a tapped row. The reply's data list is kept
 * in a field that both the adapter and the item-click handler read, so a row's position indexes
 * the same list the adapter shows. The share slot gets a different image and, through onClick,
 * opens the upload screen.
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

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.DisasterTableEntity;
import com.dranomex.changzhouair.ui.adapter.DisasterTableAdapter;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 灾情直报界面
 */

public class DisasterActivity extends BaseActivity {
    /**
     * Status value sent with the list request; DisasterCheckActivity asks the same endpoint with
     * 0.
     */
    public static final int STATE = 1;
    ImageView ivBack;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    ListView listView;
    RelativeLayout rlBack;
    RelativeLayout rlShare;
    private DisasterTableAdapter adapter;
    /**
     * Latest list from the server, replaced on each reply; it stays null until the first reply
     * arrives.
     */
    private List<DisasterTableEntity.DataBean> data;
    private DisasterTableEntity disasterTableEntity;
    /**
     * Reused buffer of picture URLs for the tapped row. It is cleared before each fill, so URLs
     * from an earlier tap do not carry over.
     */
    private List<String> urls=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suishoupai);
        ButterKnife.inject(this);

        ivShare.setImageResource(R.drawable.paizhao);
        tvTitle.setText("灾情直报");
        requestTable();
        // The listener is registered before any reply arrives. Rows only exist once the adapter is
        // set, and that happens after data is assigned.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplication(), DisasterDetailActivity.class);
                Bundle bundle=new Bundle();
                urls.clear();
                // Copies each picture's file URL in order, so a report with three pictures yields
                // three URLs for the detail screen.
                for (int i=0;i<data.get(position).getApiZqzbPics().size();i++){
                    urls.add(data.get(position).getApiZqzbPics().get(i).getFileurl());
                }
                // The cast holds because urls is created as an ArrayList, which is the type
                // putStringArrayList needs.
                bundle.putStringArrayList("list", (ArrayList<String>) urls);
                // The detail screen receives these values under the keys list, sort, desc, locate,
                // time, tel and name.
                bundle.putString("sort",data.get(position).getDisasterType());
                bundle.putString("desc",data.get(position).getDes());
                bundle.putString("locate",data.get(position).getLocalte());
                bundle.putString("time",data.get(position).getCreateDate());
                bundle.putString("tel",data.get(position).getTel());
                bundle.putString("name",data.get(position).getName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Posts to Contants.DISASTER_TABLE on the inherited requestQueue; the list updates when the
     * reply arrives.
     */
    private void requestTable() {
        //1.发起请求
        StringRequest request = new StringRequest(
                Request.Method.POST,
                Contants.DISASTER_TABLE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            //2.进行数据解析
                            Gson gson = new Gson();
                            try {
                                // Malformed JSON shows a toast and leaves the current list
                                // untouched. An empty body gives null and is skipped below.
                                disasterTableEntity = gson.fromJson(response, DisasterTableEntity.class);
                            } catch (JsonSyntaxException e) {
                                Toast.makeText(DisasterActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (disasterTableEntity != null) {
                                data = disasterTableEntity.getData();
                                // The adapter is created once, with the first list; later replies
                                // pass the new list to updata instead of replacing the adapter.
                                if (adapter == null) {
                                    adapter = new DisasterTableAdapter(data, getApplication());
                                    listView.setAdapter(adapter);
                                } else {
                                    adapter.updata(data, getApplication());
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(DisasterActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timeMillis = System.currentTimeMillis();
                Map<String, String> map = new HashMap<>();
                map.put("key", Contants.KEY);
                map.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + timeMillis));
                // timestamp is the same value used in sign, sent as decimal text.
                map.put("timestamp", timeMillis + "");
                // STATE + "" turns 1 into "1".
                map.put("status", STATE + "");
                return map;
            }
        };
        //3.添加至请求队列
        requestQueue.add(request);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                //跳转到灾情上报页面
                startActivity(new Intent(this,DisasterUpLoadActivity.class));
                break;
        }
    }
}

/*
 * Drives a side menu with two tabs: a list of station groups loaded from the server, and an edit
 * list built from stations the user has added. initData posts a signed request, saves every
 * station's obtid, longitude and latitude as a JSON array under "obt_list", and fills the
 * expandable list. getcontent, reached through the IGetContent interface, records an added station
 * by prepending its name and id to the comma-separated "huancun" and "obtid" preferences. The edit
 * tab reads those two lists back. Each tab switch recolors the buttons so the shown tab has a
 * white background.
 */
package com.dranomex.changzhouair.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.IGetContent;
import com.dranomex.changzhouair.bean.RightMenu.EditEntity;
import com.dranomex.changzhouair.ui.adapter.EditAirAdapter;
import com.dranomex.changzhouair.ui.adapter.RightFragmentAdapter;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置缓存，存放缓存名和obtid
 * 设置点击事件
 */
public class MenuRightFragment extends BesaFargment implements IGetContent {

    /**
     * Bound by the view injector between onCreateView and onDestroyView; null outside that span.
     */
    TextView join;
    TextView edit;

    ExpandableListView joinList;

    ListView editList;

    private RightFragmentAdapter adapter = null;
    private String obtid;
    private String history;
    /**
     * Station groups from the last successful reply; each group holds its own station list.
     */
    private List<EditEntity.DataBeanX> data;
    private EditAirAdapter editAirAdapter = null;
    private TextView textView;
    /**
     * Names split from "huancun"; since getcontent always writes both preferences together,
     * position i here pairs with position i of the split "obtid" list.
     */
    private List<String> arrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.right_menu, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        joinList.setDivider(null);
        editList.setDivider(null);
        joinList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        editList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // join starts as the shown tab; the same colors are reapplied in onClick when a tab is
        // picked.
        join.setBackgroundColor(Color.WHITE);
        join.setTextColor(Color.parseColor("#6B7B92"));
        edit.setBackgroundColor(Color.parseColor("#20385B"));
        edit.setTextColor(Color.WHITE);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        joinList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                // Returning false leaves the click unhandled, so the list performs its default
                // expand and collapse.
                return false;
            }

        });
        initData();


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void initData() {
        StringRequest request = new StringRequest(Request.Method.POST, Contants.BIANJI_QXZ, new Response.Listener<String>() {


            @Override
            public void onResponse(String s) {
                if (getActivity() == null) {
                    return;
                }
                if (s != null) {
                    EditEntity editEntity = new Gson().fromJson(s, EditEntity.class);
                    if (editEntity != null) {
                        data = editEntity.getData();
                        // Rebuilt from scratch on every reply, so "obt_list" mirrors the latest
                        // server list; with no data it is saved as "[]".
                        JSONArray jsonArray = new JSONArray();
                        //动态添加obtid
                        for (int i = 0; data != null && i < data.size(); i++) {
                            for (int j = 0; j < data.get(i).getData().size(); j++) {
                                // One object per station across all groups, e.g. two groups of
                                // three stations give six entries.
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("obtid", data.get(i).getData().get(j).getObtid());
                                    jsonObject.put("lng", data.get(i).getData().get(j).getLon());
                                    jsonObject.put("lat", data.get(i).getData().get(j).getLat());
                                    jsonArray.put(jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                        PreferencesUtils.putString(getActivity(), "obt_list", jsonArray.toString());

                        if (data != null) {
                            if (adapter == null) {
                                // The adapter also gets this fragment, the IGetContent that
                                // receives added stations.
                                adapter = new RightFragmentAdapter(MenuRightFragment.this, data, getActivity());
                                joinList.setAdapter(adapter);

                            } else {
                                // Later replies refresh the existing adapter rather than replacing
                                // it.
                                adapter.updata(data, getActivity());
                            }
                        }
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "请求数据失败", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long currentTimeMillis = System.currentTimeMillis();
                Map<String, String> map = new HashMap<>();
                map.put("key", Contants.KEY);
                // The same timestamp is sent beside the sign built from it.
                map.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + currentTimeMillis));
                map.put("timestamp", currentTimeMillis + "");
                return map;
            }
        };
        requestQueue.add(request);

    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join:
                join.setBackgroundColor(Color.WHITE);
                join.setTextColor(Color.parseColor("#6B7B92"));
                edit.setBackgroundColor(Color.parseColor("#20385B"));
                edit.setTextColor(Color.WHITE);
                joinList.setVisibility(View.VISIBLE);
                editList.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.edit:
                join.setBackgroundColor(Color.parseColor("#20385B"));
                join.setTextColor(Color.WHITE);
                edit.setBackgroundColor(Color.WHITE);
                edit.setTextColor(Color.parseColor("#6B7B92"));
                joinList.setVisibility(View.GONE);
                editList.setVisibility(View.VISIBLE);

                // If nothing has been added yet the method stops here, with the edit list visible
                // but its adapter unchanged.
                obtid = PreferencesUtils.getString(getActivity(), "obtid", "");
                if (TextUtils.isEmpty(obtid)) {
                    return;
                }
                List<String> ids = new ArrayList();

                // e.g. "12,7" gives ids [12, 7]; names from "huancun" are split the same way
                // below.
                String[] strs = obtid.split(",");
                Collections.addAll(ids, strs);
                Log.e("ids", ids + "");
                history = PreferencesUtils.getString(getActivity(), "huancun", "");
                if (TextUtils.isEmpty(history)) {
                    return;
                }
                arrayList = new ArrayList<>();
                String[] aStr = history.split(",");
                Collections.addAll(arrayList, aStr);
                if (editAirAdapter == null) {
                    editAirAdapter = new EditAirAdapter(arrayList, getActivity(), ids);
                    editList.setAdapter(editAirAdapter);

                } else {

                    editAirAdapter.updata(arrayList, getActivity(), ids);
                }

                break;
        }
    }

    @Override
    public void getcontent(String name, String ids) {
        Log.e("con", name + ids);
        history = PreferencesUtils.getString(getActivity(), "huancun", "");
        obtid = PreferencesUtils.getString(getActivity(), "obtid", "");
        // Both builders are prepared up front but only used in the prepend branch below.
        StringBuilder sb = new StringBuilder(name).append(",").append(history);
        StringBuilder stringBuilder = new StringBuilder(ids).append(",").append(obtid);
        // When either list is still empty, both are overwritten with just this entry, which keeps
        // names and ids paired; e.g. empty stores become "A" and "1".
        if (TextUtils.isEmpty(PreferencesUtils.getString(getActivity(), "huancun")) || TextUtils.isEmpty(PreferencesUtils.getString(getActivity(), "obtid"))) {
            PreferencesUtils.putString(getActivity(), "huancun", name);
            PreferencesUtils.putString(getActivity(), "obtid", ids);
        } else {
            // Otherwise a new name is put in front of both lists: history "A", obtid "1" and input
            // ("B","2") give "B,A" and "2,1". The check is a substring match on the joined names,
            // and a name already present leaves both unchanged.
            if (history != null && !history.contains(name)) {
                PreferencesUtils.putString(getActivity(), "huancun", sb.toString());
                PreferencesUtils.putString(getActivity(), "obtid", stringBuilder.toString());
            }


        }
    }
}

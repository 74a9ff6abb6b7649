/*
 * Builds the app's side menu as an expandable list whose groups and entries come from the server,
 * and opens a screen when an entry is tapped. On setup it reads a stored phone and password; when
 * both are present it posts them to the login endpoint, and otherwise (or when that login fails)
 * it posts for the guest menu. Each success path hands the group list to the adapter, expands
 * every group and swaps which footer text is visible. Login results come back through
 * onActivityResult, which installs the returned menu and adds push tags, and logout removes the
 * stored credentials and those tags again.
 */
package com.dranomex.changzhouair.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.leftmenu.MenuChilds;
import com.dranomex.changzhouair.bean.leftmenu.MenuChildsOne;
import com.dranomex.changzhouair.bean.leftmenu.MenuData;
import com.dranomex.changzhouair.bean.leftmenu.MenuResult;
import com.dranomex.changzhouair.common.MyApplication;
import com.dranomex.changzhouair.ui.activity.AboutActivity;
import com.dranomex.changzhouair.ui.activity.AqiActivity;
import com.dranomex.changzhouair.ui.activity.ClimateRatedActivity;
import com.dranomex.changzhouair.ui.activity.CommentActivity;
import com.dranomex.changzhouair.ui.activity.DelUserActivity;
import com.dranomex.changzhouair.ui.activity.DisasterActivity;
import com.dranomex.changzhouair.ui.activity.DisasterCheckActivity;
import com.dranomex.changzhouair.ui.activity.ECActivity;
import com.dranomex.changzhouair.ui.activity.FriendRecommendActivity;
import com.dranomex.changzhouair.ui.activity.GFSActivity;
import com.dranomex.changzhouair.ui.activity.GRActivity;
import com.dranomex.changzhouair.ui.activity.HelpActivity;
import com.dranomex.changzhouair.ui.activity.LiveActivity;
import com.dranomex.changzhouair.ui.activity.LoginActivity;
import com.dranomex.changzhouair.ui.activity.MeiYuStatisticsActivity;
import com.dranomex.changzhouair.ui.activity.MinuteActivity;
import com.dranomex.changzhouair.ui.activity.OtherCityActivity;
import com.dranomex.changzhouair.ui.activity.OtherStatisticsActivity;
import com.dranomex.changzhouair.ui.activity.PdfActivity;
import com.dranomex.changzhouair.ui.activity.RainStatisticsActivity;
import com.dranomex.changzhouair.ui.activity.RandarActivity;
import com.dranomex.changzhouair.ui.activity.RuralActivity;
import com.dranomex.changzhouair.ui.activity.SpccActivity;
import com.dranomex.changzhouair.ui.activity.StarActivity;
import com.dranomex.changzhouair.ui.activity.TempStatisticsActivity;
import com.dranomex.changzhouair.ui.activity.Times24Activity;
import com.dranomex.changzhouair.ui.activity.TuiSongActivity;
import com.dranomex.changzhouair.ui.activity.TyphoonActivity;
import com.dranomex.changzhouair.ui.activity.VersionsInfoActivity;
import com.dranomex.changzhouair.ui.activity.WarningMapActivity;
import com.dranomex.changzhouair.ui.activity.WeatherForcastActivity;
import com.dranomex.changzhouair.ui.activity.WeatherReportActivity;
import com.dranomex.changzhouair.ui.activity.WeatherShiKuangActivity;
import com.dranomex.changzhouair.ui.activity.WindStatisticsActivity;
import com.dranomex.changzhouair.ui.activity.WithHandsActivity;
import com.dranomex.changzhouair.ui.activity.WithHandsCheckActivity;
import com.dranomex.changzhouair.ui.adapter.LeftFragmentAdapter;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.PreferencesUtils;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests go through the inherited requestQueue, and View clicks from both footer text views are
 * routed to onClick below.
 */
public class MenuLeftFragment extends BesaFargment implements View.OnClickListener {

    private ExpandableListView mCategories;
    /**
     * Group list currently given to the adapter; null until the first menu response or login
     * result, and replaced rather than merged on every reload.
     */
    private List<MenuData> groups;
    private LeftFragmentAdapter mainAdapter;
    /**
     * Last parsed response, from either request or from the login screen's result; only its menu
     * list and user role are read.
     */
    private MenuResult menuResult;
    /**
     * footer_menu_denglu is shown while the guest menu is loaded and footer_menu_zhuxiao while a
     * logged-in menu is; every success path sets both, so exactly one is visible.
     */
    private TextView footer_menu_denglu,footer_menu_zhuxiao;
    /**
     * Reused for every launch; it only holds the most recently built intent.
     */
    private Intent intent;
    /**
     * Set once in initView and read by getParams when the login body is built, so they must be
     * filled before GetLoginData is queued.
     */
    private String phone,pwd;
    /**
     * Reloaded from preferences on each resume and set from the login result; logout checks it to
     * decide whether the admin push tag and the stored role must be removed.
     */
    private String role;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates; initView later finds the views through the activity, so this layout must
        // already be attached when onActivityCreated runs.
        return inflater.inflate(R.layout.fragment_left_menu, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here lets logout see a role saved in an earlier session, since
        // onActivityResult stores it only for admin users.
        role = PreferencesUtils.getString(getActivity(),"role");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag goes on the host window, so it affects the whole activity, not just the menu.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//透明导航栏
        initView();
    }

    private void initView() {
        // The list is found through the activity rather than this fragment's view, which works
        // because the fragment view is attached by the time onActivityCreated runs.
        mCategories = (ExpandableListView) getActivity().findViewById(R.id.left_menu_list);
        mCategories.setDivider(null);
        mCategories.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //菜单的footer
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.footer_menu_left, null);
        footer_menu_denglu = (TextView) footer.findViewById(R.id.footer_menu_denglu);
        footer_menu_zhuxiao = (TextView) footer.findViewById(R.id.footer_menu_zhuxiao);
        // The footer is added before setAdapter; on older Android releases ListView rejects
        // addFooterView once an adapter has been set.
        mCategories.addFooterView(footer);
        footer_menu_denglu.setOnClickListener(this);
        footer_menu_zhuxiao.setOnClickListener(this);
        // Starts in the guest state; the success handler of whichever request completes sets the
        // final visibility.
        footer_menu_zhuxiao.setVisibility(View.GONE);
        // The adapter starts empty and is filled through setData when a menu response or login
        // result arrives.
        mainAdapter = new LeftFragmentAdapter(getActivity());
        mCategories.setAdapter(mainAdapter);
        phone = PreferencesUtils.getString(getActivity(), "phone");
        pwd = PreferencesUtils.getString(getActivity(), "pwd");
        // Both values must be non-empty; a phone without a password, or the reverse, loads the
        // guest menu and leaves the stored value in place.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
            //登录
            GetLoginData();//登录数据
        } else {
            //未登录
            GetMenuData();//未登录前菜单数据
        }
        mCategories.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes every group tap, so the groups, all expanded on load,
                // cannot be collapsed by the user.
                return true;
            }
        });
        mCategories.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                try {
                    // Positions come from the adapter, so they index the same list object that was
                    // last passed to setData.
                    MenuChilds item = groups.get(groupPosition).getChilds().get(childPosition);
                    // Dispatch is by exact label text, so a label the server renames, or a new one
                    // with no branch below, does nothing when tapped.
                    String str = item.getName();
                    //菜单事件
                    if ("雷达图像".equals(str)) {
                        intent = new Intent(getActivity(), RandarActivity.class);
                        startActivity(intent);
                    } else if ("卫星云图".equals(str)) {
                        intent = new Intent(getActivity(), StarActivity.class);
                        startActivity(intent);
                    } else if ("天气预报".equals(str)) {
                        intent = new Intent(getActivity(), WeatherForcastActivity.class);
                        startActivity(intent);
                    } else if ("联系我们".equals(str)) {
                        intent = new Intent(getActivity(), CommentActivity.class);
                        startActivity(intent);
                    }else if ("气象专报".equals(str)){
                        // The only entry that forwards data: Gson fills List fields with an
                        // ArrayList, so the cast holds, and the nested children travel as
                        // parcelables under the key menuChildsOne.
                        List<MenuChildsOne> childs = item.getChilds();
                        intent = new Intent(getActivity(),WeatherReportActivity.class);
                        intent.putParcelableArrayListExtra("menuChildsOne", (ArrayList<? extends Parcelable>) childs);
                        startActivity(intent);
                    }else if ("重要天气".equals(str)){
                        intent = new Intent(getActivity(),PdfActivity.class);
                        // PdfActivity receives the tapped label itself as pdfName.
                        intent.putExtra("pdfName",str);
                        startActivity(intent);
                    }else if ("生活指数".equals(str)){
                        intent = new Intent(getActivity(),LiveActivity.class);
                        startActivity(intent);
                    }else if ("农历节气".equals(str)){
                        intent = new Intent(getActivity(),Times24Activity.class);
                        startActivity(intent);
                    }else if ("其它城市".equals(str)){
                        intent = new Intent(getActivity(),OtherCityActivity.class);
                        startActivity(intent);
                    }else if ("空气质量".equals(str)){
                        intent = new Intent(getActivity(),AqiActivity.class);
                        startActivity(intent);
                    }else if ("气象预警".equals(str)){
                        intent = new Intent(getActivity(),WarningMapActivity.class);
                        startActivity(intent);
                    }
                    else if ("临近降水预报".equals(str)){
                        intent = new Intent(getActivity(),MinuteActivity.class);
                        startActivity(intent);
                    }
                    else if ("台风路径".equals(str)){
                        intent = new Intent(getActivity(),TyphoonActivity.class);
                        startActivity(intent);
                    }
                    else if ("乡镇预报".equals(str)){
                        intent = new Intent(getActivity(),RuralActivity.class);
                        startActivity(intent);
                    }
                    else if ("随手拍".equals(str)){
                        intent = new Intent(getActivity(),WithHandsActivity.class);
                        startActivity(intent);
                    }
                    else if ("随手拍审核".equals(str)){
                        intent = new Intent(getActivity(),WithHandsCheckActivity.class);
                        startActivity(intent);
                    }
                    else if ("灾情直报".equals(str)){
                        intent = new Intent(getActivity(),DisasterActivity.class);
                        startActivity(intent);
                    }
                    else if ("气候评价".equals(str)){
                        intent = new Intent(getActivity(),ClimateRatedActivity.class);
                        startActivity(intent);
                    }
                    else if ("降水统计".equals(str)){
                        intent = new Intent(getActivity(),RainStatisticsActivity.class);
                        startActivity(intent);
                    }
                    else if ("大风统计".equals(str)){
                        intent = new Intent(getActivity(),WindStatisticsActivity.class);
                        startActivity(intent);
                    }
                    else if ("气温统计".equals(str)){
                        intent = new Intent(getActivity(),TempStatisticsActivity.class);
                        startActivity(intent);
                    }
                    else if ("梅雨统计".equals(str)){
                        intent = new Intent(getActivity(),MeiYuStatisticsActivity.class);
                        startActivity(intent);
                    }else if ("其它".equals(str)){
                        intent = new Intent(getActivity(),OtherStatisticsActivity.class);
                        startActivity(intent);
                    }
                    else if ("灾情直报审核".equals(str)){
                        intent = new Intent(getActivity(),DisasterCheckActivity.class);
                        startActivity(intent);
                    }else if ("推送设置".equals(str)){
                        intent = new Intent(getActivity(),TuiSongActivity.class);
                        startActivity(intent);
                    }else if ("天气实况".equals(str)){
                        intent = new Intent(getActivity(),WeatherShiKuangActivity.class);
                        startActivity(intent);
                    }else if ("关于我们".equals(str)){
                        intent = new Intent(getActivity(), AboutActivity.class);
                        startActivity(intent);
                    }else if ("版本信息".equals(str)){
                        intent = new Intent(getActivity(),VersionsInfoActivity.class);
                        startActivity(intent);
                    }
                    else if ("帮助信息".equals(str)){
                        intent = new Intent(getActivity(),HelpActivity.class);
                        startActivity(intent);
                    }
                    else if ("好友推荐".equals(str)){
                        intent = new Intent(getActivity(),FriendRecommendActivity.class);
                        startActivity(intent);
                    }else if ("EC细网格".equals(str)){
                        intent = new Intent(getActivity(),ECActivity.class);
                        startActivity(intent);
                    }
                    else if ("GRAPES".equals(str)){
                        intent = new Intent(getActivity(),GRActivity.class);
                        startActivity(intent);
                    }
                    else if ("GFS".equals(str)){
                        intent = new Intent(getActivity(),GFSActivity.class);
                        startActivity(intent);
                    }else if ("智能网格".equals(str)){
                        intent = new Intent(getActivity(),SpccActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // False reports the child click as unhandled, so the list still runs its default
                // child-click handling.
                return false;

            }
        });
    }

    //获取菜单未登录数据
    private void GetMenuData() {
        // Posts the signed guest-menu request; Volley delivers both listeners below on the main
        // thread, where the adapter and views may be touched.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Contants.LEFT_MENU, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The fragment may have been detached while the request was in flight; with no
                // activity there is no context for the Toast or the list.
                if (getActivity() == null) {
                    return;
                }
                if (s != null) {
                    Gson gson = new Gson();
                    // The whole body is parsed; a 200 result carries the menu, and any other
                    // result only the message shown in the toast.
                    menuResult = gson.fromJson(s, MenuResult.class);
                    if (menuResult != null) {
                        if (menuResult.getResult() == 200) {
                            //加载到适配器中
                            groups = menuResult.getData().getMenuList();
                            mainAdapter.setData(groups);
                            // Each group is expanded after setData so the whole menu shows at
                            // once; groups already open are skipped.
                            for (int i = 0; i < groups.size(); i++) {
                                if (!mCategories.isGroupExpanded(i)) {
                                    mCategories.expandGroup(i);
                                }
                            }
                            // Guest menu loaded, so only the login entry is offered in the footer.
                            footer_menu_zhuxiao.setVisibility(View.GONE);
                            footer_menu_denglu.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getActivity(), menuResult.getMessage(), Toast.LENGTH_SHORT).show();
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
                // On a network or HTTP error the menu already shown is left unchanged.
                Toast.makeText(getActivity(), "请求数据失败", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The sign is the MD5 of the private key followed by the decimal timestamp; with
                // timestamp 1234 it hashes PRIVATE_KEY + "1234", and the same digits are sent as
                // timestamp so the server can recompute it.
                long timestamp = System.currentTimeMillis();
                Map<String, String> map = new HashMap<String, String>();
                map.put("key", Contants.KEY);
                map.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + timestamp));
                map.put("timestamp", String.valueOf(timestamp));
                return map;
            }
        };
        // getParams runs when the body is built, not here, so the request is signed with the time
        // at which it is sent.
        requestQueue.add(stringRequest);
    }

    //登录后菜单数据
    private void GetLoginData() {
        // Same signing as the guest request plus the stored credentials; on success the response
        // has the same shape, with a logged-in menu.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Contants.LOGIN, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (getActivity() == null) {
                    return;
                }
                Gson gson = new Gson();
                // Gson returns null for a null body, and that case falls through to the guest
                // fallback in the else branch.
                menuResult = gson.fromJson(s, MenuResult.class);
                if (menuResult != null && menuResult.getResult() == 200) {
                    //加载到适配器中
                    groups = menuResult.getData().getMenuList();
                    mainAdapter.setData(groups);
                    for (int i = 0; i < groups.size(); i++) {
                        if (!mCategories.isGroupExpanded(i)) {
                            mCategories.expandGroup(i);
                        }
                    }
                    // A logged-in menu is showing, so the footer now offers only the logout entry.
                    footer_menu_denglu.setVisibility(View.GONE);
                    footer_menu_zhuxiao.setVisibility(View.VISIBLE);
                } else {
                    // Stored credentials that fail bring the guest menu.
                    String message = menuResult != null ? menuResult.getMessage() : "请求数据失败";
                    Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
                    // The stored phone and pwd are not removed here, so the next initView tries
                    // them again.
                    GetMenuData();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "请求数据失败", Toast.LENGTH_SHORT).show();
                // A network failure also falls back to the guest menu and keeps the stored
                // credentials.
                GetMenuData();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timestamp = System.currentTimeMillis();
                Map<String, String> map = new HashMap<String, String>();
                map.put("key", Contants.KEY);
                map.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + timestamp));
                map.put("timestamp", String.valueOf(timestamp));
                // phone and pwd are read at body-building time, so a change to the fields before
                // the request is sent is what gets posted.
                map.put("mobile", phone);
                map.put("pwd", pwd);
                return map;
            }
        };
        requestQueue.add(stringRequest);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3 is the request code used when the footer opens LoginActivity; 4 is the one used for
        // DelUserActivity.
        if(requestCode == 3){//跳转到登录
            if(resultCode == LoginActivity.RESULT_CODE){//登录成功
                //加载菜单数据
                if(groups != null){
                    groups.clear();
                }
                // LoginActivity returns its parsed response as a parcelable extra named
                // menuResult; data must be non-null whenever it reports RESULT_CODE.
                menuResult = data.getParcelableExtra("menuResult");
                groups = menuResult.getData().getMenuList();
                mainAdapter.setData(groups);
                // Same expansion as in the request handlers, so a menu installed from the login
                // screen also opens fully.
                for (int i = 0; i < groups.size(); i++) {
                    if (!mCategories.isGroupExpanded(i)) {
                        mCategories.expandGroup(i);
                    }
                }
                //推送标签添加
                if (MyApplication.mPushAgent != null) {
                    // Every successful login adds the fixed login tag to the push agent; this
                    // callback ignores the outcome.
                    MyApplication.mPushAgent.getTagManager().addTags(new TagManager.TCallBack(){
                        @Override
                        public void onMessage(final boolean isSuccess, final ITagManager.Result result) {

                        }
                    },"登录用户");
                }
                //判断role
                role = menuResult.getData().getUser().getRole();
                if (MyApplication.mPushAgent != null && role != null){
                    // Only the admin role is tagged and saved; any other role stays in the field
                    // until the next onResume reloads the stored value.
                    if (role.equals("admin")){
                        MyApplication.mPushAgent.getTagManager().addTags(new TagManager.TCallBack(){
                            @Override
                            public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                                Log.e("PushTag","----"+isSuccess);
                            }
                        },role);
                        // Saving the role lets a later session's onResume restore it, so logout
                        // can remove the admin tag after a restart.
                        PreferencesUtils.putString(getActivity(),"role",role);
                    }
                }
                //跟换底部
                footer_menu_denglu.setVisibility(View.GONE);
                footer_menu_zhuxiao.setVisibility(View.VISIBLE);
            }
        }else if (requestCode == 4){//注销账号
            // DelUserActivity must finish with result code 4 for the account removal to log the
            // user out here; any other result leaves the session as it is.
            if(resultCode == 4){
                logout();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.footer_menu_denglu:
                intent = new Intent(getActivity(),LoginActivity.class);
                // Request code 3 routes the login result back to the first branch of
                // onActivityResult.
                startActivityForResult(intent,3);
                break;
            // The dialog offers three choices: confirm logs out at once, cancel only closes, and
            // the neutral button opens account deletion.
            case R.id.footer_menu_zhuxiao:
                //创建对话框对象
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                //设置标题
                builder.setTitle("提示");
                //设置内容
                builder.setMessage("确认退出吗？");
                //确定按钮
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Logout runs only after the dialog is dismissed, on confirmation.
                        logout();
                    }
                });
                //取消按钮
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // 注销账号按钮
                builder.setNeutralButton("注销", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        intent = new Intent(getActivity(),DelUserActivity.class);
                        // Request code 4 makes onActivityResult call logout once deletion reports
                        // success.
                        startActivityForResult(intent,4);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
        }
    }

    //退出
    private void logout() {
        // The guest request is queued first but completes later, after the credentials below are
        // removed; its success handler is what swaps the footer back to the login entry.
        GetMenuData();
        // With phone and pwd removed, the next initView takes the guest branch.
        PreferencesUtils.Remove(getActivity(), "phone");//移除phone
        PreferencesUtils.Remove(getActivity(), "pwd");//移除pwd
        //移除登录状态
        if (MyApplication.mPushAgent != null) {
            // Removes the login tag that every successful login adds; the outcome is ignored.
            MyApplication.mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack(){
                @Override
                public void onMessage(final boolean isSuccess, final ITagManager.Result result) {

                }
            },"登录用户");
        }
        //删除role
        if (MyApplication.mPushAgent != null && role != null){
            if (role.equals("admin")){
                MyApplication.mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack(){
                    @Override
                    public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                        Log.e("delete","----"+isSuccess);
                    }
                },role);
                // The stored role is cleared only for admin, the only role that onActivityResult
                // ever stores.
                PreferencesUtils.Remove(getActivity(),"role");
            }
        }
    }
}

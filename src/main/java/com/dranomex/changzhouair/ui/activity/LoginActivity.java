/*
 * Collects a phone number and password and posts them to the login endpoint through the shared
 * Volley queue, along with a signed key and timestamp. initView wires the back and confirm views
 * to onClick. The confirm branch stores the trimmed inputs in phone and pwd, which getParams reads
 * later when Volley builds the body. The response is parsed with Gson into a MenuResult. Result
 * 200 saves or clears the stored credentials according to the checkbox, returns the MenuResult to
 * the caller with result code 4 and finishes; 500 and every other code only show a toast.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.leftmenu.MenuResult;
import com.dranomex.changzhouair.override.MyRequsetQueue;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.PreferencesUtils;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText login_phone;
    private EditText login_pwd;
    /**
     * Snapshot of the trimmed inputs from the latest tap. getParams reads these fields, not the
     * EditTexts.
     */
    private String phone;
    private String pwd;
    private CheckBox login_checkbox;
    private int tag=2;
    /**
     * Handed to setResult on success, so the caller sees 4 rather than RESULT_OK.
     */
    public static final int RESULT_CODE = 4;
    private String role;
    private PushAgent mPushAgent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mPushAgent = PushAgent.getInstance(this);
        initView();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        ImageView login_back = (ImageView) findViewById(R.id.login_back);
        login_phone = (EditText) findViewById(R.id.login_phone);
        login_pwd = (EditText) findViewById(R.id.login_pd);
        TextView login_sure = (TextView) findViewById(R.id.login_sure);
        login_checkbox = (CheckBox) findViewById(R.id.login_checkbox);

        login_back.setOnClickListener(this);
        login_sure.setOnClickListener(this);
    }

    /**
     * 添加点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_back://返回
                finish();
                break;
            case R.id.login_sure://登录
                // Trimmed, so surrounding spaces are never sent. Empty fields are not rejected and
                // go out as empty strings.
                phone = login_phone.getText().toString().trim();
                pwd = login_pwd.getText().toString().trim();
                //网络连接
                MyRequsetQueue myRequsetQueue = MyRequsetQueue.getInstance(this);
                // Volley delivers both listeners on the main thread, so they can show toasts and
                // finish directly.
                StringRequest stringRequest=new StringRequest(Request.Method.POST, Contants.LOGIN, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Gson gson=new Gson();
                        MenuResult menuResult;
                        try {
                            menuResult = gson.fromJson(response, MenuResult.class);
                        } catch (JsonSyntaxException e) {
                            menuResult = null;
                        }
                        // A body that is not JSON, or an empty one, is a failed request.
                        if (menuResult == null) {
                            Toast.makeText(LoginActivity.this,"请求数据失败",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //登陆成功
                        if(menuResult.getResult()==200){
                            // Unchecking the box erases any credentials saved by an earlier login.
                            // A pair therefore stays stored only while each successful login keeps
                            // the box checked.
                            if(login_checkbox.isChecked()){
                                //保存号码,密码
                                PreferencesUtils.putString(LoginActivity.this,"phone",phone);
                                PreferencesUtils.putString(LoginActivity.this,"pwd",pwd);
                            }else{
                                PreferencesUtils.Remove(LoginActivity.this,"phone");
                                PreferencesUtils.Remove(LoginActivity.this,"pwd");
                            }

                            //提示
                            Toast.makeText(LoginActivity.this,menuResult.getMessage(),Toast.LENGTH_SHORT).show();
                            //返回
                            Intent intent=new Intent();
                            //传递过去对象
                            intent.putExtra("menuResult", menuResult);
                            // MenuResult must be Serializable or Parcelable for this putExtra to
                            // compile. The caller receives code 4 and the MenuResult under the
                            // "menuResult" key.
                            setResult(RESULT_CODE,intent);
                            finish();
                        //密码不正确
                        }else if(menuResult.getResult()==500){
                            Toast.makeText(LoginActivity.this,"用户名或密码不正确",Toast.LENGTH_SHORT).show();
                        }else {//用户名不存在
                            Toast.makeText(LoginActivity.this,"用户名不存在", Toast.LENGTH_SHORT).show();
                        }
                    }
                },new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Network failures, timeouts and non-2xx statuses end here, with the same
                        // toast as an unparsable body.
                        Toast.makeText(LoginActivity.this,"请求数据失败",Toast.LENGTH_SHORT).show();
                    }
                }){
                    // Volley calls this when it encodes the POST body, so the timestamp is taken
                    // at send time. With timestamp 12345, the body carries timestamp "12345" and
                    // sign MD5(PRIVATE_KEY + "12345").
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        long timestamp = System.currentTimeMillis();
                        Map<String,String> params=new HashMap<String,String>();
                        params.put("key",Contants.KEY);
                        params.put("sign",MD5Code.MD5(Contants.PRIVATE_KEY+timestamp));
                        params.put("timestamp",String.valueOf(timestamp));
                        // Read from the fields at send time, not captured when the request was
                        // queued.
                        params.put("mobile",phone);
                        params.put("pwd",pwd);
                        return params;
                    }
                };
                // Returns at once. Each tap queues a separate request, because nothing here blocks
                // repeat taps.
                myRequsetQueue.add(stringRequest);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

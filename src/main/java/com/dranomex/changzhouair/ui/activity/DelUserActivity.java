/*
 * Account deletion screen: the user enters a password, and delUser sends it with the stored phone
 * number in a signed POST to the delete-user endpoint. A reply with code 0 returns result code 4
 * to the caller and closes the screen. Any other parsed reply only shows the server's text.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.leftmenu.DelUser;
import com.dranomex.changzhouair.override.MyRequsetQueue;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.PreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class DelUserActivity extends BaseActivity {

    /**
     * Filled by the view injector in onCreate; null before ButterKnife.inject runs.
     */
    ImageView ivBack;
    AppCompatTextView tvTitle;
    RelativeLayout rlBack;
    EditText etDeluserPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_del_user);
        ButterKnife.inject(this);
        tvTitle.setText("账号注销提醒");
        // The back area only closes the screen, without setting a result.
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 点击注销
     */
    public void delUser(View view) {
        // The phone saved under the "phone" key identifies the account. The password is checked
        // first, so an empty password returns before the phone is ever checked.
        String phone = PreferencesUtils.getString(this, "phone");
        final String password = etDeluserPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password))
        {
            Toast.makeText(this,"请输入密码！",Toast.LENGTH_SHORT).show();
            return;
        }

        // With no stored phone, the screen closes without sending a request and without setting a
        // result.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this,"暂时无法注销",Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // Uses the MyRequsetQueue singleton rather than the inherited queue. The request is
            // sent asynchronously, and delUser returns at once.
            MyRequsetQueue.getInstance(this).add(new StringRequest(com.android.volley.Request.Method.POST, Contants.DEL_USER, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    try {
                        // Malformed JSON lands in the catch and shows the failure toast. So does
                        // an empty body, which makes delUser null and then fails on delUser.data.
                        DelUser delUser = new Gson().fromJson(s, DelUser.class);
                        Toast.makeText(DelUserActivity.this, delUser.data, Toast.LENGTH_SHORT).show();
                        // Only code 0 counts as success; the toast with the server text is shown
                        // for every reply that parses.
                        if (delUser.code==0){
                            Intent intent=new Intent();
                            // On success the caller receives result code 4 with an empty intent.
                            setResult(4,intent);
                            finish();
                        }
                    } catch (Exception e) {
                        Toast.makeText(DelUserActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                              }, new Response.ErrorListener() {
                                  @Override
                                  public void onErrorResponse(VolleyError volleyError) {
                                      Toast.makeText(DelUserActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
                                  }
                              }
            ) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // sign is the MD5 of the private key followed by this timestamp, and the same
                    // value is sent as timestamp.
                    long timeMillis = System.currentTimeMillis();
                    Map<String, String> map = new HashMap<>();
                    map.put("key", Contants.KEY);
                    map.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY + timeMillis));
                    map.put("timestamp", String.valueOf(timeMillis));
                    // phone and password are captured from delUser when it runs, not read again
                    // when the request is sent.
                    map.put("mobile", phone);
                    map.put("password", password);
                    return map;
                }
            });
        }
    }
}

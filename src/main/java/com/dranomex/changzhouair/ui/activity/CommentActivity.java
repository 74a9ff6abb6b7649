/*
 * Feedback screen that collects a phone number, an email and free-text content, then posts them to
 * the comment endpoint with a timestamped signature after a length check and a confirmation
 * dialog. onCreate binds the title bar through the view injector and then looks up the form fields
 * directly. onClick trims the three inputs into fields that getParams reads later, so those fields
 * must be filled before GetCommentData runs. Each server reply is parsed as a CommentResult, and
 * its message is shown as a toast.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.comment.CommentResult;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.MD5Code;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈界面
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Title-bar views filled by the view injector in onCreate; they stay null until
     * ButterKnife.inject runs.
     */
    ImageView ivBack;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    RelativeLayout rlBack;
    RelativeLayout rlShare;


    private EditText comment_phone;
    private EditText comment_email;
    private EditText comment_content;
    /**
     * Trimmed input copied here by onClick. getParams reads these fields when the queue sends the
     * request, not when the request is created.
     */
    private String tel;
    private String email;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout, injection and view setup share one try. If any step throws, the stack trace is
        // printed and the steps after it do not run.
        try {
            setContentView(R.layout.activity_comment);
            ButterKnife.inject(this);
            initView();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Must run after ButterKnife.inject, because it uses rlShare, tvTitle and rlBack, which the
     * injector fills.
     */
    private void initView() {

        comment_phone = (EditText) findViewById(R.id.comment_phone);
        comment_email = (EditText) findViewById(R.id.comment_email);
        comment_content = (EditText) findViewById(R.id.comment_content);
        // The submit button is only held locally; its clicks reach onClick because this activity
        // is registered as its listener.
        TextView comment_submit = (TextView) findViewById(R.id.comment_submit);

        //标题的设置
        rlShare.setVisibility(View.GONE);
        tvTitle.setText("联系我们");


        //单击事件的点击
        rlBack.setOnClickListener(this);
        // Both listeners route to the same onClick, which tells the two sources apart by view id.
        comment_submit.setOnClickListener(this);

    }
    /**
     * Builds a signed POST to Contants.COMMENT and adds it to the inherited requestQueue; the
     * reply is handled later on the callbacks below.
     */
    private void GetCommentData(){
        //1.发起请求
        StringRequest request=new StringRequest(
                com.android.volley.Request.Method.POST,
                Contants.COMMENT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        //解析数据
                        Gson gson=new Gson();
                        CommentResult commentResult=gson.fromJson(s, CommentResult.class);
                        // Both branches show the server's message the same way, so result 200 and
                        // any other code look alike to the user.
                        if (commentResult.getResult()==200){
                            Toast.makeText(CommentActivity.this,commentResult.getMessage(),Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(CommentActivity.this,commentResult.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Network or HTTP failures show a fixed toast, because no server message
                        // is available on this path.
                        Toast.makeText(CommentActivity.this,"请求数据失败",Toast.LENGTH_SHORT).show();
                    }
                }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // sign is the MD5 of the private key with this decimal timestamp appended, and the
                // same value is sent as timestamp. For example, time 1000 signs PRIVATE_KEY
                // followed by "1000".
                long timeMillis=System.currentTimeMillis();
                HashMap<String,String> params=new HashMap<String,String>();
                params.put("key",Contants.KEY);
                params.put("sign", MD5Code.MD5(Contants.PRIVATE_KEY+timeMillis));
                params.put("timestamp",String.valueOf(timeMillis));
                // tel and email may be empty strings; only the content length is checked before
                // sending.
                params.put("tel",tel);
                params.put("email",email);
                params.put("des",content);
                return params;
            }
        };
        //2.添加至请求队列
        requestQueue.add(request);
    }

    @Override
    public void onClick(View view) {
        // rl_back closes the screen, while comment_submit validates the input and asks for
        // confirmation before sending.
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.comment_submit:
                //判断输入是否规范
                tel=comment_phone.getText().toString().trim();
                email=comment_email.getText().toString().trim();
                content=comment_content.getText().toString().trim();
                // Length is counted after trimming, so 14 characters padded with spaces are still
                // rejected. With 15 or more characters the confirmation dialog opens.
                if (content.length()<15){
                    Toast.makeText(this,"请至少输入15个字",Toast.LENGTH_SHORT).show();
                }else {
                    //请求提交意见
                    //弹出对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("确认要提交意见吗？");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                    // The request is queued before the dialog closes; its toast appears later,
                    // when the reply arrives.
                    GetCommentData();
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // Nothing is sent until the user confirms; cancelling only closes the dialog
                    // and keeps the typed text.
                    builder.create().show();
                }
                break;
        }
    }
}

/*
 * Screen for filing a disaster report. The user enters phone, name, description and location,
 * picks a type from a spinner filled by a signed GET, attaches up to three photos from the camera
 * or gallery, and sends everything as a signed multipart POST. onCreate builds both signed URLs
 * from one timestamp, starts the type request and wires the three image views. image1 inflates the
 * shared photo-choice popup, which image2 and image3 then reuse, so that inflation has to happen
 * first. onActivityResult stores each photo path in imageUrl1..3 and reveals the next image view;
 * upLoad relies on that ordering to pick the body layout, and a successful upload resets the form.
 */
package com.dranomex.changzhouair.ui.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.DisasterSortEntity;
import com.dranomex.changzhouair.bean.UpLoadEntity;
import com.dranomex.changzhouair.common.MyApplication;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.ImageUtils;
import com.dranomex.changzhouair.utils.MD5Code;
import com.dranomex.changzhouair.utils.PreferencesUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DisasterUpLoadActivity extends BaseActivity {
    /**
     * Package-private so the generated injector in the same package can assign them. Every one is
     * null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.spinner)
    Spinner spinner;
    @InjectView(R.id.et_content)
    EditText etContent;
    @InjectView(R.id.bt_sure)
    TextView btSure;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.image1)
    ImageView image1;
    @InjectView(R.id.image2)
    ImageView image2;
    @InjectView(R.id.image3)
    ImageView image3;
    @InjectView(R.id.et_people)
    EditText etPeople;
    @InjectView(R.id.et_locate)
    EditText etLocate;
    /**
     * Type names in server order. A spinner position indexes straight into this array, so it must
     * be rebuilt whenever the adapter is. Empty while no type list has arrived.
     */
    private String[] sorts = new String[0];
    /**
     * Empty until the spinner reports a selection through the listener set in onCreate.
     */
    private String typename = "";
    /**
     * url is the type-list GET and url1 is the upload POST. Both are built once in onCreate, so
     * every request from this activity instance carries the same sign and timestamp.
     */
    private String url, url1;
    /**
     * Milliseconds taken at onCreate. It is shared by both signatures and by both timestamp
     * parameters.
     */
    private long time;
    /**
     * Content type declared for every photo part, whatever encoding the file actually has.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Built once in onCreate and used only by upLoad.
     */
    private OkHttpClient client;
    /**
     * Created anew on each upload that passes the field check. The network callback dismisses it
     * on both success and failure.
     */
    private KProgressHUD hud;
    /**
     * Starts as the saved "adress" preference, which is empty when none is stored. It becomes the
     * typed location once the field is non-empty, and it is sent as the locate part.
     */
    private String adress;
    private List<String> imgsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disaster_upload);
        // Has to follow setContentView so the ids resolve in the inflated layout, and has to
        // precede every field access below it.
        ButterKnife.inject(this);
        tvTitle.setText("灾情上传");
        // Collects photo paths under the keys file1..file3 as onActivityResult fills each slot.
        map = new HashMap<String, Object>();
        time = System.currentTimeMillis();
        // The sign is the MD5 of PRIVATE_KEY followed by the decimal timestamp. With time =
        // 1500000000000 the query ends &sign=MD5(PRIVATE_KEY +
        // "1500000000000")&timestamp=1500000000000.
        url = Contants.HOST + "/appPro/v1/rest/picture/disasterType" + "?key=" + Contants.KEY + "&sign=" + MD5Code.MD5(Contants.PRIVATE_KEY + time) +
                "&timestamp=" + time;
        // Same timestamp and sign as url. Only the path differs.
        url1 = Contants.HOST + "/appPro/v1/rest/picture/zqzbUpload" + "?key=" + Contants.KEY + "&sign=" + MD5Code.MD5(Contants.PRIVATE_KEY + time) +
                "&timestamp=" + time;
        adress = PreferencesUtils.getString(DisasterUpLoadActivity.this, "adress", "");
        // The saved address is shown only as a hint. The user's typing replaces it through the
        // watcher below.
        etLocate.setHint(adress);
        etLocate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field leaves adress unchanged. For example, typing "A" and then
                // deleting it keeps adress as "A" rather than going back to the stored preference.
                if (s.length()>0) {
                    adress = etLocate.getText().toString();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both timeouts are given in seconds: 2000 s to connect and 8000 s to read. Failed
        // connections are retried.
        client = new OkHttpClient.Builder()
                .connectTimeout(2000, TimeUnit.SECONDS)
                .readTimeout(8000, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true) // 设置出现错误进行重新连接。
                .build();
        imgsList = new ArrayList<>();
        // The request is asynchronous. Until it answers, sorts stays empty and the spinner has no
        // adapter from this activity.
        requestSort();
        // Runs before the listener below is attached, so this selection never reaches it.
        spinner.setSelection(0, true);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position comes from an adapter built over sorts itself, so sorts[position] is
                // the type name the user picked.
                typename = sorts[position];
                Log.e("typename", typename);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ivShare.setVisibility(View.GONE);
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting does nothing until at least one photo has been chosen. The text
                // fields are checked afterwards, inside upLoad.
                if (imageUrl1 == null && imageUrl2 == null && imageUrl3 == null)
                    return;
                upLoad();
            }
        });
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopWindow();
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the view and buttons that initPopWindow inflated, so image1's popup has
                // to have been opened first. Rebinding the three shared buttons here sends camera
                // and gallery results back under the IMAGE2 request codes. Whichever image view
                // opened the popup last decides which slot the results fill.
                popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.showAtLocation(image2, Gravity.BOTTOM, 0, 0);
                popupWindow.setOutsideTouchable(true);
                mbuttonTakePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
                        File imgFileIfNeed = null;
                        try {
                            // The capture target is the fixed file aa.png under Pictures/nbinpic,
                            // so each new capture overwrites the last one. onActivityResult
                            // rebuilds the same path for slot 2.
                            imgFileIfNeed = createFileIfNeed("aa.png");
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplication(), "sdcard没有挂载", Toast.LENGTH_LONG).show();
                            return;
                        }
                        i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imgFileIfNeed));// set the output path
                        i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        startActivityForResult(i, IMAGE2_CAMERA_RESULT);
                    }
                });
                mbuttonChoicePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        Intent j = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(j, IMAGE2_RESULT_LOAD_IMAGE);
                    }
                });
                mbuttonChoicecannce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rebinding as for image2, routing results to slot 3 and capturing into
                // bb.png.
                popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.showAtLocation(image3, Gravity.BOTTOM, 0, 0);
                popupWindow.setOutsideTouchable(true);
                mbuttonTakePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
                        File imgFileIfNeed = null;
                        try {
                            imgFileIfNeed = createFileIfNeed("bb.png");
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplication(), "sdcard没有挂载", Toast.LENGTH_LONG).show();
                            return;
                        }
                        i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imgFileIfNeed));// set the output path
                        i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        startActivityForResult(i, IMAGE3_CAMERA_RESULT);
                    }
                });
                mbuttonChoicePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        Intent j = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(j, IMAGE3_RESULT_LOAD_IMAGE);
                    }
                });
                mbuttonChoicecannce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Builds and sends the report. Photos fill from image1 upward because each result reveals the
     * next image view, so the body is built for the combinations 1, 1+2 and 1+2+3. The progress
     * HUD is dismissed when the call is answered or fails.
     */
    private void upLoad() {
        String phone = etPhone.getText().toString();
        String people = etPeople.getText().toString();
        String content = etContent.getText().toString();
        // Only phone, name and description are required. Location and type are sent as they stand,
        // even when typename is still empty. For example, a filled phone with an empty name shows
        // the toast and sends no request.
        if (phone.isEmpty() || people.isEmpty() || content.isEmpty()) {
            MyApplication.getInstance().showToastMessage("姓名或手机号码或描述不能为空");
            return;
        }
        // Shown before the body is built. The enqueue callbacks below are what dismiss it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
        MultipartBody requestBody = null;
        // Checked from the fullest combination down: all three photos give parts file1, file2 and
        // file3, 1+2 gives file1 and file2, and 1 alone gives file1.
        if (imageUrl1 != null && imageUrl2 != null && imageUrl3 != null) {
            File file1 = new File(imageUrl1);
            RequestBody fileBody1 = RequestBody.create(MEDIA_TYPE_PNG, file1);
            File file2 = new File(imageUrl2);
            RequestBody fileBody2 = RequestBody.create(MEDIA_TYPE_PNG, file2);
            File file3 = new File(imageUrl3);
            RequestBody fileBody3 = RequestBody.create(MEDIA_TYPE_PNG, file3);
            // des, locate, name, tel and disasterType are plain form fields. Each file part takes
            // its field name plus the file's own name as the upload filename.
            requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("des", content)
                    .addFormDataPart("locate", adress)
                    .addFormDataPart("name", people)
                    .addFormDataPart("tel", phone)
                    .addFormDataPart("disasterType",typename)
                    .addFormDataPart("file1", file1.getName(), fileBody1)
                    .addFormDataPart("file2", file2.getName(), fileBody2)
                    .addFormDataPart("file3", file3.getName(), fileBody3)
                    .build();
            Log.e("wxh2", typename);
        } else if (imageUrl1 != null && imageUrl2 != null && imageUrl3 == null) {
            File file1 = new File(imageUrl1);
            RequestBody fileBody1 = RequestBody.create(MEDIA_TYPE_PNG, file1);
            File file2 = new File(imageUrl2);
            RequestBody fileBody2 = RequestBody.create(MEDIA_TYPE_PNG, file2);
            // des is read again from etContent here. It is the same text as content.
            requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("des", etContent.getText().toString())
                    .addFormDataPart("locate", adress)
                    .addFormDataPart("tel", phone)
                    .addFormDataPart("name", people)
                    .addFormDataPart("disasterType",typename)
                    .addFormDataPart("file1", file1.getName(), fileBody1)
                    .addFormDataPart("file2", file2.getName(), fileBody2)
                    .build();
            Log.e("wxh1", typename);
        } else if (imageUrl1 != null && imageUrl2 == null && imageUrl3 == null) {
            File file1 = new File(imageUrl1);
            RequestBody fileBody1 = RequestBody.create(MEDIA_TYPE_PNG, file1);
            requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("des", etContent.getText().toString())
                    .addFormDataPart("locate", adress)
                    .addFormDataPart("tel", phone)
                    .addFormDataPart("name", people)
                    .addFormDataPart("disasterType",typename)
                    .addFormDataPart("file1", file1.getName(), fileBody1)
                    .build();
            Log.e("wxh", typename);
        }
        // Posts to url1, whose signature was fixed in onCreate.
        Request request = new Request.Builder().url(url1)
                .post(requestBody)
                .build();
        // enqueue returns at once. OkHttp runs the callbacks off the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hud.dismiss();
                MyApplication.getInstance().showToastMessage("上传失败");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body can be read only once, so it is read here before the switch to the UI
                // thread.
                final String string = response.body().string();
                final boolean successful = response.isSuccessful();
                // Gson returns null for an empty body, and a body that is not JSON counts as null,
                // so both fall through to the failure branch.
                UpLoadEntity parsed = null;
                try {
                    parsed = new Gson().fromJson(string, UpLoadEntity.class);
                } catch (JsonSyntaxException e) {
                }
                final UpLoadEntity upLoadEntity = parsed;
                // The view updates and the toast below have to run on the main thread.
                DisasterUpLoadActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success needs an HTTP 2xx status, a parsed body and result 200. For
                        // example, HTTP 200 with a body whose result is 500 takes the failure
                        // branch.
                        if (successful && upLoadEntity != null && upLoadEntity.getResult() == 200) {
                            MyApplication.getInstance().showToastMessage(upLoadEntity.getMessage());
                            hud.dismiss();
                            etPeople.setText("");
                            etContent.setText("");
                            etPhone.setText("");
                            etPhone.setHint("请输入手机号");
                            image1.setImageResource(R.drawable.image_add);
                            image2.setImageResource(R.drawable.image_add);
                            image3.setImageResource(R.drawable.image_add);
                            // Clearing the paths makes the submit guard block a resend of the old
                            // photos. Hiding image2 and image3 restores the fill-from-image1
                            // order. Location, type and map are left as they were.
                            imageUrl1 = imageUrl2 = imageUrl3 = null;
                            image2.setVisibility(View.INVISIBLE);
                            image3.setVisibility(View.INVISIBLE);
                        } else {
                            hud.dismiss();
                            Toast.makeText(DisasterUpLoadActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Popup state shared by all three image views. initPopWindow sets it, and the image2 and
     * image3 handlers replace popupWindow and rebind the buttons.
     */
    private View inflate;
    private PopupWindow popupWindow;
    private TextView mbuttonTakePhoto;
    private TextView mbuttonChoicePhoto;
    private TextView mbuttonChoicecannce;

    /**
     * Inflates a fresh choose_photo view on every call, replacing the buttons that image2 and
     * image3 reuse. After it runs, the buttons route camera and gallery results to slot 1 until
     * another image view rebinds them.
     */
    private void initPopWindow() {
        inflate = LayoutInflater.from(getApplication()).inflate(R.layout.choose_photo, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(image1, Gravity.BOTTOM, 0, 0);
        popupWindow.setOutsideTouchable(true);
        mbuttonTakePhoto = (TextView) inflate.findViewById(R.id.button_take_photo);
        mbuttonChoicePhoto = (TextView) inflate.findViewById(R.id.button_choice_photo);
        mbuttonChoicecannce = (TextView) inflate.findViewById(R.id.button_choice_cancer);
        mbuttonTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
                File imgFileIfNeed = null;
                try {
                    // Slot 1 captures into hello.png, the name onActivityResult rebuilds for
                    // IMAGE1_CAMERA_RESULT.
                    imgFileIfNeed = createFileIfNeed("hello.png");
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplication(), "sdcard没有挂载", Toast.LENGTH_LONG).show();
                    return;
                }
                i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imgFileIfNeed));// set the output path
                i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                startActivityForResult(i, IMAGE1_CAMERA_RESULT);
            }
        });
        mbuttonChoicePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent j = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(j, IMAGE1_RESULT_LOAD_IMAGE);
            }
        });
        mbuttonChoicecannce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Absolute paths of the chosen photos, null while a slot is empty. onActivityResult sets them
     * and a successful upload clears them.
     */
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;
    private Map<String, Object> map;
    /**
     * Request codes 100 to 600, one for each slot and source, so onActivityResult can tell which
     * slot and which source a result belongs to.
     */
    private int IMAGE1_CAMERA_RESULT = 100;
    private int IMAGE1_RESULT_LOAD_IMAGE = 200;

    private int IMAGE2_CAMERA_RESULT = 300;
    private int IMAGE2_RESULT_LOAD_IMAGE = 400;

    private int IMAGE3_CAMERA_RESULT = 500;
    private int IMAGE3_RESULT_LOAD_IMAGE = 600;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE1_CAMERA_RESULT && resultCode == Activity.RESULT_OK) {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(getApplication(), "sdcard没有挂载", Toast.LENGTH_LONG)
                        .show();
                return;
            }
            // This path has to match the file createFileIfNeed("hello.png") handed to the camera.
            imageUrl1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic/hello.png";
            // The preview is decoded from the path saveBitmap returns, while imageUrl1 and map
            // keep the original capture path, which is what upLoad sends.
            String compressedPicturePath = ImageUtils.saveBitmap(this, imageUrl1);
            Bitmap bm = BitmapFactory.decodeFile(compressedPicturePath);
            image1.setImageBitmap(bm);
            map.put("file1", imageUrl1);
            // Revealing the next view is what makes photos fill in slot order.
            image2.setVisibility(View.VISIBLE);
        } else if (requestCode == IMAGE1_RESULT_LOAD_IMAGE
                && resultCode == Activity.RESULT_OK && data != null) {
            ContentResolver resolver = getContentResolver();
            try {
                Uri originalUri = data.getData();
                // If the URI cannot be read, getBitmap throws IOException. The empty catch then
                // skips the rest, so the slot stays as it was.
                MediaStore.Images.Media.getBitmap(resolver,
                        originalUri);
                String[] proj = {MediaStore.Images.Media.DATA};

                // Resolves the content URI to a file path through the DATA column, read from the
                // first row.
                Cursor cursor = managedQuery(originalUri, proj, null, null,
                        null);
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                imageUrl1 = cursor.getString(column_index);
                // On the gallery path, the slot keeps the path saveBitmap returns, so that file is
                // the one uploaded.
                imageUrl1 = ImageUtils.saveBitmap(this, imageUrl1);
                image1.setImageURI(Uri.parse(imageUrl1));
                map.put("file1", imageUrl1);
                image2.setVisibility(View.VISIBLE);
            } catch (IOException e) {
            }
        }
        if (requestCode == IMAGE2_CAMERA_RESULT && resultCode == Activity.RESULT_OK) {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(getApplication(), "sdcard没有挂载", Toast.LENGTH_LONG)
                        .show();
                return;
            }
            imageUrl2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic/aa.png";
            String compressedPicturePath = ImageUtils.saveBitmap(this, imageUrl2);
            Bitmap bm = BitmapFactory.decodeFile(compressedPicturePath);
            image2.setImageBitmap(bm);
            map.put("file2", imageUrl2);
            image3.setVisibility(View.VISIBLE);
        } else if (requestCode == IMAGE2_RESULT_LOAD_IMAGE
                && resultCode == Activity.RESULT_OK && data != null) {
            ContentResolver resolver = getContentResolver();
            try {
                Uri originalUri = data.getData();
                MediaStore.Images.Media.getBitmap(resolver,
                        originalUri);
                String[] proj = {MediaStore.Images.Media.DATA};

                Cursor cursor = managedQuery(originalUri, proj, null, null,
                        null);
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                imageUrl2 = cursor.getString(column_index);
                imageUrl2 = ImageUtils.saveBitmap(this, imageUrl2);
                image2.setImageURI(Uri.parse(imageUrl2));
                map.put("file2", imageUrl2);
                image3.setVisibility(View.VISIBLE);
            } catch (IOException e) {
            }
        }
        // Slot 3 is the last one, so its branches reveal no further view.
        if (requestCode == IMAGE3_CAMERA_RESULT && resultCode == Activity.RESULT_OK) {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(getApplication(), "sdcard没有挂载", Toast.LENGTH_LONG)
                        .show();
                return;
            }
            imageUrl3 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic/bb.png";
            String compressedPicturePath = ImageUtils.saveBitmap(this, imageUrl3);
            Bitmap bm = BitmapFactory.decodeFile(compressedPicturePath);
            image3.setImageBitmap(bm);
            map.put("file3", imageUrl3);
        } else if (requestCode == IMAGE3_RESULT_LOAD_IMAGE
                && resultCode == Activity.RESULT_OK && data != null) {
            ContentResolver resolver = getContentResolver();
            try {
                Uri originalUri = data.getData();
                MediaStore.Images.Media.getBitmap(resolver,
                        originalUri);
                String[] proj = {MediaStore.Images.Media.DATA};

                Cursor cursor = managedQuery(originalUri, proj, null, null,
                        null);
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                imageUrl3 = cursor.getString(column_index);
                imageUrl3 = ImageUtils.saveBitmap(this, imageUrl3);
                image3.setImageURI(Uri.parse(imageUrl3));
                map.put("file3", imageUrl3);
            } catch (IOException e) {
            }
        }
    }

    /**
     * Creates Pictures/nbinpic and an empty file with the given name when they are missing. An
     * existing file is returned as it is, so the camera overwrites it. A failure to create the
     * file throws, and every caller then shows the storage toast and does not launch the camera.
     */
    private File createFileIfNeed(String filename) throws Exception {
        String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic";
        File saveDir = new File(savePath);
        if (!saveDir.exists())
            saveDir.mkdirs();
        // save image
        File imgFile = new File(savePath, filename);
        if (!imgFile.exists()) {
            imgFile.createNewFile();
        }
        return imgFile;
    }

    /**
     * Called by the injector's rl_back listener. Any other id falls through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
        }
    }

    private String filename;

    /**
     * Loads the disaster types with a signed GET and fills the spinner. On a network error or a
     * body that is not JSON nothing happens and the spinner keeps whatever adapter it had.
     */
    private void requestSort() {
        // Volley delivers both listeners on the main thread, so the spinner can be updated
        // directly.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (s != null) {
                    DisasterSortEntity disasterSortEntity;
                    try {
                        disasterSortEntity = new Gson().fromJson(s, DisasterSortEntity.class);
                    } catch (JsonSyntaxException e) {
                        return;
                    }
                    if (disasterSortEntity != null) {
                        List<DisasterSortEntity.DataBean> data = disasterSortEntity.getData();
                        if (data != null) {
                            // sorts is replaced only when the list is present. When it is absent,
                            // the adapter below is rebuilt over the previous array, keeping
                            // positions and names aligned.
                            sorts = new String[data.size()];
                            for (int i = 0; i < data.size(); i++) {
                                sorts[i] = data.get(i).getTypename();
                            }
                        }
                        // The adapter is given sorts itself, so spinner positions index straight
                        // into it.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplication(), R.layout.item_zj_sp, sorts);
                        adapter.setDropDownViewResource(R.layout.item_drop);
                        spinner.setAdapter(adapter);
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        requestQueue.add(stringRequest);
    }
}

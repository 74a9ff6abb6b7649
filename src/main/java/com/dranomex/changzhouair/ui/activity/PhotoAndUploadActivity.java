/*
 * Lets the user attach one photo from the camera or the gallery, add a description and a location,
 * and post all three as a multipart form to the picture upload endpoint. imageUrl is the shared
 * state: onActivityResult sets it to a local file path, a long press or a finished submit clears
 * it, and the confirm handler refuses to upload while it is null. The upload URL is signed once in
 * onCreate from the key, an MD5 of the private key plus the current time, and that same time.
 * Camera captures always reuse one fixed file in the public Pictures folder.
 */
package com.dranomex.changzhouair.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.common.MyApplication;
import com.dranomex.changzhouair.urls.Contants;
import com.dranomex.changzhouair.utils.ImageUtils;
import com.dranomex.changzhouair.utils.MD5Code;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PhotoAndUploadActivity extends BaseActivity {
    /**
     * Every file part is labelled image/png, whether the image came from the camera or the
     * gallery.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    TextView tvDescribe;
    EditText etDesc;
    TextView tvDiqu;
    EditText etDiqu;
    TextView tvConfirm;
    ImageView uploadImg;
    ImageView ivBack;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    private Bitmap cbitmap;
    /**
     * Request codes for startActivityForResult; onActivityResult tells the camera result (1) from
     * the gallery result (200) by them.
     */
    private int CAMERA_RESULT = 1;
    private int RESULT_LOAD_IMAGE = 200;
    /**
     * Local path of the captured or picked image; null means no image is attached.
     */
    private String imageUrl;
    /**
     * Signed upload URL, built once in onCreate and reused by every upload from this screen.
     */
    private String url;
    private TextView mbuttonTakePhoto, mbuttonChoicePhoto, mbuttonChoicecannce;
    private long time;
    private KProgressHUD hud;
    /**
     * One client per activity; each upload is queued on it.
     */
    private final OkHttpClient client = new OkHttpClient();
    private String tv_diqu;
    /**
     * Location sent as the locate part. It starts as the intent's diqu extra and is replaced by
     * each non-empty edit of etDiqu.
     */
    private String diqu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // Must follow setContentView so the injector can find the views by id.
        ButterKnife.inject(this);
        // The "diqu" extra holds the stored address, empty when none is stored.
        // The value serves as the hint and as the default location sent with the upload.
        diqu = getIntent().getExtras().getString("diqu");
        etDiqu.setHint(diqu);
        // The same time feeds both the sign and the timestamp parameter, so the two always agree;
        // e.g. time 1000 gives sign = MD5(PRIVATE_KEY + 1000) and timestamp=1000.
        time = System.currentTimeMillis();
        url = Contants.HOST+"/appPro/v1/rest/picture/sspUpload?key=" + Contants.KEY + "&sign=" + MD5Code.MD5(Contants.PRIVATE_KEY + time) + "&timestamp=" + time;
        etDiqu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field leaves diqu at its last value, so clearing the text neither
                // restores the intent default nor sends an empty location.
                if (s.length() > 0) {
                    tv_diqu = etDiqu.getText().toString();
                    diqu = tv_diqu;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivShare.setVisibility(View.GONE);
        tvTitle.setText("拍照详情");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description is checked before the image, so when both are missing only the
                // description prompt shows.
                if (etDesc.getText().toString().equals("")) {
                    Toast.makeText(getApplication(), "请加入描述", Toast.LENGTH_LONG).show();
                    return;
                }
                if (imageUrl == null) {
                    Toast.makeText(getApplication(), "请添加图片", Toast.LENGTH_LONG).show();
                    return;
                }
                // upLoad reads the description while building the request, so clearing the field
                // afterwards does not change what is sent.
                upLoad();
                // The form is reset right after the upload is queued. The location field and diqu
                // are kept for the next report.
                etDesc.setText("");
                uploadImg.setImageResource(R.drawable.image_add);
                imageUrl = null;
            }
        });

        uploadImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press detaches the image, so confirm will again ask for one.
                uploadImg.setImageResource(R.drawable.image_add);
                imageUrl = null;
                return false;
            }
        });
        uploadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap. The three buttons are looked up in that
                // popup's own view, and each one dismisses the popup before acting.
                View popview = LayoutInflater.from(getApplication()).inflate(R.layout.choose_photo, null);
                // Passing focusable true lets the popup take touches and the back key while it is
                // shown.
                final PopupWindow popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.showAtLocation(uploadImg, Gravity.BOTTOM, 0, 0);
                popupWindow.setOutsideTouchable(true);
                mbuttonTakePhoto = (TextView) popview.findViewById(R.id.button_take_photo);
                mbuttonChoicePhoto = (TextView) popview.findViewById(R.id.button_choice_photo);
                mbuttonChoicecannce = (TextView) popview.findViewById(R.id.button_choice_cancer);
                mbuttonTakePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File tempFile = null;
                        try {
                            // Creating the file first gives the camera an existing target. Any
                            // failure here, such as unmounted storage, stops before the camera
                            // starts.
                            tempFile = createFileIfNeed("hello.png");
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplication(), "sdcard没有挂载", Toast.LENGTH_LONG).show();
                            return;
                        }
                        Uri uri = Uri.fromFile(tempFile);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        startActivityForResult(intent, CAMERA_RESULT);

                    }
                });
                mbuttonChoicePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // Picks from the external media store; the result comes back as a content
                        // Uri and is handled under RESULT_LOAD_IMAGE.
                        Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(i, RESULT_LOAD_IMAGE);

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
     * Called by the injector's listener on the back row; it closes the screen.
     */
    public void onClick() {
        finish();
    }

    /**
     * Returns Pictures/nbinpic/fileName on external storage and creates the folder and an empty
     * file when they are absent. An existing file is returned as is, so its old content remains
     * until it is overwritten.
     */
    private File createFileIfNeed(String fileName) throws Exception {
        String fileImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getAbsolutePath() + "/nbinpic";
        File file = new File(fileImagePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File fileImage = new File(fileImagePath, fileName);
        if (!fileImage.exists()) {
            fileImage.createNewFile();
        }
        return fileImage;
    }

    /**
     * Sends the file as "file", the description as "des" and diqu as "locate". The call runs on
     * OkHttp's background thread, and the HUD stays up until one of the two callbacks dismisses
     * it. onResponse reports success only for a 2xx status.
     */
    private void upLoad() {
        // A fresh HUD is created for each upload and kept in hud so the callbacks can dismiss it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
        MultipartBody.Builder br = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // imageUrl is non-null here because the confirm handler checks it before calling.
        File f = new File(imageUrl);
        br.addFormDataPart("file", f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
        br.addFormDataPart("des", etDesc.getText().toString());
        br.addFormDataPart("locate",diqu);
        MultipartBody requestBody = br.build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        // enqueue returns at once, so the confirm handler's form reset runs before either
        // callback.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hud.dismiss();
                MyApplication.getInstance().showToastMessage("上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hud.dismiss();
                response.close();
                // isSuccessful is true only for codes 200 to 299; e.g. 201 shows the success
                // toast, while 404 or 500 shows the failure one.
                MyApplication.getInstance().showToastMessage(response.isSuccessful() ? "上传成功" : "上传失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the camera request is handled, so a cancelled capture leaves
        // imageUrl and the preview unchanged.
        if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK) {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(getApplication(), "sdcard没有挂载", Toast.LENGTH_LONG).show();
                return;
            }
            // The path is rebuilt from the same folder and name that the take-photo handler passed
            // to createFileIfNeed, so the two must stay in step. The result intent is not read.
            String filename = "hello.png";
            String fileImagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .getAbsolutePath() + "/nbinpic";
            imageUrl = fileImagePath + "/" + filename;
            // EXIF rotation of the saved file; it is 0 when the tag is absent or cannot be read.
            int degree = readPictureDegree(imageUrl);
            Log.e("degree", degree + "----");
            BitmapFactory.Options option = new BitmapFactory.Options();
            // inSampleSize 2 decodes at half the width and half the height, a quarter of the
            // pixels; e.g. 4000x3000 becomes 2000x1500. Only the preview is downscaled, because
            // the upload sends the file itself.
            option.inSampleSize = 2;
            cbitmap = BitmapFactory.decodeFile(imageUrl, option);
            // Rotating by the EXIF angle only makes the preview upright. The file on disk, and so
            // the upload, keeps its original pixels and tag.
            Bitmap bitmap = rotaingImageView(degree, cbitmap);
            uploadImg.setImageBitmap(bitmap);

        } else if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri uri = null;
            ContentResolver cr = getContentResolver();
            try {
                // data.getData() is the content Uri of the chosen image.
                uri = data.getData();
                MediaStore.Images.Media.getBitmap(cr, uri);
                String[] proj = {MediaStore.Images.Media.DATA};
                // The DATA column maps the content Uri back to a file path. ImageUtils.saveBitmap
                // takes that path, and its return value becomes imageUrl and the preview source.
                Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
                int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                actualimagecursor.moveToFirst();
                String img_path = actualimagecursor.getString(actual_image_column_index);
                img_path = ImageUtils.saveBitmap(this, img_path);
                imageUrl = img_path;
                uploadImg.setImageURI(Uri.parse(img_path));
            } catch (IOException e) {

            }
        }
    }


    /**
     * Maps the EXIF orientation tag to degrees of rotation: ROTATE_90, 180 and 270 give 90, 180
     * and 270. Normal, the flip values, a missing tag or an IOException all give 0.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;

        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL );
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;

    }

    /**
     * Returns a bitmap rotated by angle, with filter true to smooth the resampling. For 90 or 270
     * the width and height swap; e.g. 2000x1500 becomes 1500x2000.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }
}

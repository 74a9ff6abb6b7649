/*
 * Shows one uploaded photo with its location, creation time and description, all taken from intent
 * extras. Picasso loads the image through a transformation that widens images narrower than the
 * screen to the full screen width and keeps their aspect ratio. The back row closes the screen,
 * and the share row hands off to ShareUtils.ShareImage.
 */
package com.dranomex.changzhouair.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.utils.ShareUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class PhotoDetailActivity extends BaseActivity {


    ImageView ivBack;
    AppCompatTextView tvTitle;
    ImageView ivShare;
    ImageView bigImg;
    TextView zuozhe;
    TextView createTime;
    TextView desc;
    RelativeLayout rlBack;
    RelativeLayout rlShare;
    /**
     * Screen width in pixels, read once in onCreate; both the transformation and its cache key use
     * it.
     */
    private int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        ButterKnife.inject(this);
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        // width is set before Picasso starts, so it is ready by the time transform runs.
        width = wm.getDefaultDisplay().getWidth();
        tvTitle.setText("随手拍详情");
        String photo = getIntent().getExtras().getString("photo");
        String locate = getIntent().getExtras().getString("locate");
        String time = getIntent().getExtras().getString("create_time");
        String description = getIntent().getExtras().getString("desc");
        // The zuozhe view shows the locate extra.
        zuozhe.setText(locate);
        createTime.setText(time);
        desc.setText(description);
        Transformation transformation = new Transformation() {

            @Override
            public Bitmap transform(Bitmap source) {
                // A zero width would divide by zero in the height ratio, so the source is passed
                // through unchanged.
                if(source.getWidth()==0){
                    return source;
                }
                // Images at least as wide as the screen are kept as is, so wider images are never
                // shrunk.
                if(source.getWidth()>=width){
                    return source;
                }else{
                    // The height keeps the aspect ratio; e.g. a 540x960 source on a 1080-wide
                    // screen gives 1080 * (960 / 540.0) = 1920.
                    int targetHeight = (int) (width * (source.getHeight() / (double) source.getWidth()));
                    if(targetHeight==0||width==0){
                        return source;
                    }
                    // Picasso expects a transformation that returns a new bitmap to recycle the
                    // source. The check avoids recycling a bitmap that is also the result.
                    Bitmap result = Bitmap.createScaledBitmap(source, width, targetHeight, false);
                    if (result != source) {
                        source.recycle();
                    }
                    return result;
                }


            }

            @Override
            public String key() {
                // Picasso tells transformed images apart in its cache by this key, so it carries
                // the target width.
                return "transformation" + " desiredWidth" + width;
            }
        };
        Picasso.with(this)
                .load(photo)
                .transform(transformation)
                .into(bigImg);
    }

    /**
     * Handles both rows wired by the injector, told apart by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                ShareUtils.ShareImage(this);
                break;
        }
    }

    /**
     * 释放imageview中锁占用的bitmap内存（可以回收bitmap）
     *
     * @param imageview
     */
    public static void releaseImageViewResouce(ImageView imageview) {
        if (imageview == null)
            return;

        // Only a BitmapDrawable exposes a Bitmap to recycle, so other drawable types are left
        // alone. The view still points at the drawable after its bitmap is recycled.
        Drawable drawable = imageview.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                Log.e("gggg", "zoulemei ");
            }

        }
    }


}

/*
 * Keeps its own Matrix as the image matrix. fit resets it to show the whole drawable centred
 * whenever the drawable or the view size changes; a ScaleGestureDetector multiplies in pinch zoom
 * around the fingers' focus; and single-finger drags add translations. Zoom and pan build on the
 * matrix's current state, so they stack until the next fit. Touches that never count as movement
 * end in performClick, which lets a click listener react to a plain tap.
 */
package com.dranomex.changzhouair.ui.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows a picture whole, fitted to the view; two fingers zoom it, one finger moves it.
 */
public class ImageShowView extends ImageView {

    /**
     * The single matrix every gesture edits in place; setImageMatrix follows each change so the
     * view redraws with it.
     */
    private final Matrix mMatrix = new Matrix();
    private ScaleGestureDetector mScaleDetector;
    /**
     * Pointer position at the last applied pan step, not at the last event, so small moves add up
     * toward the drag threshold.
     */
    private float mLastX, mLastY;
    /**
     * Set once the gesture has panned, used a second pointer or scaled; it blocks the click on
     * ACTION_UP.
     */
    private boolean mMoved;

    public ImageShowView(Context context) {
        this(context, null);
    }

    public ImageShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw with setImageMatrix; other scale types would
        // ignore mMatrix.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the spot between the fingers still; factors
                // multiply, so two steps of 1.1 give 1.21.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Back to the whole picture, centred. */
    private void fit() {
        Drawable d = getDrawable();
        // Without a drawable of known size, or before layout, there is nothing to fit, so the
        // matrix is left alone; onSizeChanged calls fit again once a size exists.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        // CENTER scales uniformly to fit inside the view and centres the result: an 800×400
        // picture in a 400×800 view becomes 400×200, placed 300 from the top.
        mMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed every event first so that the pinch state and isInProgress are current for the
        // switch below.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    float dx = event.getX() - mLastX;
                    float dy = event.getY() - mLastY;
                    // A drag starts once |dx|+|dy| passes 10 pixels, e.g. dx 6 and dy 5 make 11;
                    // after that, every move pans.
                    if (mMoved || Math.abs(dx) + Math.abs(dy) > 10) {
                        mMoved = true;
                        mMatrix.postTranslate(dx, dy);
                        setImageMatrix(mMatrix);
                        mLastX = event.getX();
                        mLastY = event.getY();
                    }
                } else {
                    // A second pointer or a running scale marks the gesture as moved, so lifting
                    // the fingers does not count as a tap.
                    mMoved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A plain tap stays a click for the screens that close the picture on a tap.
                if (!mMoved) {
                    performClick();
                }
                break;
        }
        // Returns true for every event so the view keeps receiving the rest of the gesture.
        return true;
    }
}

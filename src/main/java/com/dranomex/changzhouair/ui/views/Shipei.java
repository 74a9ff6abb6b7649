/*
 * Stretches a given view to the height of the window's visible frame and keeps it there. A global
 * layout listener re-measures that frame after every layout pass, and a changed height is written
 * into the view's layout params and a relayout is requested.
 */
package com.dranomex.changzhouair.ui.views;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class Shipei {
    private View mChildOfContent;

    private int  usableHeightPrevious;

    private ViewGroup.LayoutParams frameLayoutParams;

    /**
     * The new instance is held only by the listener it registers on the view's tree observer.
     */
    public static void assistActivity(View content) {
        new Shipei(content);
    }

    private Shipei(View content){
        this.mChildOfContent = content;
        this.mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                possiblyResizeChildOfContent();
            }
        });
        this.frameLayoutParams = this.mChildOfContent.getLayoutParams(); }

    /**
     * usableHeightPrevious starts at 0, so the first layout pass resizes the view. Later passes
     * act only when the height changes, so the relayout this triggers does not loop.
     */
    private void possiblyResizeChildOfContent(){
        int usableHeightNow = computeUsableHeight();
        if(usableHeightNow != this.usableHeightPrevious){
            this.frameLayoutParams.height = usableHeightNow;
            this.mChildOfContent.requestLayout();

            this.usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        this.mChildOfContent.getWindowVisibleDisplayFrame(r);
        return  (r.bottom - r.top);
    }

   
}

/*
 * A GridView that measures its height to fit all of its rows, while width measurement is left as
 * given by the parent.
 */
package com.dranomex.changzhouair.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(final Context context) {
        super(context);
    }

    public MyGridView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // AT_MOST with a huge size lets the grid report the full height of its content; the shift
        // keeps the size inside the bits a MeasureSpec leaves beside its mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);


    }

}

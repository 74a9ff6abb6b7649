/*
 * Converts dp to whole pixels, rounding to the nearest: 10dp at density 1.5 gives 15.0 + 0.5,
 * truncated to 15.
 */
package com.dranomex.changzhouair.ui.views;

import android.content.Context;

public class ViewUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

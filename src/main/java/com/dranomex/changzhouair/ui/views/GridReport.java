/*
 * Custom view that draws an hourly forecast grid. It draws column separators, an hour label per
 * column, two point-and-line series (precipitation labelled "mm" and temperature labelled "℃"),
 * and under each column a weather icon with weather and wind text. setWeatherDayInfos refills both
 * series arrays from the list and invalidates the view; onDraw draws nothing while the list is
 * null or empty. onMeasure sets the width from the screen width and pieces, and the height from
 * fixed spacings, the d00 icon and the text size. onDraw splits the measured width into eight
 * columns.
 */
package com.dranomex.changzhouair.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.bean.IndexSpccEntity;
import com.dranomex.changzhouair.utils.FileUtils;

import java.util.List;

public class GridReport extends View {
    private float singleHourWidth; //每小时的宽度
    private float totalWidth; //所有的宽度
    private float circleSize; //圆点的半径
    /**
     * These defaults hold only until setWeatherDayInfos runs, which resizes both arrays to the
     * list's length. By the time onDraw gets past its empty check, the arrays match the list.
     */
    private float[] highDegreesData = new float[]{6f, 4f, 5f, 6f, 8f, 15f, 10f, 13f}; //高温的数据
    private float[] lowDegreesData = new float[]{-2f, -3f, 3f, 5f, 5f, -9f, 3f, -3f}; // 底温的数据
    private List<IndexSpccEntity.DataBean.SpccForcastBeanX> weatherSpccList; //天气的详细数据

    /**
     * Read from the pieces attribute, defaulting to NUMSPERPAGE; onDraw shadows it with a copy
     * clamped to the list's last index.
     */
    private int pieces; //把曲线分成几段
    /**
     * Columns per screen width; onMeasure divides the display width by it to get singleHourWidth.
     */
    private static int NUMSPERPAGE = 7;

    private Paint highDegreePaint; // 高温的画笔
    private Paint lowDegreePaint; // 底温的画笔
    private Paint degreeTextPaint; //温度字体的画笔

    private float textSize;
    private int smallTextColor;
    private Paint topInfo;

    /**
     * topInfo reads textSize and smallTextColor, so init must run after the constructor has read
     * the attributes.
     */
    private void init() {
        normalDivider = ViewUtils.dip2px(getContext(), 8f);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(Color.parseColor("#4dffffff"));
        dividerPaint.setStrokeWidth(1f);

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextSize(ViewUtils.dip2px(getContext(), 14f));
        titlePaint.setTextAlign(Paint.Align.CENTER);

        timeLight = new Paint(Paint.ANTI_ALIAS_FLAG);
        timeLight.setColor(Color.WHITE);
        timeLight.setTextSize(ViewUtils.dip2px(getContext(), 12f));
        timeLight.setTextAlign(Paint.Align.CENTER);

        topInfo = new Paint(Paint.ANTI_ALIAS_FLAG);
        topInfo.setColor(smallTextColor);
        topInfo.setTextSize(textSize);
        topInfo.setTextAlign(Paint.Align.CENTER);

        highDegreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highDegreePaint.setColor(Color.parseColor("#96D4FD"));
        highDegreePaint.setStrokeWidth(4f);
        highDegreePaint.setAntiAlias(true);

        lowDegreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lowDegreePaint.setColor(Color.parseColor("#F87275"));
        lowDegreePaint.setStrokeWidth(4f);

        degreeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        degreeTextPaint.setTextSize(ViewUtils.dip2px(getContext(), 10f));
        degreeTextPaint.setColor(Color.WHITE);
        degreeTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private Paint dividerPaint;
    private Paint titlePaint;

    private float normalDivider; //普通的间隔
    private Paint timeLight;

    @Override
    protected void onDraw(Canvas canvas) {
        if (weatherSpccList == null || weatherSpccList.size() == 0)
            return;
        float divideval = ViewUtils.dip2px(getContext(), 8f);
        // The last column drawn: pieces, or the list's last entry when it holds fewer.
        int pieces = Math.min(this.pieces, weatherSpccList.size() - 1);
        int measuredHeight = this.getMeasuredHeight();
        int measuredWidth = this.getMeasuredWidth();
        // Integer division. A 1078 px view gives 134 px columns, with column centres at 67 + 134i.
        int perhourwidth = measuredWidth / 8;
        // The grid starts at the top edge: a horizontal line at y = 0, then vertical separators at
        // each multiple of perhourwidth from 1 to pieces.
        final int bottom = 0;
        canvas.drawLine(0, bottom, measuredWidth, bottom, dividerPaint);
        for (int i = 1; i <= pieces; i++) {
            canvas.drawLine(perhourwidth * i, bottom, perhourwidth * i, bottom + measuredHeight, dividerPaint);
        }
        int center = perhourwidth / 2;
        float timeheight = bottom + divideval * 3;

        // Draws pieces + 1 columns, bounded above by the list's entries.
        for (int i = 0; i <= pieces; i++) {
            float width = perhourwidth * i + center;
            // Reads characters 11 and 12 of forecast_time, which is the hour in a "yyyy-MM-dd HH…"
            // layout. Any string shorter than 13 characters throws
            // StringIndexOutOfBoundsException.
            canvas.drawText(weatherSpccList.get(i).getForecast_time().substring(11, 13) + "时", width, timeheight, titlePaint);
            canvas.drawText("", width, timeheight + titlePaint.getTextSize() + divideval, timeLight);
        }


        float bottomheight = timeheight + (topInfo.getTextSize() * 2 + 4 * divideval + 0 + highDegreePaint.getTextSize());//曲线，最低的频繁点要大于这个点
        // 999f marks a missing value and is never taken as MAX. If the running extreme is still
        // 999f, the next value replaces it.
        float MAX = highDegreesData[0];
        for (int i = 1; i < highDegreesData.length; i++) {
            if (MAX == 999f) {
                MAX = highDegreesData[i];
            }
            if (highDegreesData[i] != 999f && MAX < highDegreesData[i]) {
                MAX = highDegreesData[i];
            }
        }
        // MIN comes from the temperature series and MAX from the precipitation series, so the
        // vertical span covers both curves together.
        float MIN = lowDegreesData[0];
        for (int i = 1; i < lowDegreesData.length; i++) {
            if (MIN == 999f) {
                MIN = lowDegreesData[i];
            }
            if (MIN > lowDegreesData[i]) {
                MIN = lowDegreesData[i];
            }
        }
        // The vertical room for the curves: 100 dp in pixels, for example 300 px at density 3.
        int top = ViewUtils.dip2px(getContext(), 100);
        // Both operands are ints, so the scale is a whole number. With a 300 px top, MAX 15 and
        // MIN -9: 300 / 24 gives 12, not 12.5. A span under 1 counts as 1.
        int division = (int) (MAX - MIN) == 0 ? 1 : (int) (MAX - MIN);
        double scale = top / division;//缩小比例
        for (int i = 0; i <= pieces; i++) {
            if (highDegreesData[i] == 999f) {
                continue;
            }
            float xwidth = perhourwidth * i + center;
            // Both series are placed relative to MAX. With bottomheight B, scale 12 and MAX 15, a
            // value of 15 sits at B and a value of -9 sits at B + 288.
            float yheight = (float) (bottomheight + (scale * (MAX - highDegreesData[i])));
            canvas.drawCircle(xwidth, yheight, circleSize, highDegreePaint);
            // Precipitation labels sit divideval above their point; temperature labels sit 2 ×
            // divideval below theirs.
            String degreeText = highDegreesData[i] + "mm";
            float degreeHeight = (float) (bottomheight + (scale * (MAX - highDegreesData[i])) - divideval);
            canvas.drawText(degreeText, xwidth, degreeHeight, degreeTextPaint);

            // The last column has no neighbour to the right, so it gets only its point and label.
            if (i == pieces)
                break;
            int x = i + 1;
            // No segment is drawn into a point marked 999f.
            if (highDegreesData[x] == 999f) {
                continue;
            }
            float yheight2 = (float) (bottomheight + (scale * (MAX - highDegreesData[x])));
            float nextxheight = perhourwidth * x + center;
            canvas.drawLine(xwidth, yheight, nextxheight, yheight2, highDegreePaint);
        }
        for (int i = 0; i <= pieces; i++) {
            if (lowDegreesData[i] == 999f) {
                continue;
            }
            float xwidth = perhourwidth * i + center;
            float yheight = (float) (bottomheight + (scale * (MAX - lowDegreesData[i])));
            canvas.drawCircle(xwidth, yheight, circleSize, lowDegreePaint);
            String degreeText = lowDegreesData[i] + "℃";
            float degreeHeight = (float) (bottomheight + (scale * (MAX - lowDegreesData[i])) + 2 * divideval);
            canvas.drawText(degreeText, xwidth, degreeHeight, degreeTextPaint);

            if (i == pieces)
                break;
            int x = i + 1;
            if (lowDegreesData[x] == 999f) {
                continue;
            }
            float yheight2 = (float) (bottomheight + (scale * (MAX - lowDegreesData[x])));
            float nextxheight = perhourwidth * x + center;
            canvas.drawLine(xwidth, yheight, nextxheight, yheight2, lowDegreePaint);
        }
        // The icon row starts below the curve area: bottomheight plus top, three spacings and one
        // text height. For a whole-number span, scale × division never exceeds top.
        float TU = bottomheight + (top + divideval * 3 + lowDegreePaint.getTextSize());

        for (int i = 0; i <= pieces; i++) {
            float x = perhourwidth * i + center;
            // The icon is looked up by "d" followed by the entry's weather code and decoded again
            // on every draw.
            String weatherCode = "d" + weatherSpccList.get(i).getWeatherCodeString();
            Bitmap mBitmap = BitmapFactory.decodeResource(getContext().getResources(), FileUtils.getResIdNoPrefix(getContext(), weatherCode));
            // An icon that does not decode is left out and its texts still draw.
            if (mBitmap != null) {
                canvas.drawBitmap(mBitmap, x - mBitmap.getWidth() / 2, TU, null);
            }
            // each column starts again from the icon row
            float textY = TU + (mBitmap != null ? mBitmap.getHeight() : 0) + divideval * 2;
            canvas.drawText(weatherSpccList.get(i).getWeather(), x, textY, topInfo);
            // Weather, wind direction and wind force stack downward, each one text height plus
            // divideval below the previous line.
            textY += topInfo.getTextSize() + divideval;
            canvas.drawText(weatherSpccList.get(i).getWinddCN(), x, textY, topInfo);
            textY += topInfo.getTextSize() + divideval;
            canvas.drawText(weatherSpccList.get(i).getWindsCN(), x, textY, topInfo);
        }
        super.onDraw(canvas);
    }

    /**
     * A null list keeps the previous data in place but still triggers a redraw.
     */
    public void setWeatherDayInfos(List<IndexSpccEntity.DataBean.SpccForcastBeanX> suncurve) {
        if (suncurve != null) {
            weatherSpccList = suncurve;
            // The arrays are sized to the list and filled from its entries: precipitation as the
            // high series, temperature as the low one (the fixed highD and lowD tables go unread).
            highDegreesData = new float[weatherSpccList.size()];
            lowDegreesData = new float[weatherSpccList.size()];
            float[] highD = new float[8];
            highD[0] = 0.0f;
            highD[1] = 0.0f;
            highD[2] = 0.0f;
            highD[3] = 0.0f;
            highD[4] = 0.0f;
            highD[5] = 0.0f;
            highD[6] = 0.0f;
            highD[7] = 0.0f;
            float[] lowD = new float[8];
            lowD[0] = 10f;
            lowD[1] = 15f;
            lowD[2] = 10f;
            lowD[3] = 12f;
            lowD[4] = 5f;
            lowD[5] = -9f;
            lowD[6] = 3f;
            lowD[7] = -3f;

            // The array index matches the list position, so column i in onDraw reads entry i from
            // both the list and the arrays.
            for (int i = 0; i < weatherSpccList.size(); i++) {
                highDegreesData[i] = (float) weatherSpccList.get(i).getPcp();
                lowDegreesData[i] = (float) weatherSpccList.get(i).getTmp();
            }
        }

        invalidate();
    }

    private int deviceWidth;
    private int deviceHeight;


    public GridReport(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes come from the WeatherReport styleable; when attrs is null, every read below
        // falls back to its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeatherReport);

        // This attribute value is replaced on the next line by a fixed 10 dp, so topInfo always
        // uses 10 dp.
        textSize = typedArray.getDimension(R.styleable.WeatherReport_smallTextSize, 10f);
        textSize = ViewUtils.dip2px(getContext(), 10f);
        circleSize = typedArray.getDimension(R.styleable.WeatherReport_circleSize, 2f);
        // The default 0x00FFFFFF has alpha 0, so when no colour is set the wind and weather text
        // is fully transparent.
        smallTextColor = typedArray.getColor(R.styleable.WeatherReport_smallTextColor, 0x00FFFFFF);
        pieces = typedArray.getInteger(R.styleable.WeatherReport_pieces, NUMSPERPAGE);
        typedArray.recycle();
        init();
    }

    /**
     * Takes the attribute defaults through the two-argument constructor.
     */
    public GridReport(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are used only by this call; setMeasuredDimension below
        // replaces its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        deviceHeight = displayMetrics.heightPixels;
        deviceWidth = displayMetrics.widthPixels;

        // Integer division before widening to float: a 1080 px screen gives 154 px, and with 7
        // pieces the view is 1078 px wide.
        singleHourWidth = deviceWidth / (NUMSPERPAGE);
        totalWidth = singleHourWidth * pieces;

        // d00 is decoded only for its height, which counts twice in the total.
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.d00);
        // The height is 16 eight-dp spacings, 100 dp of curve room, two icon heights and five text
        // heights. At density 3 with 10 dp text, that is 384 + 300 + 2 × icon + 150 px.
        int totalheight = (int) ((normalDivider * 16 + ViewUtils.dip2px(getContext(), 100) + bitmap.getHeight() * 2 + topInfo.getTextSize() * 5));
        setMeasuredDimension((int) totalWidth, totalheight);
    }

}

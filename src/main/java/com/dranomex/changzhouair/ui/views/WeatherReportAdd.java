/*
 * Draws a multi-column daily forecast chart. Each column shows the week and day labels with a
 * first icon on top, then a band where high and low temperatures are plotted as dots with value
 * labels and linked by line segments, then a second icon with weather, wind-direction and
 * wind-strength texts. setWeatherDayInfos stores the list, copies each entry's max and min
 * temperatures into the int arrays that onDraw plots, and requests a redraw. onMeasure sizes the
 * view from the screen width and fixed heights. onDraw reads the first pieces entries of the list,
 * so the list needs at least that many.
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
import com.dranomex.changzhouair.bean.EntityByObtid;
import com.dranomex.changzhouair.utils.FileUtils;

import java.util.List;

/**
 * 七天天气小时预报 自定义View
 *
 */
public class WeatherReportAdd extends View {

    /**
     * Default for pieces and the divisor of the screen width in onMeasure, so six columns fill one
     * screen width.
     */
    private static int NUMSPERPAGE = 6;     //一个屏幕的小时数

    private int deviceWidth;            //手机宽度
    private int deviceHeight;           //手机高度
    private float totalWidth;           //总共的宽度
    private float singleHourWidth;      //单个小时的宽度
    private float normalDivider;        //正常的间距
    private float textSize;             //字体大小
    private float circleSize;           //圆点的大小
    private int smallTextColor;         //字体颜色

    /**
     * Stay in place until setWeatherDayInfos replaces both arrays; onDraw draws nothing while the
     * list is unset.
     */
    private int[] highDegreesData = {6, 4, 5, 6, 8, 15, 10, 9};//最高温度，测试数据
    private int[] lowDegreesData = {-2, -3, 3, 5, 5, -9, 3, 5};//最低温度，测试数据
    /**
     * Number of columns drawn; the measured width is divided by it, so it must be positive.
     */
    private int pieces; //显示的小时份数

    private Paint topInfo;
    private Paint dividerPaint;
    private Paint highDegreePaint;
    private Paint lowDegreePaint;
    private Paint degreeTextPaint;//最高温度、最低温度字体
    private Paint titlePaint;
    private Paint timeLight;

    private List<EntityByObtid.DataBean.LiveBean.SevenDayForcastBean> weatherSevenDayList;
    public WeatherReportAdd(Context context) {
        this(context, null);
    }

    public WeatherReportAdd(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeatherReport);
        // 属性下标：0 圆点大小，1 份数，2 字体颜色，3 字体大小
        textSize = typedArray.getDimension(R.styleable.WeatherReport_smallTextSize, 10f);
        textSize = ViewUtils.dip2px(getContext(), 10f);
        circleSize = typedArray.getDimension(R.styleable.WeatherReport_circleSize, 2f);
        // The default has alpha 0, so topInfo text is invisible unless smallTextColor is set in
        // the layout.
        smallTextColor = typedArray.getColor(R.styleable.WeatherReport_smallTextColor, 0x00ffffff);
        pieces = typedArray.getInteger(R.styleable.WeatherReport_pieces, NUMSPERPAGE);
        typedArray.recycle();
        init();
    }

    /**
     * Called last because topInfo takes smallTextColor and textSize, which the two-argument
     * constructor reads first (the one-argument constructor goes through it with no attributes).
     */
    private void init() {
        normalDivider = ViewUtils.dip2px(getContext(), 8);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(Color.parseColor("#4dffffff"));
        dividerPaint.setStrokeWidth(1);
        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextSize(ViewUtils.dip2px(getContext(), 14));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        timeLight = new Paint(Paint.ANTI_ALIAS_FLAG);
        timeLight.setColor(Color.WHITE);
        timeLight.setTextSize(ViewUtils.dip2px(getContext(), 12));
        timeLight.setTextAlign(Paint.Align.CENTER);
        topInfo = new Paint(Paint.ANTI_ALIAS_FLAG);
        topInfo.setColor(smallTextColor);
        topInfo.setTextSize(textSize);
        topInfo.setTextAlign(Paint.Align.CENTER);
        highDegreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highDegreePaint.setColor(Color.parseColor("#F87275"));
        highDegreePaint.setStrokeWidth(4);
        highDegreePaint.setAntiAlias(true);
        lowDegreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lowDegreePaint.setColor(Color.parseColor("#96D4FD"));
        lowDegreePaint.setStrokeWidth(4);
        degreeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        degreeTextPaint.setTextSize(ViewUtils.dip2px(getContext(), 10));
        degreeTextPaint.setColor(Color.WHITE);
        degreeTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setWeatherDayInfos has supplied a non-empty list.
        if(weatherSevenDayList==null || weatherSevenDayList.size()==0){
            return;
        }
        float totalHeight;
        float margin = ViewUtils.dip2px(getContext(), 8);
        int mHeight = getMeasuredHeight();
        int mWidth = getMeasuredWidth();

        // Integer column width, e.g. 1080 px over 6 pieces gives 180; any remainder is left unused
        // at the right edge.
        int per = mWidth / pieces;
        canvas.drawLine(0, 0 , mWidth, 0, dividerPaint);
        // Draws a vertical divider at the right edge of each column; the last sits at per *
        // pieces, which never exceeds mWidth.
        for (int i = 1; i <=pieces; i++) {
            canvas.drawLine(per * i, 0, per * i, 0 + mHeight, dividerPaint);
        }
        // Offset from a column's left edge to its center, e.g. 90 for a 180 px column; all texts
        // are center-aligned on it.
        int halfFig = per / 2;  //中心间隔
        float marginTop = 3 * margin;   //间隔顶部位置
        // totalHeight is the running y position; each row adds its height to it before the next
        // row is drawn.
        totalHeight = 0 + marginTop;
        int highest = 0;
        int currentBitmapHeight=0;

        int currentPer;
        //第一行 星期几 12:00 图片
        for (int i = 0; i <= pieces-1; i++) {
            currentPer = per * i;
            //星期几 12:00
            canvas.drawText(weatherSevenDayList.get(i).getWeek(), currentPer + halfFig, totalHeight, titlePaint);//横坐标，纵坐标，画笔
            canvas.drawText(weatherSevenDayList.get(i).getDay(), currentPer + halfFig, totalHeight + titlePaint.getTextSize() + margin, timeLight);

            //图片
            Context context = getContext();
            // The icon's resource id comes from FileUtils.getResIdNoPrefix for the entry's
            // getWheather1 value; decodeResource returns null when nothing decodes, and such a
            // column gets no icon.
            Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(),FileUtils.getResIdNoPrefix(context,weatherSevenDayList.get(i).getWheather1()));
            if(decodeResource!=null){
                // Keeps the height of the last decoded icon, which later sets the vertical advance
                // past the icon rows.
                currentBitmapHeight = decodeResource.getHeight();
                // Centers the icon horizontally and places its top below the week and day text
                // lines.
                canvas.drawBitmap(decodeResource,currentPer + halfFig-(decodeResource.getWidth()/2),totalHeight + titlePaint.getTextSize() + timeLight.getTextSize() + 2*margin,null);
            }
        }
        //第二行 图片的高度 最高度的字体大小 最高温度曲线高度
        totalHeight += (currentBitmapHeight) + topInfo.getTextSize() * 2 + highDegreePaint.getTextSize() + margin * 4;
        // 999 marks a missing temperature and is never taken as the highest. A running extreme
        // equal to 999 is replaced by the next value before comparing.
        highest = highDegreesData[0];
        for (int i = 1; i < highDegreesData.length; i++) {
            if(highest == 999){
                highest = highDegreesData[i];
            }
            if (highDegreesData[i] != 999 && highest < highDegreesData[i]) {
                highest = highDegreesData[i];
            }
        }
        // A 999 placeholder never wins the minimum comparison, so unlike the high loop no extra
        // check is needed.
        int lowest = lowDegreesData[0];
        for (int i = 1; i < lowDegreesData.length; i++) {
            if(lowest == 999){
                lowest = lowDegreesData[i];
            }
            if (lowest > lowDegreesData[i]) {
                lowest = lowDegreesData[i];
            }
        }
        // A degree's pixel height is an integer quotient of this band by the span between the
        // warmest high and the coldest low. With the test data, 15 and -9 give a span of 24. y =
        // top + rectPer * (highest - t), so the warmest value sits at the top of the band.
        int highRectHeight = ViewUtils.dip2px(getContext(), 100);
        //画连线
        double rectPer = highRectHeight / (highest - lowest);
        // Worked example: if the 100 dp band is 300 px and the span is 24, rectPer is 300 / 24 =
        // 12, so a high of 15 sits at offset 0 and a low of -9 at 288.
        for (int i = 0; i < pieces; i++) {
            currentPer = (per * i);
            if(highDegreesData[i]!=999) {
                canvas.drawCircle(currentPer + halfFig, (float) (totalHeight + rectPer * (highest - highDegreesData[i])), circleSize, highDegreePaint);
                // The label's baseline sits one margin above its dot.
                canvas.drawText("" + highDegreesData[i] + "℃", currentPer + halfFig, (float) (totalHeight + rectPer * (highest - highDegreesData[i]) - margin), degreeTextPaint);//标出高度
                // The last column gets a dot and a label but no segment to the right.
                if (i == pieces-1) {
                    break;
                }
                int i_plus = i+1;
                // A segment is drawn only when the next high is present, so a 999 value breaks the
                // curve on both sides.
                if(i_plus > (pieces-1)|| highDegreesData[i_plus]!=999) {
                    canvas.drawLine(currentPer + halfFig,
                            (float) (totalHeight + rectPer * (highest - highDegreesData[i])),
                            halfFig + (per * (i + 1)),
                            (float) (totalHeight + (rectPer * (highest - highDegreesData[(i + 1)]))),
                            highDegreePaint);
                }
            }
            // 画圆点、画线，画字
        }

        //画低温
        for (int i = 0; i < pieces; i++) {
            currentPer = (per * i);
            if(lowDegreesData[i]!=999) {
                // Lows share the band and its scale with highs, measured from the same highest
                // value.
                canvas.drawCircle(currentPer + halfFig, (float) (totalHeight + rectPer * (highest - lowDegreesData[i])), circleSize, lowDegreePaint);
                // Low labels sit 2*margin below their dot, while high labels sit margin above theirs, so
                // nearby values do not overlap.
                canvas.drawText("" + lowDegreesData[i] + "℃", currentPer + halfFig, (float) (totalHeight + rectPer * (highest - lowDegreesData[i]) + 2 * margin), degreeTextPaint);
                // As with highs, the last column ends the curve.
                if (i == pieces - 1) {
                    break;
                }
                int i_plus = i+1;
                // A missing next low leaves a gap instead of joining to a 999 position.
                if (i_plus>(pieces-1) || lowDegreesData[i_plus]!=999) {
                    canvas.drawLine(currentPer + halfFig,
                            (float) (totalHeight + rectPer * (highest - lowDegreesData[i])),
                            halfFig + (per * (i+1)),
                            (float) (totalHeight + rectPer * (highest - lowDegreesData[(i+1)])),
                            lowDegreePaint);
                }
            }

        }

        //第三行 画图片
        totalHeight += highRectHeight + marginTop + lowDegreePaint.getTextSize();
        // Third row: second icon, then the three text lines stacked below it, each one text size
        // plus a margin lower.
        for (int i = 0; i <= pieces-1; i++) {
            currentPer = per * i;
            // 图片
            Bitmap decodeResource = BitmapFactory.decodeResource(getContext().getResources(),FileUtils.getResIdNoPrefix(getContext(),weatherSevenDayList.get(i).getWheather2()));
            // An icon that does not decode is left out; its texts keep the row of the first row's icon height.
            int iconHeight = decodeResource != null ? decodeResource.getHeight() : currentBitmapHeight;
            if (decodeResource != null) {
                canvas.drawBitmap(decodeResource, currentPer + halfFig-(decodeResource.getWidth()/2),
                        totalHeight,
                        null);
            }
            // 天气
            canvas.drawText(weatherSevenDayList.get(i).getWheather(), currentPer + halfFig, totalHeight + iconHeight + margin * 2, topInfo);
            // 风向
            canvas.drawText(weatherSevenDayList.get(i).getWd(), currentPer + halfFig, totalHeight + iconHeight + topInfo.getTextSize() + margin * 3, topInfo);
            // 风力
            canvas.drawText(weatherSevenDayList.get(i).getWs(), currentPer + halfFig, totalHeight + iconHeight + 2 * topInfo.getTextSize() + margin * 4, topInfo);
        }
        super.onDraw(canvas);
    }

    /**
     * set the data of the chart
     *
     * @param data
     */
    public void setWeatherDayInfos(List<EntityByObtid.DataBean.LiveBean.SevenDayForcastBean> data) {
        // A null argument keeps the current list and arrays but still triggers a redraw.
        if(data!=null){
            weatherSevenDayList = data;
            // New arrays are sized to the list, replacing the test data, so the min and max scan
            // in onDraw covers every entry, not just the drawn columns.
            highDegreesData = new int[weatherSevenDayList.size()];
            lowDegreesData = new int[weatherSevenDayList.size()];
            for (int i = 0; i < weatherSevenDayList.size(); i++) {
                // The cast truncates a fractional value toward zero, e.g. 6.8 becomes 6 and -2.5
                // becomes -2.
                highDegreesData[i] = (int) weatherSevenDayList.get(i).getMaxt();

                lowDegreesData[i]= (int) weatherSevenDayList.get(i).getMint();


            }
        }

        // Requests onDraw so the new data is plotted.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measurement is done first and then overridden by setMeasuredDimension
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        deviceHeight = dm.heightPixels;
        deviceWidth = dm.widthPixels;
        // Integer division happens before the float assignment, e.g. 1080 / 6 gives 180.
        singleHourWidth = deviceWidth / NUMSPERPAGE;
        // Width comes from the screen width, not from the parent's spec; with the default 6 pieces
        // it equals one screen width.
        totalWidth = singleHourWidth * pieces;

        // The d00 icon is decoded only for its height, which stands in for both icon rows.
        Bitmap image = BitmapFactory.decodeResource(getContext().getResources(),R.drawable.d00);
        // Sixteen 8 dp margins, the 100 dp temperature band, two icon heights and five topInfo
        // text sizes make up the height.
        int totalHeight = (int) (16 * normalDivider + ViewUtils.dip2px(getContext(), 100) + (image.getHeight() * 2) + 5 * topInfo.getTextSize());
        setMeasuredDimension((int) totalWidth, totalHeight);
    }
}

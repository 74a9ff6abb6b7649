/*
 * Draws a multi-day forecast as equal-width columns, one per entry. Each column shows the week and
 * day text and a first icon at the top, high and low temperature polylines in the middle, and a
 * second icon with three text rows at the bottom. setWeatherDayInfos stores the entry list, copies
 * its max and min temperatures into the two int arrays onDraw plots, and invalidates the view.
 * onMeasure sizes the view from the screen width and fixed heights, not from the list. An array
 * value of 999 is skipped as a missing point.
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
import com.dranomex.changzhouair.bean.IndexNewEntity;
import com.dranomex.changzhouair.utils.FileUtils;

import java.util.List;

public class WeatherReport extends View {

    private float normalDivider;
    private int smallTextColor;
    private float textSize;
    private float circleSize;

    private int pieces;
    private  float singleHourWidth;
    private float totalWidth;

    private int deviceWidth;
    private int deviceHeight;

    /**
     * Default column count when the pieces attribute is absent. onMeasure also divides the screen
     * width by it to get one column's width.
     */
    private static int NUMSPERPAGE = 6;

    private  Paint dividerPaint;
    private Paint titlePaint;
    private Paint timeLight;
    private  Paint topInfo;
    private Paint highDegreePaint;
    private Paint lowDegreePaint;
    private Paint degreeTextPaint;
    /**
     * Placeholder temperatures used until setWeatherDayInfos replaces both arrays. onDraw reads
     * indices 0 to pieces-1 from them, so they need at least pieces values.
     */
    private int[]  highDegreesData = new int[]{6,4,5,6,8,15,10,12};
    private int[]  lowDegreesData = new int[]{-2,-3,3,5,5,-9,3,5};

    /**
     * onDraw reads entries 0 to pieces-1 without a bounds check, so a non-empty list needs at
     * least pieces entries.
     */
    private List<IndexNewEntity.DataBean.SevenDayForcastBeanX> weatherSevenDayList;

    public WeatherReport(Context context)
    {
        this(context, null);
    }

    public WeatherReport(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeatherReport);
        this.textSize = typedArray.getDimension(R.styleable.WeatherReport_smallTextSize, 10F);
        // Replaces the smallTextSize value just read with a fixed 10dp, so that attribute does not
        // change the text size of topInfo.
        textSize = ViewUtils.dip2px(getContext(), 10);
        this.circleSize = typedArray.getDimension(R.styleable.WeatherReport_circleSize, 2F);
        this.smallTextColor = typedArray.getColor(R.styleable.WeatherReport_smallTextColor, 0xffffff);
        this.pieces = typedArray.getInteger(R.styleable.WeatherReport_pieces, NUMSPERPAGE);

        typedArray.recycle();
        init();
    }

    private void init()
    {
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
        // With no list set, or an empty one, nothing is drawn. The placeholder arrays are never
        // plotted on their own.
        if (weatherSevenDayList != null&&weatherSevenDayList.size()!=0){

        float margin = ViewUtils.dip2px(getContext(), 8);
        int measuredHeight = getMeasuredHeight();
        int measuredWidth = getMeasuredWidth();
        // Integer column width. For example, 1080 px across 6 pieces gives w = 180 and halfW = 90,
        // so column i is centred at 180*i + 90.
        int w = measuredWidth/pieces ;
        canvas.drawLine(0, 0, measuredWidth, 0, dividerPaint);
        // Lines at w, 2w, … pieces*w mark the right edge of each column. The left edge at x = 0
        // gets no vertical line.
        for(int i =1;i<=pieces;i++){
            float x =  w*i;
            canvas.drawLine( x,  0,  x,  0+measuredHeight, dividerPaint);//画每个区域的竖线

        }
        int halfW = w/2;
        float topMargin = 3*margin;//距离边框的距离

        float x0 =0;
        float y0 = 0  ;//顶端 左边距 初始 测量中心点的x y轴
        float iconHeight= 0;
        for(int i =0;i<=pieces-1;i++){//画最上面的 日期

            float x  = x0+w*i+halfW;
            float y  = y0+topMargin
                    ;

            String ws  = weatherSevenDayList.get(i).getWeek();
            canvas.drawText(ws, x, y, titlePaint);
            y += titlePaint.getTextSize()+margin;
            String wd = weatherSevenDayList.get(i).getDay();
            canvas.drawText(wd,x,y,timeLight);
            y += timeLight.getTextSize()+margin;//实际绘制位置  --绘制图片
            String imageName = weatherSevenDayList.get(i).getWheather1();
            Bitmap bitmapimg= BitmapFactory.decodeResource(getContext().getResources(),
                    FileUtils.getResIdNoPrefix(getContext(),imageName));

            if(bitmapimg!=null){
                // Keeps the height of the last icon that decoded. Both the temperature area's top
                // and the bottom text rows fall back on it.
                iconHeight = bitmapimg.getHeight();
                canvas.drawBitmap(bitmapimg,x-bitmapimg.getWidth()/2,y,null);
            }
        }
        float drawTemperatureY = y0 + // 上边距
                topMargin // 间隔
                + topInfo.getTextSize()*2 + margin*4//最上层的部分
                +iconHeight;//图片高度
        // init never sets a text size on highDegreePaint, so this is the Paint's default size.
        float temperatureAreaHeight  = highDegreePaint.getTextSize();// 温度区域高度
        float highestY = drawTemperatureY + temperatureAreaHeight;
        // Maximum of the high temperatures, ignoring 999 entries. When the first value is 999 it
        // is swapped for the next one before comparing.
        int highest = highDegreesData[0];
        for(int i=1;i<highDegreesData.length;i++){
            if(highest == 999){
                highest = highDegreesData[i];
            }
            if(highDegreesData[i] != 999 && highest< highDegreesData[i]){
                highest = highDegreesData[i];
            }
        }

        // Minimum of the low temperatures. Any 999 value can never be lower, so it only matters
        // when it sits at index 0, where it is swapped for the next value.
        int lowest = lowDegreesData[0];
        for(int i=1;i<lowDegreesData.length;i++){
            if(lowest == 999){
                lowest = lowDegreesData[i];
            }
            if(lowest > lowDegreesData[i]){
                lowest = lowDegreesData[i];
            }
        }
        // With the placeholder data, highest = 15 and lowest = -9, so diffHeat = 24.
        int diffHeat = highest - lowest;
        int tempHeight = ViewUtils.dip2px(getContext(), 100 );
        // tempHeight/diffHeat is integer division and is truncated before it widens to double. For
        // example, 300 px over 24 degrees gives 12 px per degree, not 12.5. Equal highest and
        // lowest make diffHeat zero, and the division throws ArithmeticException.
        double yAxisStep = tempHeight/diffHeat;
        //绘制点
        for(int i=0;i<pieces;i++){
            if(highDegreesData[i] == 999){
                continue;
            }
            // The hottest value sits at highestY and each degree below it is yAxisStep pixels
            // lower. With a step of 12, a value of 10 under a highest of 15 lands 60 px below
            // highestY.
            float startX = x0+w*i+halfW;
            float startY = ( float ) (highestY + (highest -
                    highDegreesData[i])*yAxisStep);
            canvas.drawCircle(startX, startY, circleSize, highDegreePaint);
            String text = highDegreesData[i] + "";
            // The high label goes one margin above its point.
            float textY = ( float ) (highestY + (highest -
                    highDegreesData[i])*yAxisStep - margin) ;
            canvas.drawText(text+"℃", startX, textY, degreeTextPaint);
            // The last column has no next point. A next value of 999 skips the segment, which
            // leaves a gap in the line.
            if(i == pieces -1){
                break;
            }
            int next = i+1;
            if (next <= pieces-1)
            {// 如果还到不了最后一个
                if (highDegreesData[next] == 999){
                    continue;
                }
            }
            float stopX = x0+w*next+halfW;
            float stopY = ( float ) (highestY + (highest -
                    highDegreesData[next])*yAxisStep);
            canvas.drawLine(startX, startY, stopX, stopY, highDegreePaint);
        }
        // The same pass for lows, scaled against the high maximum so both lines share one axis.
        // Low labels go two margins below their points.
        for(int i=0;i<pieces;i++){
            if(lowDegreesData[i] == 999){
                continue;
            }
            float startX = x0+w*i+halfW;
            float startY = ( float ) (highestY + (highest -
                     lowDegreesData[i])*yAxisStep);
            canvas.drawCircle(startX, startY, circleSize, lowDegreePaint);
            String text = lowDegreesData[i] + "";
            float textY = ( float ) (highestY + (highest -
                    lowDegreesData[i])*yAxisStep + 2*margin) ;
            canvas.drawText(text+"℃", startX, textY, degreeTextPaint);
            if(i == pieces -1){

                break;
            }
            int next = i+1;
            if (next <= pieces-1)
            {// 如果还到不了最后一个
                if (lowDegreesData[next] == 999){
                    continue;
                }
            }
            float stopX = x0+w*next+halfW;
            float stopY = ( float ) (highestY + (highest -
                    lowDegreesData[next])*yAxisStep);
            canvas.drawLine(startX, startY, stopX, stopY, lowDegreePaint);
        }
        // The bottom section starts below the full 100dp temperature band plus topMargin and one
        // text height.
        float drawDetailY = highestY //热度区域Y 坐标
                + tempHeight + topMargin + lowDegreePaint.getTextSize();
        // For each column: the second icon, then the weather text, wind direction and wind speed,
        // each row one text height plus a margin below the last.
        for(int i=0;i<=pieces-1;i++){
            float x  = x0+w*i+halfW;
            String imageName = weatherSevenDayList.get(i).getWheather2();

            Bitmap bitmap =  BitmapFactory.decodeResource(getContext().getResources(),
                    FileUtils.getResIdNoPrefix(getContext(),imageName));
            // An icon that does not decode is left out; its texts keep the row of the top icons' height.
            if(bitmap!=null){
                canvas.drawBitmap(bitmap,x-bitmap.getWidth()/2,drawDetailY,null);
            }
            String weather1 = weatherSevenDayList.get(i).getWheather();
            float wTxtY =  drawDetailY+ (bitmap!=null ? bitmap.getHeight() : iconHeight) + 2 * margin;
            canvas.drawText(weather1, x,wTxtY, topInfo);
            float wdTxtY = wTxtY + topInfo.getTextSize() + margin;
            canvas.drawText(weatherSevenDayList.get(i).getWd(), x, wdTxtY, topInfo);
            float wsTxtY = wdTxtY + topInfo.getTextSize() + margin;
            canvas.drawText(weatherSevenDayList.get(i).getWs(), x, wsTxtY, topInfo);
        }
        super.onDraw(canvas);
    }

    }

    /**
     * A null list keeps the previous data but still invalidates. Temperatures are cast to int,
     * which truncates fractions toward zero: 7.9 becomes 7, and -2.5 becomes -2.
     */
    public void setWeatherDayInfos(List<IndexNewEntity.DataBean.SevenDayForcastBeanX> weatherSevenDayList) {
        if(weatherSevenDayList != null){

            this.weatherSevenDayList = weatherSevenDayList;
            // The arrays are sized to the list, so a list shorter than pieces makes onDraw index
            // past their end.
            highDegreesData = new int[weatherSevenDayList.size()];
            lowDegreesData =  new int[weatherSevenDayList.size()];
            for (int i=0;i<this.weatherSevenDayList.size();i++){
                highDegreesData[i] =(int)this.weatherSevenDayList.get(i).getMaxt();
                lowDegreesData[i] =(int)this.weatherSevenDayList.get(i).getMint();
            }
        }
        invalidate();
    }

    /**
     * 确定自定义View的尺寸
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The sizes super computes from the measure specs are overwritten by setMeasuredDimension
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        WindowManager wm = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);//获取屏幕宽高
        deviceHeight = dm.heightPixels;
        deviceWidth = dm.widthPixels;
        // deviceWidth / NUMSPERPAGE is integer division, done before widening to float. A 1080 px
        // screen gives 180 per column, so 6 pieces span 1080.
        singleHourWidth = deviceWidth / NUMSPERPAGE;
        totalWidth = singleHourWidth * pieces;
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(),
                R.drawable.d00);
        // Height = 16 × 8dp + the 100dp temperature band + twice the d00 icon's height + five
        // small-text heights. It does not depend on the entries' own icons.
        int totalHeight= (int) (normalDivider*2*8+ ViewUtils.dip2px(getContext(),100) + bitmap.getHeight()*2+ topInfo.getTextSize()*5);
        setMeasuredDimension((int) (totalWidth), (totalHeight));
    }




}

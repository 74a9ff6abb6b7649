/*
 * A custom View that charts a forecast list as columns. setWeatherDayInfos stores the list, copies
 * each entry's precipitation into highDegreesData and its temperature into lowDegreesData, then
 * invalidates. onDraw splits the measured width into pieces + 1 equal columns and draws, top to
 * bottom, a time row, then a chart where both series share one vertical scale with a dot, a value
 * label and a segment to the next point, then an icon and three text rows per column. onMeasure
 * sets the width from the screen width and the height from text size, the d00 icon height and
 * fixed dp spacing. The value 999 in either array marks a point that is not drawn.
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

/**
 * Draws one column per forecast entry for indexes 0 to pieces (fewer when the list is shorter):
 * time label, precipitation and temperature lines, then icon and weather text.
 */
public class GridReportAdd extends View {
    /**
     * Default for pieces, and in onMeasure the divisor that turns screen width into one column's
     * width.
     */
    private static int NUMSPERPAGE=7;

    private int deviceWidth;
    private int deviceHeight;

    private Paint dividerPaint;
    private Paint titlePaint;
    private Paint timeLight;
    private Paint topInfo;
    private Paint degreeTextPaint;
    private Paint highDegreePaint;
    private Paint lowDegreePaint;

    /**
     * Screen width divided by NUMSPERPAGE using integer division before it is widened to float, so
     * any remainder is dropped.
     */
    private float singleHourWidth;
    private float totalWidth;
    private float textSize;
    private int smallTextColor;
    private float circleSize;
    /**
     * Index of the last column onDraw draws, so the view shows pieces + 1 columns; it comes from
     * the pieces attribute and defaults to NUMSPERPAGE.
     */
    private int pieces;

    private List<IndexSpccEntity.DataBean.SpccForcastBeanX> weatherSpccList;

    /**
     * After setWeatherDayInfos this holds each entry's precipitation (getPcp), indexed like the
     * list, and is labelled in mm.
     */
    private float[] highDegreesData=new float[]{6,4,5,6,8,15,10,11};
    /**
     * After setWeatherDayInfos this holds each entry's temperature (getTmp), drawn against the
     * same scale as the precipitation series.
     */
    private float[] lowDegreesData=new float[]{-2,-3,3,5,5,-9,3,-1};

    private float normalDivider;//为灵活设置不同间距。规定通用间距为该值

    public GridReportAdd(Context context) {
        this(context, null);
    }

    public GridReportAdd(Context context, AttributeSet attrs){
        super(context, attrs);
        // Reads the WeatherReport styleable; the TypedArray must be recycled once the values are
        // read, which happens below.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WeatherReport);
        textSize=array.getDimension(R.styleable.WeatherReport_smallTextSize, 10);
        textSize = ViewUtils.dip2px(getContext(), 10); // 文字大小
        circleSize=array.getDimension(R.styleable.WeatherReport_circleSize, 2);
        smallTextColor = array.getColor(R.styleable.WeatherReport_smallTextColor, 0xFFFFFF);
        pieces=array.getInteger(R.styleable.WeatherReport_pieces,NUMSPERPAGE);

        array.recycle();
        init();
    }

    private void init() {
        normalDivider = ViewUtils.dip2px(getContext(),8);

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(Color.parseColor("#4dffffff"));

        dividerPaint.setStrokeWidth(1);

        titlePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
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

        highDegreePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        highDegreePaint.setColor(Color.parseColor("#96D4FD"));
        highDegreePaint.setStrokeWidth(4);
        highDegreePaint.setAntiAlias(true);

        lowDegreePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        lowDegreePaint.setColor(Color.parseColor("#F87275"));
        lowDegreePaint.setStrokeWidth(4);

        degreeTextPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        degreeTextPaint.setTextSize(ViewUtils.dip2px(getContext(), 10));
        degreeTextPaint.setColor(Color.WHITE);
        degreeTextPaint.setTextAlign(Paint.Align.CENTER);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a non-empty list has been set.
        if (weatherSpccList == null || weatherSpccList.size() == 0)
            return;

        int offSet = 0;
        // The last column drawn: pieces, or the list's last entry when it holds fewer.
        int pieces = Math.min(this.pieces, weatherSpccList.size() - 1);
        // The same 8dp spacing as normalDivider, used for every vertical gap below.
        float divider = ViewUtils.dip2px(getContext(), 8);

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // Integer division over the pieces + 1 columns, e.g. width 1078 gives columns 134px wide.
        int eachAverageWidth=width/(this.pieces+1);

        //顶部的分界线
        canvas.drawLine(0 + offSet, 0, width, offSet, dividerPaint);

        // Vertical separators sit on the left edge of columns 1 to pieces, so column 0 has none on
        // its left.
        for (int i = 1; i <= pieces; i++) {
            canvas.drawLine(eachAverageWidth * i, offSet, eachAverageWidth * i, offSet + height, dividerPaint);
        }

        // 画时间
        float topInfoOrginY = offSet + divider;
        // The hour row's baseline sits three dividers below the top line.
        topInfoOrginY +=  divider * 2.0F;

        for (int i = 0; i <= pieces; i++) {
            // Characters 11 and 12 of getForecast_time become the hour label, so each
            // forecast_time must have at least 13 characters or substring throws
            // StringIndexOutOfBoundsException.
            canvas.drawText(weatherSpccList.get(i).getForecast_time().substring(11, 13) + "时", eachAverageWidth * i + eachAverageWidth / 2, topInfoOrginY, titlePaint);
            canvas.drawText("", eachAverageWidth * i + eachAverageWidth / 2, topInfoOrginY + titlePaint.getTextSize() + divider, timeLight);
        }

        float degreesGraphOrginY = topInfoOrginY;

        // The chart's top edge: two small-text heights plus four dividers plus highDegreePaint's
        // text size (its default, since none is set) below the time row.
        degreesGraphOrginY += topInfo.getTextSize() *2.0F   +  4.0F*divider + 0 + highDegreePaint.getTextSize();

        // Chart scale spans the largest high value to the smallest low value; 999 is never taken
        // as the largest, and a leading 999 is skipped.
        float highDegree=highDegreesData[0];
        for(int i=1;i<this.highDegreesData.length;i++){
            if(highDegree==999.0F){
                highDegree=this.highDegreesData[i];
            }
            if(highDegreesData[i]!=999.0F && highDegree<highDegreesData[i]){
                highDegree=highDegreesData[i];
            }
        }
        float lowDegree=lowDegreesData[0];
        for(int i=1;i<lowDegreesData.length;i++){
            if(lowDegree==999.0F){
                lowDegree=lowDegreesData[i];
            }
            if(lowDegree>lowDegreesData[i]){
                lowDegree=lowDegreesData[i];
            }
        }
        //=========================================插画区
        int illustrationHeight= ViewUtils.dip2px(getContext(),100);

        // The value span of the chart; with the default arrays it is 15 - (-9) = 24.
        double temper=highDegree-lowDegree;
        // 整数除法：每单位数值对应的像素高度 (a span under 1 counts as 1)
        double everyY=illustrationHeight/((int)temper==0 ? 1 : (int)temper);


        // Points are placed on screen with y growing downward, so the largest value sits at
        // degreesGraphOrginY and smaller values lie lower; a 999 value leaves no dot or label.
        for (int i = 0; i <= pieces; i++) {
            if(highDegreesData[i]!=999.0F){
                float centerX = eachAverageWidth * i + eachAverageWidth / 2;
                // 画最高气温=====
                double temp=highDegree-highDegreesData[i];
                // Example: if illustrationHeight is 300 and the span is 24, everyY is 12, so a
                // value of 6 against a top of 15 lands 9 × 12 = 108px below degreesGraphOrginY.
                double centerY=degreesGraphOrginY+temp*everyY;
                canvas.drawCircle(centerX, (float)centerY, circleSize, highDegreePaint);
                // 画数值

                String vaHigh=highDegreesData[i]+"mm";
                double tempInt=highDegree-highDegreesData[i];
                // The precipitation label sits one divider above its dot.
                double textY=degreesGraphOrginY+tempInt*everyY-divider;
                canvas.drawText(vaHigh, centerX, (float)textY, degreeTextPaint);
                // 连线到下一个点
                if (i == pieces) {
                    break;
                } else if (highDegreesData[i+1]!=999.0F) {
                    double startY=degreesGraphOrginY+(highDegree-highDegreesData[i])*everyY;
                    double endY=degreesGraphOrginY+(highDegree-highDegreesData[i+1])*everyY;
                    float stopX=eachAverageWidth * (i + 1) + eachAverageWidth / 2;
                    canvas.drawLine(centerX, (float)startY, stopX, (float)endY, highDegreePaint);
                }


            }
        }
        //lowdegree===========================================
        for (int i = 0; i <= pieces; i++) {
            if(lowDegreesData[i]!=999.0F){
                float centerX = eachAverageWidth * i + eachAverageWidth / 2;
                // 画最低气温=====
                double temp=highDegree-lowDegreesData[i];
                double centerYlow=degreesGraphOrginY+temp*everyY;
                canvas.drawCircle(centerX, (float)centerYlow, circleSize, lowDegreePaint);
                // 画数值

                String vaLow=lowDegreesData[i]+"℃";
                double tempInt=highDegree-lowDegreesData[i];
                // The temperature label sits two dividers below its dot, opposite to the
                // precipitation label.
                double textY=degreesGraphOrginY+tempInt*everyY+divider*2.0F;
                canvas.drawText(vaLow, centerX, (float)textY, degreeTextPaint);
                // 连线到下一个点
                if (i == pieces) {
                    break;
                } else if (lowDegreesData[i+1]!=999.0F) {
                    double startY=degreesGraphOrginY+(highDegree-lowDegreesData[i])*everyY;
                    double endY=degreesGraphOrginY+(highDegree-lowDegreesData[i+1])*everyY;
                    float stopX=eachAverageWidth * (i + 1) + eachAverageWidth / 2;
                    canvas.drawLine(centerX, (float)startY, stopX, (float)endY, lowDegreePaint);
                }


            }
        }
        //=========================================+插画区


        //decode icon and draw
        float infoOrginY=degreesGraphOrginY+(illustrationHeight+divider*3.0F+lowDegreePaint.getTextSize());
        // The icon block starts below the chart area plus three dividers and lowDegreePaint's text
        // size.
        for (int i = 0; i <= pieces; i++) {
            int resId;
            float centerX = eachAverageWidth * i + eachAverageWidth / 2;
            // 画icon
            String pic = "d" + weatherSpccList.get(i).getWeatherCodeString();
            // The drawable is looked up by the name "d" plus the entry's weather code string.
            resId = FileUtils.getResIdNoPrefix(getContext(), pic);
            Bitmap iconBitmap = BitmapFactory.decodeResource(getContext().getResources(), resId);
            // An icon that does not decode is left out and its texts still draw.
            if (iconBitmap != null) {
                canvas.drawBitmap(iconBitmap, centerX - (iconBitmap.getWidth() / 2), infoOrginY, null);
            }
            // The first text row sits two dividers below the icon's bottom, or two dividers below
            // infoOrginY when no icon was decoded.
            float infoLightY = infoOrginY + 2f*divider+(iconBitmap != null ? (float)iconBitmap.getHeight() : 0);
            canvas.drawText(weatherSpccList.get(i).getWeather(), centerX, infoLightY, topInfo);
            // Each of the weather, wind direction and wind speed rows is one text height plus one
            // divider below the row before it.
            infoLightY += topInfo.getTextSize() + divider;
            canvas.drawText(weatherSpccList.get(i).getWinddCN(), centerX, infoLightY, topInfo);
            infoLightY += topInfo.getTextSize() + divider;
            canvas.drawText(weatherSpccList.get(i).getWindsCN() , centerX, infoLightY, topInfo);

        }





        super.onDraw(canvas);
    }



    /**
     * The list is kept as the same reference and both arrays are rebuilt to its size, so onDraw's
     * indexes up to min(pieces, size - 1) stay in range; a null list keeps the previous data but
     * still triggers a redraw.
     */
    public void setWeatherDayInfos(List<IndexSpccEntity.DataBean.SpccForcastBeanX> list) {
        if (list != null){

            weatherSpccList = list;

            // 设置天气
            this.highDegreesData=new float[weatherSpccList.size()];
            this.lowDegreesData=new float[weatherSpccList.size()];
            for(int i=0;i<weatherSpccList.size();i++){
                this.highDegreesData[i]= (float) weatherSpccList.get(i).getPcp();
                this.lowDegreesData[i]= (float) weatherSpccList.get(i).getTmp();
            }
        }

        // Requests a redraw so onDraw picks up the new arrays.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        deviceHeight = dm.heightPixels;
        deviceWidth = dm.widthPixels;
        // Example: a screen 1080px wide gives 1080 / 7 = 154, so pieces 7 gives totalWidth 1078.
        singleHourWidth = deviceWidth / NUMSPERPAGE;
        totalWidth = singleHourWidth * pieces;

        //根据 图标的高
        Bitmap iconBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.d00);
        // Requires R.drawable.d00 to decode to a bitmap; its height counts twice alongside five
        // text heights, 100dp for the chart and sixteen normal dividers.
        float wantedHeight =topInfo.getTextSize()*5.0F+iconBitmap.getHeight()*2+ViewUtils.dip2px(getContext(),100)+normalDivider*16;
        // The parent's measure specs are not consulted: width depends only on the screen width and
        // pieces, height only on the sizes above.
        setMeasuredDimension((int) totalWidth, (int) wantedHeight);
    }

}

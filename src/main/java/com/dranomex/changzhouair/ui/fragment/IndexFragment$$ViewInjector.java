/*
 * Binds each widget of the index page's layout to its field on IndexFragment, and clears those
 * fields again. inject runs 44 required lookups through ButterKnife's Finder against source, casts
 * each found view to its field's type and stores it on target. reset sets the same 44 fields back
 * to null. The fragment calls ButterKnife.inject right after inflating its layout and
 * ButterKnife.reset in onDestroyView, and these two methods match those calls.
 */
package com.dranomex.changzhouair.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranomex.changzhouair.R;
import com.dranomex.changzhouair.ui.views.MyScrollview;
import com.dranomex.changzhouair.ui.views.WeatherReport;
import com.dranomex.changzhouair.ui.views.WeatherReportAdd;

/**
 * Holds only static members, so no instance is ever needed.
 */
public class IndexFragment$$ViewInjector {
    /**
     * Each lookup stands alone, so their order does not matter; the shared view local only carries
     * one result to the next cast. findRequiredView throws when an id is absent from source, with
     * the quoted field text in its message, so the layout must contain all 44 ids. A view of
     * another type under an id fails its cast with ClassCastException. In the fragment's case
     * source is the freshly inflated root view.
     */
    public static void inject(ButterKnife.Finder finder, final com.dranomex.changzhouair.ui.fragment.IndexFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
        target.llHistory = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.img_zytq, "field 'imgZytq'");
        target.imgZytq = (ImageView) view;
        view = finder.findRequiredView(source, R.id.img_qxzb, "field 'imgQxzb'");
        target.imgQxzb = (ImageView) view;
        view = finder.findRequiredView(source, R.id.rain_img, "field 'rainImg'");
        target.rainImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.location, "field 'location'");
        target.location = (TextView) view;
        view = finder.findRequiredView(source, R.id.index_yujing, "field 'indexYujing'");
        target.indexYujing = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_derg, "field 'tvDerg'");
        target.tvDerg = (TextView) view;
        // bgView, weatherReportmask and weatherReportaddmask are plain View fields, so they take
        // the found view without a cast and accept any widget type.
        view = finder.findRequiredView(source, R.id.bg_view, "field 'bgView'");
        target.bgView = view;
        view = finder.findRequiredView(source, R.id.updata_time, "field 'updataTime'");
        target.updataTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_laba, "field 'ivLaba'");
        target.ivLaba = (ImageView) view;
        view = finder.findRequiredView(source, R.id.wu_img, "field 'wuImg'");
        target.wuImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_richu, "field 'tvRichu'");
        target.tvRichu = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_riluo, "field 'tvRiluo'");
        target.tvRiluo = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_zhongyao, "field 'llZhongyao'");
        target.llZhongyao = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_tianqishikuang, "field 'll_tqsk'");
        target.ll_tqsk = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_qixiangzhuanbao, "field 'll_qxzb'");
        target.ll_qxzb = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.index_right, "field 'indexRight'");
        target.indexRight = (LinearLayout) view;
        // WeatherReport, WeatherReportAdd and MyScrollview are the app's own view classes. The
        // layout must declare these classes, or subclasses of them, under these ids for the casts
        // to pass.
        view = finder.findRequiredView(source, R.id.weather_report, "field 'weatherReport'");
        target.weatherReport = (WeatherReport) view;
        view = finder.findRequiredView(source, R.id.weather_reportmask, "field 'weatherReportmask'");
        target.weatherReportmask = view;
        view = finder.findRequiredView(source, R.id.weather_reportaddmask, "field 'weatherReportaddmask'");
        target.weatherReportaddmask = view;
        view = finder.findRequiredView(source, R.id.life_zhishu, "field 'lifeZhishu'");
        target.lifeZhishu = (TextView) view;
        view = finder.findRequiredView(source, R.id.aqi_tubiao, "field 'aqi_tubiao'");
        target.aqi_tubiao = (ImageView) view;
        view = finder.findRequiredView(source, R.id.weather_reportadd, "field 'weatherReportadd'");
        target.weatherReportadd = (WeatherReportAdd) view;
        view = finder.findRequiredView(source, R.id.index_scorll, "field 'indexScorll'");
        target.indexScorll = (MyScrollview) view;
        view = finder.findRequiredView(source, R.id.index_swipe, "field 'indexSwipe'");
        target.indexSwipe = (SwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.ly_main_weixin, "field 'll_bg'");
        target.ll_bg = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.tv_jiangshui, "field 'tvJiangshui'");
        target.tvJiangshui = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_fengsu, "field 'tvFengsu'");
        target.tvFengsu = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_shidu, "field 'tvShidu'");
        target.tvShidu = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_7days, "field 'tv_7day'");
        target.tv_7day = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_nengjiandu, "field 'tvNengjiandu'");
        target.tvNengjiandu = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_caiyun, "field 'tvCaiyun'");
        target.tvCaiyun = (TextView) view;
        view = finder.findRequiredView(source, R.id.bg_ll, "field 'bgLl'");
        target.bgLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_derg, "field 'llDegree'");
        target.llDegree = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.wenxin_text, "field 'wenxinText'");
        target.wenxinText = (TextView) view;
        view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
        target.desc = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_wuran, "field 'tvWuran'");
        target.tvWuran = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_aqi, "field 'tvAqi'");
        target.tvAqi = (TextView) view;
        view = finder.findRequiredView(source, R.id.aqi_time, "field 'aqiTime'");
        target.aqiTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_tubiao, "field 'rlTubiao'");
        target.rlTubiao = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        target.gridview = (GridView) view;
        view = finder.findRequiredView(source, R.id.ll_zhibiao, "field 'llZhibiao'");
        target.llZhibiao = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_fengxiang, "field 'tvFengxiang'");
        target.tvFengxiang = (TextView) view;
        view = finder.findRequiredView(source, R.id.iamge_sun, "field 'iamgeSun'");
        target.iamgeSun = (ImageView) view;
    }

    /**
     * Nulls every field that inject set, dropping the fragment's references to the destroyed view
     * tree. After this call each injected field stays null until inject runs again, which is why
     * the fragment checks indexSwipe and iamgeSun for null before touching them.
     */
    public static void reset(com.dranomex.changzhouair.ui.fragment.IndexFragment target) {
        target.llHistory = null;
        target.imgZytq = null;
        target.imgQxzb = null;
        target.rainImg = null;
        target.location = null;
        target.indexYujing = null;
        target.tvDerg = null;
        target.bgView = null;
        target.updataTime = null;
        target.ivLaba = null;
        target.wuImg = null;
        target.tvRichu = null;
        target.tvRiluo = null;
        target.llZhongyao = null;
        target.ll_tqsk = null;
        target.ll_qxzb = null;
        target.indexRight = null;
        target.weatherReport = null;
        target.weatherReportmask = null;
        target.weatherReportaddmask = null;
        target.lifeZhishu = null;
        target.aqi_tubiao = null;
        target.weatherReportadd = null;
        target.indexScorll = null;
        target.indexSwipe = null;
        target.ll_bg = null;
        target.tvJiangshui = null;
        target.tvFengsu = null;
        target.tvShidu = null;
        target.tv_7day = null;
        target.tvNengjiandu = null;
        target.tvCaiyun = null;
        target.bgLl = null;
        target.llDegree = null;
        target.wenxinText = null;
        target.desc = null;
        target.tvWuran = null;
        target.tvAqi = null;
        target.aqiTime = null;
        target.rlTubiao = null;
        target.gridview = null;
        target.llZhibiao = null;
        target.tvFengxiang = null;
        target.iamgeSun = null;
    }
}

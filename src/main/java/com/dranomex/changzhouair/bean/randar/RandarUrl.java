/*
 * Holds one frame's address and time and can be written to a Parcel, with the strings in the order
 * url then time.
 */
package com.dranomex.changzhouair.bean.randar;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一帧雷达图: 图片地址和时间. Parcelable, 整个列表传给 ImgViewPagerActivity.
 */
public class RandarUrl implements Parcelable {

    private String url;
    private String time;

    /**
     * The public no-argument constructor leaves both fields null; only the Parcel constructor
     * fills them here.
     */
    public RandarUrl() {
    }

    protected RandarUrl(Parcel in) {
        url = in.readString();
        time = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write url before time, the order in which the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(time);
    }

    public static final Creator<RandarUrl> CREATOR = new Creator<RandarUrl>() {
        @Override
        public RandarUrl createFromParcel(Parcel in) {
            return new RandarUrl(in);
        }

        @Override
        public RandarUrl[] newArray(int size) {
            return new RandarUrl[size];
        }
    };
}

/*
 * Carries one frame's url and time strings through a Parcel; CREATOR uses the Parcel constructor
 * to rebuild each copy that writeToParcel wrote out.
 */
package com.dranomex.changzhouair.bean.star;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一帧卫星云图: 图片地址和时间. Parcelable, 整个列表传给 ImgViewPagerActivity2.
 */
public class StarUrl implements Parcelable {

    private String url;
    private String time;

    public StarUrl() {
    }

    /**
     * Reads url then time, the same order writeToParcel writes them; changing the order on one
     * side alone would swap the two values.
     */
    protected StarUrl(Parcel in) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(time);
    }

    public static final Creator<StarUrl> CREATOR = new Creator<StarUrl>() {
        @Override
        public StarUrl createFromParcel(Parcel in) {
            return new StarUrl(in);
        }

        @Override
        public StarUrl[] newArray(int size) {
            return new StarUrl[size];
        }
    };
}

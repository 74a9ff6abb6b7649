/*
 * Carries public msg, data and code fields between Android components as a Parcelable, rebuilt
 * from a Parcel by CREATOR.
 */
package com.dranomex.changzhouair.bean.leftmenu;

import android.os.Parcel;
import android.os.Parcelable;

public class DelUser implements Parcelable {

    public String msg;
    public String  data;
    public int code;

    /**
     * Reads must follow the write order in writeToParcel, msg, data, then code; swapping two would
     * put values into the wrong fields.
     */
    protected DelUser(Parcel in) {
        msg = in.readString();
        data = in.readString();
        code = in.readInt();
    }

    public static final Creator<DelUser> CREATOR = new Creator<DelUser>() {
        @Override
        public DelUser createFromParcel(Parcel in) {
            return new DelUser(in);
        }

        @Override
        public DelUser[] newArray(int size) {
            return new DelUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeString(data);
        dest.writeInt(code);
    }
}

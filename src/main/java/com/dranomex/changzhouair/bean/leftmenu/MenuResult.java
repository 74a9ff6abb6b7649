/*
 * Wraps the left menu answer, a result code, a message and a MenuMenuList, so that it can pass
 * through a Parcel.
 */
package com.dranomex.changzhouair.bean.leftmenu;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuResult implements Parcelable {

    private int result;
    private String message;
    private MenuMenuList data;

    protected MenuResult(Parcel in) {
        result = in.readInt();
        message = in.readString();
        // readParcelable needs a class loader that knows MenuMenuList, since writeParcelable
        // stores the class name ahead of the object's own fields.
        data = in.readParcelable(MenuMenuList.class.getClassLoader());
    }

    public static final Creator<MenuResult> CREATOR = new Creator<MenuResult>() {
        @Override
        public MenuResult createFromParcel(Parcel in) {
            return new MenuResult(in);
        }

        @Override
        public MenuResult[] newArray(int size) {
            return new MenuResult[size];
        }
    };

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public MenuMenuList getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the constructor: the int, then the string, then the parcelable. A
        // null data is written as a marker and read back as null.
        dest.writeInt(result);
        dest.writeString(message);
        dest.writeParcelable(data, flags);
    }
}

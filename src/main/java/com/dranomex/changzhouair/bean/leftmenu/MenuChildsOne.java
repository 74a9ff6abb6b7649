/*
 * Leaf of the left menu tree: a single name, written to and read from a Parcel.
 */
package com.dranomex.changzhouair.bean.leftmenu;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuChildsOne implements Parcelable {

    private String name;

    protected MenuChildsOne(Parcel in) {
        name = in.readString();
    }

    /**
     * MenuChilds passes this CREATOR to createTypedArrayList to rebuild its children, and Android
     * requires it as a public static field under this exact name.
     */
    public static final Creator<MenuChildsOne> CREATOR = new Creator<MenuChildsOne>() {
        @Override
        public MenuChildsOne createFromParcel(Parcel in) {
            return new MenuChildsOne(in);
        }

        @Override
        public MenuChildsOne[] newArray(int size) {
            return new MenuChildsOne[size];
        }
    };

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}

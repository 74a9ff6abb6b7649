/*
 * Top level of the left menu tree: a name and its MenuChilds list, written to a Parcel in that
 * order.
 */
package com.dranomex.changzhouair.bean.leftmenu;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MenuData implements Parcelable {

    private String name;
    private List<MenuChilds> childs;

    protected MenuData(Parcel in) {
        name = in.readString();
        // Uses MenuChilds.CREATOR, which in turn rebuilds each MenuChildsOne, so one read restores
        // the whole subtree.
        childs = in.createTypedArrayList(MenuChilds.CREATOR);
    }

    public static final Creator<MenuData> CREATOR = new Creator<MenuData>() {
        @Override
        public MenuData createFromParcel(Parcel in) {
            return new MenuData(in);
        }

        @Override
        public MenuData[] newArray(int size) {
            return new MenuData[size];
        }
    };

    public String getName() {
        return name;
    }

    public List<MenuChilds> getChilds() {
        return childs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // writeTypedList also handles a null list, which createTypedArrayList reads back as null.
        dest.writeTypedList(childs);
    }
}

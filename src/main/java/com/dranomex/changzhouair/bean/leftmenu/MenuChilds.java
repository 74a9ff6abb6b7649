/*
 * Carries a named menu node and its MenuChildsOne children through a Parcel, as the middle level
 * of the left menu tree under MenuData.
 */
package com.dranomex.changzhouair.bean.leftmenu;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MenuChilds implements Parcelable {

    private String name;
    private List<MenuChildsOne> childs;

    /**
     * Reads name and then the typed list, the same order writeToParcel writes them; changing
     * either order alone corrupts every later field.
     */
    protected MenuChilds(Parcel in) {
        name = in.readString();
        childs = in.createTypedArrayList(MenuChildsOne.CREATOR);
    }

    public static final Creator<MenuChilds> CREATOR = new Creator<MenuChilds>() {
        @Override
        public MenuChilds createFromParcel(Parcel in) {
            return new MenuChilds(in);
        }

        @Override
        public MenuChilds[] newArray(int size) {
            return new MenuChilds[size];
        }
    };

    public String getName() {
        return name;
    }

    public List<MenuChildsOne> getChilds() {
        return childs;
    }

    /**
     * Returns 0 because no file descriptors are inside.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(childs);
    }
}

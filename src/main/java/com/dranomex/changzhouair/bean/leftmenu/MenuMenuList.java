/*
 * Holds a MenuData list and a MenuUser and passes them through a Parcel, with CREATOR calling the
 * protected constructor to rebuild the object.
 */
package com.dranomex.changzhouair.bean.leftmenu;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MenuMenuList implements Parcelable {

    private List<MenuData> menuList;
    private MenuUser user;

    /**
     * Reads the list first and the user second, the same order writeToParcel writes them;
     * MenuData.CREATOR builds each list element.
     */
    protected MenuMenuList(Parcel in) {
        menuList = in.createTypedArrayList(MenuData.CREATOR);
        // The MenuUser class loader lets readParcelable find that type when unmarshalling; a null
        // user written by writeParcelable comes back as null.
        user = in.readParcelable(MenuUser.class.getClassLoader());
    }

    public static final Creator<MenuMenuList> CREATOR = new Creator<MenuMenuList>() {
        @Override
        public MenuMenuList createFromParcel(Parcel in) {
            return new MenuMenuList(in);
        }

        @Override
        public MenuMenuList[] newArray(int size) {
            return new MenuMenuList[size];
        }
    };

    public List<MenuData> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<MenuData> menuList) {
        this.menuList = menuList;
    }

    public MenuUser getUser() {
        return user;
    }

    public void setUser(MenuUser user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(menuList);
        dest.writeParcelable(user, flags);
    }
}

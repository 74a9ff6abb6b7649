/*
 * Holds a user's role string and carries it through a Parcel as one string.
 */
package com.dranomex.changzhouair.bean.leftmenu;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuUser implements Parcelable {

    private String role;

    protected MenuUser(Parcel in) {
        role = in.readString();
    }

    public static final Creator<MenuUser> CREATOR = new Creator<MenuUser>() {
        @Override
        public MenuUser createFromParcel(Parcel in) {
            return new MenuUser(in);
        }

        @Override
        public MenuUser[] newArray(int size) {
            return new MenuUser[size];
        }
    };

    public String getRole() {
        return role;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field written, matching the single readString in the constructor; a new
        // field needs a write here and a read there, in the same position.
        dest.writeString(role);
    }
}

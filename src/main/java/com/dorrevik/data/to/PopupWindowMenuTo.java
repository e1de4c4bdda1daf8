/*
 * A simple holder for one popup menu item: a type code, an icon resource id and a title. Callers
 * fill it through its setters, and it travels between Android components as a Parcelable.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *   弹出 菜单 参数.
 */
public class PopupWindowMenuTo extends BaseTO {

    /** 菜单类型 */
    private int menuType;

    /** 菜单图标id */
    private int menuIconId;

    /** 菜单标题 */
    private String menuTitle;

    public final int getMenuType() {
        return menuType;
    }

    public final void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public final int getMenuIconId() {
        return menuIconId;
    }

    public final void setMenuIconId(int menuIconId) {
        this.menuIconId = menuIconId;
    }

    public final String getMenuTitle() {
        return menuTitle;
    }

    public final void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    @Override
    public int describeContents() {
        // 0 because the Parcel carries only ints and a string, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class fields go first, then menuType, menuIconId and menuTitle; the Parcel
        // constructor must read them in this order, or the values land in the wrong fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.menuType);
        dest.writeInt(this.menuIconId);
        dest.writeString(this.menuTitle);
    }

    /**
     * Builds an empty item in code; the int fields start at 0 and the title at null until the
     * setters are called.
     */
    public PopupWindowMenuTo() {
    }

    protected PopupWindowMenuTo(Parcel in) {
        super(in);
        this.menuType = in.readInt();
        this.menuIconId = in.readInt();
        this.menuTitle = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild items from a Parcel; newArray returns an
     * array of nulls.
     */
    public static final Parcelable.Creator<PopupWindowMenuTo> CREATOR = new Parcelable.Creator<PopupWindowMenuTo>() {
        public PopupWindowMenuTo createFromParcel(Parcel source) {
            return new PopupWindowMenuTo(source);
        }

        public PopupWindowMenuTo[] newArray(int size) {
            return new PopupWindowMenuTo[size];
        }
    };
}

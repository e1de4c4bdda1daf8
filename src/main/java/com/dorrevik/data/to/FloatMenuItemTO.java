package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 浮动菜单项.
 */
public class FloatMenuItemTO extends BaseTO {

    @SerializedName(value = "id")
    private int id;

    @SerializedName(value = "type")
    private int type;

    @SerializedName(value = "url")
    private String url;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "icon_url")
    private String iconUrl;

    public FloatMenuItemTO() {
    }

    public FloatMenuItemTO(int id, int type, String url, String title, String iconUrl) {
        this.id = id;
        this.type = type;
        this.url = url;
        this.title = title;
        this.iconUrl = iconUrl;
    }

    public final int getId() {
        return id;
    }

    public final int getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }

    public final String getTitle() {
        return title;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(iconUrl);
    }

    protected FloatMenuItemTO(Parcel in) {
        super(in);
        id = in.readInt();
        type = in.readInt();
        url = in.readString();
        title = in.readString();
        iconUrl = in.readString();
    }

    public static final Parcelable.Creator<FloatMenuItemTO> CREATOR = new Parcelable.Creator<FloatMenuItemTO>() {
        public FloatMenuItemTO createFromParcel(Parcel source) {
            return new FloatMenuItemTO(source);
        }

        public FloatMenuItemTO[] newArray(int size) {
            return new FloatMenuItemTO[size];
        }
    };
}

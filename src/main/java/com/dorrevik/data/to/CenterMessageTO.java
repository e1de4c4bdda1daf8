package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 居中弹出的新消息.
 */
public class CenterMessageTO extends BaseTO {

    /** 消息类型：112 购买，113 支付 */
    @SerializedName(value = "type")
    private long type;

    @SerializedName(value = "icon_url")
    private String iconUrl;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "content")
    private String content;

    public CenterMessageTO() {
    }

    public final long getType() {
        return type;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getTitle() {
        return title;
    }

    public final String getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(type);
        dest.writeString(iconUrl);
        dest.writeString(title);
        dest.writeString(content);
    }

    protected CenterMessageTO(Parcel in) {
        super(in);
        type = in.readLong();
        iconUrl = in.readString();
        title = in.readString();
        content = in.readString();
    }

    public static final Parcelable.Creator<CenterMessageTO> CREATOR = new Parcelable.Creator<CenterMessageTO>() {
        public CenterMessageTO createFromParcel(Parcel source) {
            return new CenterMessageTO(source);
        }

        public CenterMessageTO[] newArray(int size) {
            return new CenterMessageTO[size];
        }
    };
}

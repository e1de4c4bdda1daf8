/*
 * Holds three image URLs (screen, login and title background) that Gson fills from snake_case JSON
 * keys, and makes them Parcelable so they can pass between Android components. writeToParcel
 * writes the base-class fields and then the three strings. The Parcel constructor reads them back
 * in that same order.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BgImageTo extends BaseTO {

	/**
	 * 屏幕图片地址.
	 */
	@SerializedName(value = "screen_pic_url")
	private String screenPicUrl;

	/**
	 * 登录图片地址.
	 */
	@SerializedName(value = "login_pic_url")
	private String loginPicUrl;

	/**
	 * 标题背景图.
	 */
	@SerializedName(value = "title_pic_url")
	private String titlePicUrl;

	/**
	 * Outside code can only read these values, because the setters are private; Gson writes the
	 * fields directly.
	 */
	public final String getScreenPicUrl() {
		return screenPicUrl;
	}

	private void setScreenPicUrl(String screenPicUrl) {
		this.screenPicUrl = screenPicUrl;
	}

	public final String getLoginPicUrl() {
		return loginPicUrl;
	}

	private void setLoginPicUrl(String loginPicUrl) {
		this.loginPicUrl = loginPicUrl;
	}

	public final String getTitlePicUrl() {
		return titlePicUrl;
	}

	private void setTitlePicUrl(String titlePicUrl) {
		this.titlePicUrl = titlePicUrl;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order must match the Parcel constructor: screen, then login, then title.
        dest.writeString(screenPicUrl);
        dest.writeString(loginPicUrl);
        dest.writeString(titlePicUrl);
    }

    /**
     * No-argument constructor used when instances are built from JSON or in code; all three URLs
     * start as null.
     */
    public BgImageTo() {}

    protected BgImageTo(Parcel in) {
        super(in);
        screenPicUrl = in.readString();
        loginPicUrl = in.readString();
        titlePicUrl = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates, so its slots stay null.
     */
    public static final Parcelable.Creator<BgImageTo> CREATOR = new Parcelable.Creator<BgImageTo>() {
        public BgImageTo createFromParcel(Parcel source) {
            return new BgImageTo(source);
        }

        public BgImageTo[] newArray(int size) {
            return new BgImageTo[size];
        }
    };
}

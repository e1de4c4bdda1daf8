package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 数据对象基类.
 */
public class BaseTO implements Parcelable {

    public BaseTO() {
    }

    protected BaseTO(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 每日签到结果.
 */
public class SignResult extends BaseTO {

    @SerializedName(value = "sign_status")
    private int signStatus;

    @SerializedName(value = "msg")
    private String msg;

    public final int getSignStatus() {
        return signStatus;
    }

    public final String getMsg() {
        return msg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(signStatus);
        dest.writeString(msg);
    }

    public SignResult() {
    }

    protected SignResult(Parcel in) {
        super(in);
        signStatus = in.readInt();
        msg = in.readString();
    }

    public static final Parcelable.Creator<SignResult> CREATOR = new Parcelable.Creator<SignResult>() {
        public SignResult createFromParcel(Parcel source) {
            return new SignResult(source);
        }

        public SignResult[] newArray(int size) {
            return new SignResult[size];
        }
    };
}

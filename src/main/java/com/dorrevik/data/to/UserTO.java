package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 登录用户.
 */
public class UserTO extends BaseTO {

    @SerializedName(value = "user_id")
    private long userId;

    @SerializedName(value = "access_token")
    private String accessToken;

    @SerializedName(value = "task")
    private TaskTo taskTo;

    @SerializedName(value = "sign_status")
    private int signStatus;

    public UserTO() {
    }

    public UserTO(long userId, String accessToken) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.taskTo = new TaskTo();
    }

    public final long getUserId() {
        return userId;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final TaskTo getTaskTo() {
        return taskTo;
    }

    public final int getSignStatus() {
        return signStatus;
    }

    public final void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(userId);
        dest.writeString(accessToken);
        dest.writeParcelable(taskTo, flags);
        dest.writeInt(signStatus);
    }

    protected UserTO(Parcel in) {
        super(in);
        userId = in.readLong();
        accessToken = in.readString();
        taskTo = in.readParcelable(TaskTo.class.getClassLoader());
        signStatus = in.readInt();
    }

    public static final Parcelable.Creator<UserTO> CREATOR = new Parcelable.Creator<UserTO>() {
        public UserTO createFromParcel(Parcel source) {
            return new UserTO(source);
        }

        public UserTO[] newArray(int size) {
            return new UserTO[size];
        }
    };
}

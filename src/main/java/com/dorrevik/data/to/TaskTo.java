package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 用户任务状态.
 */
public class TaskTo extends BaseTO {

    /** 未完成任务数 */
    @SerializedName(value = "mission_count")
    private int missionCount;

    /** 签到状态 */
    @SerializedName(value = "sign_status")
    private int signStatus;

    public final int getMissionCount() {
        return missionCount;
    }

    public final void setMissionCount(int missionCount) {
        this.missionCount = missionCount;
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
        dest.writeInt(missionCount);
        dest.writeInt(signStatus);
    }

    public TaskTo() {
    }

    protected TaskTo(Parcel in) {
        super(in);
        missionCount = in.readInt();
        signStatus = in.readInt();
    }

    public static final Parcelable.Creator<TaskTo> CREATOR = new Parcelable.Creator<TaskTo>() {
        public TaskTo createFromParcel(Parcel source) {
            return new TaskTo(source);
        }

        public TaskTo[] newArray(int size) {
            return new TaskTo[size];
        }
    };
}

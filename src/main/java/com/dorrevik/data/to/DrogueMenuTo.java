/*
 * A menu entry that Gson maps from JSON and that can hold nested entries through child_menus,
 * forming a tree. Besides the server fields, it carries two local drawable resource ids for the
 * normal and the pressed state. copy and clone produce a shallow copy. The Parcelable methods
 * write the whole tree by passing each child list through this same class.
 */
package com.dorrevik.data.to;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrogueMenuTo extends BaseTO {

    @SerializedName(value = "type")
	private int type;

    @SerializedName(value = "id")
	private String id;

    @SerializedName(value = "pic_press")
	private String picPress;

    @SerializedName(value = "pic")
	private String pic;

	@SerializedName(value = "url")
	private String url;

	@SerializedName(value = "title")
	private String title;

    /**
     * Null when the JSON leaves it out; writeTypedList accepts null, and createTypedArrayList then
     * gives null back.
     */
    @SerializedName(value = "child_menus")
	private List<DrogueMenuTo> childMenus;

	// 放置本地资源id
    @SerializedName(value = "drawable_id")
	private int drawableId;

    /**
     * Pressed-state counterpart of drawableId; both are ints, so they stay 0 unless the JSON or a
     * setter supplies a value.
     */
    @SerializedName(value = "drawable_press_id")
	private int drawablePressId;

	public DrogueMenuTo() {
		super();
	}

	/**
	 * 复制菜单对象（子菜单列表共用同一引用）
	 */
    public final DrogueMenuTo copy() {
        // Because only the list reference is shared, adding or removing children through one copy
        // also shows in the other. Changing a scalar field on a copy does not affect the original.
        DrogueMenuTo copy = new DrogueMenuTo();
        copy.type = type;
        copy.id = id;
        copy.pic = pic;
        copy.picPress = picPress;
        copy.url = url;
        copy.title = title;
        copy.childMenus = childMenus;
        copy.drawableId = drawableId;
        copy.drawablePressId = drawablePressId;
        return copy;
    }

	@Override
	public Object clone() {
		// Gives the same shallow result as copy(); callers must cast the returned Object back to
		// DrogueMenuTo.
		return copy();
	}

	/**
	 * 菜单类型
	 */
	public final int getType() {
		return type;
	}

	/**
	 * 设置菜单类型
	 */
	public final void setType(int type) {
		this.type = type;
	}

	public final String getId() {
        return id;
    }

    private void setId(String id) {
        this.id = id;
    }

    public final String getPic() {
        return pic;
    }

    private void setPic(String pic) {
        this.pic = pic;
    }

    public final String getPicPress() {
        return picPress;
    }

    private void setPicPress(String picPress) {
        this.picPress = picPress;
    }

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final List<DrogueMenuTo> getChildMenus() {
		return childMenus;
	}

	private void setChildMenus(List<DrogueMenuTo> childMenus) {
		this.childMenus = childMenus;
	}

	public final int getDrawableId() {
		return drawableId;
	}

	public final void setDrawableId(int drawableId) {
		this.drawableId = drawableId;
	}

	public final int getDrawablePressId() {
		return drawablePressId;
	}

	public final void setDrawablePressId(int drawablePressId) {
		this.drawablePressId = drawablePressId;
	}

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order must match the Parcel constructor exactly: type, id, picPress, pic, url,
        // title, children, then the two drawable ids. Note that picPress comes before pic on both
        // sides.
        dest.writeInt(this.type);
        dest.writeString(this.id);
        dest.writeString(this.picPress);
        dest.writeString(this.pic);
        dest.writeString(this.url);
        dest.writeString(this.title);
        // Each child is written through its own writeToParcel, so a nested tree is written
        // recursively, one call per entry.
        dest.writeTypedList(this.childMenus);
        dest.writeInt(this.drawableId);
        dest.writeInt(this.drawablePressId);
    }

    protected DrogueMenuTo(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.id = in.readString();
        this.picPress = in.readString();
        this.pic = in.readString();
        this.url = in.readString();
        this.title = in.readString();
        // Children are rebuilt with this class's CREATOR, which comes back into this constructor
        // for each nested level.
        this.childMenus = in.createTypedArrayList(DrogueMenuTo.CREATOR);
        this.drawableId = in.readInt();
        this.drawablePressId = in.readInt();
    }

    public static final Parcelable.Creator<DrogueMenuTo> CREATOR = new Parcelable.Creator<DrogueMenuTo>() {
        public DrogueMenuTo createFromParcel(Parcel source) {
            return new DrogueMenuTo(source);
        }

        public DrogueMenuTo[] newArray(int size) {
            return new DrogueMenuTo[size];
        }
    };
}

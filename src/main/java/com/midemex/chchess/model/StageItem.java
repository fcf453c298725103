/*
 * Parcelable value for a stage entry: writeToParcel writes the seven public fields in declaration
 * order and the Parcel constructor reads them back in the same order, with first sent as an int.
 */
package com.midemex.chchess.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the stage catalogue: listKey names the level file of a challenge stage, title and
 * backgroundResId are the resources of its button, and status 0 marks a playable challenge.
 */
public class StageItem implements Parcelable {

	public final static Parcelable.Creator<StageItem> CREATOR = new StageItemCreator();
	public String name;
	public String listKey;
	public String id;
	public int title;
	public int backgroundResId;
	public int status;
	public boolean first;

	public StageItem(String name, String listKey, String id, int title, int backgroundResId,
			int status, boolean first) {
		this.name = name;
		this.listKey = listKey;
		this.id = id;
		this.title = title;
		this.backgroundResId = backgroundResId;
		this.status = status;
		this.first = first;
	}

	/**
	 * Reads the fields in the order writeToParcel writes them.
	 */
	StageItem(Parcel source) {
		// Java evaluates arguments left to right, so the reads happen in write order; a new field
		// must be added in both places at the same position.
		this(source.readString(), source.readString(), source.readString(), source.readInt(),
				source.readInt(), source.readInt(), source.readInt() != 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(listKey);
		dest.writeString(id);
		dest.writeInt(title);
		dest.writeInt(backgroundResId);
		dest.writeInt(status);
		dest.writeInt(first ? 1 : 0);
	}
}

/*
 * Parcelable creator that rebuilds a StageItem through its Parcel constructor and allocates typed
 * StageItem arrays of the requested size.
 */
package com.midemex.chchess.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StageItemCreator implements Parcelable.Creator<StageItem> {
	@Override
	public final StageItem createFromParcel(Parcel source) {
		return new StageItem(source);
	}
	
	@Override
	public final StageItem[] newArray(int size) {
		return new StageItem[size];
	}
}

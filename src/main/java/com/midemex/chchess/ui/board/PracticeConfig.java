/*
 * Holds one practice strength string and parcels it as a single string; an empty string means no
 * strength was chosen.
 */
package com.midemex.chchess.ui.board;

import android.os.Parcel;
import android.os.Parcelable;

import com.midemex.data.StringUtils;

public class PracticeConfig implements Parcelable {

	public final static Parcelable.Creator<PracticeConfig> CREATOR = new PracticeConfigCreator();
	private String strength = "";

	public PracticeConfig() {

		strength = "";
	}

	public PracticeConfig(Parcel source) {
		this.strength = source.readString();
	}

	public PracticeConfig(String strength) {

		this.strength = strength;
	}

	public static PracticeConfig createDefault() {

		return new PracticeConfig();
	}

	/**
	 * True only for a non-empty strength; PlayLife uses this to choose between this value and the
	 * stored setting.
	 */
	public final boolean hasStrength() {
		return !StringUtils.isEmpty(strength);
	}

	public final String getStrength() {
		return strength;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.strength);
	}
}

/*
 * Lets Android rebuild PlayLife from a Parcel through its Parcel constructor and allocate PlayLife
 * arrays.
 */
package com.midemex.chchess.ui.board;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayLifeCreator implements Parcelable.Creator<PlayLife> {
	
	@Override
	public final PlayLife createFromParcel(Parcel source) {
		return new PlayLife(source);
	}
	
	@Override
	public final PlayLife[] newArray(int size) {
		return new PlayLife[size];
	}
}

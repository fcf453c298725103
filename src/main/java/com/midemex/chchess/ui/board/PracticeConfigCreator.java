/*
 * Lets Android rebuild PracticeConfig from a Parcel through its Parcel constructor, which reads
 * the single strength string, and allocate arrays of it.
 */
package com.midemex.chchess.ui.board;

import android.os.Parcel;
import android.os.Parcelable;

final class PracticeConfigCreator implements Parcelable.Creator<PracticeConfig> {
        
        @Override
        public final PracticeConfig createFromParcel(Parcel source) {
                return new PracticeConfig(source);
        }
        
        @Override
        public final PracticeConfig[] newArray(int size) {
                return new PracticeConfig[size];
        }
        
}

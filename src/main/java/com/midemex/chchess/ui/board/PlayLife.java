/*
 * Carries the settings a game screen starts with: game type, source board, board name, resume
 * board, index, stage and practice strength. fromBundle builds one from intent extras, filling in
 * defaults. The Parcel constructor and writeToParcel pass it between components and must keep the
 * same field order. getStrength chooses the engine strength either from stored settings or from
 * the practice config, depending on the game type.
 */
package com.midemex.chchess.ui.board;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.midemex.chchess.model.StageItem;
import com.midemex.data.Logger;
import com.midemex.data.StringUtils;
import com.midemex.server.SettingsStore;

public class PlayLife implements Parcelable {

	/**
	 * Private, so callers get instances through fromBundle or a Parcel.
	 */
	private PlayLife() {
		
	}
	
	public final static Parcelable.Creator<PlayLife> CREATOR = new PlayLifeCreator();
	
	private int gameType = 0;
	
	private PracticeConfig practice;
	
	public String srcBoard;
	
	public String boardName;
	
	public String resumeBoard;
	
	private int index = 0;
	
	private StageItem stage;
	
	/**
	 * Reads each value under its intent key. A missing practice config becomes an empty default, a
	 * missing source board becomes an empty string, and a missing game type or index becomes 0.
	 */
	public static PlayLife fromBundle(Bundle extras) {
		
		PlayLife life = new PlayLife();
		
		life.practice = (PracticeConfig) extras.getParcelable("intent_practice");
		
		if (life.practice == null)
			life.practice = PracticeConfig.createDefault();
		
		life.gameType = extras.getInt("intent_game_type", 0);
		life.srcBoard = extras.getString("intent_src_board");
		if (life.srcBoard == null)
			life.srcBoard = "";
		
		life.boardName = extras.getString("intent_board_name");
		life.stage = (StageItem) extras.getParcelable("intent_stage");
		life.resumeBoard = extras.getString("intent_resume_board");
		
		life.index = extras.getInt("intent_index", 0);
		
		if (!StringUtils.isEmpty(life.resumeBoard)) {
			Logger.logLifecycle();
		}
		
		String message = "initGameLife "
				+ new StringBuffer().append("gameType:").append(life.gameType).append("\r\n")
				.append("board:").append(life.srcBoard).append("\r\n")
				.append("index: ").append(life.index).append("\r\n")
				.append("stage:").append(life.stage.name).append("\r\n")
				.append("resumeBoard:").append(life.resumeBoard).append("\rn")
				.append("practiceConfig strength:").append(life.practice.getStrength()).append("\r\n")
				.toString();
		Logger.logLifecycle();
		
		return life;
		
	}
	
	/**
	 * Reads in the order writeToParcel writes: gameType, srcBoard, boardName, index, stage, then a
	 * 0/1 flag, and the practice config only when the flag is above 0. Null board strings become
	 * empty.
	 */
	public PlayLife(Parcel source) {
		this.gameType = source.readInt();
		this.srcBoard = source.readString();
		this.boardName = source.readString();
		if (this.srcBoard == null)
			this.srcBoard = "";
		
		if (this.boardName == null)
			this.boardName = "";
		
		this.index = source.readInt();
		this.stage = (StageItem) source.readParcelable(getClass().getClassLoader());
		
		// A flag tells whether a practice config follows
		int exists = source.readInt();
		boolean hasPractice = exists > 0;
		if (hasPractice)
			this.practice = (PracticeConfig) source.readParcelable(getClass().getClassLoader());
	}
	
	public final int getGameType() {
		return gameType;
	}
	
	public final String getSrcBoard() {
		return srcBoard;
	}
	
	/**
	 * Types 0 and 1 always use the stored engine strength, defaulting to EASY. Other types prefer
	 * a non-empty practice strength; for example, type 2 with strength "" falls back to the stored
	 * setting, defaulting to empty.
	 */
	public final String getStrength() {
		if ((gameType == 0) || (gameType == 1)) {
			return SettingsStore.getString("settings_engine_strength", "EASY");
		} else {
			if (practice.hasStrength()) {
				return practice.getStrength();
				
			} else {
				return SettingsStore.getString("settings_engine_strength", "");
			}
		}
	}
	
	public final StageItem getStage() {
		return stage;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public final int getIndex() {
		return index;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.gameType);
		dest.writeString(this.srcBoard);
		dest.writeString(this.boardName);
		dest.writeInt(this.index);
		dest.writeParcelable(this.stage, flags);
		
		// The flag goes before the optional practice config so the reader knows whether one
		// follows.
		if (this.practice != null) {
			dest.writeInt(1);
			dest.writeParcelable(this.practice, flags);
			
		} else {
			dest.writeInt(0);
		}
	}

}

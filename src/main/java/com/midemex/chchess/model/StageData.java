/*
 * Static registry of stage entries. stages holds the three challenge stages and allStages holds
 * the single-AI and versus-AI entries. Each entry is built from three string keys, a string
 * resource, a drawable resource, a number and a flag. The lists are filled once in the static
 * initializer and stay public and mutable.
 */
package com.midemex.chchess.model;

import com.midemex.chchess.R;

import java.util.LinkedList;
import java.util.List;

public final class StageData {
	public static StageItem singleAiStage = new StageItem("single_ai_play", "single_ai_play", "single_ai_play", R.string.main_game_ai, R.drawable.dot_btn_blue, 2, true);
	public static StageItem vsAiStage = new StageItem("vs_ai_play", "vs_ai_play", "vs_play", R.string.main_game_vs, R.drawable.dot_btn_purple, 3, false);
	public static List<StageItem> stages = new LinkedList<StageItem>();
	public static List<StageItem> allStages = new LinkedList<StageItem>();
	
	static {
		stages.add(new StageItem("main_stages_game_one", "chessinfo_001", "main_challenge_one", R.string.main_stages_game_one, R.drawable.dot_btn_blue, 0, true));
		stages.add(new StageItem("main_stages_game_two", "chessinfo_002", "main_challenge_two", R.string.main_stages_game_two, R.drawable.dot_btn_purple, 0, false));
		stages.add(new StageItem("main_stages_game_three", "chessinfo_003", "main_challenge_three", R.string.main_stages_game_three, R.drawable.dot_btn_green, 0, false));
		allStages.add(singleAiStage);
		allStages.add(vsAiStage);
	}
}

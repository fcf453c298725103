/*
 * Keeps one static instance, which each call to reset replaces with a fresh one.
 */
package com.midemex.chchess.model;

public final class AppModel {
	private static AppModel instance;
	
	public static void reset() {
		instance = new AppModel();
	}
}

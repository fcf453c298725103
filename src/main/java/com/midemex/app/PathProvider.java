/*
 * Supplies the two base paths that AppManager hands out as storage and sdcard directories.
 */
package com.midemex.app;

/**
 * Where the application keeps its files: internal storage and the external (sdcard) folder.
 */
public interface PathProvider {
	public String getStoragePath();

	public String getExternalPath();
}

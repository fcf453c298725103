/*
 * Holds one static flag, debug, which is false until other code sets it.
 */
package com.midemex.data;

/**
 * Shared switches of the base library.
 */
public final class Config {
	public static boolean debug = false;
}

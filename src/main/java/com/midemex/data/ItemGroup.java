/*
 * Exposes its options as a public ArrayList that callers fill and read directly, keeping insertion
 * order.
 */
package com.midemex.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of one setting, in the order the info XML lists them.
 */
public class ItemGroup {
	public List<Item> items = new ArrayList<Item>();
}

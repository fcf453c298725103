/*
 * Groups a stored value with its display text in two public mutable fields, both set by the
 * constructor.
 */
package com.midemex.data;

/**
 * One option of an ItemGroup: the value that is stored and the text that is shown for it.
 */
public class Item {
	public String value;
	public String display;

	public Item(String value, String display) {
		this.value = value;
		this.display = display;
	}
}

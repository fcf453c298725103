/*
 * Callback for the page a FlipView selects, given its index and the ItemMessage shown there.
 */
package com.midemex.chchess.ui;

import com.midemex.message.ItemMessage;

public abstract interface PageSelectListener 
{
	public abstract void onPageChanged(int position, ItemMessage itemMessage);
}

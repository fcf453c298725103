package com.midemex.base.widget;

/**
 * Told by ItemClickListener of each item chosen in a SingleChoiceList, with that item's value.
 */
public interface SelectionListener {
    void onSelected(String value);
}

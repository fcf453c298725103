package com.midemex.base.widget;

/**
 * Marker interface with no methods. ItemClickListener only checks it against null.
 */
public interface SelectionListener {
}

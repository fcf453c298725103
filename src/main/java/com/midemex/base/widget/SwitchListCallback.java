/*
 * Interface that declares no methods at all.
 */
package com.midemex.base.widget;

public interface SwitchListCallback {
}

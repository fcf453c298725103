/*
 * Type that FlipImageView keeps a reference to; it declares no methods.
 */
package com.midemex.base.widget;

public interface FlipStateListener {

}

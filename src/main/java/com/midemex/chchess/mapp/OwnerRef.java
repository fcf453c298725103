/*
 * Holds a reference to the AdController that created it, and nothing more.
 */
package com.midemex.chchess.mapp;

final class OwnerRef {
	final AdController owner;
	OwnerRef(AdController owner) {
		this.owner = owner;
	}
}

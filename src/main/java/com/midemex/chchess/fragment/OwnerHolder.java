/*
 * Holds one reference to a SettingsFragment and nothing else.
 */
package com.midemex.chchess.fragment;

final class OwnerHolder {
    final SettingsFragment owner;

    OwnerHolder(SettingsFragment owner) {
        this.owner = owner;
    }
}

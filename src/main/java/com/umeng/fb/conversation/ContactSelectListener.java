/*
 * Handles spinner selection by mapping the selected position to a key in the fragment's
 * contactKeys array and showing the contact stored under that key. The edit field is filled from
 * the fragment's store each time the choice changes.
 */
package com.umeng.fb.conversation;

import android.view.View;
import android.widget.AdapterView;

/**
 * ContactSelectListener puts the contact stored under the chosen contact type into the edit
 * field, or empties it when none is stored.
 */

final class ContactSelectListener implements AdapterView.OnItemSelectedListener {

    final ConversationFragment fragment;

    ContactSelectListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes contactKeys directly, so the spinner's entries must match that
        // array in order and count.
        String contact = fragment.getContactInfo(fragment.contactKeys[position]);
        // An empty string is set rather than null, so the field clears when nothing is stored.
        fragment.inputEditText.setText(contact == null ? "" : contact);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}

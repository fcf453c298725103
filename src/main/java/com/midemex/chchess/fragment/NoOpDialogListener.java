/*
 * Dialog button handler that does nothing on click; it only holds the BanAdClickListener it was
 * created with.
 */
package com.midemex.chchess.fragment;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    final BanAdClickListener owner;

    NoOpDialogListener(BanAdClickListener owner) {
        this.owner = owner;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}

/*
 * Updates the challenge screen's title and info text when the FlipView page changes; a null item
 * leaves both unchanged. Appending an empty string turns a null name or extend value into the text
 * "null".
 */
package com.midemex.chchess.fragment;

import com.midemex.chchess.ui.PageSelectListener;
import com.midemex.message.ItemMessage;
import com.midemex.data.Logger;

final class FlipChangeListener implements PageSelectListener {
    final ChallengeFragment fragment;

    FlipChangeListener(ChallengeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageChanged(int idx, ItemMessage itemMessage) {
        if (itemMessage == null) {
            return;
        }

        Logger.logLifecycle();

        fragment.boardTitleView.setText(itemMessage.getName() + "");
        fragment.gameInfoView.setText(itemMessage.getExtend() + "");

    }
}

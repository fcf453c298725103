/*
 * Starts a game from the FlipView's current page. With a selected item it bundles game type 3, the
 * item's board and name, the page index, the stage and a practice config built with "HARD", then
 * switches to GameFragment. With no selected item the tap does nothing.
 */
package com.midemex.chchess.fragment;

import android.os.Bundle;
import android.view.View;

import com.midemex.chchess.ui.board.PracticeConfig;
import com.midemex.message.ItemMessage;

final class StartClickListener implements View.OnClickListener {
    final ChallengeFragment fragment;

    StartClickListener(ChallengeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        ItemMessage selectedItem = fragment.flipView.getSelectedItem();
        int idx = fragment.flipView.getSelectedIndex();

        if (selectedItem != null) {
            Bundle extras = new Bundle();
            extras.putInt("intent_game_type",
                    3);
            extras.putString("intent_src_board",
                    selectedItem.getBoard());
            extras.putString("intent_board_name", selectedItem.getName());
            extras.putInt("intent_index", idx);
            extras.putParcelable("intent_stage", fragment.stage);
            extras.putParcelable("intent_practice",
                    new PracticeConfig("HARD"));
            fragment.switchTo(GameFragment.class, extras);
        }

    }
}

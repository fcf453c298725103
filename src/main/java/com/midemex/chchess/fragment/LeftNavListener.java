/*
 * Moves the challenge FlipView back one page when the left arrow is tapped.
 */
package com.midemex.chchess.fragment;

import android.view.View;

final class LeftNavListener implements View.OnClickListener {
    final ChallengeFragment fragment;

    LeftNavListener(ChallengeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.flipView.previousPage();
    }
}

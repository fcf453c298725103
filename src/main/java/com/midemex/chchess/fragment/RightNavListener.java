/*
 * Moves the challenge FlipView forward one page when the right arrow is tapped.
 */
package com.midemex.chchess.fragment;

import android.view.View;

final class RightNavListener implements View.OnClickListener {
    final ChallengeFragment fragment;

    RightNavListener(ChallengeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        fragment.flipView.nextPage();

    }
}

/*
 * Click handler shared by every cell of a HorSelectPannel. It reads the clicked cell's index from
 * its tag, records it as the panel's selection and redraws the highlight on all cells.
 */
package com.midemex.base.widget;

import android.view.View;

import com.midemex.R;

/* package */
final class PanelClickListener implements View.OnClickListener {

    final HorSelectPannel panel;

    PanelClickListener(HorSelectPannel owner) {
        this.panel = owner;
    }

    @Override
    public final void onClick(View v) {
        // Views without an Integer tag are ignored.
        if (v.getTag() instanceof Integer) {
            final int index = (Integer) v.getTag();
            panel.selectedIndex = index;

            for (int i = 0; i < panel.items.size(); i++) {
                SelectGridItem item = (SelectGridItem) (panel.items.get(i));

                if (index == i) {
                    item.setItemBackground(R.drawable.select_grid);
                } else {
                    // -1 tells SelectGridItem to clear the background.
                    item.setItemBackground(-1);
                }
            }

        }
    }
}

/*
 * Handles taps on a SingleChoiceList row. It records the picked and selected index, counts
 * repeated taps on the same row, and passes the row's value to the list's SelectionListener. Once
 * the count passes ten, a tap on row 0 shows and copies a build summary, and a tap on row 1 shows
 * the server test id. The tap count, the picked index and the clipboard are all kept on the owning
 * list.
 */
package com.midemex.base.widget;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.midemex.R;
import com.midemex.common.ads.AdConfig;
import com.midemex.app.AppManager;
import com.midemex.data.Item;

final class ItemClickListener implements AdapterView.OnItemClickListener {
  final SingleChoiceList owner;
  ItemClickListener(final SingleChoiceList list) {
    this.owner = list;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // Clicking a different item calls clearTestState. Clicking the same item again keeps counting
    // in clickCount.
    if (position != owner.pickedIndex) {
      owner.clearTestState();
    }
    owner.clickCount++;
    owner.pickedIndex = position;
    // The clipboard service is fetched once the count reaches ten, one tap before the count passes
    // ten and the test branch runs.
    if (owner.clipboard == null && owner.clickCount >= 10) {
      owner.clipboard = (ClipboardManager) owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
    // For example, if counting starts at zero, taps one to ten on a row add nothing, and the
    // eleventh and each later tap run this branch.
    if (owner.clickCount > 10) {
      if (position == 0) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("channel: " + AppManager.getServer().getChannel());
        buffer.append("version: " + AppManager.getServer().getVersion());
        buffer.append("ad banner: " + AdConfig.isBannerShown() + " "
            + AdConfig.isAdSpotShown());
        buffer.append("local version " + AppManager.getBuildDate());
        Toast.makeText(owner.context, buffer.toString(),
            Toast.LENGTH_LONG).show();
        owner.clipboard.setText(buffer.toString());
      } else if (position == 1) {
        // Row 1 copies the test id only when a clipboard was fetched, but it always shows the
        // toast.
        if (owner.clipboard != null) {
          owner.clipboard.setText(AppManager.getServer().getTestId() + "");
        }
        Toast.makeText(owner.context,
            owner.context.getString(R.string.test_id,
                AppManager.getServer().getTestId()),
            Toast.LENGTH_LONG).show();
      }

    }
    // selectedIndex is set on every tap, whether or not the test branch ran.
    owner.selectedIndex = position;
    if (owner.selectionListener != null) {
      SelectionListener listener = owner.selectionListener;
      // The position indexes owner.data.items directly, so the rows must be in the same order as
      // that list.
      String value = ((Item) owner.data.items.get(position)).value;
      listener.onSelected(value);
    }
  }
}

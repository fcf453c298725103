/*
 * Adapter that shows the owning SingleChoiceList's items as checkable rows. It reads list.data on
 * every call, so the rows follow whatever data the list holds at that moment.
 */
package com.midemex.base.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.midemex.R;
import com.midemex.data.Item;

final class SingleChoiceAdapter extends BaseAdapter {
  final SingleChoiceList list;

  public SingleChoiceAdapter(SingleChoiceList list, Context context) {
    this.list = list;
    this.context = context;
  }

  private Context context;

  /**
   * Returns null for a null data set or an out-of-range position, so getItem does not throw on a
   * bad index.
   */
  private Item getChoice(int position) {
    if (list.data == null || position < 0 || position >= list.data.items.size()) {
      return null;
    }
    return (Item) list.data.items.get(position);
  }

  @Override
  public final int getCount() {
    // A null data set counts as zero rows.
    return list.data == null ? 0 : list.data.items.size();
  }

  @Override
  public final Object getItem(int position) {
    return getChoice(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // A new view is inflated for every row; convertView is never reused.
    CheckedTextView view = (CheckedTextView) View.inflate(context,
        R.layout.select_dialog_singlechoice, null);
    // Row 0 gets the first-item background and the last row gets the last-item background. With a
    // single row, row 0 matches first and takes the first-item background.
    if (position == 0) {
      view.setBackgroundResource(R.drawable.preference_first_item);
      // Appending "" makes a string of display; a null display shows as the text "null".
      view.setText(getChoice(position).display + "");
    } else if (position == getCount() - 1) {
      view.setBackgroundResource(R.drawable.preference_last_item);
      view.setText(getChoice(position).display + "");
    } else {
      view.setBackgroundResource(R.drawable.preference_item);
      view.setText(getChoice(position).display + "");
    }
    view.setCheckMarkDrawable(R.drawable.icon_select);

    return view;
  }
}

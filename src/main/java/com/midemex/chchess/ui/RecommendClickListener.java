/*
 * Wraps the click listener set on a RecommendNewButton: each click first calls
 * AdRecommend.isMd5Changed, without using its result, and then passes the view to the wrapped
 * listener.
 */
package com.midemex.chchess.ui;

import android.view.View;

import com.midemex.common.ads.AdRecommend;

final class RecommendClickListener
  implements View.OnClickListener
{
  final RecommendNewButton button;
  final View.OnClickListener listener;

  RecommendClickListener(RecommendNewButton button, View.OnClickListener listener)
  {
    this.button = button;
    this.listener = listener;
  }

  @Override
  public final void onClick(View v)
  {
    AdRecommend.isMd5Changed();
    this.listener.onClick(v);
  }
}

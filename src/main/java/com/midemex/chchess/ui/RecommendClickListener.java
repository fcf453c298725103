package com.midemex.chchess.ui;

import android.view.View;

import com.midemex.common.ads.AdRecommend;

final class RecommendClickListener
  implements View.OnClickListener
{
  final RecommendNewButton button;
  final View.OnClickListener listener;

  RecommendClickListener(RecommendNewButton paramRecommendNewButton, View.OnClickListener paramOnClickListener)
  {
    this.button = paramRecommendNewButton;
    this.listener = paramOnClickListener;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Called before delegating, with its result ignored. The wrapped listener must be non-null.
    AdRecommend.isMd5Changed();
    this.listener.onClick(paramView);
  }
}

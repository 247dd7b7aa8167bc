/*
 * Declares the words-list layout's views: an included title binding, a FrameLayout container and a
 * RecyclerView. mOnClickListener is the shared slot that the subclass setter fills and its binding
 * pass reads. Callers change it through the abstract setter.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityWordsListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView dataRecycle;

  @Nullable
  protected View.OnClickListener mOnClickListener;

  protected ActivityWordsListBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBinding includeTitle, FrameLayout container, RecyclerView dataRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.container = container;
    this.dataRecycle = dataRecycle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}

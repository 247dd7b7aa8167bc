/*
 * Declares the head-list layout's views, the included title binding and a RecyclerView, which its
 * subclass finds by id. It also holds a listener slot that the subclass setter writes and the
 * binding pass reads.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHeadListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RecyclerView dataRecycle;

  @Nullable
  protected View.OnClickListener mOnClickListener;

  protected ActivityHeadListBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBinding includeTitle, RecyclerView dataRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.dataRecycle = dataRecycle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}

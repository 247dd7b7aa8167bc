/*
 * Declares the third main fragment's views, a FrameLayout container and one RecyclerView. It also
 * has a protected listener slot and an abstract setter for it, which the subclass implements.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraMain03Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView allRecycle;

  @Nullable
  protected View.OnClickListener mOnClickListener;

  protected FraMain03Binding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, RecyclerView allRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.allRecycle = allRecycle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}

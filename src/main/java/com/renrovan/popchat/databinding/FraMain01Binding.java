/*
 * Declares the first main fragment's views: a FrameLayout container, two RecyclerViews and two
 * text views, tv_more and tv_more_tuwei. The subclass finds them by id. The protected listener is
 * set through the abstract setter and applied to the two text views during the subclass's binding
 * pass.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraMain01Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final TextView tvMoreTuwei;

  @NonNull
  public final RecyclerView dateRecycle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final RecyclerView listRecycle;

  @Nullable
  protected View.OnClickListener mOnClickListener;

  protected FraMain01Binding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container5, TextView tvMoreTuwei, RecyclerView dateRecycle, TextView tvMore, RecyclerView listRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.tvMoreTuwei = tvMoreTuwei;
    this.dateRecycle = dateRecycle;
    this.tvMore = tvMore;
    this.listRecycle = listRecycle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}

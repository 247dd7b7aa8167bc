/*
 * Exposes the emoticon show layout's title binding, image view, the tvDown and tvMore text views
 * and a RecyclerView, plus a click listener variable. The generated subclass hands that one
 * listener to the title binding and to both text views, so a single handler must tell them apart
 * by view.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityEmoticonShowBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final RecyclerView dataRecycle;

  /**
   * Set only through the subclass's setOnClickListener and read when bindings execute.
   */
  @Nullable
  protected View.OnClickListener mOnClickListener;

  protected ActivityEmoticonShowBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBinding includeTitle, ImageView imageView, TextView tvDown, TextView tvMore, RecyclerView dataRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.imageView = imageView;
    this.tvDown = tvDown;
    this.tvMore = tvMore;
    this.dataRecycle = dataRecycle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}

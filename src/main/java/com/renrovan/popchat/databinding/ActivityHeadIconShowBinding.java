/*
 * Typed holder for a head-icon layout: the included title binding, an image view and the tvDown
 * text view, plus a click listener variable that a concrete subclass sets through the abstract
 * setter and applies when bindings run.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHeadIconShowBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDown;

  /**
   * Null until the subclass's setter stores a listener.
   */
  @Nullable
  protected View.OnClickListener mOnClickListener;

  protected ActivityHeadIconShowBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBinding includeTitle, ImageView imageView, TextView tvDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.imageView = imageView;
    this.tvDown = tvDown;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}

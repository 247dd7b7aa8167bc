/*
 * Declares the wallpaper-show layout's views: an included title binding, an image view and two
 * text views, plus a protected listener slot. The subclass sets these fields from the root view.
 * It must also implement setOnClickListener, which stores into mOnClickListener for the next
 * binding pass.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWallpaperShowBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @Nullable
  protected View.OnClickListener mOnClickListener;

  protected ActivityWallpaperShowBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBinding includeTitle, ImageView image, TextView tvOne, TextView tvTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.image = image;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}

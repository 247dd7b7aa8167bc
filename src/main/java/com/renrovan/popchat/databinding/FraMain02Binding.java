/*
 * Declares the second main fragment's views: a FrameLayout container, a RecyclerView, a TabLayout
 * with a ViewPager2, and two text views. In the subclass only the two text views receive the
 * shared click listener. Pairing the tabs with the pager and filling the list are left to the code
 * that uses these fields.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class FraMain02Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final RecyclerView dataRecycle;

  @NonNull
  public final TextView tvMoreWallper;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpage;

  /**
   * Written by the subclass setter and read in its binding pass; it is null until a listener is
   * set.
   */
  @Nullable
  protected View.OnClickListener mOnClickListener;

  protected FraMain02Binding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, TextView tvMore, RecyclerView dataRecycle, TextView tvMoreWallper, TabLayout tabLayout, ViewPager2 viewpage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvMore = tvMore;
    this.dataRecycle = dataRecycle;
    this.tvMoreWallper = tvMoreWallper;
    this.tabLayout = tabLayout;
    this.viewpage = viewpage;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}

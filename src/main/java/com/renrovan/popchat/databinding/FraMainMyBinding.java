/*
 * Declares the "my" fragment's views: a SwitchCompat and five LinearLayout rows. The subclass
 * gives the five rows one shared click listener; the switch gets none here. mOnClickListener holds
 * the listener between a call to the abstract setter and the next binding pass.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class FraMainMyBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat stGxh;

  @NonNull
  public final LinearLayout llMineMessage;

  @NonNull
  public final LinearLayout llMineAboutUs;

  @NonNull
  public final LinearLayout llYinsiSetting;

  @NonNull
  public final LinearLayout llMineYinsi;

  @NonNull
  public final LinearLayout llMineTiaokuan;

  @Nullable
  protected View.OnClickListener mOnClickListener;

  protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat stGxh, LinearLayout llMineMessage, LinearLayout llMineAboutUs, LinearLayout llYinsiSetting, LinearLayout llMineYinsi, LinearLayout llMineTiaokuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stGxh = stGxh;
    this.llMineMessage = llMineMessage;
    this.llMineAboutUs = llMineAboutUs;
    this.llYinsiSetting = llYinsiSetting;
    this.llMineYinsi = llMineYinsi;
    this.llMineTiaokuan = llMineTiaokuan;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}

/*
 * Holds the success dialog's message and OK text views. The layout binds no variables, so callers
 * fill in and wire up these views directly.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  protected DialogSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMessage, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
  }
}

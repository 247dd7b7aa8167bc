/*
 * Abstract binding for an item layout that binds no views or variables, so only the root is passed
 * upward.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEmotionImageBinding extends ViewDataBinding {
  protected ItemEmotionImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Binds the second main fragment layout and applies the shared click listener to tv_more and
 * tv_more_wallper. The constructor tags the root and invalidates. setOnClickListener sets bit 0x1
 * and notifies observers. executeBindings consumes the flags in one locked copy.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.meco.dkydk.R;
import com.renrovan.popchat.BR;

public class FraMain02BindingImpl extends FraMain02Binding {
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FraMain02BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.container),
        root.findViewById(R.id.tv_more),
        root.findViewById(R.id.data_recycle),
        root.findViewById(R.id.tv_more_wallper),
        root.findViewById(R.id.tab_layout),
        root.findViewById(R.id.viewpage));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only this binding's own flags are checked, because it contains no child binding.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true only for BR.onClickListener, so callers can tell whether the layout declares
    // that variable. A non-null value of any other type fails the cast.
    if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null listener is passed straight through to both views.
      this.tvMore.setOnClickListener(onClickListener);
      this.tvMoreWallper.setOnClickListener(onClickListener);
    }
  }
}

/*
 * Concrete binding for the list layout. The constructor looks up the RecyclerView by id, tags the
 * root and marks one dirty bit. Because the layout binds no variables, executeBindings has nothing
 * to apply and only clears that bit.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.meco.dkydk.R;

public class FragmentWallpaperListBindingImpl extends FragmentWallpaperListBinding {
  /**
   * Starts with all bits set, so the object reports pending bindings until a bind runs;
   * invalidateAll in the constructor narrows this to bit 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentWallpaperListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.list_recycle));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is turned down with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole bind; after it, hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}

/*
 * Finds the success dialog's message and OK text views by id and tags the root. Nothing is bound
 * from data: invalidateAll sets bit 0x1 and requests a rebind, and executeBindings clears it. Any
 * click handling on tv_ok is therefore set by callers through the public field.
 */
package com.renrovan.popchat.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.meco.dkydk.R;

public class DialogSuccessBindingImpl extends DialogSuccessBinding {
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.tv_message),
        root.findViewById(R.id.tv_ok));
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing under the lock pairs with the lock held in invalidateAll and hasPendingBindings.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

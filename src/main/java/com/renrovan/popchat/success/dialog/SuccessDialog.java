/*
 * Dialog that inflates its layout through data binding and closes itself when the OK view is
 * tapped. initView may be called before the dialog is shown, and onCreate inflates only when that
 * has not happened.
 */
package com.renrovan.popchat.success.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.meco.dkydk.R;
import com.renrovan.popchat.databinding.DialogSuccessBinding;

/**
 * A plain success message with a button that closes it.
 */
public class SuccessDialog extends Dialog {
    /**
     * Stays null until initView runs; onCreate tests it so that a caller who already ran initView
     * does not inflate the layout a second time.
     */
    private DialogSuccessBinding binding;

    public SuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // show() may come without an earlier initView().
        if (binding == null) {
            initView();
        }
    }

    public void initView() {
        // Inflated with no parent; the view is attached once setContentView places it in the
        // dialog's window.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_success, null, false);
        setContentView(binding.getRoot());
        binding.tvOk.setOnClickListener(v -> dismiss());
    }
}

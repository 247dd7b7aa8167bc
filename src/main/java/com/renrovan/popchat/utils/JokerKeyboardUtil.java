/*
 * Hides or shows the soft keyboard for an EditText. Hiding tries to switch off show-on-focus
 * through reflection and falls back to removing the input type.
 */
package com.renrovan.popchat.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

/***
 * 软键盘帮助类
 */

public class JokerKeyboardUtil {


    // 隐藏输入键盘
    public static void hideSoftInput(EditText mEditText) {
        String methodName = null;
        // API 16 and above uses setShowSoftInputOnFocus, API 14 and 15 use
        // setSoftInputShownOnFocus, and older versions get no method name.
        if (Build.VERSION.SDK_INT >= 16) {
            //4.1
            methodName = "setShowSoftInputOnFocus";
        } else if (Build.VERSION.SDK_INT >= 14) {
            //4.0
            methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null) {
            // TYPE_NULL makes the field non-editable, which also keeps the keyboard from
            // appearing.
            mEditText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                // Passing false stops focus from opening the keyboard. Any reflection error falls
                // back to TYPE_NULL.
                setShowSoftInputOnFocus.invoke(mEditText, false);
            } catch (Exception e) {
                mEditText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }

    // 显示输入键盘
    public static void showSoftInput(EditText mEditText) {
        InputMethodManager inputMethodManager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 requests an explicit show rather than an implicit one.
        inputMethodManager.showSoftInput(mEditText, 0);
    }
}

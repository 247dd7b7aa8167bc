/*
 * Small UI helpers: hiding the keyboard for the focused view, copying text to the clipboard with a
 * confirmation toast, and building the texts that explain why each permission is requested.
 */
package com.renrovan.popchat.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.viterbi.common.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils  {

    public static void closeSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The context is cast to Activity, so a non-Activity context throws. Nothing happens
            // when no view has focus.
            if (((Activity) context).getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    public static void copyText(Context context, String text) {

        // Null or empty text copies nothing and shows no toast.
        if (TextUtils.isEmpty(text)) {
            return;
        } else {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text", text);

            clipboard.setPrimaryClip(clip);
            ToastUtils.showShort("复制成功");
        }

    }

    /**
     * Maps each permission name to the explanation shown in a permission prompt. Only four
     * permissions have entries, and the two storage permissions share one text.
     */
    public static Map<String, String> getPersmissionsPrompt(Context mContext) {
        Map<String, String> map = new HashMap<>();
        map.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "存储权限--\n  用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限--\n  用于在视频和图片编辑等场景中读取和写入相册和文件内容\n\n\n");
        map.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限--\n  用于获取定位\n\n\n");
        map.put(Manifest.permission.CAMERA, "相机权限--\n  通过相机拍照获取需要的照片\n\n\n");
        return map;
    }

}

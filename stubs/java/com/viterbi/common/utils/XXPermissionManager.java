// Replacement for the maker's base library: runtime permissions after a confirm prompt.
package com.viterbi.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Map;

public class XXPermissionManager {
    private static final int REQUEST_CODE = 0x5850;
    private static PermissionListener pendingListener;

    public interface PermissionListener {
        void requestResult(boolean success);
    }

    /**
     * Reports true at once when every permission is held; otherwise shows the message (with the
     * prompts of the asked permissions) and, on confirm, asks the system. The result arrives
     * through BaseActivity.onRequestPermissionsResult. The boolean options are not used here.
     */
    public static void requestPersmissionsOnConfirmPopupPrompt(Activity activity, boolean option1, boolean option2,
                                                               String title, String message, boolean option3,
                                                               Map<String, String> prompts, PermissionListener listener,
                                                               String... permissions) {
        boolean granted = true;
        StringBuilder text = new StringBuilder(message);
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
            if (prompts != null && prompts.containsKey(permission)) {
                text.append("\n\n").append(prompts.get(permission));
            }
        }
        if (granted) {
            listener.requestResult(true);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text.toString().trim())
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    pendingListener = listener;
                    ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                })
                .setNegativeButton("取消", (dialog, which) -> listener.requestResult(false))
                .show();
    }

    /**
     * Called from BaseActivity: hands the outcome (all granted or not) to the waiting listener.
     */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingListener == null) {
            return;
        }
        PermissionListener listener = pendingListener;
        pendingListener = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        listener.requestResult(granted);
    }
}

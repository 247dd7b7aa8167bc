/*
 * Copies media into shared storage through MediaStore. It can copy a local file, an input stream,
 * a bitmap or a file downloaded from a URL into a newly inserted row. On Android Q and later it
 * sets RELATIVE_PATH; on older versions it writes an absolute DATA path and creates the folders
 * itself. It can also delete an entry and resolve a content URI back to a file path. Results go to
 * a ReturnDownListen, supplied by the constructor or setReturnListen, and most methods call it
 * without a null check. The name field is the display name shared by getSaveUri, getDownUri and
 * the pre-Q download path, so it must be set before save or downloadUrl. fileWriteIn is the shared
 * copy step that closes both streams and fires the callback.
 */
package com.renrovan.popchat.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownUtils {

    /**
     * Display name of the file being written. It is set by the two-argument constructor or by
     * getPath.
     */
    private String name;
    ReturnDownListen returnListen;
    /**
     * Sub-folder under Pictures, Music, Movies or Download that holds this app's files.
     */
    static String APP_FOLDER_NAME = "popchat";
    /**
     * MIME values meant for the mime_type parameters.
     */
    public static final String TYPE_PNG="image/png";
    public static final String TYPE_MP3="audio/mpeg";
    public static final String TYPE_MP4="video/mp4";
    /**
     * Values for the type parameter of save and getSaveUri; getSaveUri maps 1, 2 and 3 to
     * Pictures, Music and Movies.
     */
    public static int TYPE_IMAGE=1;
    public static int TYPE_AUDIO=2;
    public static int TYPE_VIDEO=3;

    public DownUtils() {
    }

    public DownUtils(String name, ReturnDownListen returnListen) {
        this.returnListen = returnListen;
        this.name = name;
    }

    /*
     * 按类型删除 MediaStore 中指定名称的文件
     * */
    private void deleteFileByMiniType(Context context, String type, String display_name) {
        if (type.equals(TYPE_IMAGE)) {
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{display_name});
        } else if (type.equals(TYPE_AUDIO)) {
            context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{display_name});
        } else if (type.equals(TYPE_VIDEO)) {
            context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{display_name});
        }
    }

    /*
     * 向 MediaStore 中添加一个 bitmap
     * mime type：位图的 Mime type ,例如 bmp jpg png webp ...
     * Bitmap.CompressFormat：位图的压缩格式 ,与上面的 Mime type 对应
     */
    public void addBitmapToAlbum(Context context, Bitmap bitmap, String display_name, String mime_type, Bitmap.CompressFormat compressFormat) {
        // Row values for the new image. The display name and MIME type come straight from the
        // caller.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, display_name);
        values.put(MediaStore.Images.Media.MIME_TYPE, mime_type);
        // From Q the file goes under DCIM through RELATIVE_PATH. Before Q the full path under
        // external storage is written into DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            values.put(MediaStore.Images.Media.DATA, Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DCIM + "/" + display_name);
        }
        ContentResolver contentResolver = context.getContentResolver();
        // Returns null if the provider refuses the row; in that case neither callback fires.
        Uri insertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            if (insertUri != null) {
                OutputStream outputStream = contentResolver.openOutputStream(insertUri);
                if (outputStream != null) {
                    // Quality 100 keeps lossy formats such as JPEG at the highest setting;
                    // lossless formats ignore it.
                    bitmap.compress(compressFormat, 100, outputStream);
                    outputStream.close();
                }
                // Reported whenever a row was inserted, including when openOutputStream returned
                // null.
                returnListen.successful("");
            }

        } catch (IOException e) {
            returnListen.fail("保存失败");
        }
    }


    /*
     * 通过输入流向 MediaStore 添加图片
     *
     * */
    public void getPath(Context context, String display_name,String mime_type, InputStream inputStream) {
        // getSaveUri reads name as the display name, so it has to be assigned first.
        this.name = display_name;
        try {
            // Always an image row, so the file lands under Pictures/popchat.
            Uri saveUri = getSaveUri(context, TYPE_IMAGE,mime_type);
            if (saveUri == null) {
                returnListen.fail("文件不存在");

            } else
                fileWriteIn(context.getContentResolver().openOutputStream(saveUri), inputStream, returnListen);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            returnListen.fail("文件不存在");
        }
    }


    /*
     * 通过Uri 删除 MediaStore 中的一个音频和图片
     * */
    public void delFile(Context context, Uri uri, String filePath, ReturnDownListen returnListen) {
        // Resolved before the delete because the row, and with it the DATA column, is gone
        // afterwards.
        String uriToPath = getUriToPath(context, uri);
        context.getContentResolver().delete(uri, null, null);
        try {
            File pic = new File(uriToPath);
            // The file is deleted here only if the provider delete left it behind; successful
            // fires either way.
            if (pic.exists()) {
                pic.delete();
            }
            // Results go to the listener passed as a parameter, not to the field.
            returnListen.successful("");
        } catch (Exception e) {
            returnListen.fail("");
        }

    }

    /*
     * 通过Uri 获取文件，由于沙盒模式无法直接使用文件，只能通过曲线救国的路线使用文件
     * */
   public String getUriToPath(Context context, Uri uri) {
        // Stays empty for non-content schemes, a null cursor or an empty result.
        String path = "";
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // The DATA column is shared by all MediaStore tables, so the audio constant also
            // resolves image and video URIs.
            String[] projection = {MediaStore.Audio.AudioColumns.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA);
                    if (column_index > -1) {
                        path = cursor.getString(column_index);
                    }
                }
                cursor.close();
            }
        }

        return path;
    }

    /*
     * 下载网络文件并保存到下载目录
     *
     * */
    public void downloadUrl(Context context, String netUrl) {

        // The download runs on a new thread, so listener callbacks arrive off the main thread. A
        // listener that touches views must switch threads itself.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(netUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Both connect and read give up after 8000 ms; a timeout is an IOException and
                    // is reported as fail.
                    conn.setConnectTimeout(8000);
                    conn.setReadTimeout(8000);
                    // The response is opened before any target, so a failed request leaves no row,
                    // file or open output stream behind.
                    InputStream inputStream = conn.getInputStream();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // On Q and later the file goes to Download/popchat under the current name.
                        Uri downUri = getDownUri(context);
                        if (downUri == null) {
                            inputStream.close();
                            returnListen.fail("文件不存在");

                        } else {
                            ContentResolver contentResolver = context.getContentResolver();
                            OutputStream outputStream = contentResolver.openOutputStream(downUri);
                            fileWriteIn(outputStream, inputStream, returnListen);
                        }

                    } else {
                        // Before Q the file is written directly into the Download root, not into a
                        // popchat sub-folder.
                        String path = Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/";
                        File file = new File(path, name);
                        File dir = new File(path);
                        if (!dir.exists()) {
                            // The folder is created before FileOutputStream is opened, because
                            // opening fails if the directory is missing.
                            dir.mkdirs();
                        }
                        FileOutputStream out = new FileOutputStream(file);
                        fileWriteIn(out, inputStream, returnListen);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    returnListen.fail("文件不存在");

                }
            }
        }).start();

    }

    /**
     * Inserts a Downloads row named after name in Download/popchat. MediaStore.Downloads exists
     * only from Q, so older versions get null.
     */
    private Uri getDownUri(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Downloads.DISPLAY_NAME, name);
        ContentResolver contentResolver = context.getContentResolver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + APP_FOLDER_NAME);
            return contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        } else {
            return null;
        }
    }

    /*
     * 保存文件到 MediaStore
     * type:1-> pic
     *      2->audio
     *      3-> video
     * filePath 源文件路径
     * */
    public void save(Context context, String filePath, int type,String mime_type) {
        // The row is inserted before the source is opened, which is why a missing source file
        // leads to the delete in the catch block.
        Uri saveUri = getSaveUri(context, type,mime_type);
        if (saveUri != null) {
            try {
                // Throws FileNotFoundException when filePath does not exist.
                InputStream inputStream = new FileInputStream(filePath);
                OutputStream outputStream = context.getContentResolver().openOutputStream(saveUri);
                // On success the listener sees successful twice: first with an empty string from
                // fileWriteIn, then with the resolved file path.
                if (fileWriteIn(outputStream, inputStream, returnListen)) {
                    String uriToPath = getUriToPath(context, saveUri);
                    returnListen.successful(uriToPath);
                }
            } catch (FileNotFoundException e) {
                // The row inserted for a copy that could not be made is removed again.
                context.getContentResolver().delete(saveUri, null, null);
                returnListen.fail(e.getMessage());
            }
        } else {
            // Reached for a type other than 1, 2 or 3, or when the insert returns null.
            returnListen.fail("文件不存在");
        }
    }


    /**
     * Example: type 2 with name "a.mp3" on Q or later sets RELATIVE_PATH to "Music/popchat" and
     * inserts into the audio table. An unknown type returns null before anything is inserted.
     */
    private Uri getSaveUri(Context context, int type,String mime_type) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE,mime_type);
        String rootPath = "";
        if (TYPE_AUDIO==type) {
            rootPath = Environment.DIRECTORY_MUSIC;
        } else if (TYPE_VIDEO==type) {
            rootPath = Environment.DIRECTORY_MOVIES;
        } else if (TYPE_IMAGE==type) {
            rootPath = Environment.DIRECTORY_PICTURES;
        } else {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, rootPath + "/" + APP_FOLDER_NAME);
        } else {
            //在 sd卡 创建文件夹
            String path = Environment.getExternalStorageDirectory().getPath() + "/" + rootPath + "/" + APP_FOLDER_NAME + "/";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            values.put(MediaStore.MediaColumns.DATA, path + name);
        }
        // Default table before the type checks. Every type that reaches this point matches one of
        // the branches below.
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        if (TYPE_AUDIO == type) {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else if (TYPE_VIDEO == type) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (TYPE_IMAGE == type) {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        return context.getContentResolver().insert(uri, values);
    }

    /**
     * Copies in 4096-byte chunks until read returns -1. Example: 10000 bytes are read as 4096,
     * 4096 and 1808, then -1. End of input reports successful with an empty string, and an
     * IOException reports fail with its message. Both streams are closed in every case, and close
     * errors are only printed. The return value matches the callback that fired.
     */
    private static boolean fileWriteIn(OutputStream out, InputStream inputStream, ReturnDownListen returnListen) {
        boolean successful = false;
        try {
            byte[] buffer = new byte[4096];
            while (true) {
                int byteCount = inputStream.read(buffer);
                if (byteCount == -1) {
                    successful = true;
                    returnListen.successful("");
                    break;
                } else {
                    out.write(buffer, 0, byteCount);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            returnListen.fail(e.getMessage());
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return successful;
    }

    /**
     * Required after the no-argument constructor, because the other methods call returnListen
     * directly.
     */
    public void setReturnListen(ReturnDownListen listen) {
        this.returnListen = listen;
    }


    /**
     * successful receives a file path or an empty string; fail receives a message to show the
     * user.
     */
    public interface ReturnDownListen {
        void successful(String filePath);

        void fail(String prompt);
    }

}

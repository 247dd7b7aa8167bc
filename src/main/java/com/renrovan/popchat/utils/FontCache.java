/*
 * Caches Typeface objects in a static Hashtable keyed by path, so each font asset or file is
 * created once per process.
 */
package com.renrovan.popchat.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.util.Hashtable;

public class FontCache {
    private static Hashtable<String, Typeface> fontCache = new Hashtable<String, Typeface>();

    /**
     * @param fontName  路径
     * @param from      1是asset 其他是文件
     */
    public static Typeface getTypeface(String fontName, Context context, int from) {
        // The key is fontName alone, so an asset and a file with the same path string share one
        // entry.
        Typeface tf = fontCache.get(fontName);
        if (tf == null) {
            try {
            	if(from == 1){
            		tf = Typeface.createFromAsset(context.getAssets(), fontName);
            	}else{
            		tf = Typeface.createFromFile(new File(fontName));
            	}
               
            } catch (Exception e) {
                // Failures are not cached, so the next call with the same path tries to load it
                // again.
                return null;
            }
            fontCache.put(fontName, tf);
        }
        return tf;
    }
}

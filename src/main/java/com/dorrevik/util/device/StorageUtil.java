/*
 * Chooses a base directory: the shared external storage root when it is mounted, otherwise the
 * app's internal files directory. It returns the choice as an absolute path.
 */
package com.dorrevik.util.device;

import android.content.Context;
import android.os.Environment;

/**
 * 存储路径工具.
 */
public final class StorageUtil {

    /** 外部存储已挂载时返回外部存储目录，否则返回应用私有文件目录 */
    public static String getStoragePath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }
}

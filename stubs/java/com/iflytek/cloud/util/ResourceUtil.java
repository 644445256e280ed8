// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: members the app calls.
package com.iflytek.cloud.util;

import android.content.Context;

public class ResourceUtil {
    public enum RESOURCE_TYPE { assets, res, path }

    /** The engine's resource path notation: "<type>|<path>". */
    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        return type.name() + "|" + path;
    }
}

/*
 * Holds process-wide static state: a shared bitmap slot and ad settings, plus helpers that resolve
 * the app's external storage folder and show a long snackbar.
 */
package com.jalnovo.tattoomyphoto.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.design.widget.Snackbar;

import com.jalnovo.tattoomyphoto.R;

import java.io.File;

public class Constant {
    /**
     * Static slot shared across screens; it stays null until some code assigns it.
     */
    public static Bitmap bitmap = null;


    public static boolean ADS_STATUS = true;

    public static String ADS_TYPE = "";
    public static String ADS_ADMOB_BANNER_ID = "";
    public static String ADS_ADMOB_FULLSCREEN_ID = "";
    public static String ADS_FACEBOOK_BANNER_ID = "";
    public static String ADS_FACEBOOK_FULLSCREEN_ID = "";

    static File filepath, dir;

    /**
     * Builds <external storage>/<app_name>/ and creates any missing parents; the mkdirs result is
     * ignored, and the path is returned either way.
     */
    public static String getFilePath(Context activity) {
        filepath = Environment.getExternalStorageDirectory();
        dir = new File(filepath.getAbsolutePath() + "/" + activity.getString(R.string.app_name) + "/");
        if (!dir.exists())
            dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static void ShowSnackBar(String msg, Activity activity) {
        // Anchors to the activity's root content view, so any activity can call it without a
        // layout-specific view id.
        Snackbar.make(activity.findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG).show();
    }
}

/*
 * Keeps app settings in a private preferences file named "config" through static helpers. init
 * must run first, because the shared preferences and editor fields stay null until then. Each put
 * writes through the same editor and commits synchronously. The encryption variants pass both key
 * and value through EncryptData.encryptData. The config parameter object is loaded once from that
 * encrypted JSON, cached in a static field, and written back only when saveConfigParameter is
 * called.
 */
package com.branetor.selfhelp.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.branetor.selfhelp.authorize.model.ConfigParameter;

public class SharedUtil {

    private static SharedPreferences sharedPreferences;
    /**
     * A single editor is reused by every put method, so pending edits from different callers share
     * one commit.
     */
    private static SharedPreferences.Editor editor;
    /**
     * Public and shared: callers change this cached object in place and then call
     * saveConfigParameter to persist it.
     */
    public static ConfigParameter configParameter;

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public static void putString(String str_key, String str_value) {
        editor.putString(str_key, str_value);
        // commit blocks until the write finishes; its success flag is ignored.
        editor.commit();
    }

    public static String getString(String str_key) {
        return sharedPreferences.getString(str_key, null);
    }


    public static void putInt(String str_key, int str_value) {
        editor.putInt(str_key, str_value);
        editor.commit();
    }

    public static int getInt(String str_key) {
        // Returns -1 when the key is absent, so a stored -1 cannot be told apart from a missing
        // entry.
        return sharedPreferences.getInt(str_key, -1);
    }


    public static void putBoolean(String str_key, boolean str_value) {
        editor.putBoolean(str_key, str_value);
        editor.commit();
    }

    public static boolean getBoolean(String str_key) {
        return sharedPreferences.getBoolean(str_key, false);
    }


    public static void putFloat(String str_key, float str_value) {
        editor.putFloat(str_key, str_value);
        editor.commit();
    }

    public static float getFloat(String str_key) {
        return sharedPreferences.getFloat(str_key, -1);
    }

    public static void putLong(String str_key, long str_value) {
        editor.putLong(str_key, str_value);
        editor.commit();
    }

    public static long getLong(String str_key) {
        return sharedPreferences.getLong(str_key, -1);
    }


    public static void putEncryptionString(String str_key, String str_value) {
        // The key is transformed as well, so the entry can only be found again through
        // getEncryptionString with the same plain key.
        editor.putString(EncryptData.encryptData(str_key), EncryptData.encryptData(str_value));
        editor.commit();
    }

    public static String getEncryptionString(String str_key) {
        String data = sharedPreferences.getString(EncryptData.encryptData(str_key), null);
        if (data == null) {
            return null;
        }
        // The stored text goes back through the same encryptData call to give the caller's value.
        return EncryptData.encryptData(data);
    }

    public static ConfigParameter getConfigParameter() {
        // Loads only on the first call; later calls return the cached object without rereading
        // preferences.
        if (configParameter == null) {
            String configData = sharedPreferences.getString(EncryptData.encryptData("config_parameter"), null);
            // With nothing saved yet, defaults are voice on and both face login flags off.
            if (configData == null) {
                configParameter = new ConfigParameter();
                configParameter.setOpenVoice(true);
                configParameter.setFaceCanLogin(false);
                configParameter.setFaceCanLoginActivation(false);
            } else {
                configParameter = (new Gson()).fromJson(EncryptData.encryptData(configData), ConfigParameter.class);
            }
        }
        return configParameter;
    }

    public static void saveConfigParameter() {
        // Does nothing when the cache was never filled.
        if (configParameter != null) {
            putEncryptionString("config_parameter", (new Gson()).toJson(configParameter));
        }
    }
}

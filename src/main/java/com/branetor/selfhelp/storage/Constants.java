package com.branetor.selfhelp.storage;

/**
 * App-wide flags and timer periods. The DELAY_* values are in milliseconds.
 */
public class Constants {

    /**
     * While true, the table sync and the config poll skip their ticks, and InitRetrofit does not
     * speak its missing-server warning. Nothing sets it yet.
     */
    public static boolean isFirstUse = false;

    public static final long DELAY_SYNC_TIME = 60 * 1000;

    public static final long DELAY_OPERATION_DB_TIME = 10 * 1000;

    public static final long DELAY_INIT_FACE_TIME = 5 * 1000;

    public static final long DELAY_SYNC_FACE_TIME = 60 * 1000;
}

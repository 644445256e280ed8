/*
 * Keeps a static reference to the running Application, set in onCreate, along with the storage and
 * auxiliary managers created there in that order. getInstance and both getters return null until
 * onCreate has run.
 */
package com.branetor.selfhelp.app;

import android.app.Application;

import com.branetor.selfhelp.auxiliary.AuxiliaryManage;
import com.branetor.selfhelp.storage.StorageManage;

public class MyApplication extends Application {
    private static MyApplication mMyApplication;

    private AuxiliaryManage auxiliaryManage;
    private StorageManage storageManage;

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApplication = this;
        storageManage = new StorageManage(this);
        auxiliaryManage = new AuxiliaryManage(this);
    }

    public static MyApplication getInstance() {
        return mMyApplication;
    }

    public AuxiliaryManage getAuxiliaryManage() {
        return auxiliaryManage;
    }

    public StorageManage getStorageManage() {
        return storageManage;
    }
}

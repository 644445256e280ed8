/*
 * Sets up storage for the Application: it initializes SharedUtil's preferences, then builds the
 * Room database "kbs.db" that getAppDB exposes.
 */
package com.branetor.selfhelp.storage;

import android.app.Application;

import androidx.room.Room;

public class StorageManage {

    private AppDatabase appDB;

    public StorageManage(Application application){
        SharedUtil.init(application);
        initRoomSq(application);
    }

    public AppDatabase getAppDB(){
        return appDB;
    }

    private void initRoomSq(Application application){

        // A schema version without a matching migration drops and recreates the tables, losing
        // their rows.
        appDB = Room.databaseBuilder(application, AppDatabase.class, "kbs.db")
                .addMigrations()
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }
}

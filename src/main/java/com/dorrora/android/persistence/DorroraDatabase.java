/*
 * Provides one process-wide Room database holding drafts and uploads, built lazily on the first
 * request. Right after that build, each of its two DAOs is handed to a monitor.
 */
package com.dorrora.android.persistence;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dorrora.android.persistence.draft.Draft;
import com.dorrora.android.persistence.draft.DraftsDAO;
import com.dorrora.android.persistence.draft.DraftsDAOMonitor;
import com.dorrora.android.persistence.upload.Upload;
import com.dorrora.android.persistence.upload.UploadsDAO;
import com.dorrora.android.persistence.upload.UploadsDAOMonitor;

@Database(entities = {Draft.class, Upload.class}, version = 1)
public abstract class DorroraDatabase extends RoomDatabase {

    private static volatile DorroraDatabase instance;

    private static final String DORRORA_DATABASE = "dorrora_database.db";

    public static DorroraDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (DorroraDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity, and
                    // the volatile field with the second null check lets only one thread build it.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            DorroraDatabase.class, DORRORA_DATABASE)
                            .build();
                    // Monitors are attached only on the call that builds the instance, so each DAO
                    // is registered once for the life of the static field.
                    DraftsDAOMonitor.monitorDraftsDAO(instance.getDraftsDAO());
                    UploadsDAOMonitor.monitorUploadsDAO(instance.getUploadsDAO());
                }
            }
        }
        return instance;
    }

    public abstract DraftsDAO getDraftsDAO();

    public abstract UploadsDAO getUploadsDAO();
}

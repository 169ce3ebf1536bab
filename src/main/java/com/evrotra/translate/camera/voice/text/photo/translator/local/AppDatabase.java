/*
 * Opens translator.db through SQLiteOpenHelper and hands out HistoryDao and BookmarkDao objects
 * that read and write it. getDatabase keeps one helper per application context, building a new one
 * when the context differs. onCreate gives both tables the same five columns, which the DAOs read
 * back by position.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite store of translation history and bookmarks; one instance per process.
 */
public class AppDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "translator.db";
    /**
     * volatile so a thread that sees a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile AppDatabase instance;
    private final Context appContext;

    private AppDatabase(Context context) {
        // Version 1 with no cursor factory; the application context keeps the helper from holding
        // an Activity.
        super(context.getApplicationContext(), DB_NAME, null, 1);
        appContext = context.getApplicationContext();
    }

    // A new application (as in each Robolectric test) gets its own instance.
    public static AppDatabase getDatabase(Context context) {
        // Contexts are compared by identity, so only a different Application object replaces the
        // helper.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            synchronized (AppDatabase.class) {
                // Checked again under the lock so two threads racing past the first test build
                // only one helper.
                if (instance == null || instance.appContext != context.getApplicationContext()) {
                    instance = new AppDatabase(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables share one schema, and uid AUTOINCREMENT makes SQLite never reuse a deleted
        // row's uid.
        for (String table : new String[]{HistoryDao.TABLE, BookmarkDao.TABLE}) {
            db.execSQL("CREATE TABLE " + table + " (uid INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " text TEXT, textOutput TEXT, lang TEXT, langTrans TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Each call builds a new, stateless DAO sharing this helper, so callers need not cache it.
     */
    public HistoryDao historyDao() {
        return new HistoryDao(this);
    }

    public BookmarkDao bookmarkDao() {
        return new BookmarkDao(this);
    }
}

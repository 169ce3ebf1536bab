/*
 * Reads, adds and deletes bookmark rows through the helper from AppDatabase. getAll builds
 * BookmarkData from each row in uid order; insert writes the four text columns and stores the new
 * row id back into the object it was given.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.local;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrotra.translate.camera.voice.text.photo.translator.model.BookmarkData;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the bookmark table, oldest first; uid is assigned by the database on insert.
 */
public class BookmarkDao {
    /**
     * Package-private so AppDatabase.onCreate can create the table under the same name.
     */
    static final String TABLE = "bookmark";
    private final AppDatabase db;

    BookmarkDao(AppDatabase db) {
        this.db = db;
    }

    public List<BookmarkData> getAll() {
        List<BookmarkData> list = new ArrayList<>();
        // Column order here fixes the getString indexes below, and ordering by uid lists rows in
        // insert order.
        try (Cursor c = db.getReadableDatabase().query(TABLE,
                new String[]{"uid", "text", "textOutput", "lang", "langTrans"},
                null, null, null, null, "uid")) {
            while (c.moveToNext()) {
                BookmarkData data = new BookmarkData(c.getString(1), c.getString(2), c.getString(3), c.getString(4));
                // Index 0 is uid, set after construction because the constructor takes only the
                // four text columns.
                data.uid = c.getInt(0);
                list.add(data);
            }
        }
        return list;
    }

    public void insert(BookmarkData data) {
        ContentValues values = new ContentValues();
        values.put("text", data.text);
        values.put("textOutput", data.textOutput);
        values.put("lang", data.lang);
        values.put("langTrans", data.langTrans);
        // insert returns the new row id, or -1 when it fails, which then lands in data.uid; the
        // long is narrowed to int.
        data.uid = (int) db.getWritableDatabase().insert(TABLE, null, values);
    }

    public void delete(int uid) {
        // Matching by uid; an unknown uid deletes nothing and raises no error.
        db.getWritableDatabase().delete(TABLE, "uid = ?", new String[]{String.valueOf(uid)});
    }

    public void deleteAll() {
        // A null where clause removes every row, and AUTOINCREMENT still never hands out the old
        // uids again.
        db.getWritableDatabase().delete(TABLE, null, null);
    }
}

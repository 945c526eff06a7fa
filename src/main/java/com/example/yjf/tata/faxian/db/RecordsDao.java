/*
 * Keeps a per-type search history in SQLite: one records table in search_records.db holds entries
 * of every type, and each RecordsDao reads and writes only the type string it was built with.
 * addRecords and deleteRecord both call the single registered NotifyDataChanged listener
 * synchronously, on the calling thread, while still holding this object's lock.
 */
package com.example.yjf.tata.faxian.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史（SQLite）：按类型保存，最新的在前；增删后回调 NotifyDataChanged。
 */
public class RecordsDao {

    public interface NotifyDataChanged {
        void notifyDataChanged();
    }

    private static final String TABLE = "records";
    /**
     * Built from the application context, so holding this object does not keep an Activity alive.
     */
    private final DbHelper helper;
    private final String type;
    /**
     * At most one listener; a later setNotifyDataChanged replaces it, and null turns notification
     * off.
     */
    private NotifyDataChanged notifyDataChanged;

    public RecordsDao(Context context, String type) {
        this.helper = new DbHelper(context.getApplicationContext());
        this.type = type;
    }

    public void setNotifyDataChanged(NotifyDataChanged notifyDataChanged) {
        this.notifyDataChanged = notifyDataChanged;
    }

    public synchronized void addRecords(String name) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The table has no unique key, so this delete is what keeps one row per type and name; the
        // fresh timestamp then moves a repeated name to the top.
        db.delete(TABLE, "type = ? AND name = ?", new String[]{type, name});
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("name", name);
        values.put("time", System.currentTimeMillis());
        db.insert(TABLE, null, values);
        changed();
    }

    public synchronized List<String> getRecordsByNumber(int number) {
        List<String> list = new ArrayList<>();
        // Newest first, capped by the limit: with number 5 and 8 stored names the 5 newest come
        // back, and 0 gives an empty list.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"name"}, "type = ?", new String[]{type},
                null, null, "time DESC", String.valueOf(number));
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    public synchronized void deleteRecord(String name) {
        helper.getWritableDatabase().delete(TABLE, "type = ? AND name = ?", new String[]{type, name});
        // Notifies even when no row matched the name.
        changed();
    }

    private void changed() {
        if (notifyDataChanged != null) {
            notifyDataChanged.notifyDataChanged();
        }
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, "search_records.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, name TEXT, time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

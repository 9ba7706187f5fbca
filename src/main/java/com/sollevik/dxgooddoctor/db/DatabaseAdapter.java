/*
 * Keeps search keywords in one SQLite table through a single app-wide helper. A refresh is
 * deleteAll followed by inserInfo, which writes the new list inside one transaction. queryAll
 * reads the names back in the order they were inserted.
 */
package com.sollevik.dxgooddoctor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The search keyword table, refilled whenever the server's keyword list changes.
 */
public class DatabaseAdapter extends SQLiteOpenHelper {
    private static final String DB_NAME = "keyword.db";
    private static final String TABLE = "keyword";
    private static DatabaseAdapter instance;

    private DatabaseAdapter(Context context) {
        // Schema version 1. Raising it makes onUpgrade drop and recreate the table, which discards
        // the stored keywords.
        super(context, DB_NAME, null, 1);
    }

    public static synchronized DatabaseAdapter getIntance(Context context) {
        if (instance == null) {
            // Keeps only the application context, so the long-lived singleton does not hold on to
            // an activity.
            instance = new DatabaseAdapter(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void deleteAll() {
        // This delete runs outside inserInfo's transaction, so clearing and refilling the table
        // are two separate steps.
        getWritableDatabase().delete(TABLE, null, null);
    }

    public void inserInfo(ArrayList<String> keywords) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction makes the batch all-or-nothing and avoids a disk sync per row. If an
        // exception escapes the loop, endTransaction runs without setTransactionSuccessful and
        // rolls back every insert.
        db.beginTransaction();
        try {
            // There is no uniqueness check, so duplicate keywords get separate rows. A null list
            // throws inside the transaction, which is then rolled back.
            for (String keyword : keywords) {
                ContentValues values = new ContentValues();
                values.put("name", keyword);
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** All keywords in insertion order. */
    public ArrayList<String> queryAll() {
        ArrayList<String> list = new ArrayList<>();
        // Ordering by _id yields insertion order, because AUTOINCREMENT ids only grow.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"name"}, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}

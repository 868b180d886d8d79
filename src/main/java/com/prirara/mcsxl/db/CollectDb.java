/*
 * Stores collected voice clips in table collect of collect.db, version 1, through one helper built
 * on the application context. insert writes a Collect and stores the new row id back into it.
 * searAll reads every row, ordered by id, into Collect objects, and delete removes a row by its
 * id.
 */
package com.prirara.mcsxl.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prirara.mcsxl.ui.entity.Collect;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的语音（SQLite）
 */
public class CollectDb extends SQLiteOpenHelper {
    private static final String TABLE = "collect";
    private static CollectDb instance;

    private CollectDb(Context context) {
        super(context, "collect.db", null, 1);
    }

    public static synchronized CollectDb getInstance(Context context) {
        if (instance == null) {
            instance = new CollectDb(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: searAll reads columns by index 0 to 4. YuyinbaoListAdapter stores
        // a raw resource id in path, which is why it is an integer.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, "
                + "name TEXT, yuyinbao TEXT, path INTEGER)");
    }

    /**
     * With only version 1 there are no migration steps.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(Collect collect) {
        ContentValues values = new ContentValues();
        values.put("type", collect.getType());
        values.put("name", collect.getName());
        values.put("yuyinbao", collect.getYuyinbao());
        values.put("path", collect.getPath());
        // SQLiteDatabase.insert returns -1 on failure, and that value would become the id.
        collect.setId(getWritableDatabase().insert(TABLE, null, values));
    }

    public List<Collect> searAll() {
        List<Collect> list = new ArrayList<>();
        // Null columns means all columns in table order, which matches the index reads below.
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            list.add(new Collect(cursor.getLong(0), cursor.getInt(1), cursor.getString(2),
                    cursor.getString(3), cursor.getInt(4)));
        }
        cursor.close();
        return list;
    }

    public void delete(Collect collect) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(collect.getId())});
    }
}

package com.dorrevik.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorrevik.data.to.FloatMenuItemTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库访问.
 */
public final class DatabaseUtil {

    private static final String DB_NAME = "dorrevik.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_FLOAT_MENU = "float_menu";

    private static DatabaseUtil instance;

    private final DbHelper helper;

    private DatabaseUtil(Context context) {
        this.helper = new DbHelper(context);
    }

    /** 取单例 */
    public static synchronized DatabaseUtil getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new DatabaseUtil(appContext != null ? appContext : context);
        }
        return instance;
    }

    /** 按类型读取浮动菜单项，按 _id 排序；没有时返回空列表 */
    public final List<FloatMenuItemTO> getFloatMenuItems(int type) {
        List<FloatMenuItemTO> items = new ArrayList<FloatMenuItemTO>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(TABLE_FLOAT_MENU,
                new String[] { "id", "type", "url", "title", "icon_url" },
                "type = ?", new String[] { String.valueOf(type) },
                null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                items.add(new FloatMenuItemTO(cursor.getInt(0), cursor.getInt(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4)));
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    // 数据库建表
    private static final class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_FLOAT_MENU + " ("
                    + "_id INTEGER PRIMARY KEY, "
                    + "id INTEGER, "
                    + "type INTEGER, "
                    + "url TEXT, "
                    + "title TEXT, "
                    + "icon_url TEXT)");
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_FLOAT_MENU);
            onCreate(db);
        }
    }
}

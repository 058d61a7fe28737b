/*
 * Defines the bookmark table's column names and opens the single SQLite file that holds that
 * table. BookmarkManager uses the same names for its inserts. The file path comes from the static
 * DATABASE_PATH, which the constructor extends with the package folder on first use. Creating and
 * upgrading both go through onCreate, so the schema is built in one place.
 */
package com.valreto.filmbaz.platform.dbs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BookmarkDBHelper extends SQLiteOpenHelper {
    public static String DATABASE_PATH = "/data/data/";
    public static final String DATABASE_NAME = "bookmarks.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "bookmark_tbl";
    public static final String ID = "id";
    public static final String EID = "entityId";
    public static final String TITLE = "title";
    public static final String DESC = "desc";
    public static final String RATE = "rate";
    public static final String IMDB = "imdb";
    public static final String LIKE = "like";
    public static final String SEEN = "seen";
    public static final String MEDIA_ID = "mediaId";
    public static final String ETYPE = "entity_type";


    public BookmarkDBHelper(Context context) {
        // The full file path is passed as the database name; with the default "/data/data/" it
        // becomes "/data/data/com.example.filmbaz/bookmarks.db".
        super(context, (DATABASE_PATH.endsWith("com.example.filmbaz/") ? DATABASE_PATH : DATABASE_PATH + "com.example.filmbaz/") + DATABASE_NAME, null, DATABASE_VERSION);
        // append the package folder only once, so every helper opens the same file
        if (!DATABASE_PATH.endsWith("com.example.filmbaz/")) {
            DATABASE_PATH = DATABASE_PATH + "com.example.filmbaz/";
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each %s is filled in argument order, so the column types line up with ID through ETYPE
        // only while both lists keep the same order; entityId and entity_type are the only
        // required columns besides the key.
        String query = "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME
                + String.format(
                "(%s INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "%s VARCHAR(55) NOT NULL, " +
                        "%s TEXT NULL, " +
                        "%s TEXT NULL, " +
                        "%s VARCHAR(10) NULL, " +
                        "%s VARCHAR(10) NULL, " +
                        "%s VARCHAR(10) NULL, " +
                        "%s VARCHAR(10) NULL, " +
                        "%s VARCHAR(55) NULL, " +
                        "%s INTEGER NOT NULL" +
                        ")",
                ID,
                EID,
                TITLE,
                DESC,
                RATE,
                IMDB,
                LIKE,
                SEEN,
                MEDIA_ID,
                ETYPE
        );

        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase drops the table and rebuilds it empty, so every stored bookmark is
        // lost.
        if (oldVersion < newVersion) {
            db.execSQL("DROP TABLE " + BookmarkDBHelper.TABLE_NAME);
            onCreate(db);
        }
    }
}

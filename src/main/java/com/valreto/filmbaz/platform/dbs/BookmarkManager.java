/*
 * Stores, looks up and lists bookmarked items in the bookmark table, where each row is identified
 * by an item id together with an integer entity type. The constructor opens one writable database
 * through BookmarkDBHelper, and every method reuses it. toggle combines isExist with delete or
 * insert. getByType and getAll read rows back into ShortListItem objects built from the row's text
 * columns.
 */
package com.valreto.filmbaz.platform.dbs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valreto.filmbaz.ui.model.ShortListItem;

import java.util.ArrayList;
import java.util.List;

public class BookmarkManager {
    /**
     * Opened once in the constructor and kept for the manager's lifetime; no method here closes
     * it.
     */
    private final SQLiteDatabase db;


    public BookmarkManager(Context mContext) {
        BookmarkDBHelper helper = new BookmarkDBHelper(mContext);
        db = helper.getWritableDatabase();
    }

    /**
     * Writes a row without checking for an existing one, so calling this directly can store
     * duplicates that toggle would avoid.
     */
    public void insert(ShortListItem item, int itemEntityType) {
        ContentValues values = new ContentValues();

        values.put(BookmarkDBHelper.EID, item.getId());
        values.put(BookmarkDBHelper.ETYPE, itemEntityType);
        values.put(BookmarkDBHelper.TITLE, item.getTitle());
        values.put(BookmarkDBHelper.DESC, item.getDesc());
        values.put(BookmarkDBHelper.RATE, item.getRate());
        values.put(BookmarkDBHelper.IMDB, item.getImdb());
        values.put(BookmarkDBHelper.LIKE, item.getLike());
        values.put(BookmarkDBHelper.SEEN, item.getSeen());
        // Items without a file get an empty mediaId instead of null.
        values.put(BookmarkDBHelper.MEDIA_ID, (item.getFile() != null) ? item.getFile().getId() : "");

        db.insert(BookmarkDBHelper.TABLE_NAME, null, values);
    }

    /**
     * The id is bound as a parameter while the type is concatenated as an int literal; every row
     * with that id and type is removed, not just one.
     */
    public void delete(String id, int itemEntityType) {
        db.delete(BookmarkDBHelper.TABLE_NAME,
                "entityId" + " = ?" + " AND " + "entity_type = " + itemEntityType,
                new String[]{String.valueOf(id)}
        );
    }

    public boolean isExist(String id, int itemEntityType) {
        String query = "Select * from " + BookmarkDBHelper.TABLE_NAME + " where " + "entityId" + " = ?" + " AND " + "entity_type = " + itemEntityType;

        Cursor c = db.rawQuery(query, new String[]{String.valueOf(id)});
        try {
            // moveToLast returns true only when the query found at least one row; any exception
            // counts as not existing, and the finally block closes the cursor either way.
            return c.moveToLast();
        } catch (Exception e) {
            return false;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Returns the new state: true when the item was just added, false when it was just removed;
     * calling it twice on the same item and type yields true, then false.
     */
    public boolean toggle(ShortListItem item, int type) {
        if (isExist(item.getId(), type)) {
            delete(item.getId(), type);
            return false;
        }

        insert(item, type);
        return true;
    }

    public List<ShortListItem> getByType(int type) {
        String query = "Select * from " + BookmarkDBHelper.TABLE_NAME + " where " + "entity_type = " + type;
        Cursor c = db.rawQuery(query, null);
        List<ShortListItem> bookmarks = new ArrayList<ShortListItem>();

        try {
            // On an empty result moveToFirst returns false and isAfterLast is already true, so the
            // loop is skipped and an empty list comes back.
            c.moveToFirst();

            while (!c.isAfterLast()) {
                // Columns are read by literal names that must match BookmarkDBHelper's constants;
                // entity_type is not read, so the built items carry no type.
                bookmarks.add(
                        new ShortListItem(
                                c.getString(c.getColumnIndex("entityId")),
                                c.getString(c.getColumnIndex("title")),
                                c.getString(c.getColumnIndex("desc")),
                                c.getString(c.getColumnIndex("rate")),
                                c.getString(c.getColumnIndex("imdb")),
                                c.getString(c.getColumnIndex("like")),
                                c.getString(c.getColumnIndex("seen")),
                                c.getString(c.getColumnIndex("mediaId"))
                        )
                );
                c.moveToNext();
            }
        } catch (Exception exception) {
            // return the bookmarks read so far
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return bookmarks;
    }

    public List<ShortListItem> getAll() {
        // Reads rows the same way as getByType but without a type filter, so items of all types
        // come back together in one list.
        String query = "Select * from " + BookmarkDBHelper.TABLE_NAME;
        Cursor c = db.rawQuery(query, null);

        List<ShortListItem> bookmarks = new ArrayList<ShortListItem>();

        try {
            c.moveToFirst();

            while (!c.isAfterLast()) {
                bookmarks.add(
                        new ShortListItem(
                                c.getString(c.getColumnIndex("entityId")),
                                c.getString(c.getColumnIndex("title")),
                                c.getString(c.getColumnIndex("desc")),
                                c.getString(c.getColumnIndex("rate")),
                                c.getString(c.getColumnIndex("imdb")),
                                c.getString(c.getColumnIndex("like")),
                                c.getString(c.getColumnIndex("seen")),
                                c.getString(c.getColumnIndex("mediaId"))
                        )
                );

                c.moveToNext();
            }
        } catch (Exception exception) {
            // return the bookmarks read so far
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return bookmarks;
    }
}

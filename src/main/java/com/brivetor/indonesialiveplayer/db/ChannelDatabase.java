/*
 * Keeps channels in one SQLite table behind ChannelDao. Every read goes through query, which
 * builds a ChannelData per row by column position. The favorite and source setters share set,
 * which changes one column of the row with a given id. Each write runs on its own, with no
 * transaction over several calls.
 */
package com.brivetor.indonesialiveplayer.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.ArrayList;
import java.util.List;

public class ChannelDatabase extends SQLiteOpenHelper implements ChannelDao {
    public ChannelDatabase(Context context) {
        super(context, "channels.db", null, 1);
    }

    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes the indexes query reads.
        db.execSQL("CREATE TABLE channels (id TEXT PRIMARY KEY, name TEXT, favorite INTEGER, lastSource INTEGER)");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private List<ChannelData> query(String where, String... args) {
        List<ChannelData> list = new ArrayList<>();
        // Null columns selects all columns in table order, and the cursor closes even if reading
        // throws.
        try (Cursor c = getReadableDatabase().query("channels", null, where, args, null, null, null)) {
            while (c.moveToNext()) {
                ChannelData channel = new ChannelData();
                channel.id = c.getString(0);
                channel.name = c.getString(1);
                channel.favorite = c.getInt(2) != 0;
                channel.lastSource = c.getInt(3);
                list.add(channel);
            }
        }
        return list;
    }

    private void set(String id, String column, int value) {
        // Placeholders bind only values, so the column name is joined into the text; an unknown id
        // changes nothing.
        getWritableDatabase().execSQL("UPDATE channels SET " + column + " = ? WHERE id = ?", new Object[]{value, id});
    }

    private static ContentValues values(ChannelData channel) {
        ContentValues values = new ContentValues();
        values.put("id", channel.id);
        values.put("name", channel.name);
        values.put("favorite", channel.favorite);
        values.put("lastSource", channel.lastSource);
        return values;
    }

    public List<ChannelData> getAll() {
        return query(null);
    }

    public void insert(ChannelData channel) {
        // A repeated id breaks the primary key, so nothing is written and the stored row stays.
        getWritableDatabase().insert("channels", null, values(channel));
    }

    public void insertAll(List<ChannelData> channels) {
        // Rows go in one by one, so a repeated id skips only that row.
        for (ChannelData c : channels) {
            insert(c);
        }
    }

    public void update(ChannelData channel) {
        getWritableDatabase().update("channels", values(channel), "id = ?", new String[]{channel.id});
    }

    public void delete(ChannelData channel) {
        getWritableDatabase().delete("channels", "id = ?", new String[]{channel.id});
    }

    public List<ChannelData> findAllByName(String name) {
        // The argument is the whole LIKE pattern, so callers add % themselves; LIKE ignores ASCII
        // case.
        return query("name LIKE ?", name);
    }

    public void removeAll() {
        getWritableDatabase().delete("channels", null, null);
    }

    public void addToFavorites(String id) {
        set(id, "favorite", 1);
    }

    public void removeFromFavorites(String id) {
        set(id, "favorite", 0);
    }

    public List<ChannelData> loadAllFavorites() {
        return query("favorite = ?", "1");
    }

    public int getLastSource(String id) {
        List<ChannelData> found = query("id = ?", id);
        // An unknown id yields 0, the same as a stored 0.
        return found.isEmpty() ? 0 : found.get(0).lastSource;
    }

    public void setLastSource(String id, int lastSource) {
        set(id, "lastSource", lastSource);
    }

    public int getChannelCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "channels");
    }

    public int isChannelExists(String id) {
        // Returns a count, which the id key keeps at 0 or 1.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "channels", "id = ?", new String[]{id});
    }
}

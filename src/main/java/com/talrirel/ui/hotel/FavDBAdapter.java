/*
 * Stores favourite hotels in a local SQLite table keyed by a text id, with content, level and
 * place columns, through a nested SQLiteOpenHelper. open() must be called before any other method,
 * since it creates the helper and the writable database every query uses, and close() releases
 * them. add refuses an id that get already finds, set only rewrites existing rows, and get and
 * getAll hand cursors to the caller, who must close them.
 */
package com.talrirel.ui.hotel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public class FavDBAdapter
{
    public static final String DB_NAME  = "my_fav";
    public static final String DB_TABLE = "hotel";
    /**
     * Text primary key, so each id maps to at most one row; add, set, get and delete all address
     * rows by it.
     */
    public static final String DB_INDEX = "_id";
    public static final String DB_CONTENT = "content";
    public static final String DB_LEVEL = "level";
    public static final String DB_PLACE = "place";
    
    /**
     * Raising this makes onUpgrade drop and recreate the table, losing all stored favourites.
     */
    public static final int DB_VERSION = 1;
    
    private final Context mCtx;
    private DBHelper mDbHelper;
    private SQLiteDatabase mDb;

    private static class DBHelper extends SQLiteOpenHelper
    {
        public DBHelper(Context context,
                        String name,
                        CursorFactory factory,
                        int version)
        {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            db.execSQL("create table " + DB_TABLE + " ( "+
                       DB_INDEX + " text primary key, " +
                       DB_CONTENT + " text not null, " +
                       DB_LEVEL + " integer, " +
                       DB_PLACE + " text not null" + " )");
        }
        
        @Override
        public void onUpgrade(SQLiteDatabase db,int oldVersion, int newVersion)
        {
            // Upgrade throws away the old table rather than migrating it, then rebuilds it with
            // the current schema.
            db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE);
            
            onCreate(db);
        }
    }
    
    public FavDBAdapter(Context ctx)
    {
        this.mCtx = ctx;
    }
    
    public FavDBAdapter open() throws SQLException
    {
        mDbHelper = new DBHelper(mCtx, DB_NAME, null, DB_VERSION);
        // getWritableDatabase creates the file and runs onCreate on first use, or onUpgrade when
        // DB_VERSION is above the stored version, and throws if the database cannot be opened.
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }
    
    public void close()
    {
        mDbHelper.close();
    }
    
    public long add(String index, String content, int level, String place)
        throws Exception
    {
        // The cursor used for the duplicate check is closed once the check is done.
        Cursor c = get(index);
        
        // A null cursor counts as existing so the insert is refused; one or more matching rows
        // also counts as a duplicate.
        boolean exists = c == null || c.getCount() > 0;
        if(c != null)
            c.close();
        if(exists)
        {
            throw (new Exception("该条目已存在"));
        }
        
        ContentValues cv = new ContentValues();
        cv.put(DB_INDEX, index);
        cv.put(DB_CONTENT, content);
        cv.put(DB_LEVEL, level);
        cv.put(DB_PLACE, place);
        
        // Returns the new row id, or -1 if SQLite rejects the row, e.g. a null content or place
        // breaking a not null column.
        return mDb.insert(DB_TABLE, null, cv);
    }
    
    public boolean delete(String index)
    {
        // True only when a row with that id was removed; an unknown id gives false without error.
        int result = mDb.delete(DB_TABLE, DB_INDEX + "=?", new String[] {String.valueOf(index)});
        
        return result > 0;
    }
    
    public Cursor get(String index)
    {
        Cursor c = mDb.query(true,  DB_TABLE,
                            new String[] {DB_INDEX, DB_CONTENT, DB_LEVEL, DB_PLACE},
                            DB_INDEX + "=?", 
                            new String[] {String.valueOf(index)}, null, null, null, null);
        
        // The cursor is moved to its first row so callers can read columns at once, but an empty
        // result has no row to read, so check getCount first.
        if(c != null)
            c.moveToFirst();
        
        return c;
    }
    
    public Cursor getAll()
    {
        return mDb.query(DB_TABLE, 
                         new String[] {DB_INDEX, DB_CONTENT, DB_LEVEL, DB_PLACE}, 
                         null, null, null, null, null);
    }
    
    public int clear()
    {
        // Deletes every row and returns how many were removed.
        return mDb.delete(DB_TABLE, null, null);
    }
    
    public boolean set(String index, String content, int level, String place)
    {
        ContentValues args = new ContentValues();
        args.put(DB_INDEX, index);
        args.put(DB_CONTENT, content);
        args.put(DB_LEVEL, level);
        args.put(DB_PLACE, place);
        
        // Update only: an id with no row gives false and nothing is inserted, so new entries must
        // go through add.
        return mDb.update(DB_TABLE, args, DB_INDEX + "=?", new String[] {String.valueOf(index)}) > 0;
    }
}

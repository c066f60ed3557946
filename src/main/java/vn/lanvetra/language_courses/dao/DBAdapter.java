/*
 * SQLite store for categories and their videos. Callers construct it with a context, call open
 * before any query or write, and call close when finished; every other method uses the database
 * that open sets. Categories are keyed by an integer id. Videos are keyed by a string id and carry
 * a cate_id column that links them to a category. Inserts skip rows whose key already exists, so
 * existing rows change only through the update methods.
 */
package vn.lanvetra.language_courses.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBAdapter {
    public static final String KEY_CATE_ID = "_id";
    public static final String KEY_CATE_TITLE = "title";
    public static final String KEY_CATE_PHOTO = "photo";
    public static final String KEY_CATE_ORDERING = "ordering";
    public static final String KEY_CATE_LAST_UPDATE = "last_update";
    public static final String KEY_CATE_FAVORITE = "favorite";
    public static final String KEY_CATE_STATUS = "status";
    public static final String KEY_CATE_UPDATE_ITEMS = "updated_items";
    public static final String KEY_CATE_HIT = "hits";

    public static final String KEY_VIDEO_ID = "_id";
    public static final String KEY_VIDEO_CATE_ID = "cate_id";
    public static final String KEY_VIDEO_TITLE = "title";
    public static final String KEY_VIDEO_PHOTO = "photo";
    public static final String KEY_VIDEO_DURATION = "duration";
    public static final String KEY_VIDEO_ORDERING = "ordering";


    private static final String DATABASE_NAME = "DBToolRoomRent";
    private static final String TABLE_CATEGORY = "category";
    private static final String TABLE_VIDEO = "tbl_video";
    /**
     * A higher value than the one stored on a device makes the next open run onUpgrade.
     */
    private static final int DATABASE_VERSION = 4;

    /**
     * Column order follows the numbered comments: favorite is column 4 and last_update is column
     * 5, which differs from the order of the key constants. Only title has a default; other
     * columns left out of an insert are null.
     */
    private static final String TABLE_CATEGORY_CREATE = String.format(
            "CREATE TABLE IF NOT EXISTS %s" +
                    " (" +
                    "%s integer primary key, " +//0
                    "%s text DEFAULT \'\', " +//1
                    "%s text, " +//2
                    "%s integer, " +//3
                    "%s integer , " +//4
                    "%s integer, " +//5
                    "%s integer, " +//6
                    "%s integer, " +//7
                    "%s integer" +//8
                    ")",
            TABLE_CATEGORY,
            KEY_CATE_ID,
            KEY_CATE_TITLE,
            KEY_CATE_PHOTO,
            KEY_CATE_ORDERING,
            KEY_CATE_FAVORITE,
            KEY_CATE_LAST_UPDATE,
            KEY_CATE_UPDATE_ITEMS,
            KEY_CATE_STATUS,
            KEY_CATE_HIT
    );

    /**
     * Videos use a text primary key. Duration is declared integer while VideoVO holds it as a
     * String; SQLite's integer affinity converts numeric-looking text and keeps other text as it
     * is.
     */
    private static final String TABLE_VIDEO_CREATE = String.format(
            "CREATE TABLE IF NOT EXISTS %s" +
                    " (" +
                    "%s text primary key, " +//0
                    "%s integer, " +//1
                    "%s text, " +//2
                    "%s text, " +//3
                    "%s integer, " +//4
                    "%s integer" +//5
                    ")",
            TABLE_VIDEO,
            KEY_VIDEO_ID,
            KEY_VIDEO_CATE_ID,
            KEY_VIDEO_TITLE,
            KEY_VIDEO_PHOTO,
            KEY_VIDEO_DURATION,
            KEY_VIDEO_ORDERING
    );

    private final Context mContext;
    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDB;

    public DBAdapter(Context context) {
        this.mContext = context;
    }

    public DBAdapter open() {
        mDbHelper = new DatabaseHelper(mContext, DATABASE_NAME, null, DATABASE_VERSION);
        // On first use this creates the file and both tables; when the stored version is lower it
        // runs onUpgrade first.
        mDB = mDbHelper.getWritableDatabase();

        return this;
    }

    public void close() {
        // Closing the helper also closes the database it opened; later calls need another open.
        if (mDbHelper != null) mDbHelper.close();
    }

    /**
     * Writes every category field except favorite and hits, so a new row has both null. With
     * CONFLICT_IGNORE an existing id leaves the row untouched and the call returns -1.
     */
    public long insertCategory(CateVO itemCategory) {
        ContentValues values = new ContentValues();
        values.put(KEY_CATE_ID, itemCategory.id);
        values.put(KEY_CATE_TITLE, itemCategory.title);
        values.put(KEY_CATE_PHOTO, itemCategory.photo);
        values.put(KEY_CATE_ORDERING, itemCategory.ordering);
        values.put(KEY_CATE_LAST_UPDATE, itemCategory.last_update);
        values.put(KEY_CATE_UPDATE_ITEMS, itemCategory.updated_items);
        values.put(KEY_CATE_STATUS, itemCategory.status);

        return mDB.insertWithOnConflict(TABLE_CATEGORY, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Only title, last_update, status and updated_items change; photo, ordering, favorite and hits
     * keep their stored values. The result is the number of rows changed, or 0 when the id is
     * absent.
     */
    public long updateCategory(CateVO itemCategory) {
        ContentValues values = new ContentValues();
        values.put(KEY_CATE_TITLE, itemCategory.title);
        values.put(KEY_CATE_LAST_UPDATE, itemCategory.last_update);
        values.put(KEY_CATE_STATUS, itemCategory.status);
        values.put(KEY_CATE_UPDATE_ITEMS, itemCategory.updated_items);

        // The id is written as a quoted literal, and SQLite converts it against the integer
        // column, so '5' matches id 5.
        return mDB.update(TABLE_CATEGORY, values, KEY_CATE_ID + "=\'" + itemCategory.id + "\'", null);
    }

    public long updateNumViews(CateVO itemCategory) {
        // The in-memory count is incremented first and then written, so the row receives the
        // object's count plus one. Example: an object holding 3 sets both the object and the row
        // to 4.
        itemCategory.hits++;

        ContentValues values = new ContentValues();
        values.put(KEY_CATE_HIT, itemCategory.hits);

        return mDB.update(TABLE_CATEGORY, values, KEY_CATE_ID + "=\'" + itemCategory.id + "\'", null);
    }

    public long updateUpdatedItems(CateVO itemCategory) {
        ContentValues values = new ContentValues();
        values.put(KEY_CATE_UPDATE_ITEMS, itemCategory.updated_items);
        values.put(KEY_CATE_LAST_UPDATE, itemCategory.last_update);

        return mDB.update(TABLE_CATEGORY, values, KEY_CATE_ID + "=\'" + itemCategory.id + "\'", null);
    }

    public long updateCategoryFavorite(int favorite, int catId) {
        ContentValues values = new ContentValues();
        values.put(KEY_CATE_FAVORITE, favorite);

        // The favorite value is written as given; the adapter shows the icon only for 1.
        return mDB.update(TABLE_CATEGORY, values, KEY_CATE_ID + "=\'" + catId + "\'", null);
    }

    public Cursor getCategories() {
        // Only rows with status 1 are returned, the most-viewed first, with ties broken by
        // ordering ascending. Rows whose hits is null sort last under DESC.
        return mDB.query(TABLE_CATEGORY, null, KEY_CATE_STATUS + "=1", null, null, null, KEY_CATE_HIT + " DESC, " + KEY_CATE_ORDERING + " ASC");
    }

    public Cursor getCategory(int id) {
        // The cursor holds zero or one row, since _id is the key.
        return mDB.query(TABLE_CATEGORY, null, KEY_CATE_ID + "=\'" + id + "\'", null, null, null, null);
    }

    public boolean deleteCategory(int id) {
        // Returns true only when a row was actually removed.
        return mDB.delete(TABLE_CATEGORY, KEY_CATE_ID + "=\'" + id + "\'", null) > 0;
    }

    public long insertVideo(VideoVO item) {
        ContentValues values = new ContentValues();
        values.put(KEY_VIDEO_ID, item.id);
        values.put(KEY_VIDEO_CATE_ID, item.course_id);
        values.put(KEY_VIDEO_TITLE, item.title);
        values.put(KEY_VIDEO_PHOTO, item.photo);
        values.put(KEY_VIDEO_DURATION, item.duration);
        values.put(KEY_VIDEO_ORDERING, item.ordering);

        // A video id that already exists leaves the stored row as it is and returns -1.
        return mDB.insertWithOnConflict(TABLE_VIDEO, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public boolean deleteVideoByCate(int catId) {
        // Removes every video of the category; returns false when it had none.
        return mDB.delete(TABLE_VIDEO, KEY_VIDEO_CATE_ID + "=\'" + catId + "\'", null) > 0;
    }

    public Cursor getVideoByCate(int catId) {
        // There is no ORDER BY, so this query does not fix the order of rows.
        return mDB.query(TABLE_VIDEO, null, KEY_VIDEO_CATE_ID + "=\'" + catId + "\'", null, null, null, null);
    }

    public long updateVideo(VideoVO item) {
        ContentValues values = new ContentValues();
        values.put(KEY_VIDEO_TITLE, item.title);
        values.put(KEY_VIDEO_PHOTO, item.photo);
        values.put(KEY_VIDEO_DURATION, item.duration);
        values.put(KEY_VIDEO_ORDERING, item.ordering);

        // The string key is passed as a bound argument; the id and course_id are not changed.
        return mDB.update(TABLE_VIDEO, values, KEY_VIDEO_ID + "=?", new String[]{item.id});
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Both tables are created together on a fresh database.
            db.execSQL(TABLE_CATEGORY_CREATE);
            db.execSQL(TABLE_VIDEO_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only the category table is dropped and recreated; CREATE TABLE IF NOT EXISTS skips
            // the existing video table, so its rows remain.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);
            onCreate(db);
        }
    }
}

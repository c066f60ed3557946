/*
 * Tests DBAdapter's video table. An insert with a known id returns -1 and leaves the row,
 * updateVideo rewrites the title and duration, and videos are listed and deleted by category.
 */
package vn.lanvetra.language_courses.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterVideoTest {
    private DBAdapter db;

    @Before
    public void open() {
        db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Joins each row's title and duration, for example "One" and "60" into "One60"; a category
     * with no rows gives "".
     */
    private String titlesOf(int cateId) {
        Cursor cursor = db.getVideoByCate(cateId);
        StringBuilder titles = new StringBuilder();
        while (cursor.moveToNext()) {
            titles.append(cursor.getString(cursor.getColumnIndexOrThrow(DBAdapter.KEY_VIDEO_TITLE)))
                    .append(cursor.getString(cursor.getColumnIndexOrThrow(DBAdapter.KEY_VIDEO_DURATION)));
        }
        cursor.close();
        return titles.toString();
    }

    @Test
    public void insertIgnoresKnownIdAndUpdateChangesIt() {
        db.insertVideo(new VideoVO("v1", "One", 1, "p", "60", 0));
        assertEquals(-1, db.insertVideo(new VideoVO("v1", "Again", 1, "p", "90", 0)));
        assertEquals("One60", titlesOf(1));

        // One row changed; the title and duration now read "New120".
        assertEquals(1, db.updateVideo(new VideoVO("v1", "New", 1, "p", "120", 0)));
        assertEquals("New120", titlesOf(1));
    }

    @Test
    public void videosAreListedAndDeletedByCategory() {
        db.insertVideo(new VideoVO("v1", "A", 1, "p", "1", 0));
        db.insertVideo(new VideoVO("v2", "B", 2, "p", "2", 0));

        assertEquals("A1", titlesOf(1));
        assertTrue(db.deleteVideoByCate(1));
        // False when the category has nothing left to delete.
        assertFalse(db.deleteVideoByCate(1));
        assertEquals("", titlesOf(1));
        // Deleting category 1 leaves category 2's video in place.
        assertEquals("B2", titlesOf(2));
    }
}

/*
 * Tests DBAdapter's category table on a connection opened before each test and closed after it.
 * The tests check that an insert refuses a known id and that an update rewrites only some columns.
 * They also check that updateNumViews counts hits, that getCategories filters and sorts, and that
 * deleteCategory reports whether a row was removed.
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
public class DBAdapterCategoryTest {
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
     * The photo is "p" plus the id (id 1 gives "p1"), which the update test expects to survive an
     * update.
     */
    private static CateVO category(int id, String title, int ordering, int status) {
        CateVO cate = new CateVO(id, title, "p" + id);
        cate.ordering = ordering;
        cate.status = status;
        return cate;
    }

    /**
     * Fails the test if the row is absent, and leaves the cursor on the row.
     */
    private Cursor one(int id) {
        Cursor cursor = db.getCategory(id);
        assertTrue(cursor.moveToFirst());
        return cursor;
    }

    private static int intOf(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    private static String textOf(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    @Test
    public void insertKeepsKnownRowAndUpdateChangesOnlyItsFields() {
        db.insertCategory(category(1, "Old", 5, CategoryState.PUBLIC));
        db.updateCategoryFavorite(1, 1);
        db.updateNumViews(new CateVO(1, "Old"));

        // A second insert with id 1 returns -1 and leaves the title, favorite and hits as set
        // above.
        assertEquals(-1, db.insertCategory(category(1, "Again", 9, CategoryState.TRASH)));
        Cursor cursor = one(1);
        assertEquals("Old", textOf(cursor, DBAdapter.KEY_CATE_TITLE));
        assertEquals(1, intOf(cursor, DBAdapter.KEY_CATE_FAVORITE));
        assertEquals(1, intOf(cursor, DBAdapter.KEY_CATE_HIT));

        CateVO changed = category(1, "New", 7, CategoryState.UPDATE);
        changed.photo = "other";
        changed.last_update = 42;
        changed.updated_items = 3;
        // One row changed. Title, last update, status and updated items take the new values.
        assertEquals(1, db.updateCategory(changed));
        cursor = one(1);
        assertEquals("New", textOf(cursor, DBAdapter.KEY_CATE_TITLE));
        assertEquals(42, intOf(cursor, DBAdapter.KEY_CATE_LAST_UPDATE));
        assertEquals(CategoryState.UPDATE, intOf(cursor, DBAdapter.KEY_CATE_STATUS));
        assertEquals(3, intOf(cursor, DBAdapter.KEY_CATE_UPDATE_ITEMS));
        // Worked: photo "other" and ordering 7 are ignored, so "p1" and 5 remain, and favorite and
        // hits are kept too.
        assertEquals("p1", textOf(cursor, DBAdapter.KEY_CATE_PHOTO));
        assertEquals(5, intOf(cursor, DBAdapter.KEY_CATE_ORDERING));
        assertEquals(1, intOf(cursor, DBAdapter.KEY_CATE_FAVORITE));
        assertEquals(1, intOf(cursor, DBAdapter.KEY_CATE_HIT));
    }

    @Test
    public void updateNumViewsRaisesHitsByOne() {
        CateVO cate = category(2, "Two", 0, CategoryState.PUBLIC);
        db.insertCategory(cate);
        db.updateNumViews(cate);
        db.updateNumViews(cate);
        // Each call also raises the passed object's hits, so two calls give 2 both here and in the
        // row.
        assertEquals(2, cate.hits);
        assertEquals(2, intOf(one(2), DBAdapter.KEY_CATE_HIT));
    }

    @Test
    public void getCategoriesListsPublicByHitsThenOrdering() {
        db.insertCategory(category(1, "A", 2, CategoryState.PUBLIC));
        db.insertCategory(category(2, "B", 1, CategoryState.PUBLIC));
        db.insertCategory(category(3, "C", 3, CategoryState.PUBLIC));
        db.insertCategory(category(4, "Trash", 0, CategoryState.TRASH));
        // Worked: C has 1 hit and A and B have 0. Between those two, B (ordering 1) comes before A
        // (2), and Trash is excluded, giving "CBA".
        db.updateNumViews(new CateVO(3, "C"));

        Cursor cursor = db.getCategories();
        StringBuilder titles = new StringBuilder();
        while (cursor.moveToNext()) {
            titles.append(textOf(cursor, DBAdapter.KEY_CATE_TITLE));
        }
        cursor.close();
        assertEquals("CBA", titles.toString());
    }

    @Test
    public void deleteCategoryRemovesOnlyThatRow() {
        db.insertCategory(category(1, "A", 0, CategoryState.PUBLIC));
        db.insertCategory(category(2, "B", 0, CategoryState.PUBLIC));
        assertTrue(db.deleteCategory(1));
        // Returns false once the row is already gone.
        assertFalse(db.deleteCategory(1));
        assertFalse(db.getCategory(1).moveToFirst());
        // The other row is untouched.
        assertTrue(db.getCategory(2).moveToFirst());
    }
}

/*
 * Robolectric tests that drive MainActivity against DBAdapter data. Seeded rows are followed from
 * the category list to the video list to the play intent. Both row adapters are checked to hold a
 * single ad view at a chosen position. A video row's image is checked to load a local file and to
 * show the placeholder when no photo is set. The helpers build rows straight from the adapter and
 * click them with performItemClick.
 */
package vn.lanvetra.language_courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import vn.lanvetra.language_courses.adapter.CategoryApdapter;
import vn.lanvetra.language_courses.adapter.VideoListViewApdapter;
import vn.lanvetra.language_courses.dao.CateVO;
import vn.lanvetra.language_courses.dao.CategoryState;
import vn.lanvetra.language_courses.dao.DBAdapter;
import vn.lanvetra.language_courses.dao.VideoVO;
import vn.lanvetra.language_courses.fr.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh row with no convertView on each call, so the checks do not depend on the list
     * having laid out its children.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View click(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.list);
        View row = row(list, position);
        // Passes the position as the id too; MainActivity ignores the id and reads the item at the
        // position.
        list.performItemClick(row, position, position);
        return row;
    }

    @Test
    public void launcherListsCategoriesThenVideosThenPlaysOne() {
        // The rows written through this connection are the ones the activity is expected to read.
        DBAdapter db = new DBAdapter(app).open();
        db.insertCategory(new CateVO(1, "Grammar"));
        db.insertCategory(new CateVO(2, "Listening"));
        CateVO trash = new CateVO(3, "Old");
        trash.status = CategoryState.TRASH;
        // A TRASH category is expected to stay out of the list, which is why the count below is 2
        // and not 3.
        db.insertCategory(trash);
        // One hit puts Listening ahead of Grammar, because the list orders by hits first; the
        // click below raises it to 2.
        db.updateNumViews(new CateVO(2, "Listening"));
        // Favorite 1 on Grammar is what makes its icon visible at row 1.
        db.updateCategoryFavorite(1, 1);
        // Category 2 is Listening; "95" is expected back as the duration text unchanged.
        db.insertVideo(new VideoVO("abc", "Lesson 1", 2, "", "95", 0));
        // In category 1, so it must not appear in Listening's list.
        db.insertVideo(new VideoVO("xyz", "Other", 1, "", "10", 0));

        // The launch intent has no cate_id extra, so the first screen lists categories.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity categories = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        ListView list = categories.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Grammar", text(row(list, 1), R.id.title));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.icon_favorite).getVisibility());
        View first = click(categories, 0);
        assertEquals("Listening", text(first, R.id.title));
        assertEquals(View.GONE, first.findViewById(R.id.icon_favorite).getVisibility());
        Cursor cursor = db.getCategory(2);
        cursor.moveToFirst();
        // Worked: 1 hit before launch, plus 1 from the click, gives 2.
        assertEquals(2, cursor.getInt(cursor.getColumnIndexOrThrow(DBAdapter.KEY_CATE_HIT)));
        db.close();

        // The intent the click started, carrying cate_id 2.
        Intent opened = shadowOf(categories).getNextStartedActivity();
        MainActivity videos = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        // Only "abc"; "xyz" belongs to category 1.
        assertEquals(1, ((ListView) videos.findViewById(R.id.list)).getAdapter().getCount());
        View video = click(videos, 0);
        assertEquals("Lesson 1", text(video, R.id.title));
        assertEquals("95", text(video, R.id.duration));

        // Started for a result, so it is read from the for-result queue rather than
        // getNextStartedActivity.
        Intent play = shadowOf(videos).getNextStartedActivityForResult().intent;
        assertEquals(PlayVideoActitity.class.getName(), play.getComponent().getClassName());
        assertEquals("abc", play.getStringExtra("video_id"));
        assertEquals("Lesson 1", play.getStringExtra("video_title"));
    }

    @Test
    public void addNativeAdPutsOneAdRowAtItsPosition() {
        CategoryApdapter categories = new CategoryApdapter(app, R.layout.row_category,
                new ArrayList<CateVO>(Arrays.asList(new CateVO(1, "A"), new CateVO(2, "B"))));
        VideoListViewApdapter videos = new VideoListViewApdapter(app, R.layout.row_video,
                new ArrayList<VideoVO>(Arrays.asList(new VideoVO("a", "A"), new VideoVO("b", "B"))));
        // Both ads go to position 1. The expected count of 3 (two items plus one ad row) and
        // ads[1] at that spot mean the second call replaces the first.
        View[] ads = {new View(app), new View(app)};
        for (View ad : ads) {
            categories.addNativeAd(ad, 1);
            videos.addNativeAd(ad, 1);
        }
        for (ListAdapter adapter : new ListAdapter[]{categories, videos}) {
            assertEquals(3, adapter.getCount());
            assertSame(ads[1], adapter.getView(1, null, null));
            // The item that was at position 1 is now at 2.
            assertEquals("B", text(adapter.getView(2, null, null), R.id.title));
        }
    }

    @Test
    public void rowImageShowsLocalFileAndPlaceholderForEmptyUrl() throws Exception {
        // Copies an image resource into a real file that the loader can decode from disk.
        File file = new File(app.getCacheDir(), "cover.png");
        try (InputStream in = app.getResources().openRawResource(R.drawable.icon_favorite);
             FileOutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        VideoVO video = new VideoVO("a", "A");
        video.photo = "file://" + file.getAbsolutePath();
        VideoListViewApdapter adapter = new VideoListViewApdapter(app, R.layout.row_video,
                new ArrayList<VideoVO>(Arrays.asList(video, new VideoVO("b", "B"))));

        ImageView image = adapter.getView(0, null, null).findViewById(R.id.image_video);
        // The loader decodes off the main thread, so this polls up to 500 times at 10 ms (about 5
        // s), running main-looper tasks each round, until the bitmap width reaches the expected
        // 24.
        for (int i = 0; i < 500 && width(image) != 24; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(24, width(image));

        // The second video gets no photo here, so the placeholder resource from LoaderImage's
        // empty-URI option is expected.
        ImageView empty = adapter.getView(1, null, null).findViewById(R.id.image_video);
        assertEquals(R.drawable.placeholder, shadowOf(empty.getDrawable()).getCreatedFromResId());
    }

    private static int width(ImageView image) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
    }
}

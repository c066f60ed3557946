/*
 * Shows one list: every category row from DBAdapter.getCategories, or, when the intent carries a
 * nonzero "cate_id" extra, that category's videos. A category click raises its hit count and
 * starts this same activity again with the id. A video click opens PlayVideoActitity for a result,
 * and a result code of 1000 calls onInterstitialDisplay. The DBAdapter opened in onCreate serves
 * both readers and the click handler until onDestroy closes it.
 */
package vn.lanvetra.language_courses;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import vn.lanvetra.language_courses.adapter.CategoryApdapter;
import vn.lanvetra.language_courses.adapter.VideoListViewApdapter;
import vn.lanvetra.language_courses.dao.CateVO;
import vn.lanvetra.language_courses.dao.DBAdapter;
import vn.lanvetra.language_courses.dao.VideoVO;
import vn.lanvetra.language_courses.fr.R;

/**
 * Lists the categories; started again with a "cate_id" extra, it lists that category's videos.
 */
public class MainActivity extends MyAppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Request code sent with the play intent; onActivityResult below looks only at the result
     * code.
     */
    private static final int PLAY_VIDEO_REQUEST = 1;

    /**
     * Opened in onCreate before any read and closed in onDestroy; each cursor taken from it is
     * closed once its rows are copied.
     */
    private DBAdapter db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        db = new DBAdapter(this).open();

        ListView list = findViewById(R.id.list);
        list.setOnItemClickListener(this);
        // A missing extra gives 0, so the launch intent shows categories. onItemClick never
        // forwards id 0.
        int cateId = getIntent().getIntExtra("cate_id", 0);
        if (cateId == 0) {
            list.setAdapter(new CategoryApdapter(this, R.layout.row_category, readCategories()));
        } else {
            // Any nonzero id gives a video list, and an id with no videos gives an empty one.
            list.setAdapter(new VideoListViewApdapter(this, R.layout.row_video, readVideos(cateId)));
        }
    }

    /**
     * Copies each cursor row, in cursor order, into a CateVO along with its favorite flag and hit
     * count; getColumnIndexOrThrow throws IllegalArgumentException if a column is absent.
     */
    private List<CateVO> readCategories() {
        List<CateVO> categories = new ArrayList<CateVO>();
        Cursor cursor = db.getCategories();
        // The cursor starts before the first row, so an empty result yields an empty list.
        while (cursor.moveToNext()) {
            CateVO cate = new CateVO(cursor.getInt(cursor.getColumnIndexOrThrow(DBAdapter.KEY_CATE_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(DBAdapter.KEY_CATE_TITLE)),
                    cursor.getString(cursor.getColumnIndexOrThrow(DBAdapter.KEY_CATE_PHOTO)));
            cate.favorite = cursor.getInt(cursor.getColumnIndexOrThrow(DBAdapter.KEY_CATE_FAVORITE));
            cate.hits = cursor.getInt(cursor.getColumnIndexOrThrow(DBAdapter.KEY_CATE_HIT));
            categories.add(cate);
        }
        cursor.close();
        return categories;
    }

    /**
     * Video ids are strings, unlike category ids; photo and duration are set after construction.
     */
    private List<VideoVO> readVideos(int cateId) {
        List<VideoVO> videos = new ArrayList<VideoVO>();
        Cursor cursor = db.getVideoByCate(cateId);
        while (cursor.moveToNext()) {
            VideoVO video = new VideoVO(cursor.getString(cursor.getColumnIndexOrThrow(DBAdapter.KEY_VIDEO_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(DBAdapter.KEY_VIDEO_TITLE)));
            video.photo = cursor.getString(cursor.getColumnIndexOrThrow(DBAdapter.KEY_VIDEO_PHOTO));
            video.duration = cursor.getString(cursor.getColumnIndexOrThrow(DBAdapter.KEY_VIDEO_DURATION));
            videos.add(video);
        }
        cursor.close();
        return videos;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns whatever object the current adapter holds at that position, so the type test
        // tells which list is showing.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof CateVO) {
            CateVO cate = (CateVO) item;
            if (cate.id != 0) {
                // The hit is counted before the next screen opens. In the launcher test, a row
                // seeded with 1 hit reads 2 after one click.
                db.updateNumViews(cate);
                // Opens another MainActivity on the back stack instead of swapping adapters, so
                // Back returns to the categories.
                startActivity(new Intent(this, MainActivity.class).putExtra("cate_id", cate.id));
            }
        } else {
            VideoVO video = (VideoVO) item;
            // A video id of "0" is skipped, as category id 0 is.
            if (!video.id.equals("0")) {
                startActivityForResult(new Intent(this, PlayVideoActitity.class)
                        .putExtra("video_id", video.id)
                        .putExtra("video_title", video.title), PLAY_VIDEO_REQUEST);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tests show PlayVideoActitity finishing with 1000 on both back and close. Whether an
        // ad then appears is decided in onInterstitialDisplay.
        if (resultCode == 1000) {
            onInterstitialDisplay();
        }
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }
}

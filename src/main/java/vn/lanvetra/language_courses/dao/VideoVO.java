/*
 * Video record mirroring the tbl_video columns, with course_id stored as cate_id. An id of "0"
 * marks an ad row, whose adView holds the view the list shows. All strings start empty, so a
 * default-built record shows blank text.
 */
package vn.lanvetra.language_courses.dao;

import android.view.View;

public class VideoVO {
    public String id = "";
    public String title = "";
    public String photo = "";
    public String duration = "";
    public int course_id = 0;
    public int ordering = 0;

    public View adView = null;

    public VideoVO() {
    }

    public VideoVO(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public VideoVO(String id, String title, int course_id, String photo, String duration, int ordering) {
        this.id = id;
        this.title = title;
        this.course_id = course_id;
        this.ordering = ordering;
        this.photo = photo;
        this.duration = duration;
    }
}

/*
 * Category record mirroring the category table's columns. An id of 0 marks an ad row, whose adView
 * holds the view the list shows. status starts at 1, the value getCategories filters on, and
 * favorite at 0, which keeps the icon hidden.
 */
package vn.lanvetra.language_courses.dao;

import android.view.View;

import java.io.Serializable;

public class CateVO implements Serializable {
    public int id = 0;
    public String title = "";
    public String photo = "";
    public int ordering = 0;
    public int last_update = 0;
    public int favorite = 0;
    public int status = 1;
    public int updated_items = 1;
    public int hits = 0;

    public View adView = null;

    public CateVO() {
    }

    public CateVO(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public CateVO(int id, String title, String photo) {
        this.id = id;
        this.title = title;
        this.photo = photo;
    }
}

/*
 * Plain holder for an advertisement's id and photo, both strings that start empty.
 */
package vn.lanvetra.language_courses.dao;

public class AdvertiseVO {
    public String id = "";
    public String photo = "";

    public AdvertiseVO() {
    }

    public AdvertiseVO(String id, String photo) {
        this.id = id;
        this.photo = photo;
    }
}

/*
 * Integer codes 0 to 2 for a category state: trash, public, update.
 */
package vn.lanvetra.language_courses.dao;

public class CategoryState {
    public static final int TRASH = 0;
    public static final int PUBLIC = 1;
    public static final int UPDATE = 2;
}

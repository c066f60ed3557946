package vn.lanvetra.language_courses.dao;

/**
 * Integer codes 0 to 3 for a rate status: initial, rejected, later, accepted.
 */
public class StatusRate {
    public static final int INIT = 0;
    public static final int REJECT = 1;
    public static final int LATER = 2;
    public static final int ACCEPT = 3;
}

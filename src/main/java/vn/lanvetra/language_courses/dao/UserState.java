/*
 * Holds the user's data version, which is 1 unless a value is passed in.
 */
package vn.lanvetra.language_courses.dao;

public class UserState {
    public int data_version = 1;

    public UserState() {
    }

    public UserState(int data_version) {
        this.data_version = data_version;
    }
}

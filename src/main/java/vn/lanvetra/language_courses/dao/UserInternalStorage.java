/*
 * Saves and loads UserState in the private "user_state" preferences, keeping only data_version.
 * read treats a stored 0, or no value at all, as absent and then returns a default UserState whose
 * version is 1.
 */
package vn.lanvetra.language_courses.dao;

import android.content.Context;
import android.content.SharedPreferences;

public class UserInternalStorage {
    public static boolean store(Context mContext, UserState user) {
        // Commit writes synchronously.
        SharedPreferences settings = mContext.getSharedPreferences("user_state", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt("data_version", user.data_version);
        editor.commit();
        return true;
    }

    public static UserState read(Context mContext) {
        int data_version = mContext.getSharedPreferences("user_state", Context.MODE_PRIVATE).getInt("data_version", 0);

        // Example: nothing stored reads as 0 and yields version 1; a stored 3 yields version 3.
        return (data_version == 0) ? new UserState() : new UserState(data_version);
    }
}

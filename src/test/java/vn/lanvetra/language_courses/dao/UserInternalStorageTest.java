/*
 * Checks that reading before anything is stored gives data_version 1, and that after store the
 * read returns the written 7.
 */
package vn.lanvetra.language_courses.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInternalStorageTest {
    @Test
    public void readGivesOneUntilStoreWritesAVersion() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1, UserInternalStorage.read(context).data_version);

        UserInternalStorage.store(context, new UserState(7));
        assertEquals(7, UserInternalStorage.read(context).data_version);
    }
}

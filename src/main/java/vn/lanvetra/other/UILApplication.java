/*
 * Initializes the shared image loader with default settings as the process starts, before any
 * activity displays images.
 */
package vn.lanvetra.other;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class UILApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static void logActivityScreen(Activity activity) {
        // Logs, for example, "Screen: PlayVideoActitity", which the player test reads back.
        Log.i("UILApplication", "Screen: " + activity.getClass().getSimpleName());
    }
}

/*
 * Wraps the global Universal Image Loader with one set of display options, so every image shown
 * through it uses the placeholder while loading, for an empty URI and on failure, and is cached in
 * memory. The loader must already be initialized, as UILApplication does.
 */
package vn.lanvetra.other;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import vn.lanvetra.language_courses.fr.R;

public class LoaderImage {
    private static LoaderImage instance;
    private final DisplayImageOptions options;

    private LoaderImage() {
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.placeholder)
                .showImageForEmptyUri(R.drawable.placeholder)
                .showImageOnFail(R.drawable.placeholder)
                .cacheInMemory(true)
                .build();
    }

    /**
     * The context is ignored. The first call creates the one instance and later calls return it.
     */
    public static LoaderImage ins(Context context) {
        if (instance == null) {
            instance = new LoaderImage();
        }
        return instance;
    }

    public void show(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}

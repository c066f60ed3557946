package vn.lanvetra.other;

import com.heyzap.sdk.ads.HeyzapAds;

/**
 * Heyzap status listener with empty bodies; subclasses override only the events they need.
 */
public class HeyzapHandle implements HeyzapAds.OnStatusListener {
    /**
     * Clicks are ignored unless a subclass overrides this.
     */
    @Override
    public void onClick(String tag) {
    }

    @Override
    public void onHide(String tag) {
    }
}

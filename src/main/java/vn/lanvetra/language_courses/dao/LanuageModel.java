/*
 * Process-wide holder for remote config flags, lock and update switches, the data version, ad
 * timing and the advertisement list. ins() creates the single instance on its first call and
 * returns that same instance afterwards. All fields are public and mutable, and the defaults shown
 * apply until other code assigns them.
 */
package vn.lanvetra.language_courses.dao;

import java.util.ArrayList;
import java.util.List;

public class LanuageModel {
    private static LanuageModel instance;

    public boolean loadedRemoteConfig = false;
    public boolean newversion = false;
    public int force_update = 0;

    public boolean locked = true;
    public boolean update_data = false;
    public boolean always_update_views = false;

    public int data_version = 1;
    public int time2adv = 1;

    public List<AdvertiseVO> advertises = new ArrayList<AdvertiseVO>();
    public int height_banner = 0;
    public int native_full = 5;

    protected LanuageModel() {}

    public static LanuageModel ins() {
        if (instance == null) {
            instance = new LanuageModel();
        }
        return instance;
    }
}

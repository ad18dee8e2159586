/*
 * Lazily creates one shared RealmManager under the class lock. Its configuration names the
 * walls.realm file.
 */
package storage;

import io.realm.RealmConfiguration;

/** Holds the configuration of the Realm store where the wallpaper list is kept. */
public class RealmManager {
    static RealmManager instance;
    public final RealmConfiguration configuration = new RealmConfiguration("walls.realm");

    public static synchronized RealmManager getInstance() {
        if (instance == null) instance = new RealmManager();
        return instance;
    }
}

/*
 * A Realm model for a wallpaper: name, URL, categories and a premium flag. Realm uses the empty
 * constructor, and the four-argument one fills every field in the order given.
 */
package storage;

import io.realm.RealmObject;

/** A wallpaper row in the Realm store. */
public class WallRealm extends RealmObject {
    public String name;
    public String url;
    public String categories;
    public boolean premium;

    public WallRealm() {
    }

    public WallRealm(String name, String url, String categories, boolean premium) {
        this.name = name;
        this.url = url;
        this.categories = categories;
        this.premium = premium;
    }

    public String getName() { return name; }
    public String getUrl() { return url; }
    public String getCategories() { return categories; }
    public boolean getPremium() { return premium; }
}

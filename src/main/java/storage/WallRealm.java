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
    public void setName(String name) { this.name = name; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getCategories() { return categories; }
    public void setCategories(String categories) { this.categories = categories; }
    public boolean getPremium() { return premium; }
    public void setPremium(boolean premium) { this.premium = premium; }
}

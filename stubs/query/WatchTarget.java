// Stand-in for Firestore's Query at a document path.
package query;

public final class WatchTarget {
    public final String path;

    private WatchTarget(String path) {
        this.path = path;
    }

    public static WatchTarget forPath(String path) {
        return new WatchTarget(path);
    }
}

// Stand-in for Firestore's DocumentKey: a document's path ("collection/id").
package docs;

public final class DocumentKey {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }
}

// Stand-in for Firestore's ListenOptions.
package query;

public final class ListenOptions {
    public boolean includeDocumentChanges;
    public boolean includeMetadataChanges;
    public boolean waitForSync;
}

// Stand-in for Firestore's snapshot handlers. kind 0 (a = result TaskCompletionSource, b = registration
// TaskCompletionSource): completes a with the first snapshot (or error) and removes the registration.
// kind 1 (a = FirestoreDocRef, b = kind-0 handler): turns the raw document into a DocumentSnapshot for b.
package docs;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

@SuppressWarnings("unchecked")
public final class ResultHandler {
    public final int kind;
    public final Object a;
    public final Object b;

    public ResultHandler(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    public void onEvent(Object value, Exception error) {
        if (kind == 1) {
            DocumentSnapshot snapshot = error != null ? null : new DocumentSnapshot((FirestoreDocRef) a, (Map<String, Object>) value);
            ((ResultHandler) b).onEvent(snapshot, error);
            return;
        }
        ((TaskCompletionSource<Object>) b).getTask().addOnCompleteListener(t -> ((WatchResult) t.getResult()).remove());
        if (error != null) {
            ((TaskCompletionSource<Object>) a).trySetException(error);
        } else {
            ((TaskCompletionSource<Object>) a).trySetResult(value);
        }
    }
}

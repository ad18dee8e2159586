// Stand-in for Firestore's EventManager: registers listeners, reads each one's document from the DocumentStore and raises it (null when missing) or the read error.
package query;

import com.google.firebase.firestore.DocumentStore;

import java.util.ArrayList;
import java.util.List;

public final class ListenerHub {
    public final TaskQueue queue;
    public final List<TargetListener> listeners = new ArrayList<>();

    public ListenerHub(TaskQueue queue) {
        this.queue = queue;
    }

    public void listen(TargetListener listener) {
        listeners.add(listener);
        try {
            // Raises one event only, at registration, unlike Firestore listeners, which also get
            // later changes.
            listener.onEvent(DocumentStore.get(listener.target.path), null);
        } catch (Exception e) {
            listener.onEvent(null, e);
        }
    }

    public void stopListening(TargetListener listener) {
        listeners.remove(listener);
    }
}

// Stand-in for the Firestore server: documents read from a JSON file (system property firestore.data, default
// stubs/firestore/documents.json), nested as {collection: {id: {field: value}}}.
package com.google.firebase.firestore;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class DocumentStore {
    /** The fields of the document at path ("collection/id"), or null when there is none. */
    public static Map<String, Object> get(String path) throws IOException {
        Object node;
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("firestore.data", "stubs/firestore/documents.json")))) {
            node = new Gson().fromJson(in, Map.class);
        }
        for (String segment : path.split("/")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return node instanceof Map ? (Map<String, Object>) node : null;
    }
}

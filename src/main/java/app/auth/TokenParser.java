/*
 * Takes the middle part of a dot-separated token, base64url-decodes it as UTF-8 and parses it as a
 * JSON object.
 */
package app.auth;

import android.util.Base64;

import org.json.JSONObject;

/**
 * Reads a session token of the form header.payload.signature, whose payload is base64url JSON.
 */
public final class TokenParser {
    /**
     * Returns the token's payload claims, or null when the token is not of that form.
     */
    public static JSONObject parse(String token) {
        // Limit -1 keeps empty parts, so "a.b." still yields three parts while "a.b" yields two
        // and returns null.
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) {
            return null;
        }
        try {
            return new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), "UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Exercises the auth classes. UserSession picks its credential from a UserRecord, and the session
 * types survive a Parcel round trip. TokenParser reads a token's middle part,
 * BrowserSignInSessionStore keeps a separate preferences file per name, and SessionHolder sets up
 * the shared store once. token() and roundTrip() are helpers shared by the tests.
 */
package app.auth;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;

import app.user.UserMetadata;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthSessionTest {
    static String token(String payload) {
        // Builds a three-part dotted token: a fixed header, the payload as unpadded URL-safe
        // Base64, and a fixed last part.
        return "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".sig";
    }

    static <T> T roundTrip(android.os.Parcelable value, android.os.Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        value.writeToParcel(p, 0);
        // Rewinds so that reading starts at the first byte written.
        p.setDataPosition(0);
        T back = creator.createFromParcel(p);
        // Checks that reading consumed exactly what was written, so a mismatch between
        // writeToParcel and CREATOR fails here.
        assertEquals(p.dataSize(), p.dataPosition());
        p.recycle();
        return back;
    }

    @Test
    public void userSessionTakesLastTokenAndRoundTrips() {
        UserMetadata meta = new UserMetadata(1000L, 2000L);
        // Three entries: s1 and s2 carry tokens and s3 has an empty one. The credential comes from
        // s2, the last entry with a non-empty token, and takes the record's persistent flag.
        UserRecord record = new UserRecord(List.of(new SessionEntry("s1", token("{\"sub\":\"a\"}")),
                new SessionEntry("s2", token("{\"sub\":\"b\"}")), new SessionEntry("s3", "")), true, meta);
        UserSession user = new UserSession(record);
        assertEquals("s2", user.credential.sessionId);
        assertTrue(user.credential.persistent);
        assertSame(meta, user.metadata);

        UserSession back = roundTrip(user, UserSession.CREATOR);
        assertEquals("s2", back.credential.sessionId);
        assertEquals(user.credential.sessionToken, back.credential.sessionToken);
        assertTrue(back.credential.persistent);
        // The whole record travels with the session, including the empty-token s3 entry, the
        // persistent flag and both metadata timestamps.
        assertEquals(3, back.session.entries.size());
        assertEquals("s3", back.session.entries.get(2).sessionId);
        assertEquals("", back.session.entries.get(2).sessionToken);
        assertTrue(back.session.persistent);
        assertEquals(1000L, back.metadata.creationTimestamp);
        assertEquals(2000L, back.session.metadata.lastSignInTimestamp);
    }

    @Test
    public void recordWithoutTokensGivesTokenlessCredential() {
        // With only a null-token entry, the credential has neither id nor token but still carries
        // persistent = true.
        UserSession user = new UserSession(new UserRecord(List.of(new SessionEntry("s1", null)), true, null));
        assertNull(user.credential.sessionId);
        assertNull(user.credential.sessionToken);
        assertTrue(user.credential.persistent);

        AuthSession back = roundTrip(user.credential, AuthSession.CREATOR);
        assertNull(back.sessionId);
        assertTrue(back.persistent);
        // A fully set, non-persistent credential checks that both strings and a false flag are
        // written and read back.
        AuthSession full = roundTrip(new AuthSession("id", "tok", false), AuthSession.CREATOR);
        assertEquals("id", full.sessionId);
        assertEquals("tok", full.sessionToken);
        assertFalse(full.persistent);
    }

    @Test
    public void tokenParserReadsPayload() throws Exception {
        assertEquals("user-1", TokenParser.parse(token("{\"sub\":\"user-1\",\"exp\":99}")).getString("sub"));
        // A string without dot-separated parts yields null instead of throwing.
        assertNull(TokenParser.parse("not-a-token"));
    }

    @Test
    public void signInStoreKeepsOneFilePerSession() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the reads below see the value.
        BrowserSignInSessionStore.getPreferences(context, "a").edit().putString("k", "1").commit();
        SharedPreferences b = BrowserSignInSessionStore.getPreferences(context, "b");
        b.edit().putString("k", "2").putString("j", "3").commit();
        assertEquals("1", BrowserSignInSessionStore.getPreferences(context, "a").getString("k", null));
        // Clearing b must empty only b's file; the value stored under a stays.
        BrowserSignInSessionStore.clearAll(b);
        assertTrue(BrowserSignInSessionStore.getPreferences(context, "b").getAll().isEmpty());
        assertEquals("1", BrowserSignInSessionStore.getPreferences(context, "a").getString("k", null));
    }

    @Test
    public void sessionHolderCreatesSharedStoreOnce() {
        // The holder's component is the single SessionComponent, and the shared store already
        // exists.
        assertSame(SessionComponent.INSTANCE, SessionHolder.instance.component);
        BrowserSignInSessionStore store = BrowserSignInSessionStore.sharedInstance;
        assertNotNull(store);
        // Constructing another holder must not replace the shared store.
        new SessionHolder();
        assertSame(store, BrowserSignInSessionStore.sharedInstance);
    }
}

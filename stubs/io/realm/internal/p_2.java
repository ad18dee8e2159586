// Stand-in for Realm's internal iterator interface (obfuscated p_2).
package io.realm.internal;

public interface p_2 extends java.util.Iterator<Object> {
}

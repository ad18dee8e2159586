/*
 * The builder is changed in place, so a reused builder returns its earlier text followed by both
 * parts.
 */
package text;

public final class StringConcat {
    /** Appends both parts to the builder and returns the whole text. */
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}

/*
 * The builder is changed in place, so any text it already holds stays in the result: a builder
 * holding "a", given "b" and "c", returns "abc".
 */
package androidx.fragment.app;

public final class oOo0oOoOoO0o0O0O_2 {
    // Appends both strings to the builder and returns the result.
    public static String OoOo0OoO0OoO0oO0(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}

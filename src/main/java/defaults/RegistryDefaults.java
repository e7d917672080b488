/*
 * Holds one shared oOoOoOo0O0O0oO0o_2 instance, created when the class loads, so every reader sees
 * the same object.
 */
package defaults;

public final class RegistryDefaults {
    public static final com.bumptech.glide.oOoOoOo0O0O0oO0o_2 GLIDE_REGISTRY = new com.bumptech.glide.oOoOoOo0O0O0oO0o_2();
}

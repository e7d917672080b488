/*
 * An empty class; RegistryDefaults keeps one shared instance, and BaseLoaderRegistry's
 * getGlideRegistry returns this type.
 */
package com.bumptech.glide;

public class oOoOoOo0O0O0oO0o_2 {
}

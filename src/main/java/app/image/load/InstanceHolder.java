/*
 * Exposes a single eagerly created, shared instance of an otherwise empty class.
 */
package app.image.load;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}

/*
 * An immutable carrier of a path plus index, width and mode, with the same fields as MediaRequest;
 * the mapper test passes it to ResourceMapper.
 */
package spec;

public final class ImageSpec {
    public final String path;
    public final int index;
    public final int width;
    public final int mode;

    public ImageSpec(String path, int index, int width, int mode) {
        this.path = path;
        this.index = index;
        this.width = width;
        this.mode = mode;
    }
}

/*
 * An immutable carrier of a path and three ints, index, width and mode; the mapper test compares
 * all four as text.
 */
package media;

public final class MediaRequest {
    public final String path;
    public final int index;
    public final int width;
    public final int mode;

    public MediaRequest(String path, int index, int width, int mode) {
        this.path = path;
        this.index = index;
        this.width = width;
        this.mode = mode;
    }
}

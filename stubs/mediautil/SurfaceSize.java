// Stands in for the video renderer: a surface's size.
package mediautil;

public final class SurfaceSize {
    public final int width;
    public final int height;

    public SurfaceSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SurfaceSize && ((SurfaceSize) o).width == width && ((SurfaceSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}

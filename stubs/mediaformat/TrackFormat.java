// Stands in for the video renderer: a track's format.
package mediaformat;

public final class TrackFormat {
    public final ColorInfo colorInfo;

    public TrackFormat(ColorInfo colorInfo) {
        this.colorInfo = colorInfo;
    }

    public TrackFormatBuilder buildUpon() {
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.colorInfo = colorInfo;
        return builder;
    }
}

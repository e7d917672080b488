// Stands in for the video renderer: a builder of track formats.
package mediaformat;

public final class TrackFormatBuilder {
    public ColorInfo colorInfo;

    public TrackFormat build() {
        return new TrackFormat(colorInfo);
    }
}

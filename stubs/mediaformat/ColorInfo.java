// Stands in for the video renderer: a format's colour information.
package mediaformat;

public final class ColorInfo {
    // Transfer 3 is SDR, 7 HLG; -1 is unset.
    public static final ColorInfo SDR_DEFAULT = new ColorInfo(3);
    public final int transfer;

    public ColorInfo(int transfer) {
        this.transfer = transfer;
    }

    public boolean isValid() {
        return transfer != -1;
    }
}

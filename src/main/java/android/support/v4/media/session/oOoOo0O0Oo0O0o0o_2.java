/*
 * Groups a DataEncoder, the object it is to encode and its EncodeOptions into one holder. The
 * constructor sets the three final fields once, and nothing here checks them for null or calls the
 * encoder.
 */
package android.support.v4.media.session;

import load.DataEncoder;
import load.EncodeOptions;

// The writer handed to a disk cache's put: the encoder, the data and its options.
public final class oOoOo0O0Oo0O0o0o_2 {
    public final DataEncoder OoOo0oO0o0o0oOo0;
    public final Object oOo0oO0o0O0O0Oo0;
    public final EncodeOptions oOoO0OoO0oOo0oOo;

    public oOoOo0O0Oo0O0o0o_2(DataEncoder encoder, Object data, EncodeOptions options) {
        this.OoOo0oO0o0o0oOo0 = encoder;
        this.oOo0oO0o0O0O0Oo0 = data;
        this.oOoO0OoO0oOo0oOo = options;
    }
}

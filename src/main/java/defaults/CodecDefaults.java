/*
 * Creates two separate CodecFactory objects once, when the class loads; each constant always
 * returns the same object.
 */
package defaults;

import codec.CodecFactory;

public final class CodecDefaults {
    public static final CodecFactory DECODER_FACTORY = new CodecFactory() {
    };
    public static final CodecFactory ENCODER_FACTORY = new CodecFactory() {
    };
}

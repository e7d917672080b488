/*
 * Fixes UTF-8 as the charset for lines, in one shared constant.
 */
package format;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ReplyCharsets {
    public static final Charset LINE_CHARSET = StandardCharsets.UTF_8;
}

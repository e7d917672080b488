/*
 * Holds compiled regexes for RTSP/1.0 start lines and for the Content-Length header. Their capture
 * groups give the method and URI, the status code and reason, or the length.
 */
package format;

import java.util.regex.Pattern;

public final class ReplyPatterns {
    // A request start line: METHOD uri RTSP/1.0.
    public static final Pattern GREETING_PATTERN = Pattern.compile("([A-Z_]+) (.+) RTSP/1\\.0");
    // A status start line: RTSP/1.0 code reason.
    public static final Pattern END_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d{3}) (.+)");
    /**
     * Matches any letter case and at most one whitespace after the colon: "content-length: 42"
     * captures 42.
     */
    public static final Pattern CODE_PATTERN = Pattern.compile("Content-Length:\\s?(\\d+)", Pattern.CASE_INSENSITIVE);
}

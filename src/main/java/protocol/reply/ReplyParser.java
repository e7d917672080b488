/*
 * Turns a stream of CRLF-terminated lines into ProtocolResponse objects. readLine pulls one raw
 * line from the stream, and processLine is called with each line in turn. A small state machine
 * runs over the public fields: lines collects text, state tracks the phase, and replyCode keeps
 * the last matched code.
 */
package protocol.reply;

import errors.ProtocolException;

import response.ProtocolResponse;

import common.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;

import format.ReplyPatterns;
import format.ReplyCharsets;

public final class ReplyParser {

    public Object lines;
    public int state;
    public long replyCode;

    public ReplyParser() {
        // The ArrayList is stored behind the Object-typed field and cast back when each line is
        // processed.
        this.lines = new ArrayList<String>();
        this.state = 1;
    }

    // Reads bytes up to and including the next CRLF, starting with the already read first byte.
    public static byte[] readLine(byte first, DataInputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] pair = new byte[]{first, input.readByte()};
        output.write(pair);

        // Stops once the previous byte is 13 and the latest is 10. For example, with first 13 and
        // a next byte of 10, only those two bytes are returned.
        while (pair[0] != 13 || pair[1] != 10) {
            pair[0] = pair[1];
            output.write(pair[1] = input.readByte());
        }

        return output.toByteArray();
    }

    // Returns the complete response once its header block ends, otherwise null.
    public ProtocolResponse processLine(byte[] bytes) throws ProtocolException {
        Preconditions.checkArgument(bytes.length >= 2 && bytes[bytes.length - 2] == 13 && bytes[bytes.length - 1] == 10);
        // Decodes the line without its trailing CRLF, so a bare CRLF gives an empty string.
        String line = new String(bytes, 0, bytes.length - 2, ReplyCharsets.LINE_CHARSET);
        ArrayList<String> collected = (ArrayList<String>) this.lines;
        // Every line is appended before the state is checked, so lines seen before the phase
        // changes are kept as well.
        collected.add(line);
        int currentState = this.state;
        if (currentState != 1) {
            if (currentState != 2) {
                // Any state other than 1 or 2, such as 3, throws here after the line has already
                // been collected.
                throw new IllegalStateException();
            }

            long parsed;
            try {
                Matcher matcher = ReplyPatterns.CODE_PATTERN.matcher(line);
                if (matcher.find()) {
                    String digits = matcher.group(1);
                    digits.getClass();
                    parsed = Long.parseLong(digits);
                } else {
                    // The value -1 marks a line with no code, so an earlier replyCode is kept
                    // rather than overwritten.
                    parsed = -1L;
                }
            } catch (NumberFormatException e) {
                throw ProtocolException.create(line, e);
            }

            if (parsed != -1L) {
                this.replyCode = parsed;
            }

            if (line.isEmpty()) {
                // If no positive code was seen, replyCode stays at 0, so the empty line returns
                // all collected lines and resets to state 1.
                if (this.replyCode <= 0L) {
                    ProtocolResponse response = ProtocolResponse.fromLines(collected);
                    collected.clear();
                    this.state = 1;
                    this.replyCode = 0L;
                    return response;
                }

                this.state = 3;
            }
        } else {
            // In state 1, only a greeting or end line moves parsing to state 2. Other lines return
            // null.
            if (ReplyPatterns.GREETING_PATTERN.matcher(line).matches() || ReplyPatterns.END_PATTERN.matcher(line).matches()) {
                this.state = 2;
            }
        }
        return null;
    }
}

/*
 * Drives ReplyParser the way a reader would: readLine gets the first byte already read plus the
 * stream, and processLine returns null until a reply is complete. It then feeds bad lines, once
 * after setting the state field by hand, to see which exception each raises.
 */
package protocol.reply;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.List;

import errors.ProtocolException;
import org.junit.Test;
import response.ProtocolResponse;

public class ReplyParserTest {
    @Test
    public void readsRepliesInARow() throws Exception {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(
                ("RTSP/1.0 200 OK\r\nCSeq: 1\r\n\r\nOPTIONS rtsp://host/ RTSP/1.0\r\ncontent-length: 4\r\n\r\n")
                        .getBytes()));
        ReplyParser parser = new ReplyParser();
        ProtocolResponse response = null;
        // Each pass reads one line. The loop ends at the blank line after CSeq, which is kept as
        // the reply's last entry.
        while (response == null) {
            response = parser.processLine(ReplyParser.readLine(in.readByte(), in));
        }
        assertEquals(List.of("RTSP/1.0 200 OK", "CSeq: 1", ""), response.lines);
        assertEquals(1, parser.state);
        // The three lines left are the OPTIONS line, the content-length header and the final blank
        // line.
        for (int i = 0; i < 3; i++) {
            assertNull(parser.processLine(ReplyParser.readLine(in.readByte(), in)));
        }
        assertEquals(3, parser.state);
        assertEquals(4, parser.replyCode);
    }

    @Test
    public void rejectsMalformedLines() {
        ReplyParser parser = new ReplyParser();
        assertThrows(IllegalArgumentException.class, () -> parser.processLine("RTSP/1.0 200 OK\n".getBytes()));
        parser.state = 2;
        ProtocolException e = assertThrows(ProtocolException.class,
                () -> parser.processLine("Content-Length: 99999999999999999999\r\n".getBytes()));
        assertTrue(e.getMessage().contains("99999999999999999999"));
    }
}

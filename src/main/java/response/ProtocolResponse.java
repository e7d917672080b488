/*
 * fromLines copies the given list into a new ArrayList, so later changes to the caller's list
 * don't reach the response; the lines field itself can still be modified.
 */
package response;

import java.util.ArrayList;
import java.util.List;

public final class ProtocolResponse {
    public final List<String> lines;

    private ProtocolResponse(List<String> lines) {
        this.lines = lines;
    }

    public static ProtocolResponse fromLines(List<String> lines) {
        return new ProtocolResponse(new ArrayList<>(lines));
    }
}

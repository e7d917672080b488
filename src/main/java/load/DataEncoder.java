/*
 * The one method writes data into a file using the options and returns a boolean; the disk-cache
 * tests expect a false result to leave nothing stored.
 */
package load;

import java.io.File;

public interface DataEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}

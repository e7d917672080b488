/*
 * An empty options class; DataEncoder.encode receives an instance alongside the data.
 */
package load;

public class EncodeOptions {
}

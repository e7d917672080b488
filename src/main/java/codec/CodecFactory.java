/*
 * A method-less interface; CodecDefaults creates its two shared instances as anonymous classes.
 */
package codec;

public interface CodecFactory {
}

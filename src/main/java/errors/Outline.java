/*
 * A checked exception with no message of its own; BaseLoaderRegistry.createLoader declares it.
 */
package errors;

public class Outline extends Exception {
}

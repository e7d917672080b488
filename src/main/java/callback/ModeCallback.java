/*
 * Declares an interface with no methods; SystemUiBase stores an instance of it as its callback.
 */
package callback;

public interface ModeCallback {
}

/*
 * Declares an empty class with no state; its instances differ only by identity.
 */
package app.effect;

public class Shadow {
}

/*
 * An empty class without fields or methods; its instances carry only their identity.
 */
package app.paint;

public class Fill {
}

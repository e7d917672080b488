/*
 * An empty class whose instances hold no data and compare by identity.
 */
package app.text;

public class Typeface {
}

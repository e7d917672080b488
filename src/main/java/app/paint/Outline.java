/*
 * Holds no state or behavior; each instance is distinct only by reference.
 */
package app.paint;

public class Outline {
}

/*
 * Abstract base that holds public, mutable appearance settings for subclasses, with no behavior or
 * checks.
 */
package app.style;

import app.text.Typeface;

import app.effect.Shadow;

import app.paint.Outline;
import app.paint.Fill;

public abstract class ViewStyle {
    public Fill fill;
    public Outline outline;
    public float opacity;
    public Shadow shadow;
    public Typeface typeface;
}

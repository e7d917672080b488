/*
 * Converts configuration nodes or image specs into media requests, URL strings or child nodes. The
 * fixed kind code picks the conversion. The prefix serves as a path prefix, a format pattern or a
 * child key, depending on that conversion.
 */
package app.image.load;

import androidx.fragment.app.oOo0oOoOoO0o0O0O_2;

import java.util.function.Function;

public final class ResourceMapper implements Function {
    public final int kind;
    public final String prefix;


    public ResourceMapper(String prefix, int kind) {
        this.kind = kind;
        this.prefix = prefix;
    }


    @Override public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }


    @Override public final Object apply(Object arg) {
        // kind selects which mapping this instance performs
        switch (this.kind) {
            case 0: {
                config.ConfigNode args = (config.ConfigNode) arg;
                String path = args.getString("path", null);
                path = oOo0oOoOoO0o0O0O_2.OoOo0OoO0OoO0oO0(new StringBuilder(), prefix, path);
                // Width falls back to -1 when absent, and the request always gets index -1 and
                // mode 4.
                int width = args.getInt("width", -1);
                return new media.MediaRequest(path, -1, width, 4);
            }
            case 1: {
                spec.ImageSpec image = (spec.ImageSpec) arg;
                // Here the prefix is a format pattern, so "img/%s.png" with path "a" gives
                // "img/a.png".
                String path = String.format(prefix, image.path);
                return new media.MediaRequest(path, image.index, image.width, image.mode);
            }
            case 2: {
                spec.ImageSpec image = (spec.ImageSpec) arg;
                String path = oOo0oOoOoO0o0O0O_2.OoOo0OoO0OoO0oO0(new StringBuilder(), prefix, image.path);
                return new media.MediaRequest(path, image.index, image.width, image.mode);
            }
            case 3:
                // A missing url key yields an empty string rather than null.
                return ((config.ConfigNode) arg).getChild(prefix).getString("url", "");
            case 4:
                return ((config.ConfigNode) arg).getChild(prefix);
            default: {
                // The argument must be a String, but its value does not affect the result.
                String path = (String) arg;
                return prefix;
            }
        }
    }


    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}

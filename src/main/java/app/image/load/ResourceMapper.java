package app.image.load;

import androidx.fragment.app.oOo0oOoOoO0o0O0O_2;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class ResourceMapper implements Function {
    public final int kind;
    public final String prefix;


    public ResourceMapper(String prefix, int kind) {
        this.kind = kind;
        this.prefix = prefix;
    }


    @Override public final Function andThen(Function function) {
        int kind = this.kind;
        return Function$_CC.$default$andThen(this, function);
    }


    @Override public final Object apply(Object arg) {
        int kind = this.kind;
        final String prefix = this.prefix;
        // kind selects which mapping this instance performs
        switch (kind) {
            case 0: {
                config.ConfigNode args = (config.ConfigNode) arg;
                String path = args.getString("path", null);
                path = oOo0oOoOoO0o0O0O_2.OoOo0OoO0OoO0oO0(new StringBuilder(), prefix, path);
                // A missing width becomes -1, and this kind always uses index -1 and mode 4.
                int width = args.getInt("width", -1);
                return new media.MediaRequest(path, -1, width, 4);
            }
            case 1: {
                spec.ImageSpec t1 = (spec.ImageSpec) arg;
                // prefix is the format pattern here, with the spec's path as its only argument.
                String path1 = String.format(prefix, t1.path);
                int index = t1.index;
                int width = t1.width;
                int mode = t1.mode;
                return new media.MediaRequest(path1, index, width, mode);
            }
            case 2: {
                spec.ImageSpec t2 = (spec.ImageSpec) arg;
                String path2 = oOo0oOoOoO0o0O0O_2.OoOo0OoO0OoO0oO0(new StringBuilder(), prefix, t2.path);
                int index = t2.index;
                int width = t2.width;
                int mode = t2.mode;
                return new media.MediaRequest(path2, index, width, mode);
            }
            case 3:
                // Yields "" when the child has no url.
                return ((config.ConfigNode) arg).getChild(prefix).getString("url", "");
            case 4:
                return ((config.ConfigNode) arg).getChild(prefix);
            default: {
                // Non-String input still fails this cast, even though only prefix is returned.
                String path = (String) arg;
                return prefix;
            }
        }
    }


    public final Function compose(Function function) {
        int kind = this.kind;
        return Function$_CC.$default$compose(this, function);
    }
}

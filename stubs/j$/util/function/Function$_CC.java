// Stands in for the desugaring runtime: Function's default methods as static helpers.
package j$.util.function;

import java.util.Objects;
import java.util.function.Function;

public final class Function$_CC {
    public static Function $default$andThen(Function function, Function after) {
        Objects.requireNonNull(after);
        return value -> after.apply(function.apply(value));
    }

    public static Function $default$compose(Function function, Function before) {
        Objects.requireNonNull(before);
        return value -> function.apply(before.apply(value));
    }
}

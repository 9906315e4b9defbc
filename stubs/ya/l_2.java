package ya;

import kotlin.jvm.functions.Function1;

/** Short name for kotlin.jvm.functions.Function1: {@code d} is invoke. */
public interface l_2 extends Function1 {
    Object d(Object value);

    @Override
    default Object invoke(Object value) { return d(value); }
}

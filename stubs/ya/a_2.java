package ya;

import kotlin.jvm.functions.Function0;

/** Short name for kotlin.jvm.functions.Function0: {@code a} is invoke. */
public interface a_2 extends Function0 {
    Object a();

    @Override
    default Object invoke() { return a(); }
}

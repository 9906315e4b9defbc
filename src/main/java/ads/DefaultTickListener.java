package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** The countdown's tick listener when the caller gives none: it does nothing. */
public final class DefaultTickListener extends Lambda implements Function2 {
    /**
     * It holds no state, so one shared instance serves every countdown.
     */
    public static final DefaultTickListener INSTANCE = new DefaultTickListener();

    public DefaultTickListener() {
        // Arity 2 matches invoke's two arguments, the millis left and the ad flag.
        super(2);
    }

    @Override
    public final Object invoke(Object millisLeft, Object hasAd) {
        return Unit.INSTANCE;
    }
}

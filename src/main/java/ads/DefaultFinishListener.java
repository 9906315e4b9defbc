package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The countdown's finish listener when the caller gives none: it does nothing. */
public final class DefaultFinishListener extends Lambda implements Function1 {
    /**
     * It holds no state, so one shared instance serves every countdown.
     */
    public static final DefaultFinishListener INSTANCE = new DefaultFinishListener();

    public DefaultFinishListener() {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
    }

    @Override
    public final Object invoke(Object hasAd) {
        return Unit.INSTANCE;
    }
}

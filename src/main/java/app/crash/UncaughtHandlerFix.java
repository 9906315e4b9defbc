package app.crash;

import android.os.Build;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Forwards coroutine exceptions to the platform pre-handler on API 26 and 27 only.
 */
public final class UncaughtHandlerFix extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds this as a marker until the reflective lookup has run, then the found method or null.
    private volatile Object _preHandler = this;

    public UncaughtHandlerFix() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Method method;
        Thread.UncaughtExceptionHandler handler = null;
        // On API 26 and 27, forward the exception to the platform's uncaught exception pre-handler.
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Object cached = this._preHandler;
            // The reflective lookup runs once; a null result is cached too, so a failed lookup is
            // not retried.
            if (cached != this) {
                method = (Method) cached;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // Only a public static method is accepted, because it is invoked with a null
                    // receiver.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable e) {
                    method = null;
                }
                this._preHandler = method;
            }
            // The invocation can still throw, and that error propagates from handleException.
            Object preHandler = method != null ? invokeStatic(method) : null;
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) preHandler;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }

    // Method.invoke with a null receiver; its checked exceptions propagate unchanged, as Kotlin,
    // which has no checked exceptions, lets them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> Object invokeStatic(Method method) throws E {
        try {
            return method.invoke(null, new Object[0]);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw (E) e;
        }
    }
}

package app.crash;

import android.os.Build;

import hb.v_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import ra.a_2;
import ra.f_2;

/**
 * Forwards coroutine exceptions to the platform pre-handler on API 26 and 27 only.
 */
public final class UncaughtHandlerFix extends a_2 implements v_2 {
    // Holds this as a marker until the reflective lookup has run, then the found method or null.
    private volatile Object _preHandler = this;

    public UncaughtHandlerFix() {
        super(v_2.a_2.c);
    }

    @Override
    public void u(f_2 context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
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
            // The invocation can still throw, and that error propagates from u.
            Object preHandler = method != null ? method.invoke(null, new Object[0]) : null;
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) preHandler;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}

package oa;

/** Short name for kotlin.Result: {@code a} is Result.exceptionOrNull, which Java cannot call by name. */
public final class e_2 {
    public static Throwable a(Object result) { return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null; }
}

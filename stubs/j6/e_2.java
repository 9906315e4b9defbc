package j6;

/** Stand-in for Google Mobile Ads / measurement internals: a supplier of a value. */
public interface e_2 {
    Object zza_2();
}

package navigation;

/** What hosts the app's screens. */
public interface FragmentHost {
}

/*
 * A listener with one method, refresh, that takes and returns nothing.
 */
package events;

public interface RegistryListener {
    void refresh();
}

/*
 * Gets each rewarded-ad result that AdEventBus publishes while its channel is enabled.
 */
package app.events;

public interface AdEventListener {
    void onAdResult(AdResult result);
}

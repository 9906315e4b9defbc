/*
 * The kinds of rewarded-ad outcome that an AdResult can report.
 */
package app.events;

public enum AdEvent {
    loaded,
    failed,
    opened,
    rewarded,
    closed
}

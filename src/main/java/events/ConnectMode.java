/*
 * The two modes a connect can have, carried by AnimationCallback's onConnect and onProgress.
 */
package events;

public enum ConnectMode {
    auto,
    direct
}

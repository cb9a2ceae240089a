/*
 * One method, so callers can fetch the heartbeat text without knowing who builds it.
 */
package app.heartbeat;

/** Gives the heartbeat string: the "name/version" pairs of the libraries in use */
public interface HeartbeatInfo
{
    String getHeartbeatString();
}

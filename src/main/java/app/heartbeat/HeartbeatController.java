/*
 * Keeps one process-wide instance, created when the class loads, so every caller of getInstance
 * reads and adds to the same entry set.
 */
package app.heartbeat;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Shared entries added at run time; the live set is read on every heartbeat string */
public final class HeartbeatController
{
    private static final HeartbeatController INSTANCE = new HeartbeatController();

    /**
     * CopyOnWriteArraySet drops an entry equal to one already present, and it lets readers walk a
     * snapshot while other threads add.
     */
    private final Set<HeartbeatEntry> entries = new CopyOnWriteArraySet<>();

    private HeartbeatController() {
    }

    public static HeartbeatController getInstance() {
        return HeartbeatController.INSTANCE;
    }

    /** Live set, in the order of adding; add an entry to it to report it */
    public Set<HeartbeatEntry> getEntries() {
        return this.entries;
    }
}

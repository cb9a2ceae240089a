/*
 * Checks that getHeartbeatString, reached via runtime.b(HeartbeatInfo.class), lists the entry made
 * by the e built here before the entries held by HeartbeatController.
 */
package app.heartbeat;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.e;
import com.google.firebase.components.n;

import java.util.Collections;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

public class DefaultHeartbeatInfoTest
{
    /**
     * getEntries is the singleton's own set and every test shares it, so clearController empties
     * it after each test.
     */
    private final Set<HeartbeatEntry> controllerEntries = HeartbeatController.getInstance().getEntries();

    @After
    public void clearController() {
        controllerEntries.clear();
    }

    @Test
    public void heartbeatStringListsRegisteredThenControllerEntries() {
        final e<HeartbeatEntry> registered = new e<HeartbeatEntry>(Collections.singleton(HeartbeatEntry.class),
                Collections.emptySet(), 0, false, container -> new HeartbeatEntry("kanjiotd", "3.1"));
        final n runtime = new n(Runnable::run, Collections.emptyList(), DefaultHeartbeatInfo.getComponent(), registered);
        controllerEntries.add(new HeartbeatEntry("sqlcipher", "4.5"));

        // Each entry prints as name/version, and the entries are joined by one space with the
        // registered one first.
        assertEquals("kanjiotd/3.1 sqlcipher/4.5", runtime.b(HeartbeatInfo.class).get().getHeartbeatString());
    }
}

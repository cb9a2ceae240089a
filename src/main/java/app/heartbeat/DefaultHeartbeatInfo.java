/*
 * Builds a space-separated string of "name/version" pairs from heartbeat entries. Entries injected
 * at construction are formatted once and cached. Entries held by the shared HeartbeatController
 * are formatted on each call and appended after the cached ones. getComponent registers this type
 * with the component system, with HeartbeatFactory creating the instances.
 */
package app.heartbeat;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultHeartbeatInfo implements HeartbeatInfo
{
    private final String entries;
    private final HeartbeatController controller;

    DefaultHeartbeatInfo(final Set<HeartbeatEntry> set, final HeartbeatController controller) {
        this.entries = formatEntries(set);
        this.controller = controller;
    }

    /** Joins the entries as "name/version" pairs separated by spaces */
    private static String formatEntries(final Set<HeartbeatEntry> set) {
        final StringBuilder sb = new StringBuilder();
        final Iterator<HeartbeatEntry> iterator = set.iterator();
        // Checking hasNext after each append puts a space only between pairs, e.g. {a/1, b/2}
        // gives "a/1 b/2", and an empty set gives "".
        while (iterator.hasNext()) {
            final HeartbeatEntry heartbeatEntry = iterator.next();
            sb.append(heartbeatEntry.getName());
            sb.append('/');
            sb.append(heartbeatEntry.getVersion());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public static Component<HeartbeatInfo> getComponent() {
        final Component.Builder builder = Component.builder(HeartbeatInfo.class);
        builder.add(Dependency.setOf(HeartbeatEntry.class));
        builder.factory(HeartbeatFactory.getInstance());
        return builder.build();
    }

    @Override
    public String getHeartbeatString() {
        // With no controller entries the cached string is returned alone. Otherwise the two parts
        // are joined with a space, so an empty injected set gives a leading space, e.g. " c/3".
        if (controller.getEntries().isEmpty()) {
            return entries;
        }
        return entries + " " + formatEntries(controller.getEntries());
    }
}

/*
 * A value pair whose equals and hashCode both come from name and version. Two entries built
 * separately from the same strings are therefore one key in a set or map.
 */
package app.heartbeat;

import java.util.Objects;

/** A library name and version; equal entries count once in a set */
public final class HeartbeatEntry
{
    private final String name;
    private final String version;

    public HeartbeatEntry(final String name, final String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return this.name;
    }

    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(final Object o) {
        // A null o fails the instanceof test, so equals returns false.
        if (!(o instanceof HeartbeatEntry)) {
            return false;
        }
        final HeartbeatEntry other = (HeartbeatEntry) o;
        return this.name.equals(other.name) && this.version.equals(other.version);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal entries hash alike: two ("core", "1.0")
        // entries fall in one set slot.
        return Objects.hash(this.name, this.version);
    }
}

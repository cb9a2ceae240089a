/*
 * Stateless singleton factory that the component container calls to create DefaultHeartbeatInfo,
 * passing every registered HeartbeatEntry and the shared HeartbeatController instance.
 */
package app.heartbeat;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class HeartbeatFactory implements ComponentFactory
{
    private static final HeartbeatFactory INSTANCE;

    static {
        INSTANCE = new HeartbeatFactory();
    }

    private HeartbeatFactory() {
    }

    public static ComponentFactory getInstance() {
        return HeartbeatFactory.INSTANCE;
    }

    @Override
    public Object create(final ComponentContainer container) {
        return new DefaultHeartbeatInfo(container.setOf(HeartbeatEntry.class), HeartbeatController.getInstance());
    }
}

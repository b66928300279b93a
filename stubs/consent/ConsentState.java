/* Stand-in for the consent SDK's consent information: whether an update was asked for and has run. */
package consent;

import support.ConsentComponent;
import support.ConsentUpdater;

public final class ConsentState {
    public final Object lock = new Object();
    public boolean ready;
    public boolean updateRequested;
    public final ConsentComponent store;
    public final ConsentUpdater updater;

    public ConsentState(ConsentComponent store, ConsentUpdater updater) {
        this.store = store;
        this.updater = updater;
    }
}

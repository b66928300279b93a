/* Stand-in for the consent SDK's provider of the consent state: one state per app. */
package support;

import consent.ConsentState;

public final class ConsentProvider {
    private final ConsentComponent component;
    private ConsentState state;

    public ConsentProvider(ConsentComponent component) {
        this.component = component;
    }

    public synchronized ConsentState provide() {
        if (state == null) {
            state = new ConsentState(component, new ConsentUpdater());
        }
        return state;
    }
}

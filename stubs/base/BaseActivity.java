/*
 * Stand-in for AndroidX's activity base (ComponentActivity): a saved-state registry whose
 * providers are saved with the activity and handed back after a restart, and listeners that run
 * once the activity has its context, in onCreate.
 */
package base;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class BaseActivity extends Activity {
    private static final String SAVED_STATE = "base:saved_state";

    public final StateController stateController = new StateController();
    private final ArrayList<ContextReadyListener> contextReadyListeners = new ArrayList<>();

    public final void addContextReadyListener(ContextReadyListener listener) {
        contextReadyListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        stateController.registry.restored = savedInstanceState == null ? null : savedInstanceState.getBundle(SAVED_STATE);
        for (ContextReadyListener listener : contextReadyListeners) {
            listener.onContextReady(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle saved = new Bundle();
        for (Map.Entry<String, StateSaver> provider : stateController.registry.providers.entrySet()) {
            saved.putBundle(provider.getKey(), provider.getValue().saveState());
        }
        outState.putBundle(SAVED_STATE, saved);
    }

    public static final class StateController {
        public final StateRegistry registry = new StateRegistry();
    }

    public static final class StateRegistry {
        private final Map<String, StateSaver> providers = new LinkedHashMap<>();
        private Bundle restored;

        public void registerProvider(String key, StateSaver provider) {
            // A second provider under the same key replaces the first here, where the real
            // registry throws IllegalArgumentException.
            providers.put(key, provider);
        }

        /** What the provider of this key saved before the restart, handed out once. */
        public Bundle consumeRestoredState(String key) {
            // Before any onCreate has run, restored is null and this gives null, where the real
            // registry throws IllegalStateException.
            Bundle state = restored == null ? null : restored.getBundle(key);
            if (state != null) {
                restored.remove(key);
            }
            return state;
        }
    }
}

/* Stand-in for the consent SDK's updater: runs consent updates off the main thread, one at a time. */
package support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConsentUpdater {
    public final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "consent-update");
        thread.setDaemon(true);
        return thread;
    });
}

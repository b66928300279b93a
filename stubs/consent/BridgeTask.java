/* Stand-in for the consent SDK's task on the form's bridge; action 0 tells the page it is being shown. */
package consent;

public final class BridgeTask implements Runnable {
    public final FormBridge bridge;
    public final int action;

    public BridgeTask(FormBridge bridge, int action) {
        this.bridge = bridge;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 0) {
            bridge.messages.add("show");
        }
    }
}

/* Stand-in for the consent SDK's form error and its builder. */
package consent;

public final class ConsentError {
    public final String message;
    public final int code;

    public ConsentError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public ConsentError build() {
        return this;
    }
}

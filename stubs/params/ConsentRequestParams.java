/* Stand-in for the consent SDK's request parameters. */
package params;

public final class ConsentRequestParams {
    public boolean underAgeOfConsent;
    public Object settings;
    public Object extras;
}

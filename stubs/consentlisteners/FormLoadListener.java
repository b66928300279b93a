/* Stand-in for the consent SDK's listener of a loaded form. */
package consentlisteners;

import consent.PrivacyForm;

public interface FormLoadListener {
    void onFormLoaded(PrivacyForm form);
}

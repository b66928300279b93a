/*
 * Stand-in for the consent SDK's form page: a short text and a button that gives consent, which
 * stores status 3, closes the form and hands over to the dismiss listener.
 */
package consent;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ActivityRef;

public final class FormView extends LinearLayout {
    public final FormBridge bridge = new FormBridge();
    public final Handler handler = MainThread.handler;

    public FormView(Context context, PrivacyForm form) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(48, 48, 48, 48);
        TextView text = new TextView(context);
        text.setTextColor(Color.BLACK);
        text.setText("This app and its ad partners use your data to show ads. Do you agree?");
        Button consent = new Button(context);
        consent.setText("Consent");
        consent.setOnClickListener(button -> {
            form.preferences.edit().putInt("consent_status", 3).commit();
            form.close();
            ActivityRef listener = form.dismissListener.getAndSet(null);
            if (listener != null) {
                listener.activity.requestConsent();
            }
        });
        addView(text);
        addView(consent);
    }

    public void sendEvent(String name, String arguments) {
        // Only the event name is kept and the arguments are dropped, unlike the SDK's form, which
        // runs them in a web page.
        bridge.messages.add(name);
    }
}

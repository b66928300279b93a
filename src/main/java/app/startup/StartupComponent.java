/*
 * Declares what a startup component must answer: create returns the built object, which may be
 * null as in LibraryTest's Ping, and dependencies returns the component classes to create before
 * it.
 */
package app.startup;

import android.content.Context;

import java.util.List;

/** A component that AppInitializer creates at startup, after the components it depends on. */
public interface StartupComponent {
    Object create(Context context);

    List dependencies();
}

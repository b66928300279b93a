/*
 * Finds startup components listed in a Bundle of metadata and creates each one once, dependencies
 * first. initializeFromBundle collects every key whose string value equals the androidx_startup
 * resource string and whose class implements StartupComponent, then passes each class to
 * initializeComponent. initializeComponent builds the class reflectively, first runs its
 * dependencies recursively, then calls create with the application context and caches the result.
 * A set of classes still in progress, shared across one pass, detects cycles, and getInstance
 * hands out one shared instance.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * Volatile so that the double-checked test in getInstance sees a fully built instance from any
     * thread.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet discoveredClasses;
    /**
     * Maps each component class to the object its create returned; a class found here is returned
     * from the map and not built again.
     */
    public final HashMap initializedComponents;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.initializedComponents = new HashMap();
    }

    /**
     * The context is used only by the call that creates the instance; later calls ignore it.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void initializeFromBundle(Bundle bundle) {
        String value = appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                Iterator it = bundle.keySet().iterator();
                // Keys whose value is the startup marker name component classes to run.
                while (it.hasNext()) {
                    String key = (String) it.next();
                    if (value.equals(bundle.getString(key, null))) {
                        // A key naming a class that cannot be found ends the whole pass with
                        // StartupException; found classes that do not implement StartupComponent
                        // are skipped.
                        Class component = Class.forName(key);
                        if (StartupComponent.class.isAssignableFrom(component)) {
                            discoveredClasses.add(component);
                        }
                    }
                }
                Iterator it2 = discoveredClasses.iterator();
                while (it2.hasNext()) {
                    initializeComponent((Class) it2.next(), initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * seen holds the classes whose initialization is in progress. Suppose A depends on B and B
     * depends on A: A enters seen, then B enters seen, then B asks for A again. A is already in
     * seen, so IllegalStateException is thrown. B's catch wraps it in StartupException, and A's
     * catch wraps that again.
     */
    public final Object initializeComponent(Class componentClass, HashSet seen) {
        if (tracing.Tracing.isEnabled()) {
            Trace.beginSection(componentClass.getSimpleName());
        }
        try {
            if (seen.contains(componentClass)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", componentClass.getName()));
            } else if (!this.initializedComponents.containsKey(componentClass)) {
                seen.add(componentClass);
                try {
                    StartupComponent component = (StartupComponent) componentClass.getDeclaredConstructor().newInstance();
                    List dependencies = component.dependencies();
                    // Dependencies are initialized before the component itself.
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!this.initializedComponents.containsKey(dependency)) {
                                initializeComponent(dependency, seen);
                            }
                        }
                    }
                    Object result = component.create(this.appContext);
                    // Removed only after create succeeds, so a class that failed stays in seen for
                    // the rest of this pass.
                    seen.remove(componentClass);
                    this.initializedComponents.put(componentClass, result);
                    return result;
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            } else {
                return this.initializedComponents.get(componentClass);
            }
        } finally {
            Trace.endSection();
        }
    }
}

/*
 * Checks, under Robolectric, four library pieces: AppInitializer's dependency ordering, caching
 * and failures; ElevationOverlayConfig's theme reading; and Chip's virtual accessibility nodes.
 * The startup components record their creation in a shared list. The initializer helper resets the
 * singleton and that list, so each test starts clean.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.startup.StartupException;

import app.elevation.ElevationOverlayConfig;
import app.startup.AppInitializer;
import app.startup.StartupComponent;

import chip.ChipContentDrawable;

import com.google.android.material.chip.Chip;
import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Static so the component classes, which AppInitializer builds itself, can record their create
     * calls; it gives the creation order the first test asserts.
     */
    static final List<String> created = new ArrayList<>();

    public static class Store implements StartupComponent {
        @Override
        public Object create(Context context) {
            created.add("Store");
            return new Object();
        }

        @Override
        public List dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Library implements StartupComponent {
        @Override
        public Object create(Context context) {
            created.add("Library");
            return new Object();
        }

        @Override
        public List dependencies() {
            return Collections.singletonList(Store.class);
        }
    }

    /**
     * Ping and Pong depend on each other; Pong extends Ping only to reuse create and changes only
     * dependencies.
     */
    public static class Ping implements StartupComponent {
        @Override
        public Object create(Context context) {
            return null;
        }

        @Override
        public List dependencies() {
            return Collections.singletonList(Pong.class);
        }
    }

    public static class Pong extends Ping {
        @Override
        public List dependencies() {
            return Collections.singletonList(Ping.class);
        }
    }

    private static AppInitializer initializer(String... components) {
        // The singleton is cleared first, or getInstance would return the initializer of an
        // earlier test with its cached components.
        AppInitializer.instance = null;
        created.clear();
        Bundle bundle = new Bundle();
        for (String component : components) {
            // Only entries with this exact value are taken as components, so the Ping entry below,
            // with another value, must not be discovered.
            bundle.putString(component, "androidx.startup");
        }
        bundle.putString(Ping.class.getName(), "another value");
        AppInitializer initializer = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
        initializer.initializeFromBundle(bundle);
        return initializer;
    }

    @Test
    public void startupCreatesEachComponentOnceDependenciesFirst() {
        // LibraryTest is listed with the right value but is not a StartupComponent, so the
        // expected discovered set leaves it out; Store is created before Library even though
        // Library is listed first.
        AppInitializer initializer = initializer(Library.class.getName(), Store.class.getName(), LibraryTest.class.getName());
        assertEquals(Arrays.asList("Store", "Library"), created);
        assertEquals(new HashSet<>(Arrays.asList(Library.class, Store.class)), initializer.discoveredClasses);
        Object library = initializer.initializedComponents.get(Library.class);
        // A component already built is returned from the cache and not created again, so created
        // still holds two entries afterwards.
        assertSame(library, initializer.initializeComponent(Library.class, new HashSet()));
        // A null bundle is accepted and creates nothing.
        initializer.initializeFromBundle(null);
        assertEquals(2, created.size());
    }

    @Test
    public void startupFailsOnAMissingClassOrACycle() {
        // An unknown class name fails as a StartupException whose direct cause is
        // ClassNotFoundException.
        assertTrue(assertThrows(StartupException.class, () -> initializer("no.such.Component")).getCause() instanceof ClassNotFoundException);
        Throwable failure = assertThrows(StartupException.class, () -> initializer(Pong.class.getName()));
        // The cycle error can be wrapped more than once, so the loop walks to the innermost cause:
        // Pong needs Ping, Ping needs Pong, and Pong is met again while it is still being built.
        while (failure.getCause() != null) {
            failure = failure.getCause();
        }
        assertEquals("Cannot initialize " + Pong.class.getName() + ". Cycle detected.", failure.getMessage());
    }

    @Test
    public void overlayConfigReadsTheThemeOrFallsBack() {
        Context context = RuntimeEnvironment.getApplication();
        // AppTheme turns the overlay on and supplies the three colours; the density equals the
        // display's, with no tolerance.
        ElevationOverlayConfig config = new ElevationOverlayConfig(new ContextThemeWrapper(context, R.style.AppTheme));
        assertTrue(config.overlayEnabled);
        assertEquals(Arrays.asList(0xFF212121, 0xFF00897B, 0xFFFAFAFA), Arrays.asList(config.overlayColor, config.accentColor, config.surfaceColor));
        assertEquals(context.getResources().getDisplayMetrics().density, config.density, 0f);

        // A theme without these attributes gives the fallbacks: overlay off and all three colours
        // 0.
        ElevationOverlayConfig plain = new ElevationOverlayConfig(new ContextThemeWrapper(context, android.R.style.Theme_Material));
        assertFalse(plain.overlayEnabled);
        assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(plain.overlayColor, plain.accentColor, plain.surfaceColor));
    }

    @Test
    public void chipDescribesItselfAndItsCloseIcon() {
        Chip chip = new Chip(RuntimeEnvironment.getApplication());
        chip.setText("Jazz");
        chip.layout(0, 0, 200, 50);
        AccessibilityNodeProvider provider = chip.getAccessibilityNodeProvider();
        // The host node has one virtual child, the chip itself, as long as no close icon is both
        // visible and clickable.
        assertEquals(1, provider.createAccessibilityNodeInfo(View.NO_ID).getChildCount());
        chip.chipDrawable = new ChipContentDrawable();
        chip.chipDrawable.closeIcon = new ColorDrawable();
        chip.chipDrawable.closeIconVisible = true;
        // A visible close icon alone adds no node; the second child appears only once a
        // close-click listener is set, and it goes away again when the icon is hidden.
        assertEquals(1, provider.createAccessibilityNodeInfo(View.NO_ID).getChildCount());
        chip.onCloseIconClickListener = view -> { };
        assertEquals(2, provider.createAccessibilityNodeInfo(View.NO_ID).getChildCount());
        chip.chipDrawable.closeIconVisible = false;
        assertEquals(1, provider.createAccessibilityNodeInfo(View.NO_ID).getChildCount());

        // Disabling the chip keeps the close node's click action but marks the node as not
        // enabled.
        chip.setEnabled(false);
        AccessibilityNodeInfo close = provider.createAccessibilityNodeInfo(1);
        Rect bounds = new Rect();
        close.getBoundsInParent(bounds);
        assertEquals("Remove Jazz", close.getContentDescription());
        // On the 200 by 50 chip laid out above, the close node covers the right 50 pixels.
        assertEquals(new Rect(150, 0, 200, 50), bounds);
        assertTrue(close.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
        assertFalse(close.isEnabled());
        // With empty chip text, the description falls back to the bare word, and an explicit
        // closeIconContentDescription replaces the built text.
        chip.setText("");
        assertEquals("Remove", provider.createAccessibilityNodeInfo(1).getContentDescription());
        chip.closeIconContentDescription = "Drop the tag";
        assertEquals("Drop the tag", provider.createAccessibilityNodeInfo(1).getContentDescription());

        // Node 0, the chip body, has an empty description, empty bounds and no actions.
        AccessibilityNodeInfo self = provider.createAccessibilityNodeInfo(0);
        self.getBoundsInParent(bounds);
        assertEquals("", self.getContentDescription());
        assertTrue(bounds.isEmpty());
        assertTrue(self.getActionList().isEmpty());
    }
}

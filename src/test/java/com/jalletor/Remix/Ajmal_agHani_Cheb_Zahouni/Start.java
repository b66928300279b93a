/*
 * Robolectric test that resolves the app's launcher activity from its launch intent, starts it
 * through create, start and resume, and prints its title and the text of every button on its
 * screen, one per line in square brackets. The print helper walks the view tree depth first from
 * the content root, so buttons print in layout order, and other leaf views print nothing.
 */
package com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does and prints the entries of its first screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage gives null when no activity is declared as launcher, so this
        // line then throws NullPointerException.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println(activity.getTitle());
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        if (view instanceof Button) {
            System.out.println("[ " + ((Button) view).getText() + " ]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

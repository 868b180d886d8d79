/*
 * Walks the app from its launcher to the tab screen and prints what each screen shows. The
 * permission request is answered by granting in the shadow application and calling
 * onRequestPermissionsResult directly. A loop then follows each started intent by building that
 * activity from it, until the current screen is a TabActivity or the rounds run out. Texts come
 * from a depth-first walk of each view tree.
 */
package com.prirara.mcsxl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirara.mcsxl.ui.activity.LauncherActivity;
import com.prirara.mcsxl.ui.activity.TabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric hosts the app. This plays the host's part only: it launches
 * LauncherActivity, answers its permission request as the system's dialog would, runs the main
 * looper and prints each screen that opens with its texts, until TabActivity shows its five pages.
 * Run it through start.sh, which starts the stand-in server first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        print(screen);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        System.out.println("permissions asked and granted: " + Arrays.toString(request.requestedPermissions));
        // Taken off the queue so the loop below does not mistake it for the next screen.
        shadowOf(screen).getNextStartedActivity(); // the system's permission dialog
        // Granting in the shadow application first makes later permission checks agree with the
        // results passed below.
        shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
        // One PERMISSION_GRANTED per requested permission, in the same order.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        // At most 300 rounds, each sleeping 20 ms in real time for background work and advancing
        // the main looper 100 ms: about 6 s of real time and 30 s of looper time to reach
        // TabActivity.
        for (int tick = 0; tick < 300 && !(screen instanceof TabActivity); tick++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                // Passing the intent to buildActivity lets the new screen read its extras.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                // Extra looper time lets the new screen run its posted setup before its texts are
                // printed.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
                print(screen);
            }
        }
        // Ends the run with an error rather than printing pages of a screen that never came.
        if (!(screen instanceof TabActivity)) {
            throw new AssertionError("TabActivity did not open");
        }
        List<Fragment> pages = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        for (Fragment page : pages) {
            System.out.println("  page " + page.getClass().getSimpleName() + ": " + texts(page.getView(), new StringBuilder()));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog still showing over the tabs is printed too; a dismissed one is ignored.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView(), new StringBuilder()));
        }
        System.out.println("TabActivity shows " + pages.size() + " pages");
    }

    private static void print(Activity screen) {
        System.out.println("screen " + screen.getClass().getSimpleName() + ": "
                + texts(screen.getWindow().getDecorView(), new StringBuilder()));
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        // Only shown, non-empty TextViews count, which includes buttons and edit fields because
        // they extend TextView.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        // Recurses into the children in index order, so texts appear depth-first in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}

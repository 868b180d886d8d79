/*
 * Robolectric tests of the launch flow. Each test drives LauncherActivity through its permission
 * request against a local stub switch server, reads which splash screen it starts, then runs that
 * splash to check it ends in TabActivity. Helpers build activities, answer permission requests,
 * advance the main looper and read the next started intent. Launches within one test share state,
 * so the expected rotation depends on the earlier launches in the same method.
 */
package com.prirara.mcsxl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.prirara.mcsxl.ad.activity.SplashBaiduActivity;
import com.prirara.mcsxl.ad.activity.SplashJrttActivity;
import com.prirara.mcsxl.ad.activity.SplashTencentActivity;
import com.prirara.mcsxl.ad.util.Constants;
import com.prirara.mcsxl.ad.util.Tool;
import com.prirara.mcsxl.ui.activity.LauncherActivity;
import com.prirara.mcsxl.ui.activity.TabActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Started by the tests that need a server; stopServer stops whatever is still running.
     */
    private StubServer server;

    @After
    public void stopServer() {
        // Null when a test never started a server or has already stopped it, as
        // switchOffAndServerDown does.
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the launcher, answers its permission request with these results, returns it. */
    private static LauncherActivity launcher(int denied) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (denied >= 0) {
            results[denied] = PackageManager.PERMISSION_DENIED;
        }
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return launcher;
    }

    /** A launch with every permission granted: the screen it opens once the switch answers. */
    private static Intent launch() throws InterruptedException {
        LauncherActivity launcher = launcher(-1);
        // The intent is read only after the launcher is finishing, that is after it has acted on
        // the switch answer.
        ServerHost.await(launcher::isFinishing);
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** Runs a splash from its intent through its placeholder ad; returns the screen it opens. */
    private static String splashEnd(Class<? extends Activity> splash, Intent intent) {
        Activity activity = Robolectric.buildActivity(splash, intent).setup().get();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Splashes that request no permissions skip this step; the others get every requested
        // permission granted.
        if (request != null) {
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        // Five seconds of main-looper time let the splash's timed steps run before reading where
        // it went.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void launchesRotateSplashScreens() throws Exception {
        // The last field is the switch; with 1 the launch sets AD_JRTT_OFF to true, which the
        // assert below checks against the false set here.
        server = ServerHost.start("off\t9\t1");
        Constants.AD_JRTT_OFF = false;

        Intent first = launch();
        assertTrue(Constants.AD_JRTT_OFF);
        assertEquals(SplashJrttActivity.class.getName(), name(first));
        assertEquals(TabActivity.class.getName(), splashEnd(SplashJrttActivity.class, first));

        // Each launch() builds a new launcher, yet the second gets the Tencent splash and the
        // third the Jrtt one again, so the turn carries over between launches.
        Intent second = launch();
        assertEquals(SplashTencentActivity.class.getName(), name(second));
        assertEquals(TabActivity.class.getName(), splashEnd(SplashTencentActivity.class, second));

        assertEquals(SplashJrttActivity.class.getName(), name(launch()));
    }

    @Test
    public void switchOffAndServerDown() throws Exception {
        // Switch 0: the Pangolin turn of the rotation goes straight to the tabs.
        server = ServerHost.start("off\t9\t0");
        // Setting the flag to true first shows that the server's 0 actually clears it.
        Constants.AD_JRTT_OFF = true;
        assertEquals(TabActivity.class.getName(), name(launch()));
        assertFalse(Constants.AD_JRTT_OFF);

        // Server down: onOffFail with the reason, the launch goes on with the flag it had.
        server.stop();
        // Nulled so stopServer does not stop the server a second time.
        server = null;
        // Stored before this launch; with it and the flag still true, the launch is expected to
        // open the Jrtt splash.
        Tool.setShareValue("COOPEN", 3);
        Constants.AD_JRTT_OFF = true;
        assertEquals(SplashJrttActivity.class.getName(), name(launch()));
        // The pattern needs text after "onOffFail = " that starts with a non-space character, so
        // an empty reason fails the check.
        assertTrue(ShadowLog.getLogsForTag("LaunchActivity").stream()
                .anyMatch(log -> log.msg.matches("onOffFail = \\S.*")));
    }

    @Test
    public void baiduSplashEndsInTabsAndDenialClosesLauncher() {
        // The Baidu splash is started directly, with no launcher and no server.
        Intent baidu = new Intent(RuntimeEnvironment.getApplication(), SplashBaiduActivity.class);
        assertEquals(TabActivity.class.getName(), splashEnd(SplashBaiduActivity.class, baidu));

        // Denying the third permission makes the launcher finish and open the app's system details
        // screen instead of a splash.
        LauncherActivity launcher = launcher(2);
        assertTrue(launcher.isFinishing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(launcher).getNextStartedActivity().getAction());
    }
}

/*
 * Checks the tab screen's page switching, first-start policy dialog, back-key exit and settings
 * links, plus the feedback, Tuia and file-provider paths, each test building its own activities in
 * Robolectric. startTabs writes the first-start flag in SharedPreUtils before building
 * TabActivity, because that flag decides whether the policy dialog opens. click idles the main
 * looper after each tap. next takes the intent the tap started, checks its target class and builds
 * that activity from the same intent.
 */
package com.prirara.mcsxl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirara.mcsxl.ad.activity.TuiaActivity;
import com.prirara.mcsxl.ad.util.Constants;
import com.prirara.mcsxl.ad.util.SharedPreUtils;
import com.prirara.mcsxl.ui.activity.CollectActivity;
import com.prirara.mcsxl.ui.activity.IssueHelpActivity;
import com.prirara.mcsxl.ui.activity.TabActivity;
import com.prirara.mcsxl.ui.activity.yinsiActivity;
import com.prirara.mcsxl.ui.view.NoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main tabs, first-start policy, back, settings, feedback, Tuia and the file provider. */
@RunWith(RobolectricTestRunner.class)
public class TabSettingsTest {

    private static TabActivity startTabs(boolean agreed) {
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, agreed);
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        // Two seconds of looper time let delayed posts from setup run before the test looks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * If nothing was started the intent is null and this throws.
     */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void tabButtonsShowTheirPagesAndASwipeDoesNot() {
        TabActivity activity = startTabs(true);
        NoScrollViewPager pager = activity.findViewById(R.id.tab_vp);
        // The pager opens on page 2.
        assertEquals(2, pager.getCurrentItem());
        // Pairs of button id and the page index it selects; rl_add comes last, so the loop ends
        // back on page 2, which the swipe check below relies on.
        int[][] pages = {{R.id.rbt_voice, 0}, {R.id.rbt_library, 1}, {R.id.rbt_news, 3}, {R.id.rbt_setting, 4}, {R.id.rl_add, 2}};
        for (int[] page : pages) {
            click(activity, page[0]);
            assertEquals(page[1], pager.getCurrentItem());
        }
        long t = SystemClock.uptimeMillis();
        // A horizontal drag from x 900 to x 50 at y 300, each event 20 ms after the one before.
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}}) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, move[0], move[1], 300, 0));
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Still page 2: NoScrollViewPager ignores the drag, even after a second of settling time.
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void firstStartAsksThePolicyOnce() {
        startTabs(false);
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        // Agreeing stores true under IS_FIRST_START.
        policy.findViewById(R.id.tv_sure).performClick();
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false));
        // Clearing the recorded dialogs lets the next check see whether a second start opens any.
        ShadowDialog.reset();
        Robolectric.buildActivity(TabActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, false);
        TabActivity refused = Robolectric.buildActivity(TabActivity.class).setup().get();
        // Cancelling the policy finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(refused.isFinishing());
    }

    @Test
    public void backTwiceOpensTheExitDialog() {
        TabActivity activity = startTabs(true);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // No time passes between the two presses: the first only shows a toast and opens no
        // dialog, the second opens the exit dialog.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("退出APP？", ((TextView) exit.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(activity.isFinishing());
        // Only confirming in the dialog finishes the activity.
        exit.findViewById(R.id.tv_sure).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsShowVersionAdAndOpenTheirScreens() {
        TabActivity activity = startTabs(true);
        click(activity, R.id.rbt_setting);
        assertEquals("8.2.7", ((TextView) activity.findViewById(R.id.tv_version_code)).getText().toString());
        // The settings page has placed at least one ad view into frame_ad.
        assertTrue(((FrameLayout) activity.findViewById(R.id.frame_ad)).getChildCount() > 0);

        click(activity, R.id.ll_yinsi);
        // The privacy and user-agreement entries open the same activity; which text view is
        // visible depends on the entry clicked.
        Activity privacy = next(activity, yinsiActivity.class);
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.tv_yinsi).getVisibility());
        assertEquals(View.GONE, privacy.findViewById(R.id.tv_yonghu).getVisibility());
        assertEquals(privacy.getString(R.string.yinsi_text), ((TextView) privacy.findViewById(R.id.tv_yinsi)).getText().toString());
        assertEquals("隐私声明", ((TextView) privacy.findViewById(R.id.toolBar_title)).getText().toString());

        click(activity, R.id.ll_user);
        Activity agreement = next(activity, yinsiActivity.class);
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.tv_yonghu).getVisibility());
        assertEquals(View.GONE, agreement.findViewById(R.id.tv_yinsi).getVisibility());
        assertEquals(agreement.getString(R.string.yonghu_text), ((TextView) agreement.findViewById(R.id.tv_yonghu)).getText().toString());

        click(activity, R.id.ll_issue);
        next(activity, IssueHelpActivity.class);
        click(activity, R.id.ll_collect);
        next(activity, CollectActivity.class);
    }

    @Test
    public void feedbackCountsChecksAndClears() {
        IssueHelpActivity activity = Robolectric.buildActivity(IssueHelpActivity.class).setup().get();
        EditText suggestion = activity.findViewById(R.id.et_input_suggestion);
        EditText contact = activity.findViewById(R.id.et_input_contact);
        // An empty suggestion is rejected with a toast and the screen stays open.
        click(activity, R.id.btn_commit);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        suggestion.setText("声音太小");
        contact.setText("123");
        // The counter counts only the suggestion's four characters against 150; the contact field
        // is left out.
        assertEquals("4/150", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        click(activity, R.id.btn_commit);
        // A successful submit also empties both fields.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", suggestion.getText().toString());
        assertEquals("", contact.getText().toString());
    }

    @Test
    public void floatingIconOpensTuia() {
        TabActivity activity = startTabs(true);
        View floating = activity.findViewById(R.id.iv_xuanfu);
        assertEquals(View.VISIBLE, floating.getVisibility());
        floating.performClick();
        shadowOf(getMainLooper()).idle();
        // The floating icon starts TuiaActivity, whose WebView loads Constants.Url_TUIA.
        Activity tuia = next(activity, TuiaActivity.class);
        WebView web = tuia.findViewById(R.id.web_view);
        assertEquals(Constants.Url_TUIA, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void providerHandsOutExternalFiles() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "ChangeV/a.wav");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // getUriForFile throws for a file outside the provider's configured paths, so getting a
        // content URI shows that files under ChangeV are covered.
        Uri uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.prirara.mcsxl.fileprovider", file);
        assertEquals("content", uri.getScheme());
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // The size column reports the three bytes written.
            assertEquals(3, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}

/*
 * Robolectric tests that follow the voice packs from the tab activity's grid through the pack
 * page, the locked-pack dialog and the reward video, and check what each click stores or starts.
 * The three static helpers are also imported by CollectTest. State lasts beyond one test:
 * SharedPreUtils and CollectDb are singletons, and rewardVideoAlternatesSources changes the static
 * Constants.AD_JRTT_OFF and restores it in a finally block. Delayed behaviour runs only when a
 * test advances the main looper.
 */
package com.prirara.mcsxl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirara.mcsxl.ad.activity.RewardVideoActivity;
import com.prirara.mcsxl.ad.util.Constants;
import com.prirara.mcsxl.ad.util.SharedPreUtils;
import com.prirara.mcsxl.db.CollectDb;
import com.prirara.mcsxl.ui.activity.TabActivity;
import com.prirara.mcsxl.ui.activity.YuyinbaoActivity;
import com.prirara.mcsxl.ui.entity.Collect;
import com.prirara.mcsxl.ui.fragment.YunyinbaoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 语音包：九宫格、加锁/解锁、激励视频、片段播放与收藏。 */
@RunWith(RobolectricTestRunner.class)
public class VoicePackTest {

    @Before
    public void setUp() {
        // Written before every test so the IS_FIRST_START value doesn't depend on what an earlier
        // test stored.
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
    }

    /** 在 root 下找显示 text 的 TextView */
    public static boolean hasText(View root, String text) {
        // Depth-first: the view itself is checked before its children and the search stops at the
        // first match. contentEquals compares characters, so styled text matches too. A tree with
        // no matching TextView gives false.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (hasText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public static int drawableRes(ImageView v) {
        // Robolectric's shadow records the resource id a drawable was loaded from, so icons are
        // compared by R.drawable id instead of by bitmap.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** 给列表一个足够大的尺寸，让每一行都有视图 */
    public static RecyclerView laidOut(RecyclerView rv) {
        // Without a measure and layout pass the list is never laid out under Robolectric and has
        // no child rows, so getChildAt would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    @Test
    public void packGridLocksUnlocksAndOpensPack() {
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        tab.findViewById(R.id.rbt_voice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewPager) tab.findViewById(R.id.tab_vp)).getCurrentItem());
        View page = null;
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof YunyinbaoFragment) page = f.getView();
        }
        RecyclerView grid = laidOut(page.findViewById(R.id.recyclerView));
        int[] names = {R.string.yuyin_gaoxiao, R.string.yuyin_gongting, R.string.yuyin_chiji,
                R.string.yuyin_liyunlong, R.string.yuyin_daxiao, R.string.yuyin_xiaozhu,
                R.string.yuyin_luoli, R.string.yuyin_mengmei, R.string.yuyin_zhouxingchi};
        assertEquals(9, grid.getChildCount());
        for (int i = 0; i < 9; i++) {
            View item = grid.getChildAt(i);
            assertEquals(tab.getString(names[i]), ((TextView) item.findViewById(R.id.tv_yuyinbao)).getText().toString());
            // Positions 1, 3 and 7 (gongting, liyunlong and mengmei in the names array) are the
            // locked packs; only they show the iv_touming overlay.
            boolean locked = i == 1 || i == 3 || i == 7;
            assertEquals(locked, item.findViewById(R.id.iv_touming).getVisibility() == View.VISIBLE);
        }
        // 加锁位置的行复用给免费包：不带遮罩
        RecyclerView.Adapter adapter = grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
        // Binding locked position 1 first makes the overlay visible. Rebinding position 0 then
        // passes only if the bind also sets visibility for free packs, instead of keeping the old
        // value.
        adapter.bindViewHolder(holder, 1);
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.INVISIBLE, holder.itemView.findViewById(R.id.iv_touming).getVisibility());

        // 未加锁的包直接打开
        grid.getChildAt(0).findViewById(R.id.ll_yuyinbao).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // started activity.
        Intent open = shadowOf(tab).getNextStartedActivity();
        assertEquals(YuyinbaoActivity.class.getName(), open.getComponent().getClassName());
        YuyinbaoActivity pack = Robolectric.buildActivity(YuyinbaoActivity.class, open).setup().get();
        assertEquals("搞笑语音包", ((TextView) pack.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(R.drawable.icon_gaoxiao, drawableRes(pack.findViewById(R.id.iv_title)));
        RecyclerView clips = laidOut(pack.findViewById(R.id.recyclerView));
        assertEquals(3, clips.getChildCount());
        assertTrue(hasText(clips, "哈哈哈"));

        // 加锁的包：确认解锁 -> 激励视频，存标记，隐藏遮罩；再点打开
        View gongting = grid.getChildAt(1);
        gongting.findViewById(R.id.ll_yuyinbao).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(hasText(dialog.getWindow().getDecorView(), "是否解锁该语音包？"));
        dialog.findViewById(R.id.tv_sure).performClick();
        // The reward activity is only recorded as started and never runs. The flag and overlay
        // checks below therefore depend on the confirm click alone.
        assertEquals(RewardVideoActivity.class.getName(),
                shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SharedPreUtils.getInstance().getBoolean("isGongtingFirst", false));
        assertEquals(View.INVISIBLE, gongting.findViewById(R.id.iv_touming).getVisibility());
        gongting.findViewById(R.id.ll_yuyinbao).performClick();
        open = shadowOf(tab).getNextStartedActivity();
        assertEquals(YuyinbaoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("title", -1));

        // 页面视图重建后仍是九个包
        Fragment packs = null;
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof YunyinbaoFragment) packs = f;
        }
        // detach and attach with commitNow tear down and rebuild the fragment's view
        // synchronously. A list that appended its packs on every view creation would report 18
        // here.
        tab.getSupportFragmentManager().beginTransaction().detach(packs).commitNow();
        tab.getSupportFragmentManager().beginTransaction().attach(packs).commitNow();
        assertEquals(9, ((RecyclerView) packs.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void rewardVideoAlternatesSources() {
        // 第一次：腾讯 (存 3)，广告播完关闭后结束
        Activity a = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
        assertEquals(3, SharedPreUtils.getInstance().getInt(Constants.VIDEO, 0));
        assertFalse(a.isFinishing());
        // The stub SDKs space their callbacks 300 ms apart, so 10 s of looper time covers loading,
        // caching and every show step up to the close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(a.isFinishing());
        // 第二次：穿山甲 (存 1)
        a = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
        // The source alternates on the stored value: after 3, the next launch stores 1.
        assertEquals(1, SharedPreUtils.getInstance().getInt(Constants.VIDEO, 0));
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(a.isFinishing());
        // 开关关闭时上次是腾讯：仍放腾讯，播完结束
        SharedPreUtils.getInstance().putInt(Constants.VIDEO, 3);
        // This static flag is shared by all tests. The finally block restores true even if an
        // assertion fails, so later tests see the default.
        Constants.AD_JRTT_OFF = false;
        try {
            a = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
            assertFalse(a.isFinishing());
            assertEquals(3, SharedPreUtils.getInstance().getInt(Constants.VIDEO, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertTrue(a.isFinishing());
        } finally {
            Constants.AD_JRTT_OFF = true;
        }
    }

    @Test
    public void clipRowPlaysAndCollects() {
        // Extra 7 selects the mengmei pack. This matches names[7] in the grid test and the 萌妹语音包
        // name checked below.
        Intent intent = new Intent().putExtra("title", 7);
        YuyinbaoActivity pack = Robolectric.buildActivity(YuyinbaoActivity.class,
                intent.setClassName("com.prirara.mcsxl", YuyinbaoActivity.class.getName())).setup().get();
        RecyclerView clips = laidOut(pack.findViewById(R.id.recyclerView));
        View row = clips.getChildAt(1);
        ImageView play = row.findViewById(R.id.iv_play);
        assertEquals("么么哒", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // 点播放 -> 停止图标；再点停止；0.6 秒的片段播完自动恢复
        play.performClick();
        assertEquals(R.drawable.icon_stop, drawableRes(play));
        play.performClick();
        assertEquals(R.drawable.icon_play, drawableRes(play));
        play.performClick();
        // At 300 ms the 0.6 s clip is still playing. After another 400 ms (700 ms in all) it has
        // ended and the icon is back to play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(R.drawable.icon_stop, drawableRes(play));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(R.drawable.icon_play, drawableRes(play));

        // 收藏库是单例，可能留有别的测试的记录：看新增的最后一条
        int before = CollectDb.getInstance(pack).searAll().size();
        row.findViewById(R.id.tv_collect).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        List<Collect> all = CollectDb.getInstance(pack).searAll();
        assertEquals(before + 1, all.size());
        // Assumes searAll lists records in insertion order, so the new record sits at index
        // before.
        Collect c = all.get(before);
        assertEquals(7, c.getType());
        assertEquals("么么哒", c.getName());
        assertEquals("萌妹语音包", c.getYuyinbao());
        // Boxing the expected id selects assertEquals(Object, Object). An int compared with the
        // Integer getter would be ambiguous with the long overload.
        assertEquals(Integer.valueOf(R.raw.mengmei_2), c.getPath());
    }
}

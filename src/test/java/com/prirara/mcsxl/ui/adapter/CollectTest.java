/*
 * Robolectric tests for the collect list screen and for CollectDb, reusing the view helpers from
 * VoicePackTest. setUp empties the singleton database, so each test counts only the records it
 * inserts. The list test inserts three records, opens CollectActivity and follows one row through
 * binding, feed ads, play and stop, and delete. It reads the adapter's mediaPlayer and isPlay
 * fields directly. The second test checks insert, list and delete on the database alone.
 */
package com.prirara.mcsxl.ui.adapter;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.db.CollectDb;
import com.prirara.mcsxl.ui.activity.CollectActivity;
import com.prirara.mcsxl.ui.entity.Collect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;
import java.util.List;

import static com.prirara.mcsxl.VoicePackTest.drawableRes;
import static com.prirara.mcsxl.VoicePackTest.hasText;
import static com.prirara.mcsxl.VoicePackTest.laidOut;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 收藏：列表、播放/停止、删除、信息流广告，以及 CollectDb。 */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    private CollectDb db;

    @Before
    public void setUp() {
        // The application context is used because the database is a singleton that the activity
        // under test also reaches.
        db = CollectDb.getInstance(RuntimeEnvironment.getApplication());
        // 单例的库在测试之间保留，先清空
        for (Collect c : db.searAll()) db.delete(c);
    }

    @Test
    public void collectListPlaysDeletesAndShowsAds() {
        // A null id lets the database assign one; collectDbInsertListDelete checks that the id is
        // set after insert.
        db.insert(new Collect(null, 0, "哈哈哈", "搞笑语音包", R.raw.gaoxiao_1));
        db.insert(new Collect(null, 5, "跳泥坑", "小猪佩奇语音包", R.raw.xiaozhu_2));
        db.insert(new Collect(null, 8, "我养你啊", "周星驰语音包", R.raw.zhouxingchi_1));
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView rv = laidOut(activity.findViewById(R.id.RecyclerView));
        assertEquals(3, rv.getChildCount());
        View row = rv.getChildAt(1);
        assertEquals(R.drawable.iv_xiaozhu, drawableRes(row.findViewById(R.id.iv_type)));
        assertEquals("跳泥坑", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("小猪佩奇语音包", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("00:00", ((TextView) row.findViewById(R.id.tv_size)).getText().toString());

        // 信息流广告只放在偶数行
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The 5 s of looper time lets delayed ad callbacks run. A child in frame_ad means an ad
        // view was added to that row.
        assertTrue(((FrameLayout) rv.getChildAt(0).findViewById(R.id.frame_ad)).getChildCount() > 0);
        assertEquals(0, ((FrameLayout) row.findViewById(R.id.frame_ad)).getChildCount());
        assertTrue(((FrameLayout) rv.getChildAt(2).findViewById(R.id.frame_ad)).getChildCount() > 0);

        // 点一下播放；滚动中别的行重新绑定后，再点仍停下这一段
        CollectAdapter adapter = (CollectAdapter) rv.getAdapter();
        row.findViewById(R.id.ll_collect).performClick();
        // The player is taken before the rebind, so the stop is checked on the same instance that
        // was started.
        MediaPlayer player = adapter.mediaPlayer;
        assertEquals(State.STARTED, shadowOf(player).getState());
        adapter.bindViewHolder((CollectAdapter.ViewHolder) rv.getChildViewHolder(rv.getChildAt(2)), 2);
        row.findViewById(R.id.ll_collect).performClick();
        assertEquals(State.STOPPED, shadowOf(player).getState());
        assertFalse(adapter.isPlay);

        // 删除：确认后从库和列表里去掉
        row.findViewById(R.id.iv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(hasText(dialog.getWindow().getDecorView(), "是否删除？"));
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(2, db.searAll().size());
        // Laid out again so the list's children reflect the removal before they are counted.
        laidOut(rv);
        assertEquals(2, rv.getChildCount());
        // The former last row, 我养你啊, moves up to position 1.
        assertEquals("我养你啊", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void collectDbInsertListDelete() {
        db.insert(new Collect(null, 2, "大吉大利", "吃鸡语音包", R.raw.chiji_1));
        db.insert(new Collect(null, 3, "开炮", "李云龙语音包", R.raw.liyunlong_1));
        List<Collect> all = db.searAll();
        assertEquals(2, all.size());
        // Assumes searAll returns records in insertion order.
        Collect first = all.get(0);
        assertNotNull(first.getId());
        assertEquals(2, first.getType());
        assertEquals("大吉大利", first.getName());
        assertEquals("吃鸡语音包", first.getYuyinbao());
        assertEquals(Integer.valueOf(R.raw.chiji_1), first.getPath());
        // Deletes by the entity read back, whose id was set by the insert.
        db.delete(first);
        all = db.searAll();
        assertEquals(1, all.size());
        assertEquals("开炮", all.get(0).getName());
    }
}

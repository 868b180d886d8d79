/*
 * Records a synthetic sawtooth through Robolectric's AudioRecord source, then drives the change
 * screen, the voice-change utilities, the import list and the library against the WAV files left
 * on external storage. feed sets the shared counter `left`, which the recorder's reading thread
 * drains. drain and samples poll in real time because recording and saving run off the main
 * thread, while click and library idle the main looper so posted UI updates land. setUp gives
 * every test a fresh EventBus and re-enabled click handling.
 */
package com.prirara.mcsxl;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirara.mcsxl.ad.util.Constants;
import com.prirara.mcsxl.ad.util.SharedPreUtils;
import com.prirara.mcsxl.ui.activity.ChangeActivity;
import com.prirara.mcsxl.ui.activity.DaoruActivity;
import com.prirara.mcsxl.ui.activity.TabActivity;
import com.prirara.mcsxl.ui.dialog.RecorderDialog;
import com.prirara.mcsxl.ui.event.RecorderEvent;
import com.prirara.mcsxl.ui.fragment.ChangeFragment;
import com.prirara.mcsxl.ui.fragment.LibraryFragment;
import com.prirara.mcsxl.utils.AudioRecorder;
import com.prirara.mcsxl.utils.ChangeUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import static android.os.Looper.getMainLooper;
import static java.nio.ByteOrder.LITTLE_ENDIAN;
import static com.prirara.mcsxl.VoicePackTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 录音、变声、导入和作品库。 */
@RunWith(RobolectricTestRunner.class)
public class RecordChangeTest {
    /**
     * Bytes the fake microphone still has to deliver; written by feed, decremented by the reader
     * thread and polled by drain, hence atomic.
     */
    private final AtomicInteger left = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        // Marks the policy as agreed so no first-start dialog covers the tab pages.
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // 旧页面不注销 EventBus；防连点开关是静态的
        reset(EventBus.class.getDeclaredField("defaultInstance"), null);
        // Re-enables butterknife's static click flag in case an earlier click left it off before
        // its re-enable ran, so the first click in each test is handled.
        reset(butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled"), true);
    }

    /**
     * Writes a static field, hence the null owner; setAccessible lets private fields be written
     * too.
     */
    void reset(Field field, Object value) throws Exception {
        field.setAccessible(true);
        field.set(null, value);
    }

    TabActivity tab() {
        return Robolectric.buildActivity(TabActivity.class).setup().get();
    }

    File ext(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so the next assertion sees the
        // result.
        shadowOf(getMainLooper()).idle();
    }

    /** 最新对话框：填名或核对标题，点确定（不跑主线程，等后台写完） */
    void confirm(String name, String title) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (name != null) ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        if (title != null) assertTrue(hasText(dialog, title));
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    View page(TabActivity tab, Class<?> type) {
        return fragment(tab, type).getView();
    }

    /**
     * Returns the first fragment of the given class held by the activity's manager, or null when
     * none matches.
     */
    Fragment fragment(TabActivity tab, Class<?> type) {
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    /** 私有字段的值 */
    Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** 麦克风送出 ms 毫秒的锯齿波 */
    void feed(int ms) {
        // 88 200 bytes per second is 44 100 Hz of 16-bit mono, the format the header check
        // expects; 2000 ms gives 176 400 bytes.
        int total = ms * 88200 / 1000;
        left.set(total);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int off, int size, boolean blocking) {
                // Never hands out more than is left, and returns 0 once the budget is spent, which
                // ends the input.
                int n = Math.min(size, left.get());
                for (int i = 0; i < n; i += 2) {
                    // Each sample is its absolute byte position times 40, cut to 16 bits so it
                    // wraps. Position 2 gives 80, and position 820 gives 32 800, which becomes −32
                    // 736.
                    short v = (short) ((total - left.get() + i) * 40);
                    // Low byte first, matching the little-endian PCM read back by samples.
                    data[off + i] = (byte) v;
                    data[off + i + 1] = (byte) (v >> 8);
                }
                left.addAndGet(-n);
                return n;
            }
        });
    }

    void drain() throws Exception {
        // Waits at most 500 × 10 ms = 5 s for the recorder thread to take every byte, and returns
        // quietly on timeout.
        for (int i = 0; i < 500 && left.get() > 0; i++) Thread.sleep(10);
    }

    /** 录一段，得 change.wav */
    File record(int ms) throws Exception {
        feed(ms);
        // The recording goes to change.pcm; recordPlayAndSaveToLibrary shows that the change.wav
        // returned here holds the same PCM behind a 44-byte header.
        AudioRecorder.getInstance().startRecord(ext("ChangeVoice/change.pcm").getPath());
        drain();
        AudioRecorder.getInstance().stopRecord();
        return ext("ChangeVoice/change.wav");
    }

    /** WAV 样本（等后台写完） */
    short[] samples(File f) throws Exception {
        byte[] b = new byte[0];
        for (int i = 0; i < 500; i++) {
            b = f.exists() ? Files.readAllBytes(f.toPath()) : b;
            // Offset 40 of the header holds the data size; once it equals the bytes after the
            // header, the writer has finished. After 5 s the last read is used as it stands, and a
            // file still under 44 bytes makes the array size negative, so the call throws.
            if (b.length >= 44 && ByteBuffer.wrap(b).order(LITTLE_ENDIAN).getInt(40) == b.length - 44) break;
            Thread.sleep(10);
        }
        short[] s = new short[(b.length - 44) / 2];
        ByteBuffer.wrap(b, 44, b.length - 44).order(LITTLE_ENDIAN).asShortBuffer().get(s);
        return s;
    }

    /** 等作品库有 rows 行 */
    RecyclerView library(TabActivity tab, int rows) throws Exception {
        RecyclerView list = page(tab, LibraryFragment.class).findViewById(R.id.recyclerView);
        // Adapter changes arrive through the main looper, so each round sleeps for the background
        // work and then idles the looper; after 5 s it gives up and leaves the failure to the
        // caller's assertion.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() < rows; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return laidOut(list);
    }

    @Test
    public void recordPlayAndSaveToLibrary() throws Exception {
        TabActivity tab = tab();
        View page = page(tab, ChangeFragment.class);
        // Saving before any recording only raises a toast.
        click(page, R.id.ll_save);
        assertEquals("请先点击录音按钮录音", ShadowToast.getTextOfLatestToast());

        // The source is set before the record button is clicked, so the recorder reads the 2 s
        // sawtooth as soon as it starts.
        feed(2000);
        click(page, R.id.iv_recorder);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RecorderDialog);
        drain();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_finish);
        // change.wav = 44 字节头 + PCM
        byte[] pcm = Files.readAllBytes(ext("ChangeVoice/change.pcm").toPath());
        byte[] wav = Files.readAllBytes(ext("ChangeVoice/change.wav").toPath());
        ByteBuffer h = ByteBuffer.wrap(wav).order(LITTLE_ENDIAN);
        assertEquals("RIFFWAVEfmt data", new String(wav, 0, 4) + new String(wav, 8, 8) + new String(wav, 36, 4));
        // Expected values: RIFF size 36 + 176 400, fmt size 16, PCM format 1, one channel, 44 100
        // Hz, byte rate 44 100 × 2 = 88 200, block align 2, 16 bits and data size 176 400, the 2 s
        // fed above.
        assertArrayEquals(new int[]{36 + 176400, 16, 1, 1, 44100, 88200, 2, 16, 176400}, new int[]{h.getInt(4),
                h.getInt(16), h.getShort(20), h.getShort(22), h.getInt(24), h.getInt(28), h.getShort(32), h.getShort(34), h.getInt(40)});
        assertArrayEquals(pcm, Arrays.copyOfRange(wav, 44, wav.length));
        // 176 400 bytes at 88 200 per second is 2 s, shown as 00:02.
        assertEquals("00:00/00:02", text(page, R.id.tv_play_time));
        click(page, R.id.iv_play);
        assertEquals(R.drawable.icon_stop, drawableRes(page.findViewById(R.id.iv_play)));
        // The second click on the same button stops playback.
        click(page, R.id.iv_play);

        click(page, R.id.ll_save);
        // Two dialogs follow each other: the name entry, then the 是否保存？ confirmation, which
        // becomes the latest dialog.
        confirm("我的录音", null);
        confirm(null, "是否保存？");
        // The saved file is a byte-for-byte copy of change.wav under ChangeV, named as entered.
        assertArrayEquals(wav, Files.readAllBytes(ext("ChangeV/我的录音.wav").toPath()));
        click(tab.getWindow().getDecorView(), R.id.rbt_library);
        assertEquals("我的录音.wav", text(library(tab, 1).getChildAt(0), R.id.tv_name));

        // 录音文件没了：播放提示先录音
        assertTrue(ext("ChangeVoice/change.wav").delete());
        click(page, R.id.iv_play);
        assertEquals("请先录制音频", ShadowToast.getTextOfLatestToast());
        // The icon stays on play because nothing started.
        assertEquals(R.drawable.icon_play, drawableRes(page.findViewById(R.id.iv_play)));
    }

    @Test
    public void playbackReleasesItsPlayersAndEndsWithTheScreen() throws Exception {
        record(2000);
        ActivityController<TabActivity> screen = Robolectric.buildActivity(TabActivity.class).setup();
        Fragment change = fragment(screen.get(), ChangeFragment.class);
        View page = change.getView();
        // 停下再播：换下的播放器被释放
        click(page, R.id.iv_play);
        // Read through reflection to hold on to the player in use before it is swapped out.
        MediaPlayer first = (MediaPlayer) field(change, "mediaPlayer");
        click(page, R.id.iv_play);
        click(page, R.id.iv_play);
        // END is the state Robolectric reports for a released MediaPlayer.
        assertEquals(State.END, shadowOf(first).getState());

        // 播放中离开：进度消息不落到已解绑的视图，播放器释放，作品库注销
        MediaPlayer second = (MediaPlayer) field(change, "mediaPlayer");
        Fragment library = fragment(screen.get(), LibraryFragment.class);
        screen.pause().stop();
        Thread.sleep(1200);
        screen.destroy();
        // Idling after destroy delivers whatever is still queued, so a message that touched
        // released views would fail the test here.
        shadowOf(getMainLooper()).idle();
        assertEquals(State.END, shadowOf(second).getState());
        assertFalse(EventBus.getDefault().isRegistered(library));
    }

    @Test
    public void changePreviewRenameAndSave() throws Exception {
        // record(2000) gives 88 200 samples, the reference for the 2/3 checks below.
        short[] source = samples(record(2000));
        TabActivity tab = tab();
        ChangeActivity change = Robolectric.buildActivity(ChangeActivity.class).setup().get();
        View root = change.getWindow().getDecorView();
        // The title and 00:02 are the name and length of the change.wav recorded above; the
        // activity is built here without any intent extra.
        assertEquals("change", text(root, R.id.tv_title));
        assertEquals("00:02", text(root, R.id.tv_duration));
        RecyclerView effects = laidOut(change.findViewById(R.id.recyclerView));
        // Six effects at positions 0 to 5, with 萝莉 at 1 and 空灵 at 5, the same numbers
        // ChangeUtils.save takes as its type.
        assertEquals(6, effects.getChildCount());
        assertEquals("空灵", text(effects.getChildAt(5), R.id.tv_change));

        // 试听“萝莉”：样本少三分之一
        click(effects.getChildAt(1), R.id.iv_change);
        assertEquals(R.drawable.icon_stop, drawableRes(change.findViewById(R.id.iv_play)));
        // 88 200 × 2 / 3 = 58 800 samples in the preview written to the cache directory.
        assertEquals(source.length * 2 / 3, samples(new File(change.getCacheDir(), "preview.wav")).length);
        // Clicking play while the preview runs stops it.
        click(root, R.id.iv_play);
        assertEquals(R.drawable.icon_play, drawableRes(change.findViewById(R.id.iv_play)));

        click(root, R.id.ll_edit);
        // The entered name replaces the title and later becomes the saved file's name.
        confirm("萝莉音", null);
        assertEquals("萝莉音", text(root, R.id.tv_title));
        click(root, R.id.ll_save);
        confirm(null, "是否保存？");
        // A confirmed save closes the activity; samples then waits for the background write to
        // finish.
        assertTrue(change.isFinishing());
        assertEquals(source.length * 2 / 3, samples(ext("ChangeV/萝莉音.wav")).length);
        // The tab activity built before ChangeActivity lists the new file in its library.
        assertEquals("萝莉音.wav", text(library(tab, 1).getChildAt(0), R.id.tv_name));
    }

    @Test
    public void changeUtilsEffectsAndBadSources() throws Exception {
        String src = record(1000).getPath();
        short[] in = samples(new File(src));
        short[][] out = new short[6][];
        for (int type = 0; type < 6; type++) {
            // Types 0 to 5 write ChangeV/t0.wav to t5.wav and report success with true.
            assertTrue(ChangeUtils.save(src, type, "t" + type));
            out[type] = samples(ext("ChangeV/t" + type + ".wav"));
        }
        assertArrayEquals(in, out[0]);
        // One second is 44 100 samples: 44 100 × 2/3 = 29 400, and 44 100 × 4/3 = 58 800.
        assertEquals(29400, out[1].length);   // 萝莉：1.5 倍速
        assertEquals(58800, out[2].length);   // 大叔：0.75 倍速
        // Type 3 only has to differ from the input and type 4 only has to be shorter; their exact
        // lengths are not fixed here.
        assertFalse(Arrays.equals(in, out[3]));
        assertTrue(out[4].length < in.length);
        // 空灵：250ms 后叠上回声
        assertArrayEquals(Arrays.copyOf(in, 11025), Arrays.copyOf(out[5], 11025));
        assertEquals(in.length, out[5].length);
        assertFalse(Arrays.equals(in, out[5]));

        // Both failing sources return false and leave no output file behind.
        assertFalse(ChangeUtils.save(ext("ChangeVoice/change.pcm").getPath(), 1, "bad"));   // 不是 WAV
        assertFalse(ChangeUtils.save(ext("missing.wav").getPath(), 1, "bad"));
        assertFalse(ext("ChangeV/bad.wav").exists());
    }

    @Test
    public void importListsClipsUnderAMinute() throws Exception {
        // Without any media provider the import screen finds nothing and shows a toast.
        Robolectric.buildActivity(DaoruActivity.class).setup();
        assertEquals("暂无音频", ShadowToast.getTextOfLatestToast());

        // 列：标题、时长、歌手、_ID、路径
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] columns, String s, String[] a, String o) {
                MatrixCursor cursor = new MatrixCursor(columns);
                cursor.addRow(new Object[]{"长音频", "60000", "", 1, "/sdcard/a.wav"});
                cursor.addRow(new Object[]{"无时长", null, "", 3, "/sdcard/c.wav"});
                cursor.addRow(new Object[]{"短音频", "45000", "", 2, "/sdcard/b.wav"});
                return cursor;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        // Of the three rows only the 45 000 ms clip stays: 60 000 ms is not under a minute, and
        // the row with a null duration is dropped.
        DaoruActivity daoru = Robolectric.buildActivity(DaoruActivity.class).setup().get();
        RecyclerView list = laidOut(daoru.findViewById(R.id.recyclerView_daoru));
        assertEquals(1, list.getChildCount());
        assertEquals("短音频", text(list.getChildAt(0), R.id.tv_name));
        // 45 000 ms is shown as 00:45.
        assertEquals("00:45", text(list.getChildAt(0), R.id.tv_duration));
        // The adapter's player has already been released by the time the list is shown.
        assertEquals(State.END, shadowOf((MediaPlayer) field(list.getAdapter(), "mediaPlayer")).getState());

        click(list.getChildAt(0), R.id.ll_library);
        // Picking a clip hands its path to ChangeActivity and closes the import screen.
        Intent next = shadowOf(daoru).getNextStartedActivity();
        assertEquals(ChangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/b.wav", next.getStringExtra("path"));
        assertTrue(daoru.isFinishing());
    }

    @Test
    public void libraryRowsProgressAndDelete() throws Exception {
        File src = record(2000);
        // Type 0 copies the recording unchanged, giving a 2 s library entry before the screen
        // opens.
        ChangeUtils.save(src.getPath(), 0, "旧作品");
        File old = ext("ChangeV/旧作品.wav");
        TabActivity tab = tab();
        View row = library(tab, 1).getChildAt(0);
        assertEquals("旧作品.wav", text(row, R.id.tv_name));
        // The date column is the file's modification time, formatted as yyyy-MM-dd HH:mm with the
        // CHINA locale.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(old.lastModified())),
                text(row, R.id.tv_data));
        assertEquals("00:02", text(row, R.id.tv_duration));

        // 新作品：进度条按时长每秒一格，走完隐藏
        EventBus.getDefault().post(RecorderEvent.getInstance(src.getPath(), 2, "新作品", 2000));
        // Used only to wait until the new file is completely written.
        samples(ext("ChangeV/新作品.wav"));
        RecyclerView list = library(tab, 2);
        ProgressBar bar = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ProgressBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(2, bar.getMax());
        // In looper time, one second moves the bar one tick. After the second tick the row is
        // bound again with the bar hidden, so it is looked up afresh.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, bar.getProgress());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        bar = laidOut(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ProgressBar);
        assertEquals(View.GONE, bar.getVisibility());

        row = list.findViewHolderForAdapterPosition(0).itemView;
        // The file name is read from the row, so the check holds whichever entry sits at position
        // 0.
        File gone = ext("ChangeV/" + text(row, R.id.tv_name));
        click(row, R.id.iv_delete);
        confirm(null, "是否删除？");
        assertFalse(gone.exists());
        // Deleting removes both the file and its row.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}

package com.prirara.mcsxl;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import com.prirara.mcsxl.ui.activity.YuyinbaoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.time.Duration;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TmpPacksProbe {
    @Test
    public void probe() {
        Intent intent = new Intent().putExtra("title", 7).setClassName("com.prirara.mcsxl", YuyinbaoActivity.class.getName());
        System.err.println("M1");
        YuyinbaoActivity pack = Robolectric.buildActivity(YuyinbaoActivity.class, intent).setup().get();
        System.err.println("M2");
        RecyclerView clips = VoicePackTest.laidOut(pack.findViewById(R.id.recyclerView));
        System.err.println("M3");
        ImageView play = clips.getChildAt(1).findViewById(R.id.iv_play);
        play.performClick();
        System.err.println("M4");
        play.performClick();
        System.err.println("M5");
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        System.err.println("M6");
        clips.getChildAt(1).findViewById(R.id.tv_collect).performClick();
        System.err.println("M7");
    }
}

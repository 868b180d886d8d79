/*
 * Lists the device's audio tracks shorter than one minute so one can be picked. getMusic queries
 * the external MediaStore audio table and fills the list. onCreate then hands the list to
 * DaoruAdapter in a vertical RecyclerView. The query runs synchronously before the adapter is
 * built, so the adapter always gets the complete list. An empty result shows a toast but still
 * shows the empty list.
 */
package com.prirara.mcsxl.ui.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ui.adapter.DaoruAdapter;
import com.prirara.mcsxl.ui.entity.Voice;

import java.util.ArrayList;
import java.util.List;

public class DaoruActivity extends AppCompatActivity {

    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView_daoru)
    RecyclerView recyclerView;
    private DaoruAdapter daoruAdapter;
    /**
     * Filled only by getMusic. It starts empty, so a failed or empty query still leaves a list the
     * adapter can take.
     */
    private List<Voice> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daoru);
        ButterKnife.bind(this);
        toolBarTitle.setText("选择音频");
        toolBar.setBackgroundResource(R.color.colorYellow);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_back);
        toolBarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getMusic();
        if (list.size() == 0){
            Toast.makeText(this, "暂无音频", Toast.LENGTH_SHORT).show();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // The activity is passed twice, once as the context and once as the third adapter
        // argument.
        daoruAdapter = new DaoruAdapter(this,list,this);
        recyclerView.setItemViewCacheSize(list.size());
        recyclerView.setAdapter(daoruAdapter);
    }

    public void getMusic() {
        // The order of these columns fixes the indexes read below: 0 is the title, 1 the duration
        // and 4 the file path. Artist and id are queried but never read.
        String[] projections = { MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media._ID,MediaStore.Audio.Media.DATA };
        // No selection or sort order is given, so every external audio row comes back in the
        // provider's default order.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projections, null, null, null);
        // A null cursor and a cursor with no rows both leave the list empty. Only a cursor that
        // was actually returned needs closing.
        if (null == cursor) {
            System.out.println("————查询失败！————");
            return;
        } else if (!cursor.moveToFirst()) {
            System.out.println("————音频不存在！————");
            cursor.close();
            return;
        }

        // A row whose duration is null is skipped, and the rows after it are still read.
        while (true) {
            // Duration is read as a string so that a null value can be told apart from zero.
            String duration = cursor.getString(1);
            // Durations are in milliseconds, and 60000 is one minute. A 45000 track is kept, but a
            // 60000 track is dropped. Long.parseLong throws NumberFormatException on any value
            // that is not a plain integer.
            if (duration != null && Long.parseLong(duration) < 60000){
                Voice voice = new Voice();
                voice.setName(cursor.getString(0));
                // The duration is stored as the raw millisecond string, not as a formatted time.
                voice.setDuration(cursor.getString(1));
                voice.setPath(cursor.getString(4));
                list.add(voice);
            }

            // The cursor was already moved to the first row above, so moving to the next row at
            // the end makes this a do-while that stops after the last row.
            if (!cursor.moveToNext()) {
                break;
            }
        }
        cursor.close();
    }
}

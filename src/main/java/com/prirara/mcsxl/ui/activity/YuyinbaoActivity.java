/*
 * Shows one voice pack as a single-column list: an int extra named title selects which of nine
 * packs supplies the header text, the header icon, a list of item strings and a list of integer
 * media entries, and both lists go to YuyinbaoListAdapter. The back text view closes the screen.
 * onDestroy empties both lists and pushes the empty data to the adapter before the activity is
 * torn down.
 */
package com.prirara.mcsxl.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ui.adapter.YuyinbaoListAdapter;
import com.prirara.mcsxl.utils.Yuyinbao;

import java.util.ArrayList;
import java.util.List;

public class YuyinbaoActivity extends AppCompatActivity {


    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tb_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Both lists start empty, so an unknown pack number leaves them empty rather than null.
     */
    private List<String> list = new ArrayList<>();
    private List<Integer> MediaList = new ArrayList<>();

    /**
     * Kept so onDestroy can pass the same pack number back to the adapter.
     */
    private int type;
    private YuyinbaoListAdapter yuyinbaoListAdapter;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyinbao);
        ButterKnife.bind(this);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra defaults to 0, the first pack; values outside 0 to 8 match no case and
        // keep the layout's own title, icon and the empty lists.
        type = getIntent().getIntExtra("title", 0);
        switch (type) {
            case 0: {
                tvTitle.setText("搞笑语音包");
                ivTitle.setImageResource(R.drawable.icon_gaoxiao);
                list = Yuyinbao.setGaoxiaoList();
                MediaList = Yuyinbao.setMGaoxiaoList();
            }
            break;
            case 1: {
                tvTitle.setText("宫廷语音包");
                ivTitle.setImageResource(R.drawable.icon_gongting);
                list = Yuyinbao.setGongtingList();
                MediaList = Yuyinbao.setMGongtingList();
            }
            break;
            case 2: {
                tvTitle.setText("吃鸡语音包");
                ivTitle.setImageResource(R.drawable.icon_chiji);
                list = Yuyinbao.setChijiList();
                MediaList = Yuyinbao.setMChijiList();

            }
            break;
            case 3: {
                tvTitle.setText("李云龙语音包");
                ivTitle.setImageResource(R.drawable.icon_liyunlong);
                list = Yuyinbao.setLiyunlongList();
                MediaList = Yuyinbao.setMLiyunlongList();

            }
            break;
            case 4: {
                tvTitle.setText("笑声语音包");
                ivTitle.setImageResource(R.drawable.icon_daxiao);
                list = Yuyinbao.setDaxiaoList();
                MediaList = Yuyinbao.setMDaxiaoList();

            }
            break;
            case 5: {
                tvTitle.setText("小猪佩奇语音包");
                ivTitle.setImageResource(R.drawable.icon_xiaozhu);
                list = Yuyinbao.setXiaozhuList();

                MediaList = Yuyinbao.setMXiaozhuList();

            }
            break;
            case 6: {
                tvTitle.setText("萝莉语音包");
                ivTitle.setImageResource(R.drawable.icon_luoli_yuyin);
                list = Yuyinbao.setLuoliList();
                MediaList = Yuyinbao.setMLuoliList();

            }
            break;
            case 7: {
                tvTitle.setText("萌妹语音包");
                ivTitle.setImageResource(R.drawable.icon_mengmei);
                list = Yuyinbao.setMengmeiList();
                MediaList = Yuyinbao.setMMengmeiList();

            }
            break;
            case 8: {
                tvTitle.setText("周星驰语音包");
                ivTitle.setImageResource(R.drawable.icon_zhouxingchi);
                list = Yuyinbao.setZhouxingchiList();
                MediaList = Yuyinbao.setMZhouxingchiList();

            }
            break;

        }
        // A span count of 1 gives one item per row.
        GridLayoutManager manager = new GridLayoutManager(this, 1);

        mRecyclerView.setLayoutManager(manager);
        yuyinbaoListAdapter = new YuyinbaoListAdapter(this, list, type, MediaList);
        // The cache is sized to the item count, so with 20 items up to 20 rows keep their views
        // instead of being rebound when scrolled back into view.
        mRecyclerView.setItemViewCacheSize(list.size());
        mRecyclerView.setAdapter(yuyinbaoListAdapter);
    }

    @Override
    protected void onDestroy() {
        // The lists are cleared in place and then given to the adapter again, so it shows no rows;
        // this runs before super.onDestroy, and the adapter is never null here because onCreate
        // always creates it.
        list.clear();
        MediaList.clear();
        yuyinbaoListAdapter.setAdapter(this, list, type, MediaList);
        yuyinbaoListAdapter.notifyDataSetChanged();
        super.onDestroy();
    }
}

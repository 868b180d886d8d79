/*
 * Base for the news tabs, where a subclass only supplies its category. initWidget sets up a
 * vertical list backed by a NewsAdapter. processLogic asks RequestManager for that category with
 * this fragment as listener. The answer lands in onNewsSuccess, which hands the list to the
 * adapter, or in onNewsFail, which shows a toast.
 */
package com.prirara.mcsxl.ui.fragment.newsfragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.base.BaseFragment;
import com.prirara.mcsxl.https.RequestManager;
import com.prirara.mcsxl.listener.OnNewsListener;
import com.prirara.mcsxl.ui.adapter.NewsAdapter;
import com.prirara.mcsxl.ui.entity.News;

import java.util.List;

/**
 * 新闻页的共同部分：向服务器取本分类的新闻并列出，失败时提示原因
 */
public abstract class NewsListFragment extends BaseFragment implements OnNewsListener {
    /**
     * Created in initWidget and used by onNewsSuccess, so initWidget must run before a result can
     * arrive.
     */
    private NewsAdapter mAdapter;

    /**
     * 服务器上的分类名：top, caijing, keji, shehui, shishang, tiyu, yule
     */
    protected abstract String getCategory();

    @Override
    public int getContentId() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // getView() is non-null only once the fragment's view has been created.
        RecyclerView recyclerView = getView().findViewById(R.id.rv_news);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new NewsAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // One request per processLogic call; this fragment receives the answer through the
        // OnNewsListener methods.
        RequestManager.getInstance().requestNews(getCategory(), this);
    }

    @Override
    public void onNewsSuccess(List<News> list) {
        // The adapter receives the whole list for this category.
        mAdapter.setList(list);
    }

    @Override
    public void onNewsFail(int code, String message) {
        // 页面已经离开时不再提示
        if (getContext() != null) {
            // Only the server's message is shown; the numeric code is not used.
            Toast.makeText(getContext(), "新闻加载失败：" + message, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Shows news items with title, source and date; tapping an item opens its url with ACTION_VIEW.
 * setList copies the given items into the adapter's own list and refreshes everything.
 */
package com.prirara.mcsxl.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ui.entity.News;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表：标题、来源、日期；点击用浏览器打开链接
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private final Context context;
    /**
     * Owned by the adapter and only changed through setList.
     */
    private final List<News> list = new ArrayList<>();

    public NewsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items, so the caller may reuse or change its own list afterwards.
     */
    public void setList(List<News> news) {
        list.clear();
        list.addAll(news);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final News news = list.get(position);
        holder.tv_title.setText(news.getTitle());
        holder.tv_source.setText(news.getSource());
        holder.tv_date.setText(news.getDate());
        // Captures this row's item; the url is parsed as it is.
        holder.itemView.setOnClickListener(v ->
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(news.getUrl()))));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_source;
        TextView tv_date;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_news_title);
            tv_source = itemView.findViewById(R.id.tv_news_source);
            tv_date = itemView.findViewById(R.id.tv_news_date);
        }
    }
}

package com.galderel.guis.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderel.guis.R;
import com.galderel.guis.ImageLoader;
import com.galderel.guis.core.Model.home.NewsBean;
import com.galderel.guis.utils.WebUtils;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<NewsBean> newsList;

    /**
     * Renders news entries as RecyclerView rows from a list shared by reference with its owner.
     * Each row shows the title and time, shows a picture only when the entry has a picture URL,
     * and opens the entry's article page in a web view when tapped. Rows use one view type and
     * NewsListHolder, whose fields are filled by ButterKnife when the holder is created.
     */
    public NewsListAdapter(Context context, List<NewsBean> noticeBeans) {
        this.context = context;
        // Stored without copying, so changes the owner makes to the list show up once it notifies
        // this adapter; getItemCount reads the list's current size.
        this.newsList = noticeBeans;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNewsHolder(parent, viewType);
    }

    @NonNull
    public NewsListHolder createNewsHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's own params apply.
        return new NewsListHolder(inflater.inflate(R.layout.item_home_news, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates NewsListHolder.
        bindNewsHolder((NewsListHolder) holder, position);
    }

    public void bindNewsHolder(NewsListHolder holder, int position) {
        holder.tv_home_news_title.setText(newsList.get(position).getName());
        holder.tv_home_news_time.setText(newsList.get(position).getCreateTime());
        // Visibility is set in both branches because holders are recycled: a row without a picture
        // must hide an image left visible by an earlier entry, and the reverse.
        if (TextUtils.isEmpty(newsList.get(position).getPicUrl())) {
            holder.iv_home_news_picture.setVisibility(View.GONE);
        } else {
            holder.iv_home_news_picture.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, newsList.get(position).getPicUrl(), holder.iv_home_news_picture);
        }
        // The listener captures the position at bind time and is replaced each time the row is
        // rebound.
        holder.ll_news_layout.setOnClickListener(v -> openNewsDetail(position, v));
    }

    private void openNewsDetail(int position, View v) {
        // The entry id is formatted into a fixed article URL and opened under a fixed page title.
        WebUtils.openWebPage(context, "行业资讯", String.format("https://news.example/webview/index.html#/articledetail?id=%s", newsList.get(position).getId()));
    }

    public static class NewsListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_home_news_title)
        TextView tv_home_news_title;
        @BindView(R.id.tv_home_news_time)
        TextView tv_home_news_time;
        @BindView(R.id.iv_home_news_picture)
        ImageView iv_home_news_picture;
        @BindView(R.id.ll_news_layout)
        LinearLayout ll_news_layout;

        public NewsListHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields in the constructor, so they are set before bindNewsHolder
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}

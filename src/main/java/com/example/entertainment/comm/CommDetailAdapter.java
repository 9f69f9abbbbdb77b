/*
 * Shows a news detail page with a list of recommendations under it. Position 0 always uses the
 * detail layout, and every later position maps to bean.getTuijian() shifted by one. isMsg is fixed
 * at construction and chooses both the row layout and the view ids looked up in it. Tapping a
 * recommendation hands its id to the listener set through setOnItemClickListener.
 */
package com.example.entertainment.comm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.entertainment.Constant;
import com.example.entertainment.R;
import com.example.entertainment.home.HomeListBean;

/**
 * Row 0 shows the news (title, source, time and its page); the rows after it are the
 * recommendations, laid out as 现场 rows for a message and as news rows otherwise.
 */
public class CommDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int DETAIL = 0;
    private static final int ITEM = 1;

    private final CommDetailBean bean;
    private final LayoutInflater inflater;
    private final Boolean isMsg;
    private CommViewHolder.OnItemClickListener onItemClickListener;

    /**
     * isMsg is unboxed wherever it is tested, and it has to match the layout picked in
     * onCreateViewHolder, because the ids used in onBindViewHolder exist only in that layout.
     */
    public CommDetailAdapter(CommDetailBean bean, Context context, Boolean isMsg) {
        this.bean = bean;
        this.inflater = LayoutInflater.from(context);
        this.isMsg = isMsg;
    }

    public void setOnItemClickListener(CommViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? DETAIL : ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The detail type gets comm_detail_item. Recommendation rows get the information layout
        // when isMsg is true and the home layout otherwise.
        int layout = viewType == DETAIL ? R.layout.comm_detail_item
                : isMsg ? R.layout.information_item_layout : R.layout.home_item_layout;
        // The empty anonymous subclass is there because RecyclerView.ViewHolder is abstract; views
        // are looked up through itemView on every bind.
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // Row 0 takes the news itself. Its createtime is in seconds, and Constant.secondToDate
        // multiplies it by 1000 before formatting it as yyyy-MM-dd HH:mm.
        if (position == 0) {
            HomeListBean.NewsBean news = bean.getNews();
            ((TextView) view.findViewById(R.id.detail_title)).setText(news.getTitle());
            ((TextView) view.findViewById(R.id.detail_laiyuan)).setText(news.getLaiyuan());
            ((TextView) view.findViewById(R.id.detail_time)).setText(Constant.secondToDate(news.getCreatetime()));
            if (news.getUrl() != null) {
                ((WebView) view.findViewById(R.id.detail_webView)).loadUrl(news.getUrl());
            }
            // The return keeps the detail row out of the recommendation binding below, which
            // expects different view ids.
            return;
        }
        // Shifted by one because of the detail row. With 3 recommendations, getItemCount is 4, and
        // position 2 binds getTuijian().get(1).
        HomeListBean.NewsBean item = bean.getTuijian().get(position - 1);
        TextView title = view.findViewById(isMsg ? R.id.information_title : R.id.home_title);
        ImageView image = view.findViewById(isMsg ? R.id.information_iv : R.id.home_item_iv);
        title.setText(item.getTitle());
        Glide.with(image).load(item.getImage()).into(image);
        // Only the home row layout has a time field, so the date is set for news rows only.
        if (!isMsg) {
            ((TextView) view.findViewById(R.id.home_time)).setText(Constant.secondToDate(item.getCreatetime()));
        }
        // The listener is read at click time, so one set after binding still receives the click.
        view.setOnClickListener(v -> onItemClickListener.onItemClick(item.getId()));
    }

    @Override
    public int getItemCount() {
        // One more than the recommendations, for the detail row. An empty list still gives 1.
        return bean.getTuijian().size() + 1;
    }
}

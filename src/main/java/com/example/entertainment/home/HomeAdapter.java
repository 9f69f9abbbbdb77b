/*
 * Shows the home news list in a RecyclerView with a banner row on top. Position 0 holds a
 * BannerViewPager over the advert list, and each later position shows one news item. setData
 * stores the data object without notifying the RecyclerView, so the caller must call
 * notifyDataSetChanged afterwards. Taps on news rows and on banner images both report a news id
 * through the shared OnItemClickListener.
 */
package com.example.entertainment.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.entertainment.Constant;
import com.example.entertainment.R;
import com.example.entertainment.comm.CommBean;
import com.example.entertainment.comm.CommViewHolder;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.ViewHolder;

public class HomeAdapter extends RecyclerView.Adapter<CommViewHolder> {

    private static final int BANNER = 0;
    private static final int ITEM = 1;

    public void setOnItemClickListener(CommViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Must be set before any row or banner image is tapped, because the click handlers call it
     * without a null check.
     */
    public CommViewHolder.OnItemClickListener onItemClickListener;

    public HomeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    private LayoutInflater inflater;
    private Context context;
    private HomeListBean homeListBean;

    public void setData(HomeListBean homeListBean) {
        this.homeListBean = homeListBean;
    }

    @NonNull
    @Override
    public CommViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case BANNER:
                return new BannerViewHolder(inflater.inflate(R.layout.home_banner_item_layout, parent, false));
            case ITEM:
                return new ItemViewHolder(inflater.inflate(R.layout.home_item_layout, parent, false));
        }
        // Not reached for the types used here, because getItemViewType only returns BANNER or
        // ITEM.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull CommViewHolder holder, int position) {
        // Adapter positions are shifted by one to make room for the banner, so position 3 binds
        // news index 2; the banner holder ignores the index, which is -1 at position 0.
        holder.bind(homeListBean, position - 1);
        if (getItemViewType(position) == ITEM) {
            // The tap handler looks up the news item at the same shifted index when the tap
            // happens and reports its id.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(homeListBean.getNews().get(position - 1).getId()));
        }
    }

    @Override
    public int getItemCount() {
        if (homeListBean == null) {
            return 0;
        } else {
            if (homeListBean.getNews() == null) {
                return 0;
            }
            // Adds one row for the banner, so 5 news items give 6 rows; with no data object the
            // list is empty and no banner is shown.
            return homeListBean.getNews().size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return BANNER;
        } else {
            return ITEM;
        }
    }

    class BannerViewHolder extends CommViewHolder {

        BannerViewPager<HomeListBean.NewsBean, BannerItemViewHolder> banner;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            // The banner calls this creator to make its page holders, so each page gets its own
            // BannerItemViewHolder.
            banner.setHolderCreator(() -> new BannerItemViewHolder());
        }

        @Override
        public void bind(CommBean homeListBean, int position) {
            // Rebuilds the banner pages from the advert list on every bind; getAdvert returns an
            // empty list rather than null when no adverts were set.
            banner.create(((HomeListBean) homeListBean).getAdvert());
        }
    }

    class BannerItemViewHolder implements ViewHolder<HomeListBean.NewsBean> {
        private ImageView imageView;
        private TextView tv;

        @Override
        public void onBind(View itemView, HomeListBean.NewsBean data, int position, int size) {
            imageView = itemView.findViewById(R.id.image);
            tv = itemView.findViewById(R.id.banner_title);
            Glide.with(itemView).load(data.getImage()).into(imageView);
            tv.setText(data.getTitle());
            imageView.setOnClickListener(v -> onItemClickListener.onItemClick(data.getId()));
        }

        @Override
        public int getLayoutId() {
            return R.layout.home_banner_item;
        }
    }

    static class ItemViewHolder extends CommViewHolder {

        @BindView(R.id.home_item_iv)
        ImageView iv;
        @BindView(R.id.home_time)
        TextView time;
        @BindView(R.id.home_title)
        TextView title;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through HomeAdapter$ItemViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(CommBean homeListBean, int position) {
            HomeListBean.NewsBean newsBean = ((HomeListBean) homeListBean).getNews().get(position);
            Glide.with(iv).load(newsBean.getImage()).into(iv);
            time.setText(Constant.secondToDate(newsBean.getCreatetime()));
            title.setText(newsBean.getTitle());
        }
    }
}

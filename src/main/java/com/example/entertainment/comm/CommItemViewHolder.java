/*
 * Row holder that shows the title of one advert entry.
 */
package com.example.entertainment.comm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.entertainment.R;
import com.example.entertainment.home.HomeListBean;

public class CommItemViewHolder extends CommViewHolder {

    @BindView(R.id.home_item_iv)
    ImageView iv;
    @BindView(R.id.home_time)
    TextView time;
    @BindView(R.id.home_title)
    TextView title;

    public CommItemViewHolder(@NonNull View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(CommBean item, int index) {
        // The item must be a HomeListBean, and index picks from its advert list, so index must be
        // below that list's size.
        HomeListBean.NewsBean bean = ((HomeListBean) item).getAdvert().get(index);

        title.setText(bean.getTitle());
    }
}

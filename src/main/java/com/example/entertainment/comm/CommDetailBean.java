/*
 * Detail payload holding the shown news item and its recommended items. Each getter creates an
 * empty value when its field is null, so callers can chain calls on the result without null
 * checks.
 */
package com.example.entertainment.comm;

import com.example.entertainment.home.HomeListBean;

import java.util.ArrayList;
import java.util.List;

public class CommDetailBean extends CommBean {

    /**
     * 新闻详情
     */
    private HomeListBean.NewsBean news;

    /**
     * 推荐
     */
    private List<HomeListBean.NewsBean> tuijian;

    public HomeListBean.NewsBean getNews() {
        if (news == null) {
            news = new HomeListBean.NewsBean();
        }
        return news;
    }

    public List<HomeListBean.NewsBean> getTuijian() {
        if (tuijian == null) {
            tuijian = new ArrayList<>();
        }
        return tuijian;
    }
}

/*
 * Holds one page of home list data: a next flag, the news items shown as list rows, and the advert
 * items shown in the banner; both lists use the nested NewsBean type.
 */
package com.example.entertainment.home;

import com.example.entertainment.comm.CommBean;

import java.util.ArrayList;
import java.util.List;

public class HomeListBean extends CommBean {

    /**
     * HomeListFragment loads another page only when this is 1, and marks the list as finished when
     * it is 0.
     */
    private int next;
    private List<NewsBean> news;
    private List<NewsBean> advert;

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    /**
     * Creates an empty list when none is set, so callers such as HomeAdapter can size and index it
     * without a null check; getAdvert works the same way.
     */
    public List<NewsBean> getNews() {
        if (news == null) {
            news = new ArrayList<>();
        }
        return news;
    }

    public List<NewsBean> getAdvert() {
        if (advert == null) {
            advert = new ArrayList<>();
        }
        return advert;
    }

    public static class NewsBean {
        public NewsBean(int id) {
            this.id = id;
        }

        public NewsBean() {
        }

        private int id;
        private String image;
        private String title;
        private String laiyuan;
        private long createtime;
        private int is_tz;
        private String url;

        public int getIs_tz() {
            return is_tz;
        }

        public String getPc_image() {
            return pc_image;
        }

        private String pc_image;

        public String getUrl() {
            return url;
        }

        public int getId() {
            return id;
        }

        private String fx_url;

        public String getFx_url() {
            return fx_url;
        }

        public String getLaiyuan() {
            return laiyuan;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public long getCreatetime() {
            return createtime;
        }
    }
}

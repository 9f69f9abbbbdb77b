/*
 * Holds the category list returned by the titles endpoint.
 */
package com.example.entertainment.home;

import java.util.List;

public class HomeTitleBean {


    private List<ListBean> cate;

    /**
     * Returns the cate field itself, which stays null if the response never filled it.
     */
    public List<ListBean> getList() {
        return cate;
    }


    /**
     * One category entry, its title and its numeric id, with no setters.
     */
    public static class ListBean {
        private String title;
        private int id;

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }
    }
}

/*
 * Request body for the list and search endpoints, carrying either a keyword or a category id
 * together with a page number.
 */
package com.example.entertainment.home;

public class SearchRequest {
    private String keyword;
    private int cid;
    private int page;

    /**
     * Leaves cid at 0.
     */
    public SearchRequest(String keyword,int page) {
        this.keyword = keyword;
        this.page=page;
    }

    /**
     * Leaves keyword null.
     */
    public SearchRequest(int cid,int page) {
        this.cid = cid;
        this.page=page;
    }

}

/*
 * Holds a search text and a page number; the text stays null and the page stays 0 until their
 * setters run.
 */
package com.app.timelesstoday.models.reqmodels;

public class EventListReq {

    public int getPageNo() {
        return PageNo;
    }

    public String getSearchText() {
        return SearchText;
    }

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public void setSearchText(String SearchText) {
        this.SearchText = SearchText;
    }

    private String SearchText;
    private int PageNo;

}

/*
 * Wraps a single page number, which reads 0 until setPageNo is called.
 */
package com.app.timelesstoday.models.reqmodels;

public class NotificationReq {

    private int PageNo;

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int pageNo) {
        PageNo = pageNo;
    }
}

/*
 * Holds a list of chapter records together with a success flag, a message and a status code, and
 * supplies a comparator that orders chapters by chapter number. The outer object only stores what
 * its setters receive, with no checks or defaults. Callers read the list through getResult() and
 * can sort it with GetAllChaptersRespComparator.
 */
package com.app.timelesstoday.models.respmodels;

import java.util.Comparator;
import java.util.List;

public class GetAllChaptersResp {

    private boolean isSuccess;
    private String msg;
    private int status;
    /**
     * Null until setResult is called; the getter hands back this same list, so sorting it in place
     * also reorders what this object holds.
     */
    private List<ResultBean> result;

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The field already starts with "is", and the boolean getter adds the usual "is" prefix on
     * top, which gives the name isIsSuccess.
     */
    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One chapter entry. The comparator sorts only by chapterNumber; chapterId is a separate value
     * and plays no part in ordering.
     */
    public static class ResultBean {

        private int chapterId;
        private String chapterImage;
        private int chapterNumber;
        private String chapterQuote;
        private String chapterTitle;

        public int getChapterId() {
            return chapterId;
        }

        public String getChapterImage() {
            return chapterImage;
        }

        public int getChapterNumber() {
            return chapterNumber;
        }

        public String getChapterQuote() {
            return chapterQuote;
        }

        public String getChapterTitle() {
            return chapterTitle;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public void setChapterImage(String chapterImage) {
            this.chapterImage = chapterImage;
        }

        public void setChapterNumber(int chapterNumber) {
            this.chapterNumber = chapterNumber;
        }

        public void setChapterQuote(String chapterQuote) {
            this.chapterQuote = chapterQuote;
        }

        public void setChapterTitle(String chapterTitle) {
            this.chapterTitle = chapterTitle;
        }
    }

    /**
     * Static, so it can sort any list of ResultBean without a response instance.
     */
    public static Comparator<ResultBean> GetAllChaptersRespComparator = new Comparator<ResultBean>() {

        @Override
        public int compare(ResultBean s1, ResultBean s2) {
            // Returns the difference of the two chapter numbers, which gives ascending order. For
            // example, chapter 3 against chapter 5 gives 3 - 5 = -2, so chapter 3 sorts first;
            // equal numbers give 0, and a stable sort such as List.sort keeps their original
            // order.
            return s1.getChapterNumber() - s2.getChapterNumber();
        }
    };
}

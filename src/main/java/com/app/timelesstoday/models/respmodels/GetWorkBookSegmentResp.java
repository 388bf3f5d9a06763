/*
 * Holds a response with a success flag, a numeric status, a message and a nested workbook-segment
 * result, and lets Android pass it between components as a Parcel. writeToParcel writes the fields
 * in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in that same order. The nested ResultBean is written with writeParcelable, so it is rebuilt
 * through its own CREATOR. The remaining members are plain getters and setters with no validation.
 */
package com.app.timelesstoday.models.respmodels;

import android.os.Parcel;
import android.os.Parcelable;

public class GetWorkBookSegmentResp implements Parcelable {

    /**
     * Travels through the Parcel as a single byte, 1 for true and 0 for false, and any nonzero
     * byte reads back as true.
     */
    private boolean isSuccess;
    private int status;
    private String msg;
    private ResultBean result;

    /**
     * Reads must mirror writeToParcel exactly (byte, int, string, parcelable); swapping two reads
     * would put values into the wrong fields or misread the rest of the stream.
     */
    protected GetWorkBookSegmentResp(Parcel in) {
        isSuccess = in.readByte() != 0;
        status = in.readInt();
        msg = in.readString();
        // Passing ResultBean's class loader lets Parcel find ResultBean.CREATOR for the nested
        // object; a null result written by writeParcelable reads back as null.
        result = in.readParcelable(ResultBean.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract looks up this static CREATOR field to rebuild instances;
     * newArray only allocates a typed array whose slots are all null.
     */
    public static final Creator<GetWorkBookSegmentResp> CREATOR = new Creator<GetWorkBookSegmentResp>() {
        @Override
        public GetWorkBookSegmentResp createFromParcel(Parcel in) {
            return new GetWorkBookSegmentResp(in);
        }

        @Override
        public GetWorkBookSegmentResp[] newArray(int size) {
            return new GetWorkBookSegmentResp[size];
        }
    };

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.isSuccess = IsSuccess;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Write order (success byte, status, msg, result) is the contract the Parcel constructor reads
     * against, so a new field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSuccess ? 1 : 0));
        dest.writeInt(status);
        dest.writeString(msg);
        dest.writeParcelable(result, flags);
    }

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Carries one segment's identifiers, its start and end dates kept as unparsed strings, two
     * free-text responses and an integer offset; it is parcelable on its own so it can ride inside
     * the outer response.
     */
    public static class ResultBean implements Parcelable {

        private int wbbkSegmentId;
        private int workbookId;
        private int chapterId;
        private int segmentId;
        private String startDate;
        private String endDate;
        private String journalResponse;
        private String recapResponse;
        /**
         * Plain int with no range check here; it is read and written last in the Parcel.
         */
        private int offsetFromStart;

        /**
         * Reads four ints, then four strings, then one int, the exact order writeToParcel uses.
         */
        protected ResultBean(Parcel in) {
            wbbkSegmentId = in.readInt();
            workbookId = in.readInt();
            chapterId = in.readInt();
            segmentId = in.readInt();
            startDate = in.readString();
            endDate = in.readString();
            journalResponse = in.readString();
            recapResponse = in.readString();
            offsetFromStart = in.readInt();
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        public int getChapterId() {
            return chapterId;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getJournalResponse() {
            return journalResponse;
        }

        public int getOffsetFromStart() {
            return offsetFromStart;
        }

        public String getRecapResponse() {
            return recapResponse;
        }

        public int getSegmentId() {
            return segmentId;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getWbbkSegmentId() {
            return wbbkSegmentId;
        }

        public int getWorkbookId() {
            return workbookId;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setJournalResponse(String journalResponse) {
            this.journalResponse = journalResponse;
        }

        public void setOffsetFromStart(int offsetFromStart) {
            this.offsetFromStart = offsetFromStart;
        }

        public void setRecapResponse(String recapResponse) {
            this.recapResponse = recapResponse;
        }

        public void setSegmentId(int segmentId) {
            this.segmentId = segmentId;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setWbbkSegmentId(int wbbkSegmentId) {
            this.wbbkSegmentId = wbbkSegmentId;
        }

        public void setWorkbookId(int workbookId) {
            this.workbookId = workbookId;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the constructor's read order field for field; nullable strings go through
         * writeString, which preserves null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(wbbkSegmentId);
            dest.writeInt(workbookId);
            dest.writeInt(chapterId);
            dest.writeInt(segmentId);
            dest.writeString(startDate);
            dest.writeString(endDate);
            dest.writeString(journalResponse);
            dest.writeString(recapResponse);
            dest.writeInt(offsetFromStart);
        }
    }
}

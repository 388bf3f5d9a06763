/*
 * Carries a chapter's list of segments with a status, a message and a success flag, and lets the
 * whole response travel between Android components as a Parcel. The outer writeToParcel writes its
 * own fields and then hands the list to writeTypedList, which calls each ResultBean's
 * writeToParcel. The Parcel constructors read the same values back in the same order, and the
 * CREATOR objects rebuild each type. A segment can also report whether it carries a question and
 * whether it is supplementary, and a static comparator sorts segments by segment number.
 */
package com.app.timelesstoday.models.respmodels;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.app.timelesstoday.api.ApiConstants;

import java.util.Comparator;
import java.util.List;

public class GetSegmentsForChapterResp implements Parcelable {

    private int status;
    private String msg;
    private boolean isSuccess;
    private List<ResultBean> result;

    /**
     * Must read in exactly the order writeToParcel writes: success byte, status, message, then the
     * typed list. Changing one side without the other shifts every later value.
     */
    protected GetSegmentsForChapterResp(Parcel in) {
        // Booleans travel as a single byte. Any non-zero byte reads back as true, and
        // writeToParcel only ever writes 1 or 0.
        isSuccess = in.readByte() != 0;
        status = in.readInt();
        msg = in.readString();
        // Uses ResultBean.CREATOR to rebuild each list element from the same Parcel.
        result = in.createTypedArrayList(ResultBean.CREATOR);
    }

    /**
     * Used by the Android Parcel machinery to rebuild this response. newArray only allocates an
     * empty array of the given size.
     */
    public static final Creator<GetSegmentsForChapterResp> CREATOR = new Creator<GetSegmentsForChapterResp>() {
        @Override
        public GetSegmentsForChapterResp createFromParcel(Parcel in) {
            return new GetSegmentsForChapterResp(in);
        }

        @Override
        public GetSegmentsForChapterResp[] newArray(int size) {
            return new GetSegmentsForChapterResp[size];
        }
    };

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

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

    @Override
    public int describeContents() {
        // Zero means the Parcel contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSuccess ? 1 : 0));
        dest.writeInt(status);
        dest.writeString(msg);
        dest.writeTypedList(result);
    }

    public static class ResultBean implements Parcelable {

        private int segmentId;
        private int chapterId;
        private int chapterNumber;
        private int segmentNumber;
        private String segmentName;
        private String segmentUrl;
        private boolean supplementary;
        private String questionHeader;
        private String questionInstruction;
        private String questionQuote;
        private String question;
        private String transcript;
        private String questionType;
        private long duration;
        private boolean songPlay;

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

        /**
         * Reads fields in the write order of writeToParcel, not the declaration order. chapterId
         * is read after duration, near the end, so both methods must change together whenever a
         * field is added or moved.
         */
        protected ResultBean(Parcel in) {
            segmentId = in.readInt();
            chapterNumber = in.readInt();
            segmentNumber = in.readInt();
            segmentName = in.readString();
            segmentUrl = in.readString();
            supplementary = in.readByte() != 0;
            questionHeader = in.readString();
            questionInstruction = in.readString();
            questionQuote = in.readString();
            question = in.readString();
            transcript = in.readString();
            questionType = in.readString();
            // duration is a long and must be read with readLong to match writeLong. Reading it as
            // an int would misalign chapterId and songPlay.
            duration = in.readLong();
            chapterId = in.readInt();
            songPlay = in.readByte() != 0;
        }

        public int getChapterId() {
            return chapterId;
        }

        public int getChapterNumber() {
            return chapterNumber;
        }

        public long getDuration() {
            return duration;
        }

        public String getQuestion() {
            return question;
        }

        public String getQuestionHeader() {
            return questionHeader;
        }

        public String getQuestionInstruction() {
            return questionInstruction;
        }

        public String getQuestionQuote() {
            return questionQuote;
        }

        public String getQuestionType() {
            return questionType;
        }

        public int getSegmentId() {
            return segmentId;
        }

        public String getSegmentName() {
            return segmentName;
        }

        public int getSegmentNumber() {
            return segmentNumber;
        }

        public String getSegmentUrl() {
            return segmentUrl;
        }

        public boolean getSongPlay() {
            return songPlay;
        }

        public String getTranscript() {
            return transcript;
        }

        /**
         * True only when questionType is neither null nor empty and differs from the value of
         * PeakSegmentQuestionType.None. A null or empty type gives false, and a type equal to the
         * None value also gives false. TextUtils.isEmpty handles null before equals is reached,
         * and equals is called on the constant's value, so questionType itself is never
         * dereferenced.
         */
        public boolean hasQuestion() {
            return !TextUtils.isEmpty(questionType) && !ApiConstants.PeakSegmentQuestionType.None.getValue().equals(questionType);
        }

        /**
         * Returns the negation of the stored flag, so a flag that was never set (false) counts as
         * not supplementary.
         */
        public boolean isNotSupplementary() {
            return !isSupplementary();
        }

        public boolean isSupplementary() {
            return supplementary;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public void setChapterNumber(int chapterNumber) {
            this.chapterNumber = chapterNumber;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setQuestionHeader(String questionHeader) {
            this.questionHeader = questionHeader;
        }

        public void setQuestionInstruction(String questionInstruction) {
            this.questionInstruction = questionInstruction;
        }

        public void setQuestionQuote(String questionQuote) {
            this.questionQuote = questionQuote;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public void setSegmentId(int segmentId) {
            this.segmentId = segmentId;
        }

        public void setSegmentName(String segmentName) {
            this.segmentName = segmentName;
        }

        public void setSegmentNumber(int segmentNumber) {
            this.segmentNumber = segmentNumber;
        }

        public void setSegmentUrl(String segmentUrl) {
            this.segmentUrl = segmentUrl;
        }

        public void setSongPlay(boolean songPlay) {
            this.songPlay = songPlay;
        }

        public void setSupplementary(boolean supplementary) {
            this.supplementary = supplementary;
        }

        public void setTranscript(String transcript) {
            this.transcript = transcript;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the Parcel format. The ResultBean(Parcel) constructor reads the
            // fields back one by one in the same sequence.
            dest.writeInt(segmentId);
            dest.writeInt(chapterNumber);
            dest.writeInt(segmentNumber);
            dest.writeString(segmentName);
            dest.writeString(segmentUrl);
            dest.writeByte((byte) (supplementary ? 1 : 0));
            dest.writeString(questionHeader);
            dest.writeString(questionInstruction);
            dest.writeString(questionQuote);
            dest.writeString(question);
            dest.writeString(transcript);
            dest.writeString(questionType);
            dest.writeLong(duration);
            // chapterId is written after duration rather than next to segmentId, matching the
            // place where the constructor reads it.
            dest.writeInt(chapterId);
            dest.writeByte((byte) (songPlay ? 1 : 0));
        }
    }

    // Orders segments by ascending segment number
    public static Comparator<ResultBean> GetSegmentsForChapterRespComparator = new Comparator<ResultBean>() {

        @Override
        public int compare(ResultBean resultBean1, ResultBean resultBean2) {
            // Returns the difference of the two segment numbers. For segment numbers 3 and 5 it
            // gives 3 - 5 = -2, so segment 3 sorts first. Equal numbers give 0.
            return resultBean1.getSegmentNumber()-resultBean2.getSegmentNumber();
        }
    };
}

/*
 * Carries the data for posting a comment: two text fields and six int identifiers or type codes,
 * each with a plain getter and setter. Nothing is validated or defaulted, so any int field left
 * unset reads 0 and the text fields read null. The meanings of numeric codes such as CommentSource
 * and SourceType are not defined in this class.
 */
package com.app.timelesstoday.models.reqmodels;

public class PostCommentReq
{

    private String Comment;
    private int CommentSource;
    private int CustomerId;
    private String Detail;
    private int ProductId;
    /**
     * SourceId and SourceType are set independently; nothing here checks that they agree.
     */
    private int SourceId;
    private int SourceType;
    private int UserId;

    public String getComment() {
        return Comment;
    }

    public int getCommentSource() {
        return CommentSource;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public String getDetail() {
        return Detail;
    }

    public int getProductId() {
        return ProductId;
    }

    public int getSourceId() {
        return SourceId;
    }

    public int getSourceType() {
        return SourceType;
    }

    public int getUserId() {
        return UserId;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setCommentSource(int commentSource) {
        CommentSource = commentSource;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public void setSourceId(int sourceId) {
        SourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        SourceType = sourceType;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}

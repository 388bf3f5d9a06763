/*
 * Holds one comment entry: its id, the product and customer it belongs to, text and date strings,
 * a published flag and several int type and source codes, all read and written through getters and
 * setters with no derived values.
 */
package com.app.timelesstoday.models.respmodels;

public class CommentsList {

    /**
     * Capitalised unlike most fields here; setId assigns it from a lowercase parameter, and the
     * accessors are still getId and setId.
     */
    private int Id;
    private int productId;
    private int customerId;
    private String productName;
    /**
     * Int codes such as formatType and commentSource are stored as given; nothing here maps or
     * checks their values, and unset ones read 0.
     */
    private int formatType;
    /**
     * Kept as a raw string; nothing here parses or checks its format.
     */
    private String dateOfComment;
    private String comment;
    /**
     * Read by both isIsPublished and isPublished and written by both setIsPublished and
     * setPublished, so either pair sees the other's changes; it defaults to false.
     */
    private boolean isPublished;
    private String customerName;
    /**
     * ProductTypeId, GroupedProductTypeId and ParentGroupedProductId start with capitals while the
     * other fields do not; their accessors follow each spelling as it stands.
     */
    private int ProductTypeId;
    private int GroupedProductTypeId;
    private int ParentGroupedProductId;
    private int commentSource;
    private String link;
    private int productContantType;

    public String getComment() {
        return comment;
    }

    public int getCommentSource() {
        return commentSource;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDateOfComment() {
        return dateOfComment;
    }

    public int getFormatType() {
        return formatType;
    }

    public int getGroupedProductTypeId() {
        return GroupedProductTypeId;
    }

    public int getId() {
        return Id;
    }

    public String getLink() {
        return link;
    }

    public int getParentGroupedProductId() {
        return ParentGroupedProductId;
    }

    public int getProductContantType() {
        return productContantType;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductTypeId() {
        return ProductTypeId;
    }

    /**
     * Returns the same field as isPublished below.
     */
    public boolean isIsPublished() {
        return isPublished;
    }

    public boolean isPublished() {
        return isPublished;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentSource(int commentSource) {
        this.commentSource = commentSource;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDateOfComment(String dateOfComment) {
        this.dateOfComment = dateOfComment;
    }

    public void setFormatType(int formatType) {
        this.formatType = formatType;
    }

    public void setGroupedProductTypeId(int GroupedProductTypeId) {
        this.GroupedProductTypeId = GroupedProductTypeId;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setIsPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setParentGroupedProductId(int ParentGroupedProductId) {
        this.ParentGroupedProductId = ParentGroupedProductId;
    }

    public void setProductContantType(int productContantType) {
        this.productContantType = productContantType;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductTypeId(int ProductTypeId) {
        this.ProductTypeId = ProductTypeId;
    }

    public void setPublished(boolean published) {
        isPublished = published;
    }
}

/*
 * Plain model of a user playlist: id, name, an int format type and a product count. Each field has
 * a getter and a setter, and no validation is applied.
 */
package com.app.timelesstoday.models.respmodels;

public class UserPlayListResp {

    private int Id;
    private String Name;
    private int FormatType;
    private int TotalProducts;

    /**
     * FormatType is a raw int. Nothing in this class maps it to named formats or checks its range.
     */
    public int getFormatType() {
        return FormatType;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public int getTotalProducts() {
        return TotalProducts;
    }

    public void setFormatType(int formatType) {
        FormatType = formatType;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setTotalProducts(int totalProducts) {
        TotalProducts = totalProducts;
    }
}

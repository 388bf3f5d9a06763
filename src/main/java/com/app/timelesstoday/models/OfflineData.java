/*
 * Holds a JSON string, a key name, a long log time and a list of product ID strings, each read and
 * written through plain getters and setters with no checks.
 */
package com.app.timelesstoday.models;

import java.util.ArrayList;

public class OfflineData {
    String jsonData;
    String keyName;
    long logTime;

    public String getJsonData() {
        return jsonData;
    }

    public String getKeyName() {
        return keyName;
    }

    public long getLogTime() {
        return logTime;
    }

    public ArrayList<String> getProductIds() {
        return productIds;
    }

    /**
     * The getter returns this same list object, so a caller changing it changes the stored data;
     * it stays null until setProductIds runs.
     */
    ArrayList<String> productIds;


    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public void setProductIds(ArrayList<String> productIds) {
        this.productIds = productIds;
    }
}

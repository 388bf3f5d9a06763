package com.app.timelesstoday.models.general;

/**
 * Custom model class for server api response.
 *
 */

public class ApiResp<T> extends GeneralResp {

    /**
     * There is no setter, so nothing in this class assigns Result; getResponse returns null until
     * the field is filled from outside these methods.
     */
    private T Result;

    /**
     * Returns the field named Result; the getter name and the field name differ, so renaming one
     * does not rename the other.
     */
    public T getResponse() {
        return Result;
    }
}

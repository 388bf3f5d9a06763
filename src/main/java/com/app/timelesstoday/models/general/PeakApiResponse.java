/*
 * Generic wrapper over PeakGeneralResponse that adds a Result field of the caller's type T, which
 * getResponse returns.
 */
package com.app.timelesstoday.models.general;

import com.app.timelesstoday.models.respmodels.PeakGeneralResponse;

public class PeakApiResponse<T> extends PeakGeneralResponse {
    private T Result;

    public T getResponse() {
        return Result;
    }
}

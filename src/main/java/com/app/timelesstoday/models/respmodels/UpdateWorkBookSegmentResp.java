package com.app.timelesstoday.models.respmodels;

/**
 * Answer to a workbook segment update; only the envelope is read.
 */
public class UpdateWorkBookSegmentResp extends PeakGeneralResponse {
}

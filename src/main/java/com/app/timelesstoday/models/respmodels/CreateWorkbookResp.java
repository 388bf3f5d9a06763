package com.app.timelesstoday.models.respmodels;

/**
 * Answer to creating (and deleting) a workbook; result carries the workbook's id.
 */
public class CreateWorkbookResp extends PeakGeneralResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int objectID;

        public int getObjectID() {
            return objectID;
        }
    }
}

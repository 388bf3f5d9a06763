package com.app.timelesstoday.api;

import com.app.timelesstoday.models.reqmodels.CreateWorkBookReq;
import com.app.timelesstoday.models.reqmodels.UpdateWorkBookReq1;
import com.app.timelesstoday.models.reqmodels.UpdateWorkBookSegmentReq;
import com.app.timelesstoday.models.respmodels.CreateWorkbookResp;
import com.app.timelesstoday.models.respmodels.GetAllChaptersResp;
import com.app.timelesstoday.models.respmodels.GetPeakConfigResp;
import com.app.timelesstoday.models.respmodels.GetSegmentsForChapterResp;
import com.app.timelesstoday.models.respmodels.GetWorkBookSegmentResp;
import com.app.timelesstoday.models.respmodels.GetWorkbookForUserIDResp;
import com.app.timelesstoday.models.respmodels.UpdateWorkBookResp2;
import com.app.timelesstoday.models.respmodels.UpdateWorkBookSegmentResp;

import java.util.Map;

import pc.a_2;

import rc.b_2;
import rc.f_2;
import rc.o_2;
import rc.p_2;
import rc.t_2;
import rc.u_2;

/**
 * Paths here carry no version prefix and responses are not wrapped in ApiResp.
 */
public interface PeakApi {

    @o_2("workbookSegment")
    a_2<UpdateWorkBookSegmentResp> updateWorkBookSegment(@rc.a_2 UpdateWorkBookSegmentReq generalReq);


    @o_2("workbook")
    a_2<CreateWorkbookResp> createWorkbook(@rc.a_2 CreateWorkBookReq generalReq);

    /**
     * "workbook" serves four calls that differ only by annotation. Changing the path affects all
     * of them.
     */
    @p_2("workbook")
    a_2<UpdateWorkBookResp2> updateWorkbookNextStep(@rc.a_2 UpdateWorkBookReq1 generalReq);

    /**
     * The delete call reuses CreateWorkbookResp as its response type.
     */
    @b_2("workbook")
    a_2<CreateWorkbookResp> deleteWorkbook(@t_2("workbookId") int workbookId);

    @f_2("workbook")
    a_2<GetWorkbookForUserIDResp> getWorkbookForUserID(@t_2("userId") int userId);

    @f_2("chapters")
    a_2<GetAllChaptersResp> getAllChapters();


    @f_2("chapters/allsegments")
    a_2<GetSegmentsForChapterResp> getAllSegments();

    @f_2("config")
    a_2<GetPeakConfigResp> getPeakConfig();

    @f_2("chapters/segments")
    a_2<GetSegmentsForChapterResp> getSegmentsForChapter(@t_2("chapterId") int chapterId);

    /**
     * The key here is "workbookID", while deleteWorkbook uses "workbookId". The keys are
     * case-sensitive.
     */
    @f_2("workbookSegment")
    a_2<GetWorkBookSegmentResp> getWorkBookSegment(@t_2("workbookID") int workbookId);

    @f_2("workbookSegment")
    a_2<GetWorkBookSegmentResp> getWorkBookSegment(@u_2 Map<String, String> map);

    /**
     * Same path and signature as the Map overload above, so it needs its own name.
     */
    @f_2("workbookSegment")
    a_2<GetWorkBookSegmentResp> getWorkBookSegmentForAnswer(@u_2 Map<String, String> map);



}

/*
 * Declares the Retrofit endpoints for workbooks, workbook segments, chapters, their segments and a
 * configuration fetch. Unlike Apis, each method returns its response type directly with no ApiResp
 * wrapper. The workbook path is shared by four HTTP verbs: POST creates a workbook, PUT moves it
 * to a next step, DELETE removes it and GET reads it, so the verb alone picks the action on one
 * URL.
 */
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

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PeakApi {

    @POST("workbookSegment")
    Call<UpdateWorkBookSegmentResp> updateWorkBookSegment(@Body UpdateWorkBookSegmentReq generalReq);


    @POST("workbook")
    Call<CreateWorkbookResp> createWorkbook(@Body CreateWorkBookReq generalReq);

    @PUT("workbook")
    Call<UpdateWorkBookResp2> updateWorkbookNextStep(@Body UpdateWorkBookReq1 generalReq);

    /**
     * The id goes in the query string, so 7 gives DELETE workbook?workbookId=7, and the reply is
     * read as CreateWorkbookResp.
     */
    @DELETE("workbook")
    Call<CreateWorkbookResp> deleteWorkbook(@Query("workbookId") int workbookId);

    @GET("workbook")
    Call<GetWorkbookForUserIDResp> getWorkbookForUserID(@Query("userId") int userId);

    @GET("chapters")
    Call<GetAllChaptersResp> getAllChapters();


    @GET("chapters/allsegments")
    Call<GetSegmentsForChapterResp> getAllSegments();

    @GET("config")
    Call<GetPeakConfigResp> getPeakConfig();

    @GET("chapters/segments")
    Call<GetSegmentsForChapterResp> getSegmentsForChapter(@Query("chapterId") int chapterId);

    /**
     * This overload sends the key as workbookID with a capital D, while the map overloads send
     * whatever keys the caller puts in the map.
     */
    @GET("workbookSegment")
    Call<GetWorkBookSegmentResp> getWorkBookSegment(@Query("workbookID") int workbookId);

    @GET("workbookSegment")
    Call<GetWorkBookSegmentResp> getWorkBookSegment(@QueryMap Map<String, String> map);

    /**
     * This is the same request as the map overload above; only the method name differs.
     */
    @GET("workbookSegment")
    Call<GetWorkBookSegmentResp> getWorkBookSegmentForAnswer(@QueryMap Map<String, String> map);



}

/*
 * Shows one question from a chapter's segment list, lets the user type an answer of up to 500
 * characters, and saves it to the workbook service. initializeUi fills the screen from the launch
 * intent, then chains two requests: the first fetches the workbook's segment record into
 * lastReadSegmentInfoArrayList, and the second fetches this segment's earlier answer to prefill
 * the editor. Saving through the done button or back posts the typed answer with
 * updateWorkBookSegment1. If the stored record points at a different segment,
 * updateWorkBookSegment2 posts that record again before the screen broadcasts
 * "broadcast_cast_peak_question" and finishes. Supplementary questions may be left empty; other
 * questions require text.
 */
package com.app.timelesstoday.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiClient;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.api.PeakApi;
import com.app.timelesstoday.base.BaseActivity;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.databinding.ActivityPeakQuestionBinding;
import com.app.timelesstoday.databinding.ToolbarPeakQuestionBinding;
import com.app.timelesstoday.models.reqmodels.UpdateWorkBookSegmentReq;
import com.app.timelesstoday.models.respmodels.GetSegmentsForChapterResp;
import com.app.timelesstoday.models.respmodels.GetWorkBookSegmentResp;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.models.respmodels.UpdateWorkBookSegmentResp;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.DialogUtil;
import com.app.timelesstoday.utils.NonFatalError;
import com.app.timelesstoday.utils.PrefMgr;
import com.app.timelesstoday.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.content.ContextCompat;
import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.Response;

/**
 * Either getStartIntent overload builds the launch intent; the extras keys below are the contract
 * between them and onCreate/initializeUi.
 */
public class PeakQuestionActivity extends BaseActivity implements View.OnClickListener {
    private static final String KEY_CHAPTER_ID = "chapterID";
    private static final String KEY_CURRENT_SEGMENT = "currentSegment";
    private static final String KEY_SEGMENTS = "segments";
    private static final String KEY_PEAK_SEGMENT_QUESTION_TYPE = "peakSegmentQuestionType";
    /**
     * Only the overload that takes a source screen sets this extra; onCreate persists it when
     * present.
     */
    private static final String KEY_PEAK_QUESTION_SCREEN = "peakSegmentQuestionScreen";

    private ActivityPeakQuestionBinding mActivityPeakQuestionBinding;
    /**
     * Stays 0 when the intent carries no chapter id; the save flow compares it with the stored
     * record's chapter id.
     */
    private int mChapterID = 0;
    private GetSegmentsForChapterResp.ResultBean segment;
    private ThemeResponse.ThemeDetailEntity theme;
    /**
     * Null until getWorkBookSegmentForAnswer succeeds; onBackPressed treats null like an empty
     * earlier answer.
     */
    private GetWorkBookSegmentResp.ResultBean previousResponses;
    /**
     * Holds the question type's value as a string, matched without regard to case in
     * isJournalQuestion to decide whether the journal or recap field is read and written.
     */
    private String mPeakSegmentQuestionType;

    private List<GetSegmentsForChapterResp.ResultBean> segments;
    /**
     * Cleared and refilled with exactly one element on each successful getWorkBookSegment, so
     * index 0 is the only entry the save flow reads; it stays empty if that request fails or is
     * skipped offline.
     */
    private List<GetWorkBookSegmentResp.ResultBean> lastReadSegmentInfoArrayList = new ArrayList<>();

    public static Intent getStartIntent(Context context,
                                        ArrayList<GetSegmentsForChapterResp.ResultBean> segments,
                                        int chapterId,
                                        GetSegmentsForChapterResp.ResultBean currentSegment,
                                        ApiConstants.PeakSegmentQuestionType peakSegmentQuestionType) {
        Intent intent = new Intent(context, PeakQuestionActivity.class);
        intent.putExtra(KEY_CHAPTER_ID, chapterId);
        intent.putExtra(KEY_CURRENT_SEGMENT, currentSegment);
        intent.putExtra(KEY_SEGMENTS, segments);
        // The type's value is stored as a string, so the reader compares strings rather than enum
        // constants.
        intent.putExtra(KEY_PEAK_SEGMENT_QUESTION_TYPE, peakSegmentQuestionType.getValue() + "");
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_peak_question;
    }

    @Override
    protected void onCreate(Bundle savedInstanseState) {
        // Segments and theme are assigned before super.onCreate, so they are already set if the
        // base class builds the UI during that call.
        segments = getIntent().getParcelableArrayListExtra(KEY_SEGMENTS);
        theme = TTApplication.getInstance().getThemeColorsEntity();

        String fromScreen = getIntent().getStringExtra(KEY_PEAK_QUESTION_SCREEN);
        // The source screen is saved to preferences only when one was passed; otherwise the stored
        // value is left as it was.
        if (!TextUtils.isEmpty(fromScreen)) {
            PrefMgr.get().saveFromPeakQuestionScreen(fromScreen);
        }
        super.onCreate(savedInstanseState);
    }

    @Override
    public void initializeUi(ViewDataBinding binding) {
        mActivityPeakQuestionBinding = (ActivityPeakQuestionBinding) binding;
        ToolbarPeakQuestionBinding toolbarBinding = mActivityPeakQuestionBinding.toolbar;
        toolbarBinding.toolbarTxtvwAction3.setText(getString(R.string.peak_done));
        toolbarBinding.lnrActionButtons.setOnClickListener(this);
        // Receiving Data from Intent
        Intent intent = getIntent();
        if (intent.hasExtra(KEY_CHAPTER_ID)) {
            mChapterID = intent.getIntExtra(KEY_CHAPTER_ID, 0);
        }
        // The current segment is dereferenced right away, so callers must always pass one; the
        // later null checks never see null after this point.
        segment = intent.getParcelableExtra(KEY_CURRENT_SEGMENT);
        if (segment.isSupplementary()) {
            // Menu button is only shown for supplementary questions
            toolbarBinding.txtvwMenu.setVisibility(View.VISIBLE);
            toolbarBinding.txtvwMenu.setOnClickListener(this);
        } else {
            toolbarBinding.txtvwMenu.setVisibility(View.INVISIBLE);
        }

        if (intent.getStringExtra(KEY_PEAK_SEGMENT_QUESTION_TYPE) != null) {
            mPeakSegmentQuestionType = intent.getStringExtra(KEY_PEAK_SEGMENT_QUESTION_TYPE);
        }


        toolbarBinding.txtvwTitle.setText(segment.getQuestionHeader() + " ");

        // Instruction, quote and question each follow the same rule: the view is removed from
        // layout (GONE) when its text is empty and shown otherwise.
        if (TextUtils.isEmpty(segment.getQuestionInstruction())) {
            mActivityPeakQuestionBinding.tvInstructionArea.setVisibility(View.GONE);
        } else {
            mActivityPeakQuestionBinding.tvInstructionArea.setVisibility(View.VISIBLE);
            mActivityPeakQuestionBinding.tvInstructionArea.setText(segment.getQuestionInstruction());
        }

        if (TextUtils.isEmpty(segment.getQuestionQuote())) {
            mActivityPeakQuestionBinding.tvOptionalQuote.setVisibility(View.GONE);
        } else {
            mActivityPeakQuestionBinding.tvOptionalQuote.setVisibility(View.VISIBLE);
            mActivityPeakQuestionBinding.tvOptionalQuote.setText(segment.getQuestionQuote());
        }

        if (TextUtils.isEmpty(segment.getQuestion())) {
            mActivityPeakQuestionBinding.tvQuestion.setVisibility(View.GONE);
        } else {
            mActivityPeakQuestionBinding.tvQuestion.setVisibility(View.VISIBLE);
            mActivityPeakQuestionBinding.tvQuestion.setText(segment.getQuestion());
        }

        ApiConstants.ThemeName themeName = ApiConstants.ThemeName.getThemeNameForId(PrefMgr.get().getSelectedTheme());
        int textColor = ContextCompat.getColor(this, R.color.transcript_text_on_light);
        ThemeResponse.ThemeColors colors = theme.getColors();
        // Under the dark theme only the question takes the theme's title colour; for all other
        // themes both question and answer use the fixed light-background text colour, and winter
        // also recolours the toolbar actions.
        if (themeName == ApiConstants.ThemeName.DARK) {
            mActivityPeakQuestionBinding.tvQuestion.setTextColor(colors.getContentTitleText());
        } else {
            if (themeName == ApiConstants.ThemeName.WINTER) {
                int headerTextColor = colors.getMenuHeaderTextColor();
                toolbarBinding.toolbarTxtvwAction3.setTextColor(headerTextColor);
                toolbarBinding.txtvwMenu.setTextColor(headerTextColor);
            }
            // setAnswerBackground runs later in this method and sets the answer's text colour
            // again from the theme, so the etAnswer colour set here is replaced.
            mActivityPeakQuestionBinding.tvQuestion.setTextColor(textColor);
            mActivityPeakQuestionBinding.etAnswer.setTextColor(textColor);
        }

        if (segment != null) {
            if (segment.isSupplementary()) {
                // The hint tells the user whether an answer is optional; onClick and onBackPressed
                // enforce the same rule.
                mActivityPeakQuestionBinding.etAnswer.setHint(getString(R.string.submit_your_answer_optional));
            } else {
                mActivityPeakQuestionBinding.etAnswer.setHint(getString(R.string.submit_your_answer_required));
            }
        }

        mActivityPeakQuestionBinding.etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts down from 500: with 498 characters it shows 2 with the plural label; with
                // 499 it shows 1 and with 500 it shows 0, both with the singular label, because
                // only values above 1 take the plural.
                int count1 = s.length() == 0 ? 500 : 500 - s.length();
                mActivityPeakQuestionBinding.tvAnswerCharacterCount.setText((count1 > 1 ? getString(R.string.characters_remaining) : getString(R.string.character_remaining)) + " " + count1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Styles the answer box before the network calls start, so it is themed even when offline.
        setAnswerBackground();

        // Starts the request chain; the earlier answer appears only after both requests succeed.
        getWorkBookSegment();
    }

    private void broadcastFinish() {
        // Tells other screens listening for this local action that the question flow is done, just
        // before this activity finishes.
        Intent broadcastIntent = new Intent("broadcast_cast_peak_question");
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
    }

    /**
     * Maps a segment id to its display number through the segment list from the intent; returns 0
     * when no segment matches.
     */
    private int getSegmentNumber(int segmentId) {
        GetSegmentsForChapterResp.ResultBean found = CollectionUtils.find(segments, item -> item.getSegmentId() == segmentId);

        if (found == null) {
            return 0;
        } else {
            return found.getSegmentNumber();
        }
    }

    /**
     * Fetches the workbook-level segment record by workbook id alone; the save flow treats it as
     * the reading position to keep. When offline it shows a snackbar and skips the answer fetch as
     * well.
     */
    private void getWorkBookSegment() {
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(findViewById(R.id.content), getString(R.string.network_error));
            return;
        }
        HashMap<String, String> query = new HashMap<>();
        query.put("workbookID", PrefMgr.get().getWorkBookId() + "");

        Call<GetWorkBookSegmentResp> call = ApiClient.getPeakClient().getApis().getWorkBookSegment(query);
        AppUtils.enqueueCall(mActivityPeakQuestionBinding.loader, call, new Callback<GetWorkBookSegmentResp>() {
            @Override
            public void onResponse(@NonNull Call<GetWorkBookSegmentResp> call, @NonNull Response<GetWorkBookSegmentResp> response) {
                if (response.body().isIsSuccess()) {
                    lastReadSegmentInfoArrayList.clear();
                    // Only on success is the follow-up fetch started, so the editor is never
                    // prefilled without the record request having succeeded first.
                    lastReadSegmentInfoArrayList.add(response.body().getResult());


                    //getting pastResponses read
                    getWorkBookSegmentForAnswer();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetWorkBookSegmentResp> call, @NonNull Throwable t) {
                t.printStackTrace();
                // Failures are only reported as non-fatal; the list stays empty, which later sends
                // a save down the "nothing found" branch.
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "setAnswerBackground",
                        call.request(), query + "", "", null, t,
                        Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    /**
     * Fetches this segment's stored answers by workbook id and segment id, and places the one
     * matching the question type into the editor.
     */
    private void getWorkBookSegmentForAnswer() {
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(findViewById(R.id.content), getString(R.string.network_error));
            return;
        }
        HashMap<String, String> query = new HashMap<>();
        query.put("workbookID", PrefMgr.get().getWorkBookId() + "");
        query.put("segmentID", segment.getSegmentId() + "");

        Call<GetWorkBookSegmentResp> call = ApiClient.getPeakClient().getApis().getWorkBookSegmentForAnswer(query);
        AppUtils.enqueueCall(mActivityPeakQuestionBinding.loader, call, new Callback<GetWorkBookSegmentResp>() {
            @Override
            public void onResponse(@NonNull Call<GetWorkBookSegmentResp> call, @NonNull Response<GetWorkBookSegmentResp> response) {
                if (response.body().isIsSuccess()) {
                    previousResponses = response.body().getResult();
                    if (isJournalQuestion()) {
                        mActivityPeakQuestionBinding.etAnswer.setText(previousResponses.getJournalResponse());
                        // Moves the cursor to the end of the prefilled text so typing continues
                        // after it; setText also fires the character counter.
                        mActivityPeakQuestionBinding.etAnswer.setSelection(mActivityPeakQuestionBinding.etAnswer.getText().length());
                    } else {
                        mActivityPeakQuestionBinding.etAnswer.setText(previousResponses.getRecapResponse());
                        mActivityPeakQuestionBinding.etAnswer.setSelection(mActivityPeakQuestionBinding.etAnswer.getText().length());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetWorkBookSegmentResp> call, @NonNull Throwable t) {
                t.printStackTrace();
                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "getWorkBookSegmentForAnswer",
                        call.request(), "", "", null, t, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
    }

    private boolean isJournalQuestion() {
        // Compares the stored type string with the journal type's value; every other type is
        // handled as a recap question.
        return mPeakSegmentQuestionType.equalsIgnoreCase(ApiConstants.PeakSegmentQuestionType.Journal.getValue());
    }

    private void setAnswerBackground() {
        // The answer box's background must be a GradientDrawable from the layout, otherwise this
        // cast throws; it gets 3dp corners, a 1px stroke and a fill from the theme.
        GradientDrawable gradientDrawable = (GradientDrawable) mActivityPeakQuestionBinding.etAnswer.getBackground();
        gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.margin_3dp));
        gradientDrawable.setStroke(1, theme.getColors().getUnselectedIconAndTextColorInMenu());
        gradientDrawable.setColor(theme.getColors().getSelectedMenuBackrgoundColor());
        mActivityPeakQuestionBinding.etAnswer.setTextColor(theme.getColors().getUnselectedIconAndTextColorInMenu());
    }

    /**
     * Picks the start date for the request: when the stored record has a non-zero offset, its
     * start date is used, otherwise the passed value (the current time) is kept. For example, with
     * offset 120 the stored start date is sent; with offset 0 it is "now".
     */
    private String startDateForOnGoingPlayingSegment(String started_at) {
        try {
            if (lastReadSegmentInfoArrayList.size() <= 0 ||
                    lastReadSegmentInfoArrayList.get(0).getOffsetFromStart() != 0) {
                started_at = lastReadSegmentInfoArrayList.get(0).getStartDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
            started_at = "";
        }
        return started_at;
    }

    /**
     * This method is used to update and save user response
     */
    private void updateWorkBookSegment1() {
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getString(R.string.network_error));
            return;
        }
        UpdateWorkBookSegmentReq updateWorkBookSegmentReq =
                updateWorkBookSegmentReq();

        PeakApi peakApi = ApiClient.getPeakClient().getApis();
        Call<UpdateWorkBookSegmentResp> call = peakApi.updateWorkBookSegment(updateWorkBookSegmentReq);
        AppUtils.enqueueCall(mActivityPeakQuestionBinding.loader, call,
                new Callback<UpdateWorkBookSegmentResp>() {
                    @Override
                    public void onResponse(@NonNull Call<UpdateWorkBookSegmentResp> call,
                                           @NonNull Response<UpdateWorkBookSegmentResp> response) {
                        if (response.body().isIsSuccess()) {
                            if (lastReadSegmentInfoArrayList.size() > 0) {
                                // If the stored record already points at this chapter and segment,
                                // the answer just saved is that record, so the screen can close
                                // right away.
                                if (lastReadSegmentInfoArrayList.get(0).getChapterId() == mChapterID &&
                                        lastReadSegmentInfoArrayList.get(0).getSegmentId() == segment.getSegmentId()) {
                                    broadcastFinish();
                                    finish();
                                } else {
                                    // The stored record points elsewhere; it is posted again so
                                    // the workbook's position goes back to where the user was
                                    // reading.
                                    updateWorkBookSegment2();
                                }
                            } else {
                                // No last read segment info found
                                DialogUtil.showSnackBar(mActivityPeakQuestionBinding.loader, getString(R.string.some_thing_wrong) + "");
                                NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "updateWorkBookSegment1",
                                        call.request(), updateWorkBookSegmentReq() + "", response.body().getMsg(), null, null,
                                        Thread.currentThread().getStackTrace()[2].getLineNumber());
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<UpdateWorkBookSegmentResp> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        DialogUtil.showSnackBar(mActivityPeakQuestionBinding.loader, t + "");
                        NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(), "updateWorkBookSegment1",
                                call.request(), updateWorkBookSegmentReq() + "", "", null, t,
                                Thread.currentThread().getStackTrace()[2].getLineNumber());
                    }
                });
    }

    /**
     * Re-submits the last read segment of the workbook
     */
    private void updateWorkBookSegment2() {
        // Copies every field of the stored record into a new request, so the server gets back the
        // values it returned, including the stored answers and offset.
        if (!Util.isNetworkAvailable(this)) {
            DialogUtil.showSnackBar(findViewById(android.R.id.content), getString(R.string.network_error));
            return;
        }
        UpdateWorkBookSegmentReq updateWorkBookSegmentReq = new UpdateWorkBookSegmentReq();
        PrefMgr prefMgr = PrefMgr.get();
        updateWorkBookSegmentReq.setWorkbookID(prefMgr.getWorkBookId());

        GetWorkBookSegmentResp.ResultBean lastSegmentInfo = lastReadSegmentInfoArrayList.get(0);

        updateWorkBookSegmentReq.setChapterID(lastSegmentInfo.getChapterId());
        updateWorkBookSegmentReq.setSegmentID(lastSegmentInfo.getSegmentId());
        updateWorkBookSegmentReq.setStartDate(lastSegmentInfo.getStartDate());
        updateWorkBookSegmentReq.setEndDate(lastSegmentInfo.getEndDate());
        updateWorkBookSegmentReq.setJournalResponse(lastSegmentInfo.getJournalResponse());
        updateWorkBookSegmentReq.setRecapResponse(lastSegmentInfo.getRecapResponse());
        updateWorkBookSegmentReq.setOffsetFromStart(lastSegmentInfo.getOffsetFromStart());

        PeakApi peakApi = ApiClient.getPeakClient().getApis();
        Call<UpdateWorkBookSegmentResp> call = peakApi.updateWorkBookSegment(updateWorkBookSegmentReq);
        AppUtils.enqueueCall(mActivityPeakQuestionBinding.loader, call,
                new Callback<UpdateWorkBookSegmentResp>() {
                    @Override
                    public void onResponse(@NonNull Call<UpdateWorkBookSegmentResp> call, @NonNull Response<UpdateWorkBookSegmentResp> response) {
                        if (response.body().isIsSuccess()) {
                            // Save the last read segment number for the current chapter
                            if (mChapterID == lastSegmentInfo.getChapterId()) {
                                prefMgr.savePeakLastReadSegmentNumber(
                                        getSegmentNumber(lastSegmentInfo.getSegmentId())
                                );
                            }
                            // Runs on success whatever the chapter; on failure the screen stays
                            // open and shows the error.
                            broadcastFinish();
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<UpdateWorkBookSegmentResp> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        DialogUtil.showSnackBar(mActivityPeakQuestionBinding.loader, t + "");
                        NonFatalError.reportNonFatalErrorToFirebaseForApi(Thread.currentThread().getStackTrace()[2].getFileName(),
                                "updateAskingForKnowledgeApi", call.request(), "", "", null, t,
                                Thread.currentThread().getStackTrace()[2].getLineNumber());

                    }
                });
    }

    /**
     * Builds the update request from the current answer
     */
    private UpdateWorkBookSegmentReq updateWorkBookSegmentReq() {
        UpdateWorkBookSegmentReq request = new UpdateWorkBookSegmentReq();
        request.setWorkbookID(PrefMgr.get().getWorkBookId());
        request.setChapterID(mChapterID);
        request.setSegmentID(segment.getSegmentId());
        String dateNow = Util.peakDate();
        // Example: if the stored record has offset 0 (or the list holds a record for it), the
        // start and end dates are both the same "now" string; a non-zero offset sends the stored
        // start date instead.
        String started_at = startDateForOnGoingPlayingSegment(dateNow);
        request.setStartDate(started_at);
        request.setEndDate(dateNow);
        if (isJournalQuestion()) {
            request.setJournalResponse(mActivityPeakQuestionBinding.etAnswer.getText().toString().trim());
            request.setRecapResponse("");
        } else {
            request.setJournalResponse("");
            request.setRecapResponse(mActivityPeakQuestionBinding.etAnswer.getText().toString().trim());
        }
        // The offset is always sent as 0 for a saved answer.
        request.setOffsetFromStart(0);
        return request;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lnrActionButtons:
                // Supplementary questions are saved even when empty; other questions show a prompt
                // instead of saving when the trimmed answer is blank.
                if (segment != null) {
                    if (segment.isSupplementary()) {
                        Util.hideKeyboard(this);
                        updateWorkBookSegment1();
                    } else {
                        // Non-supplementary questions require an answer
                        if (TextUtils.isEmpty(mActivityPeakQuestionBinding.etAnswer.getText().toString().trim())) {
                            DialogUtil.showSnackBar(mActivityPeakQuestionBinding.etAnswer, getResources().getString(R.string.peak_answer));
                        } else {
                            Util.hideKeyboard(this);
                            updateWorkBookSegment1();
                        }
                    }
                }
                break;
            case R.id.txtvwMenu:
                // The menu button is only visible for supplementary questions; it closes the
                // screen without saving anything.
                if (segment.isSupplementary()) {
                    //Cancel on supplementary questions
                    Util.hideKeyboard(this);
                    broadcastFinish();
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back behaviour runs only without a segment; otherwise the activity closes
        // only through the save callbacks.
        if (segment == null) {
            super.onBackPressed();
        } else {
            String answer = mActivityPeakQuestionBinding.etAnswer.getText().toString().trim();

            // Back on a supplementary question saves whatever is typed, empty included, exactly
            // like the done button.
            if (segment.isSupplementary()) {

                Util.hideKeyboard(this);

                updateWorkBookSegment1();

            } else {

                // Non-supplementary questions require an answer
                if (TextUtils.isEmpty(answer))
                    DialogUtil.showSnackBar(mActivityPeakQuestionBinding.etAnswer, R.string.peak_answer);
                else {

                    // Picks the earlier answer for this question type, or null when none was
                    // loaded.
                    String body = previousResponses == null ? null : isJournalQuestion() ?
                            previousResponses.getJournalResponse() :
                            previousResponses.getRecapResponse();
                    // The confirmation dialog appears only when there was no earlier non-blank
                    // answer; with an earlier answer, back just hides the keyboard and the screen
                    // stays open.
                    if (TextUtils.isEmpty(body != null ? body.trim() : null)) {
                        DialogUtil.showOkCancelDialog1(this, null,
                                getString(R.string.do_you_want_to_submit_response),
                                getString(R.string.btn_ok), getString(R.string.cancel),
                                view -> updateWorkBookSegment1());
                    }
                    Util.hideKeyboard(this);
                }
            }
        }
    }

    /**
     * Same as the first overload, but also passes the source screen, which onCreate saves to
     * preferences when it is not empty.
     */
    public static Intent getStartIntent(Context context,
                                               ArrayList<GetSegmentsForChapterResp.ResultBean> segments,
                                               int chapterId,
                                               GetSegmentsForChapterResp.ResultBean currentSegment,
                                               ApiConstants.PeakSegmentQuestionType peakSegmentQuestionType, String from) {
        Intent intent = new Intent(context, PeakQuestionActivity.class);
        intent.putExtra(PeakQuestionActivity.KEY_CHAPTER_ID, chapterId);
        intent.putExtra(PeakQuestionActivity.KEY_SEGMENTS, segments);
        intent.putExtra(PeakQuestionActivity.KEY_CURRENT_SEGMENT, currentSegment);
        intent.putExtra(PeakQuestionActivity.KEY_PEAK_SEGMENT_QUESTION_TYPE, peakSegmentQuestionType.getValue() + "");
        intent.putExtra(PeakQuestionActivity.KEY_PEAK_QUESTION_SCREEN, from);
        return intent;
    }
}

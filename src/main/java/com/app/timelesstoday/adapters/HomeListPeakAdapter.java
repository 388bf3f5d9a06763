/*
 * Binds a list of chapter results into RecyclerView rows, each showing a numbered title, a quote,
 * an image and a video badge tinted from the app theme. The chapter and segment ids given to the
 * constructor decide which rows are drawn at full or half opacity. Both equal to 999999999 lights
 * every row. Both equal to 111111111 lights only the first row. Otherwise, rows whose chapter id
 * is above the chapter id are dimmed. Only the last row shows the request button, whose look and
 * clickability depend on two stored preference flags, checked in order, and on the 999999999
 * state. Taps reach the CallbackFunction by position.
 */
package com.app.timelesstoday.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.base.TTApplication;
import com.app.timelesstoday.models.respmodels.GetAllChaptersResp;
import com.app.timelesstoday.models.respmodels.ThemeResponse;
import com.app.timelesstoday.utils.AppUtils;
import com.app.timelesstoday.utils.PrefMgr;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HomeListPeakAdapter extends RecyclerView.Adapter<HomeListPeakAdapter.HomeListPeakHolder> {

    private Context mContext;
    CallbackFunction mCallbackFunction;
    private ArrayList<GetAllChaptersResp.ResultBean> mGetAllChaptersArrayList;
    /**
     * Compared with each row's chapter id in onBindViewHolder unless it equals 999999999 or
     * 111111111, which select the special branches instead.
     */
    private int mCurrentOnGoingChapterID;
    /**
     * Never compared with row data; it only takes part in the two sentinel checks alongside the
     * chapter id.
     */
    private int mCurrentOnGoingSegmentID;

    /**
     * The list is kept by reference and read on every bind and count, so callers change it and
     * then notify the adapter for rows to update.
     */
    public HomeListPeakAdapter(Context context, int chapterID, int segmentID, ArrayList<GetAllChaptersResp.ResultBean> dDataArrayList, CallbackFunction callbackFunction) {
        this.mContext = context;
        this.mCallbackFunction = callbackFunction;
        this.mGetAllChaptersArrayList = dDataArrayList;
        this.mCurrentOnGoingSegmentID = segmentID;
        this.mCurrentOnGoingChapterID = chapterID;
    }

    @NonNull
    @Override
    public HomeListPeakHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                 int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_peak_home_list, parent, false);
        return new HomeListPeakHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeListPeakHolder holder,
                                 int position) {

        final GetAllChaptersResp.ResultBean temp = mGetAllChaptersArrayList.get(position);

        /*special id values for the ongoing chapter and segment*/
        boolean isOngoingChapterDefault = (mCurrentOnGoingChapterID == 999999999);
        boolean isOngoingSegmentDefault = (mCurrentOnGoingSegmentID == 999999999);

        boolean isFCMDataLoaded = (mCurrentOnGoingChapterID == 111111111);
        boolean isFCMSegmentLoaded = (mCurrentOnGoingSegmentID == 111111111);

        // Both ids must hold the same sentinel to take a special branch. Chapter 999999999 with
        // segment 5 falls to the last branch, where any row with a smaller chapter id stays lit.
        if (isOngoingChapterDefault && isOngoingSegmentDefault) {
            holder.setBackgroundApp();

        } else if(isFCMDataLoaded && isFCMSegmentLoaded){

            // In this case row order alone decides the look: position 0 is lit and every other row
            // is dimmed, whatever its chapter id.
            if(position==0){
                holder.setBackgroundApp();
            }else {
                holder.setDullBackgroundApp();
            }

        }else {
            // Example: with chapter id 3, rows for chapters 4 and up are dimmed and chapters 1 to
            // 3 stay lit. Every branch sets alpha explicitly because holders are recycled.
            if (mCurrentOnGoingChapterID < temp.getChapterId()) {
                holder.setDullBackgroundApp();

            } else {
                holder.setBackgroundApp();
            }
        }

        // The row and its product area report the same adapter position to the callback.
        holder.mLLItemPeak.setOnClickListener(v -> mCallbackFunction.clickOnView(position));
        holder.llTypeProduct.setOnClickListener(v-> mCallbackFunction.clickOnView(position));

        // Both colours are parsed from theme strings on every bind; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        AppUtils.changeBgColor(holder.llVideoPeak,
                Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBg()),
                Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getMediaTypeVideoBorder()));


        // Example: chapter number 2 with title "Focus" gives the chapter_number text followed by "
        // 2: Focus".
        String chapterTitle = mContext.getString(R.string.chapter_number) + " " + temp.getChapterNumber() + ": " + temp.getChapterTitle();
        holder.tvChapterTitle.setText(chapterTitle);

        holder.mTvtChapterQuote.setText(temp.getChapterQuote());

        // A null or empty image URL skips the network load. A URL that fails to load shows the
        // same placeholder through error().
        if (!TextUtils.isEmpty(temp.getChapterImage())) {

            Glide.with(mContext)
                    .load(temp.getChapterImage())
                    .placeholder(R.drawable.detail_placeholder)
                    .error(R.drawable.detail_placeholder)
                    .into(holder.ivChapterImage);
        } else {
            // Going through Glide instead of setImageResource also replaces any request still
            // pending on this recycled ImageView.
            Glide.with(mContext)
                    .load(R.drawable.detail_placeholder)
                    .into(holder.ivChapterImage);
        }

        /*last 1 item will show action button*/
        boolean isLastItem = position == mGetAllChaptersArrayList.size() - 1;

        // Example: with 5 chapters only position 4 shows the button; the others set it GONE so a
        // recycled holder does not carry it over.
        if(isLastItem) {
            holder.llRequestKnowledgeReview.setVisibility(View.VISIBLE);
            // The listener is cleared first so that only the active branch below leaves a tappable
            // button on this holder.
            holder.llRequestKnowledgeReview.setOnClickListener(null);
            // Order decides the state: the pwk flag wins over the signed agreement, which wins
            // over the sentinel check. The button is active only when neither flag is set and both
            // ids are 999999999.
            if (PrefMgr.get().getPwk()) {
                setButtonIsPwkInActiveColor(holder);

            } else if (PrefMgr.get().getAgreementSigned()) {
                setButtonAgreementsSignedInActiveColor(holder);

            } else if (isOngoingChapterDefault && isOngoingSegmentDefault){
                /*Active status*/
                holder.llRequestKnowledgeReview.setOnClickListener(v -> mCallbackFunction.clickOnRequestKnowledgeReviewView(position));
                setButtonActiveColor(holder);

            } else{
                setButtonInActiveColor(holder);
            }
        }else {
            holder.llRequestKnowledgeReview.setVisibility(View.GONE);
        }
    }

    /**
     * Disabled, submitted look: message text, zero-radius corners, white fill, grey text. It
     * changes the GradientDrawable behind the text view, so the layout must give that view a
     * GradientDrawable background for the cast to succeed.
     */
    private void setButtonAgreementsSignedInActiveColor(@NonNull HomeListPeakHolder holder){

        holder.tvRequestKnowledgeReview.setText(R.string.msg_afk_request_submitted);
        holder.tvRequestKnowledgeReview.setVisibility(View.VISIBLE);
        holder.tvRequestKnowledgeReview.setEnabled(false);
        GradientDrawable drawable = (GradientDrawable) holder.tvRequestKnowledgeReview.getBackground();
        drawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.margin_0dp));
        drawable.setColor(mContext.getResources().getColor(R.color.white));
        holder.tvRequestKnowledgeReview.setTextColor(mContext.getResources().getColor(R.color.color_595959));
    }

    /**
     * Same disabled, square, white style as the signed-agreement state but with the knowledge
     * review submitted message.
     */
    private void setButtonIsPwkInActiveColor(@NonNull HomeListPeakHolder holder){

        holder.tvRequestKnowledgeReview.setText(mContext.getString(R.string.msg_Knowledge_Review_Request_Submitted));
        holder.tvRequestKnowledgeReview.setVisibility(View.VISIBLE);
        holder.tvRequestKnowledgeReview.setEnabled(false);
        GradientDrawable drawable = (GradientDrawable) holder.tvRequestKnowledgeReview.getBackground();
        drawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.margin_0dp));
        drawable.setColor(mContext.getResources().getColor(R.color.white));
        holder.tvRequestKnowledgeReview.setTextColor(mContext.getResources().getColor(R.color.color_595959));
    }

    /**
     * Changes only style and enabled state, not text: rounded corners, light grey fill, grey text,
     * disabled.
     */
    private void setButtonInActiveColor(@NonNull HomeListPeakHolder holder){

        holder.tvRequestKnowledgeReview.setVisibility(View.VISIBLE);
        holder.tvRequestKnowledgeReview.setEnabled(false);
        GradientDrawable drawable = (GradientDrawable) holder.tvRequestKnowledgeReview.getBackground();
        drawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.margin_3dp));
        drawable.setColor(mContext.getResources().getColor(R.color.color_e9e9e9));
        holder.tvRequestKnowledgeReview.setTextColor(mContext.getResources().getColor(R.color.color_595959));
    }

    /**
     * The only state that enables the text view; its fill comes from the theme's button border
     * colour and its text is white.
     */
    private void setButtonActiveColor(@NonNull HomeListPeakHolder holder){

        holder.tvRequestKnowledgeReview.setVisibility(View.VISIBLE);
        holder.tvRequestKnowledgeReview.setEnabled(true);
        GradientDrawable drawable = (GradientDrawable) holder.tvRequestKnowledgeReview.getBackground();
        drawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.margin_3dp));
        drawable.setColor(Color.parseColor(TTApplication.getInstance().getThemeColorsEntity().getBtnBorder()));
        holder.tvRequestKnowledgeReview.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    @Override
    public int getItemCount() {
        return mGetAllChaptersArrayList.size();
    }

    public static class HomeListPeakHolder extends RecyclerView.ViewHolder {

        /**
         * Theme colours are read once when the holder is created, so a holder keeps the colours
         * that were current at that moment.
         */
        private final ThemeResponse.ThemeColors themeColors = TTApplication.getInstance().getThemeColorsEntity().getColors();
        final LinearLayout mLLItemPeak;
        final LinearLayout llTypeProduct;
        final LinearLayout llVideoPeak;
        final TextView tvChapterTitle;
        final TextView mTvtChapterQuote;
        final ImageView ivChapterImage;

        final LinearLayout llRequestKnowledgeReview;
        final TextView tvRequestKnowledgeReview;

        public HomeListPeakHolder(View v) {
            super(v);
            this.mLLItemPeak = v.findViewById(R.id.ll_item_peak);

            this.llTypeProduct = v.findViewById(R.id.ll_type_product);
            this.llVideoPeak = v.findViewById(R.id.ll_video_peak);

            this.tvChapterTitle = v.findViewById(R.id.tv_chapter_title);
            this.mTvtChapterQuote = v.findViewById(R.id.tv_chapter_quote);
            this.ivChapterImage = v.findViewById(R.id.iv_chapter_image);

            this.llRequestKnowledgeReview = v.findViewById(R.id.ll_request_knowledge_review);
            this.tvRequestKnowledgeReview = v.findViewById(R.id.tv_request_knowledge_review);
        }

        /**
         * Full opacity; alpha is reset here because a recycled holder may still be dimmed.
         */
        public void setBackgroundApp() {
            /*app background*/
            mLLItemPeak.setBackgroundColor(themeColors.getBackgroundApp());
            mLLItemPeak.setAlpha(1F);
        }

        /**
         * Same background as the lit state, drawn at half opacity.
         */
        public void setDullBackgroundApp() {
            /*app background*/
            mLLItemPeak.setBackgroundColor(themeColors.getBackgroundApp());
            mLLItemPeak.setAlpha(0.50F);
        }
    }

    /**
     * clickOnView fires for any row tap. clickOnRequestKnowledgeReviewView fires only from the
     * last row while its button is active.
     */
    public interface CallbackFunction {
        void clickOnView(int position);

        void clickOnRequestKnowledgeReviewView(int position);
    }
}

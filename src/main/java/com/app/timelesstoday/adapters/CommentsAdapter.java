/*
 * Renders comments with their HTML text, a line naming where each came from, and icons for the
 * media types of the related product. onBindViewHolder first resets the media row through
 * hideMediaTypeContent and applies the product content type. The comment source then overrides it:
 * only TT comments keep media icons and show the product name, while Admin, Google, Twiter and
 * Facebook comments show fixed labels. Tapping the name hands TT comments to the CallbackFunction,
 * or opens a view intent for Admin, Facebook and Google; Twiter has no tap action.
 */
package com.app.timelesstoday.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.api.ApiConstants;
import com.app.timelesstoday.models.respmodels.CommentsList;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentsHolder> {
    /**
     * Held by reference; bound positions index straight into it.
     */
    private ArrayList<CommentsList> mCommentsBeen;
    private CallbackFunction mCallbackFunction;
    /**
     * Used to start activities and read string resources from the click handler.
     */
    private Context mContext;

    public CommentsAdapter(Context context, ArrayList<CommentsList> commentsBeen,CallbackFunction mCallbackFunction) {
        mCommentsBeen = commentsBeen;
        mContext = context;
        this.mCallbackFunction = mCallbackFunction;
    }

    /**
     * Every indicator view is hidden first, then the type selects what to reveal: 1 video, 2
     * audio, 3 text, 4 video and audio, 5 audio and text, 6 text and video, 7 all three. The
     * horizontal line shows for any of 1 to 7; 0 or any other value leaves everything hidden.
     */
    private void hideMediaTypeContent(CommentsHolder holder, int mType) {
        // Hiding everything first matters because holders are recycled and would otherwise keep
        // indicators from an earlier row.
        holder.txtHorizontalLine.setVisibility(View.GONE);
        holder.tvVideoIcon.setVisibility(View.GONE);
        holder.tvVideoName.setVisibility(View.GONE);
        holder.tvAudioIcon.setVisibility(View.GONE);
        holder.tvAudioName.setVisibility(View.GONE);
        holder.tvTextIcon.setVisibility(View.GONE);
        holder.tv_textName.setVisibility(View.GONE);
        switch (mType) {
            case 0:
                holder.txtHorizontalLine.setVisibility(View.GONE);
                holder.tvVideoIcon.setVisibility(View.GONE);
                holder.tvVideoName.setVisibility(View.GONE);
                holder.tvAudioIcon.setVisibility(View.GONE);
                holder.tvAudioName.setVisibility(View.GONE);
                holder.tvTextIcon.setVisibility(View.GONE);
                holder.tv_textName.setVisibility(View.GONE);
                break;
            case 1:
                holder.txtHorizontalLine.setVisibility(View.VISIBLE);
                holder.tvVideoIcon.setVisibility(View.VISIBLE);
                holder.tvVideoName.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.txtHorizontalLine.setVisibility(View.VISIBLE);
                holder.tvAudioIcon.setVisibility(View.VISIBLE);
                holder.tvAudioName.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.txtHorizontalLine.setVisibility(View.VISIBLE);
                holder.tvTextIcon.setVisibility(View.VISIBLE);
                holder.tv_textName.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.txtHorizontalLine.setVisibility(View.VISIBLE);
                holder.tvVideoIcon.setVisibility(View.VISIBLE);
                holder.tvVideoName.setVisibility(View.VISIBLE);
                holder.tvAudioIcon.setVisibility(View.VISIBLE);
                holder.tvAudioName.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.txtHorizontalLine.setVisibility(View.VISIBLE);
                holder.tvAudioIcon.setVisibility(View.VISIBLE);
                holder.tvAudioName.setVisibility(View.VISIBLE);
                holder.tvTextIcon.setVisibility(View.VISIBLE);
                holder.tv_textName.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.txtHorizontalLine.setVisibility(View.VISIBLE);
                holder.tvTextIcon.setVisibility(View.VISIBLE);
                holder.tv_textName.setVisibility(View.VISIBLE);
                holder.tvVideoIcon.setVisibility(View.VISIBLE);
                holder.tvVideoName.setVisibility(View.VISIBLE);
                break;
            case 7:
                holder.txtHorizontalLine.setVisibility(View.VISIBLE);
                holder.tvVideoIcon.setVisibility(View.VISIBLE);
                holder.tvVideoName.setVisibility(View.VISIBLE);
                holder.tvAudioIcon.setVisibility(View.VISIBLE);
                holder.tvAudioName.setVisibility(View.VISIBLE);
                holder.tvTextIcon.setVisibility(View.VISIBLE);
                holder.tv_textName.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mCommentsBeen.size();
    }

    @Override
    public void onBindViewHolder(final CommentsHolder holder, final int position) {
        // Concatenation turns a null comment into "null", which is not empty, so it is the
        // explicit null test that sends null comments to the empty-text branch; other comments are
        // parsed as HTML.
        if (!TextUtils.isEmpty("" + mCommentsBeen.get(position).getComment()) && mCommentsBeen.get(position).getComment() != null) {
            holder.txtvwComments.setText(Html.fromHtml(mCommentsBeen.get(position).getComment()));
        } else {
            holder.txtvwComments.setText("");
        }
        // Reset before applying the content type, so a recycled row never keeps another item's
        // icons; types outside 1 to 7 leave the row hidden.
        hideMediaTypeContent(holder, 0);
        switch (mCommentsBeen.get(position).getProductContantType()) {
            case 1:
                hideMediaTypeContent(holder, 1);
                break;
            case 2:
                hideMediaTypeContent(holder, 2);
                break;
            case 3:
                hideMediaTypeContent(holder, 3);
                break;
            case 4:
                hideMediaTypeContent(holder, 4);
                break;
            case 5:
                hideMediaTypeContent(holder, 5);
                break;
            case 6:
                hideMediaTypeContent(holder, 6);
                break;
            case 7:
                hideMediaTypeContent(holder, 7);
                break;
        }
        // Made visible on every bind because the TT branch may have hidden it for an earlier item
        // in this holder.
        holder.fbMainLayout.setVisibility(View.VISIBLE);
        // Every source except TT clears the media indicators set above, so icons appear only for
        // TT comments.
        if (mCommentsBeen.get(position).getCommentSource() == ApiConstants.CommentSources.Admin.getValue()) {
            hideMediaTypeContent(holder, 0);
            holder.txtvwCommentFor.setText(R.string.comment_on);
            holder.txtvwProductName.setText(R.string.prem_rawat_com);

        } else if (mCommentsBeen.get(position).getCommentSource() == ApiConstants.CommentSources.TT.getValue()) {
            holder.txtvwCommentFor.setText(R.string.comment_for);
            // Uses the same null handling as the comment text; a TT comment without a product name
            // hides the whole source line.
            if (!TextUtils.isEmpty(mCommentsBeen.get(position).getProductName() + "") && mCommentsBeen.get(position).getProductName() != null) {
                holder.txtvwProductName.setText(Html.fromHtml(mCommentsBeen.get(position).getProductName()));
            } else {
                holder.fbMainLayout.setVisibility(View.GONE);
            }
        } else if (mCommentsBeen.get(position).getCommentSource() == ApiConstants.CommentSources.Google.getValue()) {
            hideMediaTypeContent(holder, 0);
            holder.txtvwCommentFor.setText(R.string.from);
            holder.txtvwProductName.setText(R.string.google);
        } else if (mCommentsBeen.get(position).getCommentSource() == ApiConstants.CommentSources.Twiter.getValue()) {
            hideMediaTypeContent(holder, 0);
            holder.txtvwCommentFor.setText(R.string.from);
            holder.txtvwProductName.setText(R.string.twitter);
        } else if (mCommentsBeen.get(position).getCommentSource() == ApiConstants.CommentSources.Facebook.getValue()) {
            hideMediaTypeContent(holder, 0);
            holder.txtvwCommentFor.setText(R.string.from);
            holder.txtvwProductName.setText(R.string.facebook);
        }
        // A new listener is set on each bind, replacing the one from the holder's previous item.
        holder.txtvwProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommentsBeen.get(position).getCommentSource() == ApiConstants.CommentSources.TT.getValue()) {
                    // The TT case passes both the position and the tapped name view to the host.
                    mCallbackFunction.onClickView(position, holder.txtvwProductName);
                }
                if (mCommentsBeen.get(position).getCommentSource() == ApiConstants.CommentSources.Admin.getValue()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The Admin link comes from the comment itself, while Facebook and Google use
                    // fixed string resources.
                    intent.setData(Uri.parse(mCommentsBeen.get(position).getLink()));
                    mContext.startActivity(intent);
                }
                if (mCommentsBeen.get(position).getCommentSource() == ApiConstants.CommentSources.Facebook.getValue()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(mContext.getString(R.string.web_link_fb)));
                    mContext.startActivity(intent);
                }
                if (mCommentsBeen.get(position).getCommentSource() == ApiConstants.CommentSources.Google.getValue()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(mContext.getString(R.string.web_link_google)));
                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public CommentsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_comments, parent, false);
        return new CommentsHolder(view);
    }

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    public class CommentsHolder extends RecyclerView.ViewHolder {
        TextView txtvwComments, txtvwProductName, txtvwCommentFor, txtHorizontalLine;
        TextView tvVideoIcon, tvVideoName, tvAudioIcon, tvAudioName, tvTextIcon, tv_textName;
        FlexboxLayout fbMainLayout;

        public CommentsHolder(View view) {
            super(view);
            txtvwComments = (TextView) view.findViewById(R.id.txt_comments);
            txtvwProductName = (TextView) view.findViewById(R.id.txt_product_name);
            txtvwCommentFor = (TextView) view.findViewById(R.id.txt_comment_for);
            txtHorizontalLine = (TextView) view.findViewById(R.id.txt_horizontal_line);
            tvVideoIcon = (TextView) view.findViewById(R.id.tv_video_icon);
            tvVideoName = (TextView) view.findViewById(R.id.tv_video_name);
            tvAudioIcon = (TextView) view.findViewById(R.id.tv_audio_icon);
            tvAudioName = (TextView) view.findViewById(R.id.tv_audio_name);
            tvTextIcon = (TextView) view.findViewById(R.id.tv_text_icon);
            tv_textName = (TextView) view.findViewById(R.id.tv_text_name);

            fbMainLayout = (FlexboxLayout) view.findViewById(R.id.fb_main_layout);

        }
    }

    /**
     * Implemented by the host to handle taps on a TT comment's product name.
     */
    public interface CallbackFunction {
        void onClickView(int position, TextView txtView);
    }
}

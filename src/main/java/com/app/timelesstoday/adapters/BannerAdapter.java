/*
 * Binds product banners into rows with an image, a title and a one-line quote. For banners flagged
 * as external URLs, it fits a link icon at the end of the quote even when the text is cut short.
 * Binding sets the text and registers a first pre-draw listener that sizes maxLines to the view
 * height. For external banners only, that listener then chains a second listener that swaps an
 * ellipsized ending for a shorter one carrying the icon. Row clicks are resolved to the current
 * adapter position and forwarded with the banner to the registered listener.
 */
package com.app.timelesstoday.adapters;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.models.respmodels.ProdcutList2;
import com.app.timelesstoday.utils.CollectionUtils;
import com.app.timelesstoday.utils.Truss;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {

    /**
     * Matches an ellipsis character at the very end of the text, allowing any number of U+FEFF
     * characters after it.
     */
    private static final Pattern ELLIPSIZE_ENDING = Pattern.compile("\u2026\\uFEFF*$");

    /**
     * Starts empty so getItemCount returns 0 until updateBanners supplies data.
     */
    private List<ProdcutList2.ProductsBean> banners = new ArrayList<>();
    private OnItemClickedListener itemClickedListener;


    public BannerAdapter() {
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    public void setItemClickedListener(OnItemClickedListener itemClickedListener) {
        this.itemClickedListener = itemClickedListener;
    }

    public void updateBanners(List<ProdcutList2.ProductsBean> banners) {
        // The list is kept by reference and every row is rebound; there is no diffing.
        this.banners = banners;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final BannerHolder holder, int position) {
        final ProdcutList2.ProductsBean banner = banners.get(position);
        // Picks an image matching the predicate, non-null with a non-empty src; when none matches,
        // the ImageView is hidden so a recycled row does not keep a previous banner's picture.
        ProdcutList2.ProductsBean.ImagesBean image = CollectionUtils.find(banner.getImages(), i -> i != null && !TextUtils.isEmpty(i.getSrc()));
        if (image == null) {
            holder.ivBanner.setVisibility(View.GONE);
        } else {
            holder.ivBanner.setVisibility(View.VISIBLE);
            Glide.with(holder.ivBanner)
                    .load(image.getSrc())
                    .into(holder.ivBanner);
        }


        holder.tvTitle.setText(banner.getMainTitle());
        // For external-URL banners the quote is trimmed and followed by a no-break space, so the
        // link icon stays on the same line as the last word.
        CharSequence description = banner.isIsExternalUrl()
                ? appendLinkIcon(holder.itemView.getContext(), banner.getOnelinequote().trim() + "\u00a0")
                : banner.getOnelinequote();



        final ViewTreeObserver.OnPreDrawListener ellipsizeIconTransformer = new ViewTreeObserver.OnPreDrawListener() {
            private boolean hasEllipsizeEnding(String text) {
                // Checks whether the laid-out text ends with an ellipsis
                return ELLIPSIZE_ENDING.matcher(text).find();
            }

            @Override public boolean onPreDraw() {
                TextView textView = holder.tvBanner;
                Layout layout = textView.getLayout();
                // Returning false cancels this frame's draw while no layout exists; the listener
                // stays registered and runs again on the next pass.
                if (layout == null)
                    return false;
                textView.getViewTreeObserver().removeOnPreDrawListener(this);

                final String text = layout.getText().toString();
                if (hasEllipsizeEnding(text)) {
                    final int charactersToDrop = 5;
                    // Drops the ellipsis plus the five characters before it to make room for the
                    // icon: laid-out text "Read the whole story…" loses "story…", leaving "Read
                    // the whole ", which becomes "Read the whole … " followed by the icon.
                    String newText = text.replaceAll(".{" + charactersToDrop + "}" + ELLIPSIZE_ENDING, "");
                    CharSequence newDescription = appendLinkIconForAdapter(BannerAdapter.this, holder.itemView.getContext(), newText + "\u2026 ");
                    holder.tvBanner.setText(newDescription);
                    // Skips drawing the old text; the new text triggers a fresh layout, and this
                    // listener is already removed, so it does not run again.
                    return false;
                }
                return true;
            }
        };

        final ViewTreeObserver.OnPreDrawListener maxLinesListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override public boolean onPreDraw() {
                TextView textView = holder.tvBanner;
                if (textView.getLayout() == null)
                    return false;
                int lineHeight = textView.getLineHeight();
                // Integer division truncates, so a partial last line is never allowed: a 100 px
                // tall view with 24 px lines gets 4 lines.
                int dynamicMaxLines = textView.getHeight() / lineHeight;
                textView.setMaxLines(dynamicMaxLines);
                textView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Only external-URL banners need the icon fix-up, and it is added after maxLines
                // is set so it inspects the capped layout.
                if (banner.isIsExternalUrl())
                    textView.getViewTreeObserver().addOnPreDrawListener(ellipsizeIconTransformer);
                // Skips this frame so the view redraws with the new line cap applied.
                return false;
            }
        };

        // The listener is attached before setText so it measures the layout produced by this
        // banner's text.
        holder.tvBanner.getViewTreeObserver().addOnPreDrawListener(maxLinesListener);
        holder.tvBanner.setText(description);
    }

    private CharSequence appendLinkIcon(Context context, String text) {
        // The icon goes in through the span pushed just before the trailing no-break space.
        ImageSpan linkIcon = new ImageSpan(context, R.drawable.ic_banner_link);
        return new Truss()
                .append(text)
                .pushSpan(linkIcon)
                .append('\u00A0')
                .build();
    }
    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_banner, parent, false);
        final BannerHolder holder = new BannerHolder(view);
        // Set once per holder, the listener looks up the position at click time, so it stays
        // correct after rows move; NO_POSITION, for a row being removed or not yet laid out, is
        // ignored.
        holder.itemView.setOnClickListener(view1 -> {
            if (itemClickedListener != null) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;
                ProdcutList2.ProductsBean banner = banners.get(position);
                itemClickedListener.onItemClicked(position, banner);
            }
        });
        return holder;
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        final ImageView ivBanner;
        final TextView tvTitle;
        final TextView tvBanner;

        public BannerHolder(View view) {
            super(view);
            ivBanner = view.findViewById(R.id.ivBanner);
            tvTitle = view.findViewById(R.id.tvBannerTitle);
            tvBanner = view.findViewById(R.id.tvBanner);
        }
    }

    public interface OnItemClickedListener {
        void onItemClicked(int position, ProdcutList2.ProductsBean contactsData);
    }

    /**
     * Static bridge that forwards to the given adapter's private appendLinkIcon; the pre-draw
     * listener uses it to rebuild the shortened text with the icon.
     */
    static CharSequence appendLinkIconForAdapter(BannerAdapter adapter, Context context, String text) {
        return adapter.appendLinkIcon(context, text);
    }
}

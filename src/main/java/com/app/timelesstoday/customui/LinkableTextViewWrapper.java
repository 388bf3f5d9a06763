/*
 * Marks words in a TextView's text as clickable, bold and underlined links, and passes the text of
 * a tapped link to the subclass's onLinkClicked. A caller constructs it with a MODE value, must
 * call addKeywordsToMatch before wrap, and may set the link and highlight colors. Both colors are
 * read from this object each time a span is drawn or clicked, so changing them after wrap takes
 * effect on the next redraw or click. wrap builds the list of link texts, styles the first
 * occurrence of each, and installs the result with a movement method that routes touches to the
 * spans.
 */
package com.app.timelesstoday.customui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.utils.Lg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class LinkableTextViewWrapper {

    private int mHighLightColor = 0;
    private int mColor = 0;
    private String mMessage = "";
    /**
     * Prefixes in PREFIX mode or exact link texts in TEXT mode; stays null until
     * addKeywordsToMatch is called, which makes wrap throw.
     */
    private String[] mKeywords;
    private final byte mMode;
    private Context mContext;

    public LinkableTextViewWrapper(Context context, byte mode, String message) {
        this.mMode = mode;
        this.mMessage = message;
        this.mContext = context;
    }

    public void addKeywordsToMatch(String... keywords) {
        this.mKeywords = keywords;
    }

    public ClickableSpan getClickableSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TextView tv = (TextView) widget;
                Spanned s = (Spanned) tv.getText();
                // The span looks up its own range in the clicked text, so the tapped word is
                // recovered without storing it when the span is created.
                int start = s.getSpanStart(this);
                int end = s.getSpanEnd(this);
                tv.setHighlightColor(mHighLightColor);
                String clickString = s.subSequence(start, end).toString();
                onLinkClicked(clickString);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Turns off the default link underline and replaces the default link color with
                // mColor.
                ds.setUnderlineText(false);
                ds.setColor(mColor);
            }
        } ;
    }

    public abstract void onLinkClicked(String link);

    public void setColor(int color) {
        this.mColor = color;
    }

    public void setHighLightColor(int color) {
        this.mHighLightColor = color;
    }


    public void wrap(TextView textView) {

        if (mKeywords == null) {
            throw new RuntimeException("Prefixes must be added to match with the text in LinkableTextViewWrapper");
        }

        List<String> linkableTexts = new ArrayList<>();

        if (mMode == MODE.PREFIX) {
            // Splitting on single spaces keeps punctuation attached, so a token such as "word,"
            // becomes the whole link text; a token matching two prefixes is added twice.
            String[] texts = textView.getText().toString().split(" ");
            for (String text : texts) {
                for (String prefix : mKeywords) {
                    if (text.startsWith(prefix)) {
                        linkableTexts.add(text);
                    }
                }
            }
        }
        else if (mMode == MODE.TEXT) {
            // In TEXT mode every keyword is searched for verbatim; a mode other than PREFIX or
            // TEXT leaves the list empty and the text is set back without link spans.
            Collections.addAll(linkableTexts, mKeywords);
        }

        // Built from the plain string, so any spans already on the TextView are dropped.
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(textView.getText().toString());

        for (String link : linkableTexts) {
            // Links equal, ignoring case, to any of these six string resources get no span and are
            // only logged.
            if (link.equalsIgnoreCase(mContext.getString(R.string.subscription))
                    || link.equalsIgnoreCase(mContext.getString(R.string.or))
                    || link.equalsIgnoreCase(mContext.getString(R.string.ke))
                    || link.equalsIgnoreCase(mContext.getString(R.string.sath))
                    || link.equalsIgnoreCase(mContext.getString(R.string.uplabdhya))
                    || link.equalsIgnoreCase(mContext.getString(R.string.hai))) {
                Lg.e("Remove link keyword", link);
            }
            else {
                // Only the first occurrence is styled; a repeated link text reuses that range,
                // e.g. in "ab x ab", link "ab" always covers indices 0 to 2.
                int iStart = spannable.toString().indexOf(link);
                if (iStart >= 0) {
                    spannable.setSpan(getClickableSpan(), iStart, iStart + link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), iStart, iStart + link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new UnderlineSpan(), iStart, iStart + link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        textView.setText(spannable);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, so
        // onLinkClicked would never run.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static class MODE {
        public static final byte PREFIX = 0;
        public static final byte TEXT = 1;
    }
}

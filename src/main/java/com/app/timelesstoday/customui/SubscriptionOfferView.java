/*
 * Compound view that inflates a fixed offer layout into itself and fills it from XML attributes:
 * offer text, category text and an optional category text color. All three constructors go through
 * initialize, so the child views exist whichever one is used. After construction, setTextColor
 * recolors the icon and offer text but leaves the category color as the attributes set it.
 */
package com.app.timelesstoday.customui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.app.timelesstoday.R;

public final class SubscriptionOfferView extends LinearLayoutCompat {

    private TextView tvIcon;
    private TextView tvOffer;
    private TextView tvCategory;

    public SubscriptionOfferView(Context context) {
        super(context, null, 0);
        initialize(context, null, 0);
    }

    public SubscriptionOfferView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initialize(context, attrs, 0);
    }

    public SubscriptionOfferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        //Inflate content
        LayoutInflater.from(context).inflate(R.layout.layout_subscription_offer, this);

        // These lookups only work after the inflate call above has attached the layout to this
        // view. They assume the layout contains these three ids.
        tvIcon = (TextView) findViewById(R.id.tv_icon);
        tvOffer = (TextView) findViewById(R.id.tv_offer);
        tvCategory = (TextView) findViewById(R.id.tv_category);

        TypedArray attributes = null;
        if (attrs != null) {
            try {
                attributes = context.obtainStyledAttributes(attrs,
                        R.styleable.SubscriptionOfferView, defStyle, 0);
                // The indexes 2, 1 and 0 are positions in the SubscriptionOfferView styleable.
                // Changing the order of its declared attributes changes which value each line
                // reads.
                String offer = attributes.getString(2);
                ColorStateList textColor = attributes.getColorStateList(0);
                String category = attributes.getString(1);

                tvOffer.setText(offer);
                // When the color attribute is absent, the category keeps the color defined in the
                // layout.
                if (textColor != null) {
                    tvCategory.setTextColor(textColor);
                }
                tvCategory.setText(category);

            } finally {
                // Recycled in finally so the TypedArray is returned even if reading a value
                // throws. The null check covers the case where obtainStyledAttributes itself
                // failed.
                if (attributes != null) {
                    attributes.recycle();
                }
            }
        }
    }

    public void setTextColor(int color) {
        tvIcon.setTextColor(color);
        tvOffer.setTextColor(color);
    }
}

package com.app.timelesstoday.customui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.app.timelesstoday.billing.Price;

/**
 * A gift option. It shows the option title from the layout and, once the store price is known,
 * the price on the line below.
 */
public class GiftRadioButton extends AppCompatRadioButton {

    /**
     * Title as given in the layout, kept so that a later price replaces the earlier one.
     */
    private CharSequence mTitle;

    public GiftRadioButton(Context context) {
        super(context);
        mTitle = getText();
    }

    public GiftRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitle = getText();
    }

    public void setPrice(Price price) {
        setText(mTitle + "\n" + price.getFullPrice());
    }
}

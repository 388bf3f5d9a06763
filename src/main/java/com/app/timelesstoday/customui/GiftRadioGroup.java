package com.app.timelesstoday.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * Radio group holding the GiftRadioButton options of the gifting screen; one option is checked at
 * a time.
 */
public class GiftRadioGroup extends RadioGroup {

    public GiftRadioGroup(Context context) {
        super(context);
    }

    public GiftRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

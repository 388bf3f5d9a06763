/*
 * Compound view that places an EditText next to a ToggleButton from an inflated layout, with the
 * toggle's checked state choosing masked or plain password input. Each constructor runs init
 * first, since handleAttrs writes to the views that init looks up; the single-argument constructor
 * applies no XML attributes. The password starts hidden because init checks the toggle, and the
 * styled boolean attribute or setShowPassword can change that.
 */
package com.app.timelesstoday.customui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.app.timelesstoday.R;

public class PasswordEditText extends LinearLayout {

    private EditText etPassword;
    private ToggleButton tbPasswordVisibility;

    public PasswordEditText(Context context) {
        super(context);
        init(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        handleAttrs(context, attrs);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        handleAttrs(context, attrs);
    }

    private void handleAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
        // Attributes are read by index into R.styleable.PasswordEditText; the text size defaults
        // to the EditText's current size.
        String hint = array.getString(0);
        ColorStateList color = array.getColorStateList(2);
        float size = array.getDimension(3, etPassword.getTextSize());
        boolean showPasswordInitialState = array.getBoolean(1, false);
        // The values are already copied out, so the array can be recycled before they are applied.
        array.recycle();
        etPassword.setHint(hint);

        if(color != null) {
            etPassword.setTextColor(color);
        }

        // getDimension returns pixels, so the unit is PX; with the default SP unit a 48 px size
        // would be scaled a second time.
        etPassword.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        setShowPassword(showPasswordInitialState);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_password_edit_text, this);

        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);

        etPassword = findViewById(R.id.et_password);
        tbPasswordVisibility = findViewById(R.id.tb_password_visibility);
        // Checked hides the password, unchecked shows it; the cursor selection is kept
        tbPasswordVisibility.setOnCheckedChangeListener((compoundButton, b) -> {
            int selectionStart = etPassword.getSelectionStart();
            int selectionEnd = etPassword.getSelectionEnd();
            etPassword.setInputType(b ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            etPassword.setSelection(selectionStart, selectionEnd);
        });

        // The toggle starts unchecked, so this change fires the listener above and applies the
        // masked input type before first display.
        tbPasswordVisibility.setChecked(true);
    }

    public Editable getText() {
        // Returns the EditText's live Editable, so edits made to it change the field directly.
        return etPassword.getText();
    }

    /**
     * Sets the hint for the password EditText view.
     * @param hintResId The resource id of the hint
     */
    public void setHint(int hintResId) {
        etPassword.setHint(hintResId);
    }

    /**
     * Sets whether the password should be shown or not
     * @param showPassword The flag containing the state
     */
    public void setShowPassword(boolean showPassword) {
        // Inverted because checked means hidden: setShowPassword(true) unchecks the toggle and the
        // listener switches to visible input.
        tbPasswordVisibility.setChecked(!showPassword);
    }


    public void setTextColor(int textColor) {
        etPassword.setTextColor(textColor);
    }

    public void setHint(String hint) {
        etPassword.setHint(hint);
    }
}

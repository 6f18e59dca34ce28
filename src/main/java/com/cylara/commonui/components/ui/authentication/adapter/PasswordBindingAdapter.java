/*
 * Binding adapters for password fields. Each click on a toggle container switches the field
 * between an asterisk mask and plain text, then updates the toggle label and its two icons. Every
 * style change goes through applyPasswordStyle, which also resets the font, installs the character
 * filter and moves the cursor to the end. The extra public setters delegate to the two bound
 * adapters.
 */
package com.cylara.commonui.components.ui.authentication.adapter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.cylara.commonui.StringIds;
import com.cylara.commonui.components.ui.authentication.helper.AsteriskPasswordTransformationMethod;
import com.cylara.logic.util.StringUtils;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class PasswordBindingAdapter {
    /**
     * One mask instance, shared by every field this class styles.
     */
    private static final AsteriskPasswordTransformationMethod maskTransformation = new AsteriskPasswordTransformationMethod();

    private static final InputFilter validCharacterFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence c, int start, int end,
                                   Spanned spanned, int spanStart, int spanEnd) {
            // Returning "" drops the whole inserted chunk, such as a pasted string, when
            // hasValidCharacters rejects it; returning c keeps it as typed.
            return StringUtils.hasValidCharacters(c) ? c : "";
        }
    };

    @BindingAdapter({"togglePasswordVisibility", "showPassWordTextView", "showPassWordImageView", "hidePasswordImageView"})
    public static void setTogglePasswordVisibility(ConstraintLayout view, EditText passwordField, TextView showPassText, AppCompatImageView showPassImage, AppCompatImageView hidePasswordImage) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null transformation means the text is masked, so clearing it shows the
                // text; otherwise the mask is put back.
                if(passwordField.getTransformationMethod() != null) {
                    applyPasswordStyle(passwordField, null);
                } else {
                    applyPasswordStyle(passwordField, maskTransformation);
                }

                // The label and icons switch based on the label's current text, not on the field,
                // so the two must start in matching states.
                updateToggleState(showPassText, showPassImage, hidePasswordImage);
            }
        });
    }

    private static boolean isPasswordShown(TextView textView) {
        String textViewValue = textView.getText().toString();
        String showPasswordText = textView.getResources().getString(StringIds.identity_show_password);

        return textViewValue.equals(showPasswordText); // if it equals, we are showing the password
    }

    private static void updateToggleState(TextView toggleText, AppCompatImageView showPassImage, AppCompatImageView hidePasswordImage) {
        // if we are showing the password, make the text say hide and let the user click to hide
        if(isPasswordShown(toggleText)) {
            toggleText.setText(StringIds.identity_hide_password);
            showPassImage.setVisibility(View.INVISIBLE);
            hidePasswordImage.setVisibility(View.VISIBLE);
        } else {
            toggleText.setText(StringIds.identity_show_password);
            showPassImage.setVisibility(View.VISIBLE);
            hidePasswordImage.setVisibility(View.INVISIBLE);
        }
    }

    @BindingAdapter("setCustomPasswordStyle")
    public static void setCustomPasswordStyle(EditText editText, boolean resetPassword) {
        applyPasswordStyle(editText, maskTransformation);
    }

    private static void applyPasswordStyle(EditText editText, PasswordTransformationMethod maskTransformation) {
        editText.setTransformationMethod(maskTransformation);
        // Loads the font from assets on every call.
        editText.setTypeface(TypefaceUtils.load(editText.getContext().getAssets(), "fonts/SourceSansPro-Regular.ttf"));

        // setFilters replaces any filters already on the field, e.g. a length limit set in the
        // layout.
        editText.setFilters (new InputFilter[] {validCharacterFilter}); //remove invalid characters as soon as the user types

        // Puts the cursor at the end of the current text after restyling.
        editText.setSelection(editText.length());
    }

    public static void setPasswordToggle(ConstraintLayout view, EditText passwordField, TextView showPassText, AppCompatImageView showPassImage, AppCompatImageView hidePasswordImage) {
        setTogglePasswordVisibility(view, passwordField, showPassText, showPassImage, hidePasswordImage);
    }

    public static void setupPasswordToggle(ConstraintLayout view, EditText passwordField, TextView showPassText, AppCompatImageView showPassImage, AppCompatImageView hidePasswordImage) {
        setTogglePasswordVisibility(view, passwordField, showPassText, showPassImage, hidePasswordImage);
    }

    public static void setPasswordHidden(EditText editText, boolean resetPassword) {
        setCustomPasswordStyle(editText, resetPassword);
    }

    public static void setPasswordMode(EditText editText, boolean resetPassword) {
        setCustomPasswordStyle(editText, resetPassword);
    }
}

/*
 * Data-binding adapter that sets a button's enabled state and swaps its background tint between
 * two color resources to match. AppCompat buttons get the support tint. Other buttons get the
 * framework tint only on API 23 and above, so on older releases only their enabled state changes.
 * A private PasswordTransformationMethod subclass also lives here; it wraps text in a sequence
 * whose charAt returns an asterisk.
 */
package com.cylara.commonui.adapters3;

import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.cylara.commonui.ColorResources;

public class ButtonBindingAdapter2 {

    @BindingAdapter("buttonEnabled")
    public static void setButtonEnabled(Button button, boolean enabled) {
        button.setEnabled(enabled);
        // Enabled picks colorSelected and disabled picks identity_background. The AppCompat branch
        // is tested first, so its support tint is used even on newer APIs.
        if (button instanceof AppCompatButton) {
            if (enabled) {
                ((AppCompatButton) button).setSupportBackgroundTintList(ContextCompat.getColorStateList(button.getContext(), ColorResources.colorSelected));
            } else {
                ((AppCompatButton) button).setSupportBackgroundTintList(ContextCompat.getColorStateList(button.getContext(), ColorResources.identity_background));
            }


        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (enabled) {
                button.setBackgroundTintList(button.getContext().getResources().getColorStateList(ColorResources.colorSelected, button.getContext().getTheme()));
            } else {
                button.setBackgroundTintList(button.getContext().getResources().getColorStateList(ColorResources.identity_background, button.getContext().getTheme()));
            }
        }
    }

    static {
        new PasswordMaskTransformationMethod();
    }

    private static class PasswordMaskTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence charSequence, View view) {
            return new MaskedCharSequence(charSequence);
        }

        private class MaskedCharSequence implements CharSequence {
            private CharSequence source;

            public MaskedCharSequence(CharSequence source) {
                this.source = source;
            }

            @Override
            public int length() {
                return source.length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return source.subSequence(start, end);
            }

            /**
             * Every index reads '*', while length comes from the source, so the masked text keeps
             * its size.
             */
            @Override
            public char charAt(int index) {
                return '*';
            }
        }
    }

}

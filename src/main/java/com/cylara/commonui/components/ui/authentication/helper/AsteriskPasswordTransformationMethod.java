/*
 * Masks a password with asterisks. The transformation is a view over the source text that keeps
 * the source's length but answers '*' at every position, so the field shows one asterisk per
 * character.
 */
package com.cylara.commonui.components.ui.authentication.helper;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Masks a password with asterisks instead of dots.
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new AsteriskSequence(source);
    }

    private static class AsteriskSequence implements CharSequence {
        private final CharSequence source;

        AsteriskSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Wraps the source's slice, so the new length still follows the range, end minus
            // start.
            return new AsteriskSequence(source.subSequence(start, end));
        }
    }
}

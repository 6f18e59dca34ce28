package com.cylara.commonui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field that reports the Back key pressed while the keyboard is up (which would otherwise
 * only close the keyboard).
 */
public class BackInterceptEditText extends AppCompatEditText {

    public interface OnBackListener {
        /** True when the back press is consumed. */
        boolean onBack();
    }

    private OnBackListener onBackListener;

    /**
     * One listener; null turns the interception off.
     */
    public void setOnBackListener(OnBackListener listener) {
        this.onBackListener = listener;
    }

    public BackInterceptEditText(Context context) {
        super(context);
    }

    public BackInterceptEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackInterceptEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up is offered, so the listener runs once per press. The key-down goes to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && onBackListener != null && onBackListener.onBack()) {
            return true;
        }
        // Not consumed, or no listener: default handling, which closes the keyboard.
        return super.onKeyPreIme(keyCode, event);
    }
}

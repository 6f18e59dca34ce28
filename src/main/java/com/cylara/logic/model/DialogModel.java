/*
 * Read-only data holder for a dialog's title, message, two button labels, callback and an optional
 * gradient colour pair. The bound layout reads it through the @Bindable getters. There are no
 * setters and no notifyPropertyChanged calls, so bound views only ever see the values passed to a
 * constructor.
 */
package com.cylara.logic.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

public class DialogModel extends BaseObservable implements Serializable {

    private String title;

    private String message;

    private String cancelButtonText;

    private String confirmButtonText;

    private DialogCallback callback;

    private int gradientStart;

    private int gradientEnd;

    public DialogModel(String title, String message, String cancelButtonText, String confirmButtonText, DialogCallback callback) {
        this.title = title;
        this.message = message;
        this.cancelButtonText = cancelButtonText;
        this.confirmButtonText = confirmButtonText;
        this.callback = callback;
    }

    /**
     * Same as the first constructor but also sets the gradient pair; with the shorter constructor
     * both gradient ints stay at their default of 0.
     */
    public DialogModel(String title, String message, String cancelButtonText, String confirmButtonText, DialogCallback callback, int gradientStart, int gradientEnd) {
        this.title = title;
        this.message = message;
        this.cancelButtonText = cancelButtonText;
        this.confirmButtonText = confirmButtonText;
        this.callback = callback;
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public String getMessage() {
        return message;
    }

    @Bindable
    public String getCancelButtonText() {
        return cancelButtonText;
    }

    @Bindable
    public String getConfirmButtonText() {
        return confirmButtonText;
    }

    @Bindable
    public DialogCallback getCallback() {
        return callback;
    }

    @Bindable
    public int getGradientStart() {
        return gradientStart;
    }

    @Bindable
    public int getGradientEnd() {
        return gradientEnd;
    }

    /**
     * The two methods the dialog's host must implement for the cancel and confirm buttons; nothing
     * in this class calls them, so whoever renders the dialog must invoke them through
     * getCallback().
     */
    public interface DialogCallback {
        void nbcDialogCancelCallback();

        void nbcDialogConfirmCallback();
    }

}

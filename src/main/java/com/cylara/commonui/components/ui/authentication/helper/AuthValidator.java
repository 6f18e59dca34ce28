/*
 * Holds the observable state behind an email-and-password form: input LiveData, error and hint
 * texts, verified and error flags, two policy checkboxes and an action-enabled flag.
 * observeChanges attaches the stored input observers and checkbox callbacks, and
 * clearSubscriptions later detaches those same instances and disposes the held subscription, since
 * observeForever has no lifecycle to end it. Setting a new scene resets input, errors, the
 * agreement checkbox and the action flag, with isResettingData raised for the duration.
 */
package com.cylara.commonui.components.ui.authentication.helper;

import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.cylara.commonui.components.ui.authentication.analytics.AuthAnalytics;
import com.cylara.logic.model.ValidationErrors;

import io.reactivex.disposables.Disposable;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = false)
@ToString
public class AuthValidator extends BaseObservable {
    private AuthAnalytics authAnalytics;
    private MutableLiveData<String> emailInput;
    private MutableLiveData<String> emailError;
    private MutableLiveData<String> emailHint;
    private MutableLiveData<String> emailErrorText;
    private ObservableBoolean isEmailError;
    private ObservableBoolean isEmailVerified;
    private ObservableBoolean isPasswordError;
    private ObservableBoolean isPasswordVerified;
    private MutableLiveData<String> passwordInput;
    private MutableLiveData<String> passwordError;
    private MutableLiveData<String> passwordHint;
    private ObservableBoolean isAgreementCheckboxChecked;
    private ObservableBoolean isVideoViewingPolicyCheckboxChecked;
    /**
     * The only field with an initializer; clear() never resets it, so it keeps its value across
     * scene changes.
     */
    private ObservableBoolean remember = new ObservableBoolean();
    public ObservableBoolean isActionEnabled;
    public MutableLiveData<AuthAction> authActionClickHandler;
    /**
     * Kept out of the generated getter, equals and toString; only clearEmail touches it here,
     * calling clearErrors on it.
     */
    @Getter(AccessLevel.NONE)
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private ValidationErrors validationErrors;
    private AuthScene currentAuthScene;
    private boolean isResettingData;
    private Observer<String> emailInputObserver;
    private View.OnFocusChangeListener emailFocusChangeListener;
    private Observer<String> passwordInputObserver;
    private View.OnFocusChangeListener passwordFocusChangeListener;
    Observable.OnPropertyChangedCallback onAgreementCheckboxChanged;
    Observable.OnPropertyChangedCallback onVideoViewPolicyCheckboxChanged;

    @Getter(AccessLevel.NONE)
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private Disposable disposables;

    public void observeChanges() {
        // observeForever keeps these observers notified with no lifecycle owner, so they stay
        // attached until clearSubscriptions removes them.
        emailInput.observeForever(emailInputObserver);
        passwordInput.observeForever(passwordInputObserver);
        isAgreementCheckboxChecked.addOnPropertyChangedCallback(onAgreementCheckboxChanged);
        isVideoViewingPolicyCheckboxChecked.addOnPropertyChangedCallback(onVideoViewPolicyCheckboxChanged);
    }

    public void clearSubscriptions() {
        emailInput.removeObserver(emailInputObserver);
        passwordInput.removeObserver(passwordInputObserver);
        isAgreementCheckboxChecked.removeOnPropertyChangedCallback(onAgreementCheckboxChanged);
        isVideoViewingPolicyCheckboxChecked.removeOnPropertyChangedCallback(onVideoViewPolicyCheckboxChanged);
        // Disposing is final for this Disposable, so a later subscription needs a new one.
        disposables.dispose();
    }

    public void clearEmail() {
        // setValue notifies emailInputObserver synchronously and throws off the main thread,
        // unlike setEmailError, which posts instead.
        emailInput.setValue("");
        validationErrors.clearErrors();
        setEmailError("");
        isEmailVerified.set(false);
        isEmailError.set(false);
    }

    public void clearPassword() {
        passwordInput.setValue("");
        isPasswordError.set(false);
        setPasswordError("");
        isPasswordVerified.set(false);
    }

    private void resetActionEnabled() {
        isActionEnabled.set(false);
    }

    /**
     * Unchecks the agreement checkbox; ObservableBoolean only notifies onAgreementCheckboxChanged
     * when the value actually changes.
     */
    private void resetPasswordVerified() {
        isAgreementCheckboxChecked.set(false);
    }

    private void clear() {
        // The flag is raised before any value changes, so the synchronous notifications from the
        // steps below all see isResettingData as true; endResetting must stay last.
        beginResetting();
        clearEmail();
        clearPassword();
        resetPasswordVerified();
        resetActionEnabled();
        endResetting();
    }

    private void endResetting() {
        this.isResettingData = false;
    }

    private void beginResetting() {
        this.isResettingData = true;
    }

    // setValue is only allowed on the main thread; other threads have to post the value
    public void setEmailError(String errorMessage) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Log.d("setEmailErrorTag", "Main " + emailError.getValue() + " :: " + errorMessage);
            this.emailError.setValue(errorMessage);
        } else {
            Log.d("setEmailErrorTag", "Not Main" + emailError.getValue() + " :: " + errorMessage);
            // postValue delivers later on the main thread, and if several posts arrive before it
            // runs, only the last message is delivered.
            this.emailError.postValue(errorMessage);
        }
    }

    public void setPasswordError(String errorMessage) {
        // Unlike setEmailError, this always uses setValue, so it must be called on the main
        // thread.
        this.passwordError.setValue(errorMessage);
    }

    public MutableLiveData<String> getEmail() {
        return emailInput;
    }

    public MutableLiveData<String> getPassword() {
        return passwordInput;
    }

    public View.OnFocusChangeListener getEmailFocusListener() {
        return emailFocusChangeListener;
    }

    public View.OnFocusChangeListener getPasswordFocusListener() {
        return passwordFocusChangeListener;
    }

    public ObservableBoolean getEmailValid() {
        return isEmailVerified;
    }

    public ObservableBoolean getPasswordValid() {
        return isPasswordVerified;
    }

    /**
     * getFormValid and getSignUpEnabled return the same ObservableBoolean, so enabling one enables
     * the other.
     */
    public ObservableBoolean getFormValid() {
        return isActionEnabled;
    }

    public ObservableBoolean getSignUpEnabled() {
        return isActionEnabled;
    }

    public ObservableBoolean getAcceptPolicyChecked() {
        return isAgreementCheckboxChecked;
    }

    public ObservableBoolean getVideoPolicyChecked() {
        return isVideoViewingPolicyCheckboxChecked;
    }

    public MutableLiveData<String> getErrorMessage() {
        // Returns emailErrorText, a separate LiveData from emailError, which is the one
        // setEmailError writes.
        return emailErrorText;
    }

    /** The email field's action button clears it. */
    public void onEmailActionClick() {
        clearEmail();
    }

    /** The password field's action button clears it. */
    public void onPasswordActionClick() {
        clearPassword();
    }

    public MutableLiveData<AuthAction> getAuthActionClickHandler() {
        return this.authActionClickHandler;
    }

    public void setCurrentAuthScene(AuthScene authScene) {
        // The scene is stored first and then the form is wiped; the video-policy checkbox and
        // remember flag keep their values.
        this.currentAuthScene = authScene;
        clear();
    }
}

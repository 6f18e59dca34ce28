/*
 * Drives the provider picker. init fetches provider data from MvpdManager, stores a preferred list
 * and a full sorted list, and reports progress through the isDataLoaded subject and the isLoading
 * LiveData. A shared-preferences flag chooses between the preferred view and the full list, and
 * toggleViewsClicked flips it and logs a page load. Taps reach selectProvider through the
 * throttled mvpdItemSelectorHandler, which forwards the chosen id to the Callback; after a load, a
 * stored last provider id is re-sent automatically.
 */
package com.cylara.commonui.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import playback.mvpd.MvpdManager;
import playback.mvpd.MvpdSource;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.activity.MvpdAuthActivity;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.analytics2.OmnitureManager;
import com.cylara.commonui.dialog.PermissionPopup;
import com.cylara.commonui.mvvm.subject.SubjectHolder;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.model.Video;
import com.cylara.logic.util.DelayedRunner;
import com.cylara.playback_auth.model.AuthMVPD;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProvidersViewModel extends BaseViewModel implements PermissionPopup.DialogCallback {
    /**
     * Views push tapped providers into this holder, but nothing reaches selectProvider until
     * subscribeHandlers subscribes to its subject.
     */
    private final SubjectHolder<AuthMVPD> mvpdItemSelectorHandler = new SubjectHolder<>();
    protected List<AuthMVPD> providers;
    protected Context context;
    protected Callback callback;
    /**
     * Emits false when a fetch subscribes and true when it succeeds or fails; as a BehaviorSubject
     * it replays the latest value to new observers.
     */
    public io.reactivex.subjects.BehaviorSubject<Boolean> isDataLoaded = io.reactivex.subjects.BehaviorSubject.create();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    List<String> listPermissionsNeeded;
    private List<AuthMVPD> preferredProviders;
    private Video video;

    public ProvidersViewModel(Context context) {
        super();
        this.context = context;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public Observable<Boolean> getIsDataLoaded() {
        return isDataLoaded;
    }

    public SubjectHolder<AuthMVPD> getMvpdItemSelectorHandler() {
        return mvpdItemSelectorHandler;
    }

    @Bindable
    public List<AuthMVPD> getPreferredProviders() {
        return preferredProviders;
    }

    @Bindable
    public List<AuthMVPD> getProviders() {
        return providers;
    }

    /**
     * Returns a new list with header entries (AuthMVPD objects carrying only a display name)
     * before each letter group, plus one "#" header before the digit-named group. Example: ["21
     * Net", "Acme", "Bolt"] first becomes ["Acme", "Bolt", "21 Net"], then [A, Acme, B, Bolt, #,
     * 21 Net]. Every display name must be non-empty, since its first character is read.
     */
    protected List<AuthMVPD> includeProvidersHead(List<AuthMVPD> providers) {
        List<AuthMVPD> result = new ArrayList<>();
        AuthMVPD item;
        AuthMVPD mvpdHead;
        String headLetter;
        String previousHeadLetter = "";

        // setNumbersToEnd reorders the caller's list in place, so the list passed in is changed as
        // well as returned.
        providers = setNumbersToEnd(providers);
        for (AuthMVPD mvpd : providers) {
            headLetter = mvpd.getDisplayName().substring(0, 1).toUpperCase();
            // The "#" header is added only when this digit entry starts the list or follows a
            // non-digit entry, so a run of digit names gets a single header.
            if (Character.isDigit(headLetter.charAt(0))
                    && (previousHeadLetter.isEmpty() || !Character.isDigit(previousHeadLetter.charAt(0)))) {
                item = new AuthMVPD();
                item.setDisplayName("#");
                result.add(item);
            }

            // Digit names never get a letter header. A letter header is added each time the
            // upper-cased first character changes, so "acme" and "Acme" share one A header.
            if (!previousHeadLetter.equals(headLetter) && !Character.isDigit(headLetter.charAt(0))) {
                mvpdHead = new AuthMVPD();
                mvpdHead.setDisplayName(headLetter);
                result.add(mvpdHead);
            }
            result.add(mvpd);
            previousHeadLetter = headLetter;
        }
        return result;
    }

    protected void init() {
        // When the auth manager has no config, nothing loads and neither isDataLoaded nor
        // isLoading is touched.
        if (null != CloudPathManager.getInstance().getAuthManager().getAuthConfig()) {

            OmnitureManager.getInstance().trackMvpdSelectorOpened();

            selectProviderScreen();

            MvpdManager.Companion.getInstance().getMvpdData().doOnSubscribe(subscription -> {
                isDataLoaded.onNext(false);
                isLoading.setValue(true);
            }).subscribe(result -> {
                // Personalized results are used in their sorted order as they are; other sources
                // get letter and "#" headers inserted by includeProvidersHead.
                if (result.getSource() == MvpdSource.PERSONALIZED) {
                    setPreferredProviders(result.getPreferredProviders());
                    setProviders(result.getSortedProviders());
                } else {
                    setPreferredProviders(result.getPreferredProviders());
                    setProviders(includeProvidersHead(result.getSortedProviders()));
                }
                isDataLoaded.onNext(true);
                timber.log.Timber.d("result");

                // isLoading is not cleared here; preSelectLastSelectedMvpd clears it, either
                // immediately or after a delay.
                preSelectLastSelectedMvpd();
            }, error -> {
                // On failure both signals are reset so the view leaves its loading state, and the
                // provider lists keep their previous values.
                isDataLoaded.onNext(true);
                isLoading.setValue(false);
                timber.log.Timber.d("error: " + error);
            });
        }
    }

    @Bindable
    public boolean isPreferredProvider() {
        // Defaults to true when the key has never been written, so the preferred view is shown
        // first.
        return AppPreferences.getPreferences().getBoolean(Constants.PREF_PROVIDER, true);
    }

    public void onStart() {
        init();
    }

    public void selectProvider(AuthMVPD provider) {

        OmnitureManager.getInstance().trackMvpdSelected(provider.getDisplayName());

        Callback callback = this.callback;
        if (callback != null) {
            // User taps pass an empty token and fromSmartCache false, which distinguishes them
            // from the automatic re-selection in preSelectLastSelectedMvpd.
            callback.onProviderSelected(provider.getId(), "", false);
        }

    }

    protected void selectProviderScreen() {
        // Writes the current value back, so the key is persisted even when it was only defaulted.
        // When the full list is showing, context must be an MvpdAuthActivity, because it is cast
        // to one.
        setPreferredProvider(isPreferredProvider());
        if (!isPreferredProvider()) {
            ((MvpdAuthActivity) context).setBackArrowMode();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPreferredProvider(boolean isPreferred) {
        setSharedPreferences(isPreferred);
    }

    public void setPreferredProviders(List<AuthMVPD> providers) {
        this.preferredProviders = providers;
    }

    public void setProviders(List<AuthMVPD> providers) {
        this.providers = providers;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    /**
     * Moves only the leading run of digit-named entries to the end, keeping their order, and stops
     * at the first name that does not start with a digit. Example: ["1A", "2B", "Cat", "3D"]
     * becomes ["Cat", "3D", "1A", "2B"].
     */
    private List<AuthMVPD> setNumbersToEnd(List<AuthMVPD> providers) {
        List<AuthMVPD> updatedNumberList = new ArrayList<>();
        AuthMVPD mvpd;

        for (int i = 0; i < providers.size(); i++) {
            mvpd = providers.get(i);
            if (Character.isDigit(mvpd.getDisplayName().charAt(0))) {
                providers.remove(i);
                updatedNumberList.add(mvpd);
                // the next item has moved into this index
                i--;
                continue;
            }
            break;
        }

        providers.addAll(updatedNumberList);
        return providers;
    }

    private void setSharedPreferences(boolean isPreferred) {
        SharedPreferences.Editor sharedPreferencesEditor = AppPreferences.getPreferences().edit();
        sharedPreferencesEditor.putBoolean(Constants.PREF_PROVIDER, isPreferred);
        sharedPreferencesEditor.apply();
    }

    public void subscribeHandlers() {
        // throttleFirst forwards the first tap and drops any others in the next 2 seconds. Each
        // call adds another subscription, so calling this twice delivers every tap twice.
        getCompositeDisposable().add(mvpdItemSelectorHandler.getSubject().throttleFirst(2L, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<AuthMVPD>() {
            @Override
            public void accept(AuthMVPD provider) throws Exception {
                selectProvider(provider);
            }
        }));
    }

    protected void toggleViews() {
        setPreferredProvider(!isPreferredProvider());
    }

    public void toggleViewsClicked() {
        toggleViews();
        // Reads the flag after toggling, so the logged page name matches the view now shown; the
        // show name and brand are null when no video was set.
        if (isPreferredProvider()) {
            MParticleAnalytics.trackPageLoad2(context, "MVPD Picker", "Auth Funnel", getShowName(), getBrand());
        } else {
            MParticleAnalytics.trackPageLoad2(context, "MVPD Picker: Full List", "Auth Funnel", getShowName(), getBrand());
        }
    }

    private String getBrand() {
        return video != null ? video.getBrand() : null;
    }

    private String getShowName() {
        return video != null ? video.getShowTitle() : null;
    }

    @Override
    public void dialogCallback() {
    }

    /**
     * Pre-selects the last selected Mvpd, if there is one.
     */
    private void preSelectLastSelectedMvpd() {
        // Re-sends the stored id with fromSmartCache true and clears isLoading 600 ms later,
        // keeping the loading state visible while the callback acts. Without a stored id or a
        // callback, loading clears immediately.
        if (AppPreferences.getLastSelectedMvpd() != null && callback != null) {
            DelayedRunner.runDelayed(600, () -> isLoading.setValue(false));
            callback.onProviderSelected(AppPreferences.getLastSelectedMvpd(), "", true);
        } else {
            isLoading.setValue(false);
        }
    }

    /**
     * Used by the parcel reader; it leaves context null, so members that read context, such as
     * selectProviderScreen and toggleViewsClicked, rely on the Context constructor.
     */
    public ProvidersViewModel() {
    }

    private static final class Constants {
        static final String PREF_PROVIDER = "preferredProvider";
    }

    public interface Callback {
        /**
         * fromSmartCache is true only for the automatic re-selection after a load, and token is
         * empty in both calls made by this class.
         */
        void onProviderSelected(String id, String token, boolean fromSmartCache);
    }
}

/*
 * Decides whether a video must pass an authorization, credit or purchase step before it plays and,
 * if so, opens the matching screen from the given fragment. startAuthorization tests its
 * predicates in a fixed order and acts on the first that holds, so that order picks the screen
 * when several apply. Screens open through startActivityForResult with request code 1500, or
 * through the auth manager's launchFlow with a flow type from getAuthFlowType. needsAuthorization
 * asks the same predicates without launching and also counts missing location permission, which
 * requestLocationPermission prompts for.
 */
package com.cylara.commonui.components.ui.player.live.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.analytics.AuthUtils2;
import com.cylara.commonui.analytics.VideoAccessPolicy;
import com.cylara.commonui.analytics.VideoAccessUtils;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageIntentHelper;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageProviderImageType;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.view.OutOfPackageNbcAuthActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.view.OutOfPackageNoCreditsActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.view.OutOfPackageUseCreditActivity;
import com.cylara.commonui.dialog.PermissionPopup;
import com.cylara.nbctvapp.ui.identity.fork.view.ForkParentActivity;
import com.cylara.commonui.ui.usecredit.view.UseCreditParentActivity;
import com.cylara.commonui.ui.videoplayer.helper.VideoAuthHelper;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.managers.NavigationManager;
import com.cylara.logic.model.Video;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.util.DeviceType;

import org.parceler.Parcels;

public class VideoPlaybackAuthzHelper {

    // Returns true when an authorization screen has been launched for the video.
    public static boolean startAuthorization(androidx.fragment.app.Fragment fragment, Video video) {
        // Callers should pass a non-null video, since several predicates call its methods without
        // a null test. This branch needs both isAuthRequired and launchesOutOfPackage, so a true
        // result here means launchOutOfPackage did open a screen.
        if (VideoPlaybackAuthzHelper.isAuthRequired(video) && launchesOutOfPackage(video)) {
            launchOutOfPackage(fragment, video);
            return true;
        }
        if (VideoPlaybackAuthzHelper.isMvpdRequired(video)) {
            launchAuthenticationFlow(fragment, video);
            return true;
        }
        // When isUseCreditRequired holds the fork activity opens, and when isForkRequired holds
        // the MVPD flow runs; each check is reached only if every check above it was false.
        if (VideoPlaybackAuthzHelper.isUseCreditRequired(video)) {
            launchFork(fragment, video);
            return true;
        }
        if (VideoPlaybackAuthzHelper.isForkRequired(video)) {
            launchMvpdFlow(fragment, video);
            return true;
        }
        // A non-live video that is locked for purchase, not unlocked and has no used token opens
        // the use-credit screen; if nothing matched, no screen opens and false comes back.
        if (VideoPlaybackAuthzHelper.isOutOfPackage(video)) {
            launchUseCredit(fragment, video);
            return true;
        }

        return false;
    }

    private static boolean isOutOfPackage(final Video video) {
        return !video.isLive() &&
                !NBCAuthManager.isEpisodeUnlocked(video.getGuid()) &&
                VideoAccessUtils.isLockedForPurchase(video) &&
                !NBCAuthManager.getInstance().getAuthData().isTokenUsed();
    }

    /**
     * True whenever VideoAccessPolicy.canPlay accepts the video; nothing else is tested here.
     */
    private static boolean isUseCreditRequired(final Video video) {

        return VideoAccessPolicy.canPlay(video);
    }

    // True when launchOutOfPackage launches a screen for the video.
    private static boolean launchesOutOfPackage(final Video video) {
        // Mirrors the branches of launchOutOfPackage: a non-live video opens a screen there when
        // the user is logged out, needs authentication or can stream it, and each case has its own
        // intent.
        return !video.isLive()
                && (!NBCAuthManager.getInstance().isLoggedIn()
                || VideoAuthHelper.needsAuthentication(video)
                || VideoAuthHelper.canStreamVideo(video));
    }

    private static boolean isForkRequired(final Video video) {
        // A null video or a null guid yields false before any auth lookup runs.
        return video != null
                && video.getGuid() != null
                && !NBCAuthManager.isEpisodeUnlocked(video.getGuid())
                && AuthUtils2.isVideoLocked(video);
    }

    private static boolean isMvpdRequired(final Video video) {
        return video != null
                && !video.isLive()
                && VideoAccessUtils.isPremiumRestricted(video);
    }

    private static boolean isAuthRequired(final Video video) {
        // The feature flag is checked first, so with it off the video is never touched here; all
        // six conditions must hold.
        return LaunchDarklyManager2.isNotInPackageMessagingEnabled()
                && VideoAuthHelper.isAuthenticated()
                && !VideoAuthHelper.isResourceAuthorized(video)
                && !NBCAuthManager.isEpisodeUnlocked(video.getGuid())
                && !NBCAuthManager.getInstance().getAuthData().isTokenUsed()
                && video.isLocked();
    }

    private static boolean isCreditEligible(Video video) {
        // True only when DeviceType reports isFireTv and the video is non-null and not live;
        // launchUseCredit then takes the class provider's credit screen.
        return DeviceType.getInstance().isFireTv()
                && video != null
                && !video.isLive();
    }

    // Picks the authentication flow according to the device type.
    private static void launchByConfig(Fragment fragment, Video video) {
        // Type values come from DeviceType; any value other than 3 or 4 falls to launchForkOrMvpd.
        switch (DeviceType.getInstance().getType()) {
            case 3:
                launchCreditFlow(fragment, video);
                break;
            case 4:
                launchLiveFlow(fragment, video);
                break;
            default:
                launchForkOrMvpd(fragment, video);
        }
    }

    private static void launchForkOrMvpd(Fragment fragment, Video video) {
        // Example: with no trial info and a non-live video the type is "fork" and the fork class
        // opens; a live video gets "mvpdFirst" and so the MVPD class.
        String authFlowType = getAuthFlowType(video);

        if (authFlowType.equals("fork")) {
            CloudPathManager.getInstance().getAuthManager().launchFlow(
                    fragment, NavigationManager.getInstance().getClassProvider().getForkClass(), authFlowType, video
            );
        } else {
            CloudPathManager.getInstance().getAuthManager().launchFlow(
                    fragment, NavigationManager.getInstance().getClassProvider().getMvpdClass(), authFlowType, video
            );
        }
    }

    private static void launchLiveFlow(Fragment fragment, Video video) {
        String authFlowType = getAuthFlowType(video);

        // Live video always opens the fork class with the "mvpdFirst" type that getAuthFlowType
        // gives live video; non-live video opens the authenticated class for users logged in
        // without trial credits and the default class otherwise.
        if (video.isLive()) {
            CloudPathManager.getInstance().getAuthManager().launchFlow(
                    fragment, NavigationManager.getInstance().getClassProvider().getForkClass(), authFlowType, video
            );
        } else if (isLoggedInWithPackage()) {
            CloudPathManager.getInstance().getAuthManager().launchFlow(
                    fragment, NavigationManager.getInstance().getClassProvider().getAuthenticatedClass(), authFlowType, video
            );
        } else {
            CloudPathManager.getInstance().getAuthManager().launchFlow(
                    fragment, NavigationManager.getInstance().getClassProvider().getDefaultClass(), authFlowType, video
            );
        }
    }

    private static void launchUseCredit(final Fragment fragment, Video video) {
        if (isCreditEligible(video)) {
            launchActivity(fragment, NavigationManager.getInstance().getClassProvider().getCreditClass(), video);
        } else {
            launchActivity(fragment, UseCreditParentActivity.class, video);
        }
    }

    private static void launchMvpdFlow(Fragment fragment, Video video) {
        // Analytics are updated for the video before any flow screen is launched.
        AuthUtils2.updateVideoAnalytics(video);
        launchByConfig(fragment, video);
    }

    private static void launchCreditFlow(Fragment fragment, Video video) {
        String authFlowType = getAuthFlowType(video);

        // A logged-in user without trial credits on a non-live video goes to the authenticated
        // class; a live video or any other login state goes to the MVPD class.
        if (!video.isLive() && isLoggedInWithPackage()) {
            CloudPathManager.getInstance().getAuthManager().launchFlow(
                    fragment, NavigationManager.getInstance().getClassProvider().getAuthenticatedClass(), authFlowType, video
            );
        } else {
            CloudPathManager.getInstance().getAuthManager().launchFlow(
                    fragment, NavigationManager.getInstance().getClassProvider().getMvpdClass(), authFlowType, video
            );
        }
    }

    private static void launchFork(Fragment fragment, final Video video) {
        launchActivity(fragment, ForkParentActivity.class, video);
    }

    private static void launchOutOfPackage(final Fragment fragment, Video video) {

        // TV devices get the white provider image and every other device the color one.
        OutOfPackageProviderImageType imageType = DeviceType.getInstance().isTvDevice()
                ? OutOfPackageProviderImageType.WHITE
                : OutOfPackageProviderImageType.COLOR;

        // Live video launches nothing here.
        if (!video.isLive()) {
            // Logged-out users get the first activity; logged-in users get the use-credit screen
            // when they need authentication, else the no-credits screen when they can stream, else
            // nothing opens.
            if (!NBCAuthManager.getInstance().isLoggedIn()) {
                launchIntent(
                        fragment,
                        OutOfPackageIntentHelper.createIntent(
                                fragment.getContext(),
                                OutOfPackageNbcAuthActivity.class,
                                video,
                                imageType
                        )
                );
            } else {
                if (VideoAuthHelper.needsAuthentication(video)) {
                    launchIntent(
                            fragment,
                            OutOfPackageIntentHelper.createIntent(
                                    fragment.getContext(),
                                    OutOfPackageUseCreditActivity.class,
                                    video,
                                    imageType
                            )
                    );
                } else if (VideoAuthHelper.canStreamVideo(video)) {
                    launchIntent(
                            fragment,
                            OutOfPackageIntentHelper.createIntent(
                                    fragment.getContext(),
                                    OutOfPackageNoCreditsActivity.class,
                                    video,
                                    imageType
                            )
                    );
                }
            }
        }
    }

    private static void launchAuthenticationFlow(Fragment fragment, Video video) {
        launchActivity(fragment, NavigationManager.getInstance().getClassProvider().getAuthenticatedClass(), video);
    }

    /**
     * Uses the same predicates as startAuthorization but launches nothing, and here isAuthRequired
     * counts even when launchesOutOfPackage is false, so this can return true while
     * startAuthorization returns false, for example when only location permission is missing.
     * Location is checked last, so it is queried only when every auth predicate is false.
     */
    public static boolean needsAuthorization(Video video, Context context) {
        return VideoPlaybackAuthzHelper.isAuthRequired(video)
                || VideoPlaybackAuthzHelper.isMvpdRequired(video)
                || VideoPlaybackAuthzHelper.isUseCreditRequired(video)
                || VideoPlaybackAuthzHelper.isForkRequired(video)
                || VideoPlaybackAuthzHelper.isOutOfPackage(video)
                || !hasLocationPermission(context);
    }

    public static boolean hasLocationPermission(Context context) {
        // TV devices count as granted without any system check; elsewhere only the fine-location
        // permission is checked.
        return DeviceType.getInstance().isTvDevice()
                || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestLocationPermission(Activity activity, PermissionPopup.DialogCallback callback) {
        int permission = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION);

        // Does nothing once permission is granted. The two preference flags are read but not
        // written by this method.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // The popup built with 1 and no callback appears while its shown-flag is false or the
            // system says a rationale should be shown.
            if (!AppPreferences.getPreferences().getBoolean(
                    "popupPermissionLocShowed", false) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {

                PermissionPopup permissionPopup = new PermissionPopup(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        null,
                        1
                );
                permissionPopup.show();

            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION) &&
                    !AppPreferences.getPreferences().getBoolean(
                            "popupPermissionSettingsLocShowed", false)) {

                PermissionPopup permissionPopup = new PermissionPopup(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        callback,
                        2
                );
                permissionPopup.show();

            } else if (permission != PackageManager.PERMISSION_GRANTED) {
                PermissionPopup permissionPopup = new PermissionPopup(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        callback,
                        2
                );
                permissionPopup.show();
            }
        }
    }

    /**
     * Returns "mvpdFirst" for a live video or for a user whose trial info has a non-null getIdmID,
     * otherwise "fork". Example: trial info present with a null id and a non-live video gives
     * "fork".
     */
    private static String getAuthFlowType(Video video) {
        UserInfo userTrialInfo = NBCAuthManager.getInstance().getAuthData().getUserTrialInfo();
        if ((userTrialInfo != null && userTrialInfo.getIdmID() != null) || video.isLive()) {
            return "mvpdFirst";
        } else {
            return "fork";
        }
    }

    private static boolean isLoggedInWithPackage() {
        // Logged in and holding no trial credits; a logged-in user who still has trial credits
        // gives false.
        return NBCAuthManager.getInstance().isLoggedIn() && !NBCAuthManager.getInstance().hasTrialCredits();
    }

    private static void launchIntent(final Fragment fragment, final Intent intent) {
        // Uses request code 1500, the same as launchActivity, so every screen opened by this
        // helper reports back to the fragment's onActivityResult under one code.
        fragment.startActivityForResult(intent, 1500);
    }

    private static void launchActivity(final Fragment fragment,
                                       final Class activityClass,
                                       final Video video) {
        final Intent intent = new Intent(fragment.getContext(), activityClass);
        // Parceler wraps the video so it can travel as a Parcelable extra under the key "video";
        // the receiving activity must unwrap it with the same library.
        intent.putExtra("video", Parcels.wrap(video));
        fragment.startActivityForResult(intent, 1500);
    }
}

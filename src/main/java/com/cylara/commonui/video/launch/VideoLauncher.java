/*
 * Decides which screen opens for a video and starts it. playVideo stores a non-null video and runs
 * routeVideo, which tests the cases in a fixed order. Premium restriction opens out-of-credit, a
 * policy that allows play opens the fork screen, and a locked episode opens provider login. A
 * purchase lock with an unused token opens use-credit, and an unlocked or unrestricted video
 * starts playback. A null argument marks the auth type as live and calls startPlayback, which
 * reads the stored field; with no stored video it goes through a location permission check to the
 * live player. Player launches end in startActivityWithPopup, which shows a dialog instead of
 * launching when playback is enabled and the network is down.
 */
package com.cylara.commonui.video.launch;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.analytics.Analytics2;
import com.cylara.commonui.analytics.AuthUtils2;
import com.cylara.commonui.analytics.VideoAccessPolicy;
import com.cylara.commonui.analytics.VideoAccessUtils;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.components.ui.settings.SettingsViewModel;
import com.cylara.commonui.dialog.LocationSettingsDialog;
import com.cylara.commonui.dialog.PermissionPopup;
import com.cylara.nbctvapp.ui.identity.fork.view.ForkParentActivity;
import com.cylara.nbctvapp.ui.outofcredit.view.OutOfCreditActivity;
import com.cylara.commonui.ui.usecredit.view.UseCreditParentActivity;
import com.cylara.commonui.ui.videoplayer.view.LivePlayerActivity;
import com.cylara.logic.connectivity.NetworkUtils;
import com.cylara.logic.jsonapi.Resource;
import com.cylara.logic.managers.NavigationManager;
import com.cylara.logic.managers.ProfilerManager;
import com.cylara.logic.model.CollectionItem;
import com.cylara.logic.model.Video;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.util.DeviceType;

import org.parceler.Parcels;

public class VideoLauncher extends VideoLaunchBase {

    private Video video;
    private Resource resource;
    private int shelfPosition;
    /**
     * When non-null, buildIntent sends only this id and skips both the parceled video and
     * NEW_TASK.
     */
    private String videoId;

    public VideoLauncher() {
    }

    public VideoLauncher(Video video) {
        this.video = video;
    }

    public void onViewClick(View view) {
        // Plays the video given at construction; a null view does nothing.
        if (view != null) {
            playVideo(view.getContext(), this.video);
        }
    }

    public void playVideo(Context context, Video video) {

        NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();

        // A non-null argument replaces the stored video. A null argument leaves any earlier stored
        // video in place, and startPlayback plays that one instead of the live player.
        if (video != null) {
            this.video = video;
            routeVideo(context);
        } else {
            authData.setAuthType("Live Stream");
            startPlayback(context);
        }
    }

    private void routeVideo(Context context) {

        // The referrer is set before routing, so every route records "Live Stream" or "VOD Asset".
        trackPlaybackType();

        // Order matters: a premium-restricted non-live video opens out-of-credit even when the
        // policy would allow play. If no branch matches, nothing is launched.
        if (isCreditRequired(context)) {
            launchOutOfCredit(context);
        } else if (VideoAccessPolicy.canPlay(video)) {
            launchForkActivity(context);
        } else if (isLinkProviderRequired()) {
            launchMvpdLogin(context);
        } else if (shouldUseCredit()) {
            launchUseCredit(context);
        } else if (NBCAuthManager.isEpisodeUnlocked(video.getGuid()) || !AuthUtils2.isVideoLocked(video)) {
            startPlayback(context);
        }
    }

    private boolean isCreditRequired(Context context) {

        // Live videos never count as needing credit here.
        if (video != null &&
                !video.isLive() &&
                VideoAccessUtils.isPremiumRestricted(video)) {
            return true;
        } else {
            return false;
        }
    }

    protected boolean shouldUseCredit() {
        // All four checks must pass: not live, episode not unlocked, locked for purchase and token
        // not yet used; for example, after onWatchNow marks the token used this returns false.
        return !video.isLive() &&
                !NBCAuthManager.isEpisodeUnlocked(video.getGuid()) &&
                VideoAccessUtils.isLockedForPurchase(video) &&
                !NBCAuthManager.getInstance().getAuthData().isTokenUsed();
    }

    private void trackPlaybackType() {
        if(video != null && video.isLive()) {
            MParticleAnalytics.setRegistrationReferrer("Live Stream");
        } else
            MParticleAnalytics.setRegistrationReferrer("VOD Asset");
    }

    protected void launchMvpdLogin(Context context) {

        Activity activity = findActivity(context);

        NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();

        authData.setAuthType("VOD Asset");
        AuthUtils2.updateVideoAnalytics(video);

        String strategy;
        UserInfo user = authData.getUserTrialInfo();


        // A user with an id gets the "mvpdFirst" strategy; no trial record or no id gets "fork".
        if(user != null && user.getIdmID() != null) {
            strategy = "mvpdFirst";
        } else {
            strategy = "fork";
        }

        // On non-TV devices this overwrites the referrer set in trackPlaybackType.
        if(!DeviceType.getInstance().isTvDevice()){
            MParticleAnalytics.setRegistrationReferrer("MVPD Login");
        }

        // isSignedInWithVideo is true only when isFireTv reports true and a video is set; that
        // case uses the separate auth activity class from the class provider.
        if(isSignedInWithVideo()) {
            CloudPathManager.getInstance().getAuthManager().startAuthFlow(
                    activity,
                    NavigationManager.getInstance().getClassProvider().getFireTvAuthActivityClass(),
                    strategy, video);
        } else {
            CloudPathManager.getInstance().getAuthManager().startAuthFlow(
                    activity,
                    NavigationManager.getInstance().getClassProvider().getAuthActivityClass(),
                    strategy, video);
        }
    }

    protected boolean isLinkProviderRequired() {
        // Unlike shouldUseCredit, this also requires a non-null guid and ignores the live flag and
        // token state.
        return  video != null &&
                video.getGuid() != null &&
                !NBCAuthManager.isEpisodeUnlocked(video.getGuid()) &&
                AuthUtils2.isVideoLocked(video);
    }

    private void launchUseCredit(Context context) {
        launchActivity(UseCreditParentActivity.class, context);
    }

    private void launchOutOfCredit(Context context) {
        launchActivity(OutOfCreditActivity.class, context);
    }

    private void launchForkActivity(Context context) {
        launchActivity(ForkParentActivity.class, context);
    }

    public void startPlayback(Context context) {
        trackSingleClick();

        boolean isCloudPath = CloudPathManager.getInstance().isActive();

        // The stored field decides the branch, so a launcher holding an earlier video plays it
        // even when playVideo got null.
        if (video != null) {

            trackShelfView(context);

            Intent intent = buildIntent(context,
                    isCloudPath,
                    getPlaybackClass(context.getResources()));

            // The shelf title is null unless the resource is a CollectionItem; contentPosition is
            // 1-based, e.g. shelf position 0 gives 1.
            intent.putExtra("customShelfTitle", getResourceTitle());
            intent.putExtra("customShelfPosition", shelfPosition);
            intent.putExtra("contentPosition", shelfPosition+1);

            // The profiler span starts before the launch, including when the no-network dialog is
            // shown instead.
            ProfilerManager.getInstance().startActivity("VideoPlayerEpisodeLoading");
            startActivityWithPopup(context, intent);
        }
        else {
            // The live player goes through the location permission check before launching.
            launchWithPermission(context, buildIntent(context,
                    isCloudPath,
                    getLivePlayerClass(context.getResources())));
        }
    }

    private void trackShelfView(Context context) {
        trackVideoStart(
                context,
                shelfPosition,
                getResourceTitle());
    }

    private String getResourceTitle() {
        return resource instanceof CollectionItem ? ((CollectionItem) resource).getTitle() : null;
    }

    public void onEvent(String event) {
        // Do nothing
    }

    @NonNull
    private Intent buildIntent(Context context, boolean isCloudPath, Class clazz) {

        Intent intent = new Intent(context, clazz);

        if(DeviceType.getInstance().isTvDevice()) {

            // && binds tighter than ||, so this means not authenticated and either a locked video
            // or no video; e.g. an unauthenticated user with an unlocked video gives false.
            boolean isComingFromTVSignInFlow = !CloudPathManager.getInstance().getAuthManager().isAuthenticated()
                    && (video != null && video.isLocked() || video == null);

            intent.putExtra("is_coming_from_authentication", isComingFromTVSignInFlow);
        }

        if (videoId == null) {
            // The video travels as a Parceler parcel, and NEW_TASK lets a non-activity context
            // start it.
            intent.putExtra("video", Parcels.wrap(video));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.putExtra("videoId", videoId);
        }
        return intent;
    }

    protected Class getPlaybackClass(Resources resources) {
        return NavigationManager.getInstance().getClassProvider().getVideoPlayerActivityClass(resources);
    }

    protected Class getLivePlayerClass(Resources resources) {
        return LivePlayerActivity.class;
    }

    protected void launchWithPermission(Context context, Intent intent) {
        // Unwraps the ContextWrapper chain to find an Activity; the loop keeps going after a
        // match, so the deepest Activity in the chain wins, and activity stays null if none
        // exists.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null) {
            Context baseContext = context;
            while (baseContext instanceof ContextWrapper) {
                if (baseContext instanceof Activity) {
                    activity = (Activity) baseContext;
                }
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }
        }

        int allow = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

        // The first popup, with argument 1, appears while permission is missing and either it was
        // never shown or a rationale should be given. The second popup, with argument 2, appears
        // when there is no rationale and the settings popup was never shown. In all other cases,
        // including permission missing after both popups, the intent starts; a popup never starts
        // it.
        if (allow != PackageManager.PERMISSION_GRANTED &&        //if access not allowed
                (!AppPreferences.getPreferences().getBoolean("popupPermissionLocShowed", false) //if never pop-uped before
                        || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) /*if no permission allowed - else true == never ask again*/)) {
            //Request to allow permission
            (new PermissionPopup(context, Manifest.permission.ACCESS_FINE_LOCATION, null, 1)).show();
        } else if (allow != PackageManager.PERMISSION_GRANTED && //if access not allowed
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) && //if no permission allowed - else true == never ask again
                !AppPreferences.getPreferences().getBoolean("popupPermissionSettingsLocShowed", false)) { //if never pop-uped before
            //Request to change in settings
            (new PermissionPopup(context, Manifest.permission.ACCESS_FINE_LOCATION, null, 2)).show();
        } else {
            startActivityWithPopup(context, intent);
        }
    }

    protected void startActivityWithPopup(Context context, Intent intent) {
        // The dialog replaces the launch only when playback is enabled in settings and there is no
        // connection; the intent is then dropped.
        boolean noInternet = SettingsViewModel.isVideoPlaybackEnabled() && !NetworkUtils.isConnected(context);

        if (noInternet) {
            LocationSettingsDialog.show(context, null);
        } else {
            context.startActivity(intent);
        }
    }

    @NonNull
    private String getVideoDescription() {
        StringBuilder stringBuilder = new StringBuilder();
        // Produces "video: " plus show title and season, separated by a space, or "live" with no
        // video.
        if (video != null) {
            stringBuilder.append("video: ").append(video.getShowTitle()).append(" ").append(video.getSeasonNumber());
        } else {
            stringBuilder.append("live");
        }
        return stringBuilder.toString();
    }

    private void trackSingleClick() {
        Analytics2.getInstance().logEvent("[single_click]", getVideoDescription());
    }

    private boolean isSignedInWithVideo() {
        // True only when isFireTv reports true and a video is stored.
        return DeviceType.getInstance().isFireTv() && video != null;
    }

    private void trackVideoStart(Context context, int position, String resourceTitle) {

        // The list position is shelfPosition + 1 while position is the raw shelfPosition, e.g. 1
        // and 0 for the first shelf.
        MParticleAnalytics.trackContentClick(context,
                null,
                shelfPosition + 1,
                position,
                resourceTitle,
                video.getTitleNullSafe(),
                video.getEntityType(),
                video.getShowTitleNullSafe(),
                video.getSeasonNumber(),
                video.getGuid(),
                video.getEntitlement(),
                video.getBrandDisplayTitle(),
                video.getBrand(),
                null,
                null,
                null,
                null);
    }

    private void launchActivity(Class activityClass, Context context) {
        Intent intent = new Intent(context, activityClass);
        // Every gate screen receives the same parceled "video" extra that buildIntent uses, but
        // never the videoId.
        intent.putExtra("video", Parcels.wrap(video));
        context.startActivity(intent);
    }

    /**
     * Same unwrapping as in launchWithPermission: the deepest Activity found wins, and the result
     * is null if the chain has none.
     */
    private Activity findActivity(Context context) {
        Activity activity = null;
        if (context instanceof Activity)
            activity = (Activity)context;
        if (activity == null)
        {
            Context baseContext = context;
            while (baseContext instanceof ContextWrapper)
            {
                if (baseContext instanceof Activity)
                    activity = (Activity)baseContext;
                baseContext = ((ContextWrapper)baseContext).getBaseContext();
            }
        }
        return activity;
    }
}

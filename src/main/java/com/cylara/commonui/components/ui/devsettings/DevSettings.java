/*
 * Developer settings screen that reads and writes debug overrides held in the app's shared
 * preferences: config choice, player channel, zip code override, feature toggles, SSL, a mock
 * playback auth error, and read-only identifiers. onCreate sets the layout, onPostCreate looks up
 * every view, and setupListeners then attaches handlers and fills each control from stored values.
 * Toggles save as soon as they change, while Save gathers the zip code, config, channel and mock
 * error into one commit and restarts the process. The config list loads asynchronously into
 * configs, which Save reads only once it is set.
 */
package com.cylara.commonui.components.ui.devsettings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import core.app.common.JsonFormatter;
import app.config.store.ConfigProvider;
import app.config.ConfigListItem;

import com.adobe.mobile.Config;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.analytics.StatusBarUtils;
import com.cylara.commonui.analytics2.AdvertisingIdManager;
import com.cylara.commonui.dialogs.CaptionsDialog;
import com.cylara.commonui.deeplink.BranchAttributionHandler;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.managers.NavigationManager;
import com.cylara.logic.model.DialogModel;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.playback_auth.model.MockAdobeError;

import dagger.android.support.DaggerAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import playback.auth.util.MockAdobeErrorStore;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DevSettings extends DaggerAppCompatActivity {
    /**
     * Holds the most recently shown dialog so that dialogListener can dismiss it; each new dialog
     * replaces the reference.
     */
    CaptionsDialog settingsDialog;
    RadioGroup smartTileOptionsGroup;
    RadioButton smartTileFalseButton;
    RadioButton smartTileTrueButton;
    EditText adobeErrorInput;
    EditText adobeErrorDescInput;

    /**
     * Stays null until the config list request succeeds; Save skips the config choice while it is
     * null.
     */
    private List<ConfigListItem> configs;
    /**
     * Filled by Dagger through DevSettings_MembersInjector during onCreate, so it is already set
     * when setupListeners runs from onPostCreate.
     */
    @Inject
    ConfigProvider configRepository;

    AppCompatSpinner cmsSpinner;
    AppCompatSpinner playerChannelSpinner;
    ToggleButton gpsOverrideToggle;
    EditText zipcodeInput;
    ToggleButton idmOverrideToggle;
    ToggleButton deleteFavesToggle;
    ToggleButton zeroBounceValidateToggle;
    ToggleButton zeroBounceOverrideToggle;
    ToggleButton sslToggle;
    ToggleButton smartTileOverrideToggle;
    Button branchPayloadButton;
    Button nielsenOptOutButton;
    Button clearCacheButton;
    Button saveButton;
    TextView adIdText;
    TextView sessionIdText;
    TextView mparticleIdText;
    TextView idmIdText;
    TextView cpcVersionText;
    TextView appVersionText;
    TextView buildNumberText;

    /**
     * Maps each display label to its stored channel key. Because it is a HashMap, spinner order
     * follows hash order rather than insertion order; populateChannels and Save both work through
     * this one map.
     */
    private Map<String, String> channelMap = new HashMap<>();



    /**
     * Shared by both dialogs on this screen; cancel and confirm both just close the current
     * dialog.
     */
    DialogModel.DialogCallback dialogListener = new DialogModel.DialogCallback() {
        @Override
        public void nbcDialogCancelCallback() {
            dismissDialog();
        }

        @Override
        public void nbcDialogConfirmCallback() {
            dismissDialog();
        }
    };

    /**
     * settingsDialog is null until the first dialog is shown.
     */
    private void dismissDialog() {
        if (settingsDialog != null) {
            settingsDialog.dismiss();
        }
    }

    private void populateAppInfo() {
        adIdText.setText(AdvertisingIdManager.getAdvertisingId(getApplicationContext()));
        sessionIdText.setText(AppConfig.getInstance().getDeviceToken());
        long mparticleId = NBCAuthManager.getInstance().getUserId();
        // -1 means there is no user; any other id is shown as its decimal text, so 42 is shown as
        // "42".
        String mparticleString = mparticleId != -1 ? mparticleId + "" : "mparticle user null";
        mparticleIdText.setText(mparticleString);
        String idmID = null;
        UserInfo userInfo = NBCAuthManager.getInstance().getAuthData().getUserTrialInfo();
        if (userInfo != null) {
            idmID = userInfo.getIdmID();
        }
        // The id stays null when there is no trial user info, and being signed out replaces
        // whatever was found with a fixed message.
        idmID = (!NBCAuthManager.getInstance().isLoggedIn()) ? "Not signed in" : idmID;
        idmIdText.setText(idmID);
        cpcVersionText.setText("4.10.71.2");
        appVersionText.setText(AppConfig.getInstance().getPlatform());
        buildNumberText.setText(AppConfig.getInstance().getAppVersion());
    }

    /**
     * Checks one of the two radio buttons from the stored flag, using the false button when
     * nothing is stored; called when the override toggle turns on.
     */
    private void loadSmartTileOption() {
        boolean smartTileEnabled = AppPreferences.getPreferences().getBoolean("smart_tile_bff_enabled", false);
        if (smartTileEnabled) {
            smartTileTrueButton.setChecked(true);
        } else {
            smartTileFalseButton.setChecked(true);
        }
    }

    private void loadDeleteFavesState() {
        boolean deleteFavesState = AppPreferences.getPreferences().getBoolean("delete_faves", false);
        deleteFavesToggle.setChecked(deleteFavesState);

    }

    private void loadIdmExpiresState() {
        boolean idmExpiresState = AppPreferences.getPreferences().getBoolean("idm_expires", false);
        idmOverrideToggle.setChecked(idmExpiresState);
    }

    /**
     * The change listener is already attached when this runs, so loading true fires it: the option
     * group is shown, the radio choice is reloaded and the same value is written back. Loading
     * false changes nothing and fires nothing.
     */
    private void loadSmartTileToggleState() {
        boolean smartTileEnabled = AppPreferences.getPreferences().getBoolean("smart_tile_bff_toggle_button_enabled", false);
        smartTileOverrideToggle.setChecked(smartTileEnabled);
    }

    /**
     * SSL counts as enabled when no value has been stored.
     */
    private void loadSslState() {
        boolean sslEnabled = AppPreferences.getPreferences().getBoolean("isSslEnabled", true);
        sslToggle.setChecked(sslEnabled);
    }

    private void loadZeroBounceStates() {
        boolean zeroBounceVerify = AppPreferences.getZeroBounceVerify(true);
        boolean zeroBounceVerifyOverride = AppPreferences.getZeroBounceVerifyOverride(false);
        zeroBounceValidateToggle.setChecked(zeroBounceVerify);
        zeroBounceOverrideToggle.setChecked(zeroBounceVerifyOverride);

    }

    /**
     * An empty stored zip means no override; a non-empty one turns the override toggle on, which
     * its listener ignores because it only acts on unchecking.
     */
    private void loadZipcode() {
        String zip = AppPreferences.getPreferences().getString("zipcode", "");
        if (!zip.equals("")) {
            gpsOverrideToggle.setChecked(true);
        }
        zipcodeInput.setText(zip);
    }

    /**
     * If no mock error is stored, both inputs keep whatever the layout gives them.
     */
    private void loadMockAdobeError() {
        MockAdobeError mockError = MockAdobeErrorStore.INSTANCE.getMockError(this);
        if (mockError == null) return;
        adobeErrorInput.setText(mockError.getError());
        adobeErrorDescInput.setText(mockError.getDescription());
    }

    /**
     * Lists the labels in the map's iteration order and selects the label whose key matches the
     * stored channel; if none matches, the spinner stays on position 0.
     */
    private void populateChannels() {
        channelMap.clear();
        channelMap.put("Bravo", "bravo");
        channelMap.put("CNBC", "cnbc");
        channelMap.put("E!", "e!");
        channelMap.put("MSNBC", "msnbc");
        channelMap.put("NBC", "nbc");
        channelMap.put("NBCNews (VOD only)", "nbcnews");
        channelMap.put("Oxygen", "oxygen");
        channelMap.put("Syfy", "syfy");
        channelMap.put("Telemundo (VOD only)", "telemundo");
        channelMap.put("UniKids (VOD only)", "sprout");
        channelMap.put("Universo", "mun2");
        channelMap.put("USA", "usa");

        List<String> channels = new ArrayList<>();
        int selectedItem = 0;
        int i = 0;
        String selectedChannel = AppPreferences.getPreferences().getString("playerChannel", "nbc");
        // i counts entries in the same iteration that fills channels, so the match index lines up
        // with the spinner: if the stored key's entry comes third, i is 2 when it matches.
        for (Map.Entry e : channelMap.entrySet()) {
            channels.add((String) e.getKey());
            if (selectedChannel.equals(e.getValue())) {
                selectedItem = i;
            }
            ++i;
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, channels);
        playerChannelSpinner.setAdapter(arrayAdapter);
        playerChannelSpinner.setSelection(selectedItem);
    }

    /**
     * Must run after onPostCreate has found every view. Listeners go on before most load calls, so
     * a load that changes a toggle goes through its listener; the zero-bounce toggles are loaded
     * before their listeners are attached and write nothing back.
     */
    private void setupListeners() {
        StatusBarUtils.setStatusBarTransparency(this, false);


        // Fetches the config list on the io scheduler and delivers it on the main thread; on an
        // error or a null list, the spinner stays empty and configs stays null.
        configRepository.getConfigList().map(configResponse -> configResponse.getConfigs()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((configList, error) -> {
            if (error != null || configList == null) {
                return;
            }
            configs = configList;
            List<String> configNames = new ArrayList<>();
            for (ConfigListItem config : configList) {
                configNames.add(config.getName());
            }

            ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, configNames);
            cmsSpinner.setAdapter(arrayAdapter);
            // Restores the index that Save stored, applied to the list as it comes back now.
            int selectedPosition = AppPreferences.getPreferences().getInt("selected_config_position", 0);
            cmsSpinner.setSelection(selectedPosition);
        });

        gpsOverrideToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking clears both the stored zip and the input at once; checking writes
                // nothing until Save.
                if (!isChecked) {
                    SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
                    editor.putString("zipcode", "");
                    editor.apply();
                    zipcodeInput.setText("");
                }
            }
        });

        idmOverrideToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Written at once with apply, independent of Save.
                SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
                editor.putBoolean("idm_expires", isChecked);
                editor.apply();
            }
        });

        deleteFavesToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
                editor.putBoolean("delete_faves", isChecked);
                editor.apply();
            }
        });

        loadZeroBounceStates();
        zeroBounceValidateToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setZeroBounceVerify(isChecked);
            }
        });

        zeroBounceOverrideToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.setZeroBounceVerifyOverride(isChecked);
            }
        });

        // A click listener rather than a change listener, so the setChecked in loadSslState
        // neither saves again nor shows the dialog.
        sslToggle.setOnClickListener(v -> {
            setSslEnabled(sslToggle.isChecked());

            showSslChangedDialog();
        });

        branchPayloadButton.setOnClickListener(v -> {
            JSONObject userFetchBranchPayload = BranchAttributionHandler.getInstance().getParams();

            // Whatever the params object holds is formatted as JSON text for display.
            String payloadMessage = JsonFormatter.format((!(userFetchBranchPayload instanceof JSONObject) ? userFetchBranchPayload.toString() : userFetchBranchPayload.toString()));
            // An empty formatted result is replaced by a fixed message, so the dialog never opens
            // blank.
            payloadMessage = payloadMessage.isEmpty() ? "No payload received from Branch.io" : payloadMessage;
            DialogModel dialogModel = new DialogModel("Branch.io Payload", payloadMessage, "CLOSE", "OK", dialogListener);
            // Stored in settingsDialog so that either dialog button can dismiss it through
            // dialogListener.
            settingsDialog = new CaptionsDialog(dialogModel);
            settingsDialog.show(getSupportFragmentManager(), "settings_dialog_tag");
        });

        nielsenOptOutButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.nielsen.com/us/en/legal/privacy-statement/privacy-policy-nielsen/"));
            startActivity(intent);
        });

        // Deletes the cache directory tree. The toast shows whenever deleteDirectory returns
        // without throwing, whatever its boolean result; an exception skips the toast and shows
        // nothing.
        clearCacheButton.setOnClickListener(v -> {
            try {
                File dir = getCacheDir();
                if (dir != null && dir.isDirectory()) {
                    deleteDirectory(dir);
                    Toast.makeText(DevSettings.this, "Cache cleared correctly", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) { }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"ApplySharedPref"})
            public void onClick(View v) {
                SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
                // The zip is kept only if the input is non-empty and the override is on; otherwise
                // the stored zip is cleared, so "12345" with the toggle off stores "".
                if (!zipcodeInput.getText().toString().equals("") && gpsOverrideToggle.isChecked()) {
                    editor.putString("zipcode", zipcodeInput.getText().toString());
                    Toast.makeText(DevSettings.this, "zip code saved", Toast.LENGTH_SHORT).show();
                } else {
                    editor.putString("zipcode", "");
                }

                // Skipped until the config list has loaded; getSelectedItemPosition returns -1
                // when nothing is selected, which the >= 0 check excludes.
                if (configs != null && cmsSpinner.getSelectedItemPosition() >= 0) {
                    editor.putInt("selected_config_position", cmsSpinner.getSelectedItemPosition());
                    // The selected config's brand value becomes the stored config path.
                    editor.putString("selected_config_path", configs.get(cmsSpinner.getSelectedItemPosition()).getBrand());
                }

                // The spinner holds labels, so the label is mapped back to its channel key before
                // it is stored.
                String selectedChannel = (String) playerChannelSpinner.getSelectedItem();
                editor.putString("playerChannel", channelMap.get(selectedChannel));

                // commit writes synchronously, so the values are stored before restartApp ends the
                // process; that is why the apply lint warning is suppressed.
                editor.commit();
                // The mock error goes through its own store, separate from this editor.
                MockAdobeErrorStore.INSTANCE.setMockError(DevSettings.this, adobeErrorInput.getText().toString(), adobeErrorDescInput.getText().toString());

                restartApp();
            }
        });

        // Shows the radio group only while the override is on. When the override turns on, it
        // reloads the radio choice from the stored flag before saving the override state.
        smartTileOverrideToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                smartTileOptionsGroup.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    loadSmartTileOption();
                }
                SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
                editor.putBoolean("smart_tile_bff_toggle_button_enabled", isChecked);
                editor.apply();
            }
        });

        // These loads run after the listeners are attached, so a setChecked that changes a toggle
        // fires that toggle's listener.
        loadZipcode();
        loadIdmExpiresState();
        loadDeleteFavesState();
        populateAppInfo();
        loadSmartTileToggleState();
        loadSslState();
        populateChannels();
        loadMockAdobeError();
    }

    /**
     * The SSL value is already saved by setSslEnabled; this dialog only asks for a manual restart,
     * since unlike Save the toggle does not restart the process.
     */
    private void showSslChangedDialog() {
        DialogModel dialogModel = new DialogModel("SSL Changed",
                "Please manually restart the app when changing the SSL.\n" +
                        "FTV: Settings -> Applications -> Manage Installed Applications -> Example App -> Force Stop -> Launch Application\n" +
                        "ATV: Settings -> Apps -> Running Apps -> Example -> Force Stop. Then go to all apps and launch the application\n" +
                        "Mobile & Kindle: remove from recent", "CLOSE", "OK", dialogListener);
        settingsDialog = new CaptionsDialog(dialogModel);
        settingsDialog.show(getSupportFragmentManager(), "settings_dialog_tag");
    }


    /**
     * Builds the launch intent first, then clears the in-memory app config, releases the cloud
     * path manager and finishes every activity in this task affinity. ProcessPhoenix then starts a
     * fresh process with that intent, so the saved preferences are read again from scratch.
     */
    protected void restartApp() {
        Intent intent = new Intent(this, NavigationManager.getInstance().getClassProvider().getLaunchActivityClass());
        AppConfig.getInstance().clearConfig();
        CloudPathManager.getInstance().release();
        finishAffinity();
        ProcessPhoenix.triggerRebirth(this, intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping has to happen here, before any view is inflated, so that Calligraphy can apply
        // its fonts to this screen.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; view lookup and wiring wait for onPostCreate.
        setContentView(LayoutIds.activity_dev_settings);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button finishes the screen, and the call still falls through to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with collectLifecycleData in onResume, so lifecycle collection stops while the
        // screen is in the background.
        Config.pauseCollectingLifecycleData();
    }

    /**
     * Runs after onCreate has set the layout; every view field has to be assigned here before
     * setupListeners dereferences them.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        cmsSpinner = findViewById(CommonUiViewIds.cms_spinner);
        playerChannelSpinner = findViewById(CommonUiViewIds.player_channel_spinner);
        gpsOverrideToggle = findViewById(CommonUiViewIds.gps_override);
        deleteFavesToggle = findViewById(CommonUiViewIds.delete_faves_toggle_btn);
        zeroBounceValidateToggle = findViewById(CommonUiViewIds.validate_with_zerobounce);
        zeroBounceOverrideToggle = findViewById(CommonUiViewIds.zero_bounce_override);
        sslToggle = findViewById(CommonUiViewIds.ssl_toggle);
        LinearLayout geoLayout = findViewById(CommonUiViewIds.geocoder_layout);
        zipcodeInput = findViewById(CommonUiViewIds.et_address);
        idmOverrideToggle = findViewById(CommonUiViewIds.idm_override_toggle_btn);
        branchPayloadButton = findViewById(CommonUiViewIds.branch_payload);
        nielsenOptOutButton = findViewById(CommonUiViewIds.nielsen_opt_out);
        clearCacheButton = findViewById(CommonUiViewIds.clearCache);
        saveButton = findViewById(CommonUiViewIds.save);
        adIdText = findViewById(CommonUiViewIds.ad_id);
        sessionIdText = findViewById(CommonUiViewIds.session_id);
        mparticleIdText = findViewById(CommonUiViewIds.mparticle_id);
        idmIdText = findViewById(CommonUiViewIds.idm_id);
        cpcVersionText = findViewById(CommonUiViewIds.cpc_version);
        appVersionText = findViewById(CommonUiViewIds.app_version);
        buildNumberText = findViewById(CommonUiViewIds.build_number);
        smartTileOverrideToggle = findViewById(CommonUiViewIds.smart_tile_bff_override);
        smartTileOptionsGroup = findViewById(CommonUiViewIds.radio_group_smart_tile_options);
        smartTileFalseButton = findViewById(CommonUiViewIds.radio_false);
        smartTileTrueButton = findViewById(CommonUiViewIds.radio_true);
        adobeErrorInput = findViewById(CommonUiViewIds.adobe_mock_error_input);
        adobeErrorDescInput = findViewById(CommonUiViewIds.adobe_mock_error_desc_input);

        setupListeners();
    }



    @Override
    protected void onResume() {
        super.onResume();
        Config.collectLifecycleData(this);
    }


    /**
     * Stores true or false depending on which smart tile radio was clicked, and only if that
     * button ends up checked; any other id writes nothing, though apply still runs.
     */
    public void onSmartTileConfigRadioButtonClicked(View view) {
        boolean checked = ((RadioButton)view).isChecked();
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        int id = view.getId();
        if (id == CommonUiViewIds.radio_false) {
            if (checked) {
                editor.putBoolean("smart_tile_bff_enabled", false);
            }
        } else if (id == CommonUiViewIds.radio_true) {
            if (checked) {
                editor.putBoolean("smart_tile_bff_enabled", true);
            }
        }
        editor.apply();
    }


    /**
     * Saved with apply; the running app keeps its current setting until it restarts.
     */
    private void setSslEnabled(boolean isChecked) {
        AppPreferences.getPreferences().edit().putBoolean("isSslEnabled", isChecked).apply();

    }

    /**
     * Deletes depth first: every child, including whole subdirectories, goes before its directory,
     * because File.delete fails on a non-empty directory. It stops and returns false at the first
     * failure, and a plain file skips the loop and is deleted directly. For cache/a/b.txt the
     * order is b.txt, a, then cache itself.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        return dir.delete();
    }
}

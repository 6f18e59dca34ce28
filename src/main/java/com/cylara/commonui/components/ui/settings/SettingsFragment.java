/*
 * Hosts the settings list screen. The view model receives resources and builds its rows when
 * created, and rebuilds them on every resume, while the inflated binding exposes both the view
 * model and this fragment to the layout. A rebind callback opens contact us once after
 * setNeedsRefresh(true). Start and view creation log a page load, clear cached show video data and
 * apply dark colours to the hosting MainActivity's toolbar, status bar and bottom navigation. A
 * static binding adapter renders HTML strings in a WebView with a stylesheet chosen by screen size
 * from raw resources.
 */
package com.cylara.commonui.components.ui.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.ConfigRes;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.RawRes;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.adapters2.SettingsAdapter;
import com.cylara.commonui.analytics.StatusBarUtils;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.analytics2.OmnitureManager;
import com.cylara.commonui.components.ui.main.view.MainActivity;
import com.cylara.commonui.databinding.SettingsFragmentBinding;
import com.cylara.commonui.mvvm.fragment.BaseDataBindingFragment;
import com.cylara.commonui.settings.SettingsActionHelper;
import com.cylara.logic.util.DeviceType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SettingsFragment extends BaseDataBindingFragment<SettingsFragmentBinding, SettingsViewModel> {

    protected RecyclerView itemList;
    public boolean twoPane;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    protected void createViewModel() {
        super.createViewModel();

        // Settings tracking at this step is skipped on tablets.
        if (!DeviceType.getInstance().isTablet()){
            OmnitureManager.getInstance().trackSettings(null);
        }

        // Resources must be set before refreshItems, because building the rows reads string
        // resources.
        viewModel.setResources(getResources());
        viewModel.refreshItems();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_settings;
    }

    @Override
    protected Class<SettingsViewModel> getViewModelClass() {
        return SettingsViewModel.class;
    }

    public RecyclerView getItemList(){
        return itemList;
    }

    public SettingsViewModel getViewModel(){
        return viewModel;
    }

    @Override
    protected void onBind() {

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        SettingsFragmentBinding fragmentSettingsBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_settings, container, false);

        fragmentSettingsBinding.setSettingsViewModel(viewModel);
        // Two-pane mode comes from a configuration boolean; it is only switched on here, never
        // back to false.
        if (getResources().getBoolean(ConfigRes.has_two_panes)) {
            setTwoPane(true);
        }

        fragmentSettingsBinding.setFragment(this);
        // Keeps the item_list RecyclerView so the rebind callback can read its adapter.
        bindItemList(fragmentSettingsBinding.getRoot());

        fragmentSettingsBinding.addOnRebindCallback(new OnRebindCallback() {
            @Override
            public void onBound(ViewDataBinding binding) {
                super.onBound(binding);
                // After setNeedsRefresh(true), the next bind builds a SettingsActionHelper from
                // the adapter's items, opens contact us with the container's context and clears
                // the flag so this runs once; the list's adapter must be a SettingsAdapter for the
                // cast.
                if(needsRefresh) {
                    new SettingsActionHelper(((SettingsAdapter)itemList.getAdapter()).getItems());
                    SettingsActionHelper.openContactUs(container.getContext());
                    needsRefresh = false;
                } else {
                    if (twoPane) {
                    }
                }
            }
        });

        return fragmentSettingsBinding.getRoot();
    }

    private boolean needsRefresh = false;

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are rebuilt on each resume so sign-in and provider changes show up; the activity
        // must contain a toolbar_title TextView for the title update.
        viewModel.refreshItems();
        ((TextView)getActivity().findViewById(CommonUiViewIds.toolbar_title)).setText(getString(StringIds.top_navigation_more));
    }

    @Override
    public void onStart() {
        super.onStart();
        MParticleAnalytics.trackPageLoad(requireActivity(),"Settings","Settings");
        // Cached show video data in the auth data is cleared each time the screen starts.
        clearShowVideoCache();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        applyDarkStatusBar();
    }

    private void clearShowVideoCache() {
        NBCAuthManager.getInstance().getAuthData().clearShowVideoData();
    }

    private void applyDarkStatusBar(){
        // The hosting activity must be a MainActivity, or the casts below fail.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setDarkTheme(true);
            ((MainActivity) getActivity()).setToolbarColorRes(ColorResources.bonanza_dark_gray_background);
            StatusBarUtils.setStatusBarColor2(getActivity(), false, ColorResources.bonanza_dark_gray_background);
            ((MainActivity) getActivity()).setBottomNavigationColor(ContextCompat.getColor(getActivity(), ColorResources.bottom_nav_black));
        }
    }

    public void setTwoPane(boolean twoPane) {
        this.twoPane = twoPane;
    }

    private void bindItemList(View rootView) {
        itemList = rootView.findViewById(CommonUiViewIds.item_list);
    }

    @BindingAdapter("url")
    public static void loadUrlContent(WebView webView, String data) {
        // A null string loads nothing and leaves the WebView as it was.
        if (data != null) {
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);

            // Reads the stylesheet for the current screen size line by line; readLine drops the
            // line breaks, so the lines are joined directly.
            BufferedReader in = new BufferedReader(new InputStreamReader(webView.getContext().getResources().openRawResource(getSettingsDetailLayout(webView.getContext()))));
            String line;
            StringBuilder sb = new StringBuilder();
            try {
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            String htmlStart = "<HTML><HEAD><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/> <STYLE type=\"text/css\">";
            String htmlEnd = "</BODY></HTML><br/><br/><br/>";

            // The stylesheet goes inside the STYLE element and data becomes the body, with three
            // line breaks placed after the closing tags.
            String fullContent = htmlStart + sb.toString() + "</STYLE></HEAD><BODY>" + data + htmlEnd;
            // Loaded as UTF-8 text/html with no base URL.
            webView.loadDataWithBaseURL(null, fullContent, "text/html", "utf-8", null);
        }
    }

    private static int getSettingsDetailLayout(final Context context) {
        final int screenSize = context.getResources().getConfiguration().screenLayout;

        int ret;
        // Masks out the size bits: small and normal share settings_detail, large and xlarge share
        // settings_detail_large, and any other size, such as undefined, yields 0 instead of a raw
        // resource.
        switch (screenSize & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                ret = RawRes.settings_detail;
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                ret = RawRes.settings_detail;
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                ret = RawRes.settings_detail_large;
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                ret = RawRes.settings_detail_large;
                break;
            default:
                ret = 0;
        }
        return ret;
    }

}

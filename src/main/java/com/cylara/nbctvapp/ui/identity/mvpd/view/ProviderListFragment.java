/*
 * Shows the TV provider list with a search field. Text changes are debounced by 500 ms before the
 * grid is refreshed from the view model's filtered providers. The grid uses 3 columns in
 * preferred-provider mode and 1 column otherwise. The view model is created lazily with this
 * fragment as its callback. The public reset and clear helpers let the host activity undo a search
 * on back.
 */
package com.cylara.nbctvapp.ui.identity.mvpd.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.cylara.commonui.fragments.BaseProviderFragment;
import com.cylara.nbctvapp.databinding.ProviderSearchBinding;
import com.cylara.nbctvapp.login.adapter.ProviderAdapter;
import com.cylara.nbctvapp.login.decoration.ProviderSpacingDecoration;
import com.cylara.nbctvapp.provider.search.ProviderSearchViewModel;
import com.cylara.nbctvapp.widget.SearchLettersContainer;
import com.nbcu.tve.oxygentv.androidtv.R;

public class ProviderListFragment extends BaseProviderFragment {
    private ProviderSearchBinding binding;
    private ProviderSearchViewModel providerViewModel;

    private SearchLettersContainer searchLettersContainer;
    
    private TextWatcher searchWatcher = new TextWatcher() {
        // With no Looper given, runnables are posted to the looper of the thread that builds the
        // fragment.
        private Handler handler = new Handler();
        Runnable searchRunnable = new Runnable() {
            @Override
            public void run() {
                // Stores the view model's current filter result, rebinds it, and redraws the whole
                // list.
                getProviderViewModel().setFilteredProviders(getProviderViewModel().getFilteredProviders());
                binding.setViewModel(getProviderViewModel());
                binding.providersList.getAdapter().notifyDataSetChanged();
            }
        };

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence letter, int start, int before, int count) {
            // Cancels any pending refresh first, so typing "ab" then "abc" within 500 ms gives a
            // single refresh, 500 ms after "abc".
            handler.removeCallbacks(searchRunnable);

            // A single character only cancels the pending refresh; the query changes from two
            // characters up.
            if (letter.length() > 1) {
                getProviderViewModel().setQuery(letter);
                handler.postDelayed(searchRunnable, 500);
            } else if (letter.length() == 0) {
                resetSearchResults();
                handler.postDelayed(searchRunnable, 500);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private View.OnFocusChangeListener createFocusListener() {
        return (v, hasFocus) -> {
            if (hasFocus) {
                v.setBackgroundResource(R.color.focused_tv_provider_item);
            } else {
                v.setBackgroundResource(R.color.no_focused_tv_provider_item);
            }
        };
    }

    public static ProviderListFragment newInstance(
            BaseProviderFragment.ProviderCallback providerCallback) {
        ProviderListFragment fragment = new ProviderListFragment();
        fragment.setProviderCallback(providerCallback);
        return fragment;
    }

    @Override
    protected void setupProviderGrid() {

        // Preferred mode lays providers out in a 3-column grid; otherwise each row is a single
        // provider.
        int numColumns = providerViewModel.isPreferredProvider() ? 3 : 1;

        ProviderAdapter adapter = new ProviderAdapter(providerViewModel, providerViewModel.isPreferredProvider());

        binding.providersList.setHasFixedSize(false);
        binding.providersList.setNestedScrollingEnabled(false);
        binding.providersList.setNumColumns(numColumns);

        binding.providersList.setAdapter(adapter);
        binding.providersList.addItemDecoration(new ProviderSpacingDecoration());

        if (providerViewModel.isPreferredProvider()) {
            // Only in preferred mode, and 50 ms later, the list takes focus and keeps it across
            // later layouts, then the adapter is refreshed.
            binding.providersList.postDelayed(() -> {
                binding.providersList.requestFocus();
                binding.providersList.setPreserveFocusAfterLayout(true);
                adapter.notifyDataSetChanged();

            }, 50);
        }
    }

    public void resetSearchResults() {
        // Drops the filter and sets the count to the full list, so 40 providers give a
        // filteredCount of 40.
        getProviderViewModel().setFilteredProviders(null);
        getProviderViewModel().setFilteredCount(getProviderViewModel().getProviders2().size());
    }

    public void clearSearchText() {
        binding.searchInput.setText("");
    }
    
    public void toggleAndClearSearch() {
        getProviderViewModel().toggleViewsClicked();
        getProviderViewModel().clearQuery();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be set before setupSearch, because the debounced runnable reads it.
        binding = (ProviderSearchBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_providers, container, false);
        binding.setViewModel(getProviderViewModel());
        setupFocusListener(binding);
        setupSearch(binding);

        return binding.getRoot();
    }

    private void setupSearch(ProviderSearchBinding binding) {
        binding.setSearchWatcher(searchWatcher);
        // The letter container sits inside the divider view and types into searchInput, which
        // drives the same search.
        searchLettersContainer = binding.divider.findViewById(R.id.abc_container);
        searchLettersContainer.setDestinationView(binding.searchInput);
    }

    @Override
    protected ProviderSearchViewModel getProviderViewModel() {
        // Created on the first call with the current activity; getActivity() is null if the
        // fragment is not yet attached.
        if (providerViewModel == null) {
            providerViewModel = new ProviderSearchViewModel(getActivity());
            providerViewModel.setCallback(this);
        }

        return providerViewModel;
    }

    private void setupFocusListener(ProviderSearchBinding binding) {
        binding.backButton.setOnFocusChangeListener(createFocusListener());
    }
}

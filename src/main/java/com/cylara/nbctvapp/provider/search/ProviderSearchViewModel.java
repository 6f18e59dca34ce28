/*
 * Filters the provider list inherited from ProvidersViewModel by a search query and exposes the
 * matches and their count as bindable properties. setQuery stores the query and refilters at once,
 * reusing one list that is cleared on each pass, and then publishes the new count. clearQuery only
 * resets the stored query to an empty string and does not refilter, so the filtered list keeps its
 * last contents until setQuery runs again.
 */
package com.cylara.nbctvapp.provider.search;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.playback_auth.model.AuthMVPD;

import java.util.ArrayList;
import java.util.List;

public class ProviderSearchViewModel extends ProvidersViewModel {

    private int filteredCount;
    private List<AuthMVPD> filteredProviders;
    private CharSequence query;

    public ProviderSearchViewModel(Context context) {
        super(context);
    }

    private void filterProviders() {

         // The existing list object is cleared rather than replaced, so anything holding the list
         // from getFilteredProviders sees it change in place.
         resetFilteredList();

        for (int x = 0; x< providers.size(); x++) {

            // Case-insensitive substring match on each provider's name; an empty query
            // matches every provider, and a null query throws here.
            if (providers.get(x).getName().toLowerCase().contains(query.toString().toLowerCase())) {
               filteredProviders.add(providers.get(x));
            }
        }

        // filterProviders changes the list in place and then calls only setFilteredCount, not
        // setFilteredProviders.
        setFilteredCount(filteredProviders.size());
    }

    private void resetFilteredList() {

        if (filteredProviders==null) {

            filteredProviders = new ArrayList<>();
        } else {

            filteredProviders.clear();
        }
    }

    @Override
    protected List<AuthMVPD> includeProvidersHead(List<AuthMVPD> mvpdsData) {

        return mvpdsData;
    }

    @Override
    protected void selectProviderScreen() {
    }

    public void setFilteredCount(int filteredCount) {
        this.filteredCount = filteredCount;

        notifyPropertyChanged(375);
    }

    public void setFilteredProviders(@Nullable List<AuthMVPD> filteredProviders) {
        this.filteredProviders = filteredProviders;

        notifyPropertyChanged(365);
    }

    public List<AuthMVPD> getProviders2() {

        return providers;
    }

    @Bindable
    public List<AuthMVPD> getFilteredProviders() {

        return filteredProviders;
    }

    @Bindable
    public int getFilteredCount() {

        return filteredCount;
    }

    public void setQuery(CharSequence query) {
        this.query = query;

        filterProviders();
    }

    public void clearQuery() {

        this.query = "";
    }

    @Override
    protected void toggleViews() {

        // Each call flips the preferred-provider flag to its opposite.
        setPreferredProvider(!isPreferredProvider());
    }
}

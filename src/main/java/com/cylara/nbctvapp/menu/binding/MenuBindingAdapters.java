/*
 * Data-binding adapter that connects a menu TextView's focus changes to two shared LiveData
 * holders. One receives the key of whichever item gains focus. The other is read when focus is
 * lost, and names the current page's item so that item keeps its highlight.
 */
package com.cylara.nbctvapp.menu.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cylara.nbctvapp.utils.SearchViewStyler;

public class MenuBindingAdapters {

    /**
     * On focus, clears the item's highlight and publishes its key; on focus loss,
     * highlights it only when it is the current page's item.
     */
    @BindingAdapter({
            "updateOnMenuItemFocusChange",
            "currentPageMenuItem",
            "menuItemKey"
    })
    public static void setMenuItemFocusListener(final TextView textView,
                                                final MutableLiveData<MenuItem2> updateOnMenuItemFocusChange,
                                                final MutableLiveData<MenuItem2> currentPageMenuItem,
                                                final MenuItem2 menuItemKey){
        textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    SearchViewStyler.clearTextHighlight(textView);
                    // setValue must run on the main thread, which holds here because focus
                    // callbacks are delivered there.
                    updateOnMenuItemFocusChange.setValue(menuItemKey);
                } else {
                    // Enum constants are singletons, so == compares correctly; with no current
                    // page set, getValue() is null and the item stays unhighlighted.
                    boolean isEnabled =
                            currentPageMenuItem.getValue() == menuItemKey;
                    SearchViewStyler.setTextHighlight(textView, isEnabled);
                }
            }
        });
    }
}

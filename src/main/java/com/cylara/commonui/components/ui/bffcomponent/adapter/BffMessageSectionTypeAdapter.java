/*
 * Binds message-type BFF sections to their layout. A section matches only when it is non-null and
 * its component is MESSAGE, and binding passes it, cast to MessageSection, into the layout's
 * messageSection variable.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.data.model.api.bff.MessageSection;
import com.cylara.data.model.api.bff.Section;

public class BffMessageSectionTypeAdapter implements LegacyItemType<ViewDataBinding, Section> {

    @Override
    public boolean matches(Section item) {
        if (item == null) return false;
        return item.getComponent() == Section.ComponentType.MESSAGE;
    }

    @Override
    public void bind(ViewDataBinding binding, Section item, ItemEventRelay<Section> itemEventRelay, int position) {
        // The cast relies on every section whose component is MESSAGE being a MessageSection; any
        // other subclass throws ClassCastException here.
        MessageSection messageSection = (MessageSection) item;
        binding.setVariable(BindingVariables.messageSection, messageSection);
    }


    @Override
    public int getLayoutId() {
        return LayoutIds.bff_message_section;
    }
}

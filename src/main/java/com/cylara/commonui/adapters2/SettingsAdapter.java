/*
 * Renders a settings screen from a mixed ListItem list with four row kinds: header, divider, app
 * version and ordinary settings items. getItemViewType maps each item's class to a number, and
 * onCreateViewHolder maps that number to a layout and holder class. onBindViewHolder then decides
 * what to bind from the holder's class. Each settings row receives its item, the owning fragment,
 * its position and a new SettingsActionHelper built over the whole list.
 */
package com.cylara.commonui.adapters2;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.settings.SettingsActionHelper;
import com.cylara.commonui.settings.SignInHelper;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.model.AppVersionRow;
import com.cylara.logic.model.DividerSetting;
import com.cylara.logic.model.HeaderSetting;
import com.cylara.logic.model.ListItem;
import com.cylara.logic.model.SettingsItem;

import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ListItem> items;
    private Fragment fragment;

    public SettingsAdapter(List<ListItem> items, Fragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    private boolean isDivider(int position) {
        return items.get(position) instanceof DividerSetting;
    }

    private boolean isHeader(int position) {
        return items.get(position) instanceof HeaderSetting;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order: header gives 0, divider 2, app version 3, and anything else 1.
        // For example, a DividerSetting gives 2, which inflates list_divider_settings.
        return isHeader(position) ? 0 : isDivider(position) ? 2 : isAppVersion(position) ? 3 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class; a DividerViewHolder matches no branch and gets nothing
        // bound.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The header binds no per-item data, only a new SignInHelper on each bind.
            headerViewHolder.getBinding().setVariable(BindingVariables.handler, new SignInHelper());
            headerViewHolder.getBinding().executePendingBindings();
        } else if (holder instanceof TextItemViewHolder) {
            TextItemViewHolder textViewHolder = (TextItemViewHolder) holder;
            // Every item that is not a header, divider or app version must be a SettingsItem, or
            // this cast throws a ClassCastException.
            SettingsItem settingsItem = (SettingsItem) items.get(position);
            textViewHolder.getBinding().setVariable(BindingVariables.settingsItem, settingsItem);
            textViewHolder.getBinding().setVariable(BindingVariables.fragment, getFragment());
            // The helper is given the full list, and the row also receives its position, so the
            // pair can locate this row's item.
            textViewHolder.getBinding().setVariable(BindingVariables.handler, new SettingsActionHelper(items));
            textViewHolder.getBinding().setVariable(BindingVariables.position, position);
            textViewHolder.getBinding().executePendingBindings();
        } else if (holder instanceof SettingsItemViewHolder) {
            SettingsItemViewHolder settingsItemViewHolder = (SettingsItemViewHolder) holder;
            Resources resources = settingsItemViewHolder.getView().getContext().getResources();
            String template = resources.getString(StringIds.menu_build_number);
            // No executePendingBindings follows, so the build number text is applied at the
            // binding's next scheduled pass rather than immediately.
            settingsItemViewHolder.getBinding().setVariable(BindingVariables.buildNumber, AppConfig.getInstance().formatWithUserAgent(template));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 1 and any unlisted value fall through to the default settings-item layout.
        switch (viewType) {
            case 0:
                View headerView = inflater.inflate(LayoutIds.list_item_settings_header, parent, false);
                viewHolder = new HeaderViewHolder(headerView);
                break;
            case 2:
                View dividerView = inflater.inflate(LayoutIds.list_divider_settings, parent, false);
                viewHolder = new DividerViewHolder(dividerView);
                break;
            case 3:
                View appVersionView = inflater.inflate(LayoutIds.list_app_version_settings, parent, false);
                viewHolder = new SettingsItemViewHolder(appVersionView);
                break;
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.list_item_settings, parent, false);
                viewHolder = new TextItemViewHolder(view);
                break;
        }
        return viewHolder;
    }

    private boolean isAppVersion(int position) {
        return items.get(position) instanceof AppVersionRow;
    }

    public List<ListItem> getItems() {
        return items;
    }

    /**
     * Holder for the app version row; it keeps its own view so binding can reach that view's
     * resources.
     */
    class SettingsItemViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private ViewDataBinding binding;

        SettingsItemViewHolder(@NonNull View itemView) {
            super(itemView);

            this.view = itemView;
            this.binding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public View getView() {
            return view;
        }
    }

    /**
     * Divider rows carry no binding and no data.
     */
    class DividerViewHolder extends RecyclerView.ViewHolder {
        DividerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        HeaderViewHolder(@NonNull View itemView) {
            // The single-argument form always attaches a data binding.
            this(itemView, true);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        /**
         * When bindView is false, binding stays null and getBinding returns null.
         */
        HeaderViewHolder(@NonNull View itemView, boolean bindView) {
            super(itemView);

            if (bindView) {
                this.binding = DataBindingUtil.bind(itemView);
            }
        }
    }
}

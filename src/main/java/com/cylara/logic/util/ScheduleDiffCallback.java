/*
 * DiffUtil callback that matches two lists of Resource by id only. It reports sizes from the two
 * lists, which it holds by reference and which must not change while the diff runs.
 */
package com.cylara.logic.util;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.cylara.logic.jsonapi.Resource;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDiffCallback extends DiffUtil.Callback {
    private final List<? extends Resource> oldList;
    private final List<? extends Resource> newList;

    public ScheduleDiffCallback(List<? extends Resource> oldList, List<? extends Resource> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Uses exactly the same id test as areItemsTheSame, so DiffUtil never reports a content
        // change for two items whose ids match.
        return (oldList.get(oldItemPosition).getId() != null && newList.get(newItemPosition).getId() != null) && (oldList.get(oldItemPosition).getId().equals(newList.get(newItemPosition).getId()));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A null id on either side counts as a mismatch. Such items are treated as removed and
        // inserted rather than kept, even when both ids are null.
        return (oldList.get(oldItemPosition).getId() != null && newList.get(newItemPosition).getId() != null) && (oldList.get(oldItemPosition).getId().equals(newList.get(newItemPosition).getId()));
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return new ArrayList<>();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }
}

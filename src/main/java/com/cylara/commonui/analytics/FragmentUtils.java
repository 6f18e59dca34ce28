/*
 * Adds a fragment in one committed transaction, either into a container view by id or without a
 * container under a tag. Both arguments are null-checked first.
 */
package com.cylara.commonui.analytics;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dagger.internal.Preconditions;

public class FragmentUtils {
    public static void addFragment(@NonNull FragmentManager fragmentManager,
                                   @NonNull Fragment fragment,
                                   int frameId) {

        // Both arguments are checked for null before the transaction is started.
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // frameId is the container view that receives the fragment's view.
        transaction.add(frameId, fragment);
        // commit() is asynchronous, so the fragment is attached when the manager runs its pending
        // transactions. Committing after the host's state has been saved throws
        // IllegalStateException.
        transaction.commit();
    }

    public static void addFragmentByTag(@NonNull FragmentManager fragmentManager,
                                        @NonNull Fragment fragment,
                                        String tag) {

        // checkNotNull throws before beginTransaction, so a null argument leaves the manager
        // untouched.
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // With only a tag and no container id, the fragment has no view slot and can later be
        // found with findFragmentByTag.
        transaction.add(fragment, tag);
        transaction.commit();
    }
}

/*
 * Declares the bindable provider and subject-holder fields read by a concrete binding for the
 * provider details layout; view lookup and binding are left to subclasses.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.mvvm.subject.SubjectHolder;
import com.cylara.playback_auth.model.AuthMVPD;

/**
 * Use to display the provider details.
 */
public abstract class MvpdAuthBinding2 extends ViewDataBinding
{

    @Bindable
    protected AuthMVPD mvpd;

    @Bindable
    protected SubjectHolder viewModel;

    protected MvpdAuthBinding2(Object bindingComponent, View root, int localFieldCount)
    {
        super(bindingComponent, root, localFieldCount);
    }

}

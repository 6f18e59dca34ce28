/*
 * Declares a form layout binding that keeps only the included header toolbar binding. Its
 * constructor accepts a long list of form views but stores none of them, so subclasses that need
 * those views must hold their own references. The toolbar binding is attached as a contained
 * binding during construction, before any subclass code runs.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

/**
 * Form layout binding class.
 */
public abstract class FormLayoutBinding extends ViewDataBinding {

    @NonNull
    public final HeaderToolbarBinding contentBinding;

    /**
     * _localFieldCount sets how many observable slots ViewDataBinding tracks. Every view parameter
     * except contentBinding is dropped after the call.
     */
    protected FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView lastname, EditText email, TextView aboutHint, EditText empty, TextView dob, TextView contactHint, Button stateChooser, TextView keepUp, Button stateChooser2, AppCompatSpinner formCov8, TextView errorCountry, LinearLayout formWide, ToggleButton lastnameBaseline, EditText zip, LinearLayout errorOccupation, ToggleButton formZip, LinearLayout formBirthdate, TextView birthdate, ToggleButton lastname2, LinearLayout formBirthdayDimmer, TextView errorBirthdate, Button formH2, AppCompatSpinner lastname3, RadioButton lastnameBasic, RadioGroup type, RadioButton sex, Button nbctitle, TextView birthdateHint, LinearLayout about, ToggleButton mobileFilled, ToggleButton checked, LinearLayout formDimmer, HeaderToolbarBinding contentBinding, ToggleButton tv, LinearLayout formPopupText, ToggleButton unselected, LinearLayout formEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
        // Marks the toolbar binding as contained by this one, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.contentBinding);
    }
}

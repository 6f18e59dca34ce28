package com.cylara.commonui.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.LayoutIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates a layout of the project through DataBindingUtil, which goes through
 * androidx.databinding.DataBinderMapperImpl and the module mappers, and checks that the bound
 * variable reaches the view.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleTextBindingTest {

    @Test
    public void textVariableReachesTheTextView() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_app_version_settings, null, false);

        assertTrue(binding instanceof SingleTextBinding);
        // setVariable returns true only when the layout declares a variable with this id, so a
        // false here means BR.text is not a variable of this layout.
        assertTrue(binding.setVariable(BR.text, "Version 1.2.3"));
        // Bindings apply on the next frame unless run now; without this the text would still be
        // empty at the assertion.
        binding.executePendingBindings();

        assertEquals("Version 1.2.3", ((TextView) binding.getRoot()).getText().toString());
    }
}

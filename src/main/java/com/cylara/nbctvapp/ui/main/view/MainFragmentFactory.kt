/*
 * Creates fragments by reflection through a public no-argument constructor and turns reflective
 * failures into Fragment.InstantiationException with the original as cause. A lookup maps eleven
 * known fragment classes, several imported under aliases, to fixed fully qualified name strings.
 * Only the missing-constructor message uses that mapped name; the other messages quote the
 * requested class name as given. As a FragmentFactory subclass, it is called by the
 * FragmentManager it is set on whenever that manager needs a fragment built from its class name.
 */
package com.cylara.nbctvapp.ui.main.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.cylara.nbctvapp.home.browse.HomeFragment
import com.cylara.nbctvapp.language.ui.LanguageFragment2 as LanguageFragment
import com.cylara.nbctvapp.live.player.ui.LivePlayerFragment
import com.cylara.nbctvapp.networks.ui.NetworksFragment2 as NetworksFragment
import com.cylara.nbctvapp.profile.ui.MyProfileFragment
import com.cylara.nbctvapp.settings.SettingsTvFragment as SettingsFragment
import com.cylara.nbctvapp.settings.about.AboutFragment
import com.cylara.nbctvapp.settings.ui.SettingsFragment2 as FAQContactUsFragment
import com.cylara.nbctvapp.shows.ui.ShowsFragment
import com.cylara.nbctvapp.ui.identity.mvpd.view.ProviderListFragment as ProvidersFragment
import com.cylara.nbctvapp.ui.search.view.TVSearchFragment
import java.lang.reflect.InvocationTargetException

class MainFragmentFactory : FragmentFactory() {

    /**
     * Used only to build an error message and never throws: each known class maps to a fixed
     * string, and any other name yields UnexpectedClass wrapping it. For example, the class
     * imported as SettingsFragment gives the string ending in ui.settings.SettingsFragment.
     */
    private fun fragmentNameFor(className: String): String {
        return when (className) {
            HomeFragment::class.java.name -> "com.cylara.nbctvapp.ui.home.view.HomeFragment"
            ShowsFragment::class.java.name -> "com.cylara.nbctvapp.ui.shows.view.ShowsFragment"
            LivePlayerFragment::class.java.name -> "com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment"
            NetworksFragment::class.java.name -> "com.cylara.nbctvapp.ui.networks.view.NetworksFragment"
            SettingsFragment::class.java.name -> "com.cylara.nbctvapp.ui.settings.SettingsFragment"
            TVSearchFragment::class.java.name -> "com.cylara.nbctvapp.ui.search.view.TVSearchFragment"
            ProvidersFragment::class.java.name -> "com.cylara.nbctvapp.ui.identity.mvpd.view.ProvidersFragment"
            MyProfileFragment::class.java.name -> "com.cylara.nbctvapp.ui.myprofile.view.MyProfileFragment"
            FAQContactUsFragment::class.java.name -> "com.cylara.nbctvapp.ui.faq_contactUs.view.FAQContactUsFragment"
            LanguageFragment::class.java.name -> "com.cylara.nbctvapp.ui.language.view.LanguageFragment"
            AboutFragment::class.java.name -> "com.cylara.nbctvapp.ui.about.view.AboutFragment"
            else -> "UnexpectedClass('$className')"
        }
    }

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return try {
            // The class is resolved with the supplied classLoader before any constructor is looked
            // up.
            val clazz = loadFragmentClass(classLoader, className)

            // getConstructor finds only a public constructor with no parameters, so a fragment
            // whose constructors all take arguments fails with NoSuchMethodException, caught
            // below.
            clazz.getConstructor().newInstance() as Fragment

        } catch (e: InstantiationException) {
            // Rethrowing wraps the reflective exception, so callers see a single exception type
            // and can still reach the underlying cause.
            throw Fragment.InstantiationException(
                "Unable to instantiate fragment $className: make sure " +
                        "class name exists, is public, and has an" +
                        " empty constructor that is public", e
            )
        } catch (e: IllegalAccessException) {
            throw Fragment.InstantiationException(
                "Unable to instantiate fragment $className: make sure " +
                        "class name exists, is public, and has an" +
                        " empty constructor that is public", e
            )
        } catch (e: NoSuchMethodException) {
            // This is the only branch that names the fragment through fragmentNameFor, so a class
            // outside the known eleven is reported as UnexpectedClass('name').
            throw Fragment.InstantiationException(
                "Unable to instantiate fragment ${fragmentNameFor(className)}: " +
                        "could not find Fragment constructor", e
            )
        } catch (e: InvocationTargetException) {
            // InvocationTargetException carries an exception thrown inside the fragment's own
            // constructor, and it is kept as the cause.
            throw Fragment.InstantiationException(
                "Unable to instantiate fragment $className: calling Fragment " +
                        "constructor caused an exception", e
            )
        }
    }
}

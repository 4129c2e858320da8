/*
 * Fragment for the settings screen that binds a SettingsViewModel to its layout. It feeds each
 * observed LiveData value back into the view model. onCreateView only inflates the binding.
 * onViewCreated builds the view model from a factory that takes the injected preferences, attaches
 * it to the binding and disables the fifth switch when the weather API is off. Only then does it
 * register the observers, which need both the view model and the view lifecycle.
 */
package com.belridex.bedsideclock.presentation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.binding.SettingsFragmentBinding
import app.prefs.AppPreferences
import app.settings.SettingsViewModel
import app.settings.SettingsViewModelFactory

import org.koin.android.ext.android.inject

@Keep
class SettingsActivityFragment : Fragment() {

    private lateinit var settingsViewModel: SettingsViewModel

    private lateinit var binding: SettingsFragmentBinding

    private val appSettings: AppPreferences by inject()

    private fun initObservers() {

        // Observers tied to viewLifecycleOwner stop when the view is destroyed, so they are not
        // duplicated when the view is recreated.
        settingsViewModel.blinkingTimeSeparatorEnabled.observe(viewLifecycleOwner) {
            if (it != null) {
                settingsViewModel.setFirstSwitch(it)
            }
        }

        settingsViewModel.lightSensorEnabled.observe(viewLifecycleOwner) {
            settingsViewModel.setSecondSwitch(it)
        }

        settingsViewModel.proximitySensorEnabled.observe(viewLifecycleOwner) {
            if (it != null) {
                settingsViewModel.setThirdSwitch(it)
            }
        }

        settingsViewModel.sunriseSunsetEnabled.observe(viewLifecycleOwner) {
            if (it != null) {
                settingsViewModel.setFourthSwitch(it)
            }
        }

        settingsViewModel.weatherEnabled.observe(viewLifecycleOwner) {
            if (it != null) {
                settingsViewModel.setFifthSwitch(it)
            }
        }

        // The result is only set on true, and a later false does not clear it, so once it is set
        // the caller receives THEME_CHANGED.
        settingsViewModel.showSettingsButton().observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    requireActivity().setResult(SettingsActivity.THEME_CHANGED)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same view model instance is reused across configuration
        // changes instead of being rebuilt by the factory.
        settingsViewModel =
            ViewModelProvider(this, SettingsViewModelFactory(appSettings)).get(SettingsViewModel::class.java)

        binding.setSettings(settingsViewModel)
        // This lets data-bound expressions in the layout observe LiveData from the view model.
        binding.lifecycleOwner = this

        // This only ever disables the switch; when the API is enabled, the switch keeps the
        // enabled state the layout gives it.
        if (!appSettings.isWeatherApiEnabled()) {
            binding.fifthSwitch.isEnabled = false
        }

        initObservers()
    }
}

/*
 * Keeps five on/off settings in AppPreferences: each switch LiveData starts from the stored value,
 * and each setter compares its argument with the value read fresh from preferences, not with the
 * LiveData. A factory builds the view model on the shared AppPreferences.
 */
package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.prefs.AppPreferences

/**
 * The five settings switches, each read from and kept in [AppPreferences]. Saving a value that
 * differs from the stored one reports a change through [showSettingsButton].
 */
class SettingsViewModel(private val preferences: AppPreferences) : ViewModel() {
    /**
     * Read once at construction; saves do not write back into these.
     */
    val blinkingTimeSeparatorEnabled = MutableLiveData(preferences.isShowBlinkingTimeSeparator())
    val lightSensorEnabled = MutableLiveData(preferences.isUseLightSensor())
    val proximitySensorEnabled = MutableLiveData(preferences.isUseProximitySensor())
    val sunriseSunsetEnabled = MutableLiveData(preferences.isShowSunriseSunset())
    val weatherEnabled = MutableLiveData(preferences.isShowWeather())

    /**
     * Only ever set to true, and has no value until the first real change.
     */
    private val changed = MutableLiveData<Boolean>()

    fun showSettingsButton(): LiveData<Boolean> = changed

    private fun save(old: Boolean, new: Boolean?, store: (Boolean) -> Unit) {
        // Example: stored true and new false stores false and sets changed; a null or equal value
        // does nothing.
        if (new != null && new != old) {
            store(new)
            changed.value = true
        }
    }

    /**
     * The switches map in order to separator blinking, light sensor, proximity sensor,
     * sunrise/sunset and weather.
     */
    fun setFirstSwitch(value: Boolean?) =
        save(preferences.isShowBlinkingTimeSeparator(), value, preferences::setShowBlinkingTimeSeparator)

    fun setSecondSwitch(value: Boolean?) = save(preferences.isUseLightSensor(), value, preferences::setUseLightSensor)

    fun setThirdSwitch(value: Boolean?) =
        save(preferences.isUseProximitySensor(), value, preferences::setUseProximitySensor)

    fun setFourthSwitch(value: Boolean?) =
        save(preferences.isShowSunriseSunset(), value, preferences::setShowSunriseSunset)

    fun setFifthSwitch(value: Boolean?) = save(preferences.isShowWeather(), value, preferences::setShowWeather)
}

class SettingsViewModelFactory(private val preferences: AppPreferences) : ViewModelProvider.Factory {
    /**
     * Returns a new SettingsViewModel whatever modelClass names.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SettingsViewModel(preferences) as T
}

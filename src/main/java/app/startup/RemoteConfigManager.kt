/*
 * Sets up Firebase Remote Config and uses its weather_api_release_keys value to choose the weather
 * API key kept in AppPreferences. fetchConfig sets a one-hour minimum fetch interval and loads
 * defaults from an XML resource. loadRemoteConfig fetches and activates. On success, applyConfig
 * parses the JSON with Gson and stores the enabled flag. It replaces the stored key with a random
 * listed key when the current key is missing from keys or appears in blocked.
 */
package app.startup

import com.belridex.bedsideclock.R
import com.belridex.bedsideclock.domain.models.WeatherApiKeysRemoteConfig
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import log.Log
import app.prefs.AppPreferences
import com.google.gson.Gson
import org.koin.core.component.KoinComponent

class RemoteConfigManager : KoinComponent {

    private val prefs: AppPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get(AppPreferences::class, null, null)
    }


    //
    // Fetch config

    fun fetchConfig() {
        // Get Remote Config instance.
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // With 3600 seconds, a fetchAndActivate within an hour of the last successful fetch is
        // served from cached values rather than the server.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        // Both calls run asynchronously and their listeners are empty, so a failure here goes
        // unreported.
        remoteConfig.setConfigSettingsAsync(configSettings)
            .addOnSuccessListener {
            }
            .addOnFailureListener {
            }

        // Set default Remote Config parameter values.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults).addOnSuccessListener {
        }.addOnFailureListener {
        }
    }


    //
    // Load Firebase Remote Config

    fun loadRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task -> onConfigFetched(this, remoteConfig, task) }
    }


    /**
     * Runs when the fetch task completes. The config is applied only when the task succeeded.
     */
    private fun onConfigFetched(
        remoteConfigManager: RemoteConfigManager,
        remoteConfig: FirebaseRemoteConfig,
        task: Task<*>
    ) {
        if (task.isSuccessful) {
            remoteConfigManager.applyConfig(remoteConfig)
        }
    }

    private fun applyConfig(remoteConfig: FirebaseRemoteConfig) {
        // Retrieise values
        val jsonString = remoteConfig.getString("weather_api_release_keys")
        // Gson yields null for empty input, and prefs then stay unchanged.
        val config = parseConfig(jsonString)

        if (config != null) {
            // Update prefs
            prefs.setWeatherApiEnabled(config.apiEnabled)

            val currentApiKey = prefs.getWeatherApiKey()
            Log.d("RemoteConfigManager | weather api key checked")

            // Example: keys [a, b], blocked [b], stored b. The key b is listed but blocked, so a
            // random entry of keys is stored, which can again be b.
            if (!config.keys.contains(currentApiKey) || config.blocked.contains(currentApiKey)) {
                val newApiKey = config.keys.random()
                Log.d("RemoteConfigManager | new weather api key selected")
                prefs.setWeatherApiKey(newApiKey)
            }
        }
    }

    private fun parseConfig(jsonString: String): WeatherApiKeysRemoteConfig? {
        return Gson().fromJson(jsonString, WeatherApiKeysRemoteConfig::class.java)
    }
}

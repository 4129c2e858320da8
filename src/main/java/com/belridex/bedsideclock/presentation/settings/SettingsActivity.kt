/*
 * Activity that hosts the settings screen under its own toolbar and logs each create and destroy
 * through the injected tracker. The toolbar's home arrow acts as a back press, and other menu
 * items get the default handling. THEME_CHANGED is the result code that the settings fragment sets
 * on this activity.
 */
package com.belridex.bedsideclock.presentation.settings

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import app.analytics.WeatherSettingsTracker
import app.binding.ActivitySettingsBinding

import org.koin.android.ext.android.inject

class SettingsActivity : AppCompatActivity() {

    private val logger: WeatherSettingsTracker by inject()

    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        logger.logEvent("SettingsActivity onCreate")

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must follow setContentView, because the toolbar comes from the inflated binding.
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }

    override fun onDestroy() {
        logger.logEvent("SettingsActivity onDestroy")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the home arrow as consumed, so the default handling is not run for
        // it.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Set as the activity result by SettingsActivityFragment whenever showSettingsButton emits
         * true.
         */
        const val THEME_CHANGED = 100
    }
}

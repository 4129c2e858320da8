/*
 * Koin module providing a private SharedPreferences file and one AppPreferences built on it.
 */
package di

import android.content.Context
import app.prefs.AppPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object PrefsModule {
    fun getModule() = module {
        single { androidContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE) }
        single { AppPreferences(get()) }
    }
}

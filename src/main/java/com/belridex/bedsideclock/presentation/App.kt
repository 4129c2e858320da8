/*
 * Application class that sets up process-wide services at start. MultiDex is installed when the
 * base context attaches. onCreate then sends undeliverable RxJava errors to the log and
 * Crashlytics, starts Koin with four modules, initializes Firebase and asks RemoteConfigManager to
 * fetch its config. The service is resolved lazily from Koin, so it must not be touched before
 * startKoin has run.
 */
package com.belridex.bedsideclock.presentation

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

import data.DataModule
import app.di.AppModule
import di.PrefsModule
import log.Log
import network.NetworkModule
import app.startup.RemoteConfigManager

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

import io.reactivex.plugins.RxJavaPlugins

class App : Application() {

    private val service: RemoteConfigManager by inject()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs before onCreate, so classes from secondary dex files can load during startup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Undeliverable RxJava errors are logged and reported to Crashlytics
        RxJavaPlugins.setErrorHandler { logUndeliverable(it) }

        startKoin {
            androidLogger(Level.ERROR)
            androidContext(applicationContext)
            modules(
                listOf(
                    DataModule.getModule(),
                    NetworkModule.getModule(),
                    PrefsModule.getModule(),
                    AppModule.getModule()
                )
            )
        }

        FirebaseApp.initializeApp(this)

        // Runs last, so Koin can resolve the service and Firebase is already set up for it.
        service.fetchConfig()
    }

    private fun logUndeliverable(t: Throwable) {
        Log.e(t, ">>> Undeliverable RxJava Error: ")
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}

package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper

/**
 * Location fixes from the enabled GPS and network providers, delivered on the main thread. The
 * caller checks the location permission first.
 */
@SuppressLint("MissingPermission")
class LocationHelper(context: Context) {

    interface Listener {
        fun onLocationReceived(location: Location)
        fun onLocationUpdated(location: Location)
        fun onLocationUnavailable()
    }

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val locationListeners = mutableMapOf<Listener, LocationListener>()

    fun requestUpdates(listener: Listener) {
        removeListener(listener)

        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { locationManager.isProviderEnabled(it) }
        if (providers.isEmpty()) {
            listener.onLocationUnavailable()
            return
        }

        val locationListener = object : LocationListener {
            private var received = false

            override fun onLocationChanged(location: Location) {
                if (received) {
                    listener.onLocationUpdated(location)
                } else {
                    received = true
                    listener.onLocationReceived(location)
                }
            }

            // Before API 30 these have no default body.
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

            override fun onProviderEnabled(provider: String) {}

            override fun onProviderDisabled(provider: String) {}
        }
        locationListeners[listener] = locationListener
        providers.forEach {
            locationManager.requestLocationUpdates(it, MIN_TIME_MS, MIN_DISTANCE_M, locationListener, Looper.getMainLooper())
        }

        // The newest last known location, if any, serves as the first fix. The listener may
        // remove itself from there, so this comes after the requests.
        providers.mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { locationListener.onLocationChanged(it) }
    }

    fun removeListener(listener: Listener) {
        locationListeners.remove(listener)?.let { locationManager.removeUpdates(it) }
    }

    companion object {
        private const val MIN_TIME_MS = 60_000L
        private const val MIN_DISTANCE_M = 100f
    }
}

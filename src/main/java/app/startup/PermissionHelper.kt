/*
 * Checks one runtime permission and sends the caller to one of two callbacks or to a system
 * permission request. If the permission is already granted, checkPermission calls
 * permissionGranted. Otherwise it calls rationale when the system asks for a rationale or on the
 * first app launch, and in any other case it requests fine location. The activity passes the
 * request's outcome to onRequestPermissionsResult, which matches request code 100 and reports
 * granted or denied.
 */
package app.startup

import android.Manifest
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.prefs.AppPreferences
import org.koin.core.component.KoinComponent

class PermissionHelper(private val activity: AppCompatActivity) : KoinComponent {

    private val prefs: AppPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get(AppPreferences::class, null, null)
    }

    private fun isNotGranted(permission: String): Boolean {
        return !isGranted(permission)
    }

    private fun isGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission(permission: String) {
        // 100 is the request code that onRequestPermissionsResult matches, and a single permission
        // is requested, so its outcome is at index 0.
        ActivityCompat.requestPermissions(activity, arrayOf(permission), 100)
    }

    fun checkPermission(permission: String, rationale: () -> Unit, permissionGranted: () -> Unit) {
        when {
            isNotGranted(permission) -> {
                when {
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        permission
                    ) -> {
                        rationale()
                    }

                    // The flag is set to false before rationale runs, so a later call that reaches
                    // this point goes to the else branch instead.
                    prefs.isFirstAppLaunch() -> {
                        prefs.setFirstAppLaunch(false)
                        rationale()
                    }

                    else -> {
                        requestLocationPermission()
                    }
                }
            }

            else -> {
                permissionGranted()
            }
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        permissionGranted: () -> Unit,
        permissionDenied: () -> Unit,
    ) {
        // Any other request code is ignored, and neither callback runs.
        when (requestCode) {
            100 -> {
                // An empty grantResults counts as denied, and only the first result is checked.
                when {
                    (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) -> {
                        permissionGranted()
                    }
                    else -> {
                        permissionDenied()
                    }
                }
            }
        }
    }

    fun requestLocationPermission() {
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}

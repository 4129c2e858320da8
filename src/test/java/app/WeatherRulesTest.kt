/*
 * Tests the weather rules with no network: the repository gets a fake API that returns one fixed
 * response and counts calls, and the preferences come from the Koin container the test application
 * starts. The unit conversion, the angle-to-direction mapping and the sunrise calculator are
 * called directly with fixed inputs.
 */
package app

import app.prefs.AppPreferences
import app.units.convert
import app.weather.WeatherRepositoryImpl
import com.belridex.bedsideclock.data.openweathermap.WeatherApi
import com.belridex.bedsideclock.data.openweathermap.WeatherResponse
import com.belridex.bedsideclock.domain.models.Direction
import com.belridex.bedsideclock.domain.models.Direction.DOWN
import com.belridex.bedsideclock.domain.models.Direction.LEFT
import com.belridex.bedsideclock.domain.models.Direction.RIGHT
import com.belridex.bedsideclock.domain.models.Direction.UP
import com.belridex.bedsideclock.domain.models.TempUnit
import com.belridex.bedsideclock.domain.models.WeatherRequestError
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import retrofit2.Response
import solar.SunriseCalculator
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The rules the weather jobs rest on. */
@RunWith(RobolectricTestRunner::class)
// The repository then reads Robolectric's clock, which the cache test moves on.
@Config(instrumentedPackages = ["app.weather"])
class WeatherRulesTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Returns the same response for any key and coordinates; calls counts requests, so a cache hit
     * leaves it unchanged.
     */
    private class FakeApi(val response: Response<WeatherResponse>) : WeatherApi {
        var calls = 0
        override suspend fun getCurrentWeatherSuspended(apiKey: String, lat: Double, lon: Double) =
            response.also { calls++ }
    }

    /**
     * Looked up on each use, as each test runs against a newly started container.
     */
    private val prefs get() = GlobalContext.get().get<AppPreferences>()

    @Test
    fun repositoryCachesForAnHourInTheCurrentUnit() = runBlocking {
        // Only main.temp is set, to 300 K.
        val api = FakeApi(Response.success(Gson().fromJson("""{"main":{"temp":300.0}}""", WeatherResponse::class.java)))
        val repository = WeatherRepositoryImpl(api, prefs)
        suspend fun fetch() = repository.getWeather(51.5, -0.13).let { it.temperature to it.cached }
        assertEquals("27" to false, fetch())
        // From here the saved unit is Fahrenheit; after exactly one hour the entry still counts as
        // fresh and comes back in the new unit, 80.
        prefs.toggleTempUnit()
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        assertEquals("80" to true, fetch())
        // One millisecond more makes it stale, so the next fetch calls the API again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        assertEquals("80" to false, fetch())
        assertEquals(2, api.calls)
    }

    @Test
    fun repositoryFailuresCarryTheirCode() = runBlocking {
        // Gives 0 when getWeather returns and the error's code when it throws WeatherRequestError;
        // any other exception fails the test.
        suspend fun codeOf(response: Response<WeatherResponse>) =
            try {
                WeatherRepositoryImpl(FakeApi(response), prefs).getWeather(0.0, 0.0)
                0
            } catch (e: WeatherRequestError) {
                e.errorCode
            }
        assertEquals(401, codeOf(Response.error(401, ResponseBody.create(null, "{}"))))
        // A 200 whose body is null still fails, with code 404.
        assertEquals(404, codeOf(Response.success(null))) // empty body
    }

    @Test
    fun temperaturesRoundAndKelvinFallsToFahrenheit() {
        // Rounded to the nearest whole degree: 300 − 273.15 = 26.85 gives 27, and 300 × 9/5 −
        // 459.67 = 80.33 gives 80; KELVIN yields the Fahrenheit figure.
        assertEquals(27, convert(300.0, TempUnit.CELSIUS)) // 26.85
        assertEquals(80, convert(300.0, TempUnit.FAHRENHEIT)) // 80.33
        assertEquals(80, convert(300.0, TempUnit.KELVIN))
    }

    @Test
    fun directionFollowsTheAngleRanges() {
        // Lower bounds are inclusive: [0, 45) and [315, 360) give RIGHT, [45, 135) UP, [135, 225)
        // LEFT, [225, 315) DOWN, and angles outside [0, 360), such as −1 and 360, give LEFT.
        val expected = mapOf(
            -1.0 to LEFT, 0.0 to RIGHT, 44.9 to RIGHT, 45.0 to UP, 134.9 to UP, 135.0 to LEFT,
            224.9 to LEFT, 225.0 to DOWN, 314.9 to DOWN, 315.0 to RIGHT, 359.9 to RIGHT, 360.0 to LEFT
        )
        assertEquals(expected, expected.mapValues { Direction.fromAngle(it.key) })
    }

    @Test
    fun sunriseCalculatorGivesKnownTimesAndNoneInPolarDayOrNight() {
        // Each date string is read as noon UTC of that day.
        val utc = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        fun sun(lat: Double, lon: Double, day: String, offset: Double) =
            SunriseCalculator(lat, lon, utc.parse("$day 12:00"), offset).let { listOf(it.sunrise, it.sunset) }
        // Minutes past midnight in the JVM's default time zone; 04:43 is 283.
        fun minutes(date: Date?) = Calendar.getInstance().apply { time = date }.let { it[Calendar.HOUR_OF_DAY] * 60 + it[Calendar.MINUTE] }
        // London at midsummer 2024: sunrise 04:43, sunset 21:21 (BST, UTC+1)
        val (sunrise, sunset) = sun(51.5074, -0.1278, "2024-06-21", 1.0)
        assertTrue(Math.abs(minutes(sunrise) - (4 * 60 + 43)) <= 3)
        assertTrue(Math.abs(minutes(sunset) - (21 * 60 + 21)) <= 3)
        // Longyearbyen: midnight sun in June, polar night in December
        assertEquals(listOf(null, null), sun(78.22, 15.65, "2024-06-21", 2.0))
        // Both null in polar night as in midnight sun, so null marks a day with no rise or set.
        assertEquals(listOf(null, null), sun(78.22, 15.65, "2024-12-21", 1.0))
    }
}

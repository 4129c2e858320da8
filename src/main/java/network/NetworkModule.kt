/*
 * Koin module creating the weather API from an injected Retrofit and binding WeatherRepository to
 * WeatherRepositoryImpl.
 */
package network

import app.weather.WeatherRepositoryImpl
import com.belridex.bedsideclock.data.openweathermap.WeatherApi
import domain.WeatherRepository
import org.koin.dsl.module
import retrofit2.Retrofit

object NetworkModule {
    fun getModule() = module {
        single { get<Retrofit>().create(WeatherApi::class.java) }
        single<WeatherRepository> { WeatherRepositoryImpl(get(), get()) }
    }
}

/*
 * Builds the Retrofit instance for the container from the scope's OkHttpClient, with Gson for
 * bodies and RxJava2 call adapters, using a base URL that a system property can override.
 */
package app.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory : ((Scope, DefinitionParameters) -> Retrofit) {

    override fun invoke(single: Scope, it: DefinitionParameters): Retrofit {

        // When the system property is unset, the default is used; Retrofit rejects a base URL
        // whose path does not end in "/".
        val baseUrl = System.getProperty("weather.api.url", "https://api.openweathermap.org/data/2.5/")

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(single.get<OkHttpClient>())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}

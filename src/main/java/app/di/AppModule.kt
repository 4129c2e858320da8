@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import dsl.module
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import retrofit2.Retrofit

// Registers the Retrofit instance and the HTTP client as single definitions
private val module: Module = module {
    // RetrofitFactory looks up OkHttpClient in this same container, so the HTTP client definition
    // below has to stay registered here.
    val retrofitOptions = makeOptions(false, false)
    val retrofitDefinition = BeanDefinition(
        rootScope,
        Retrofit::class,
        null,
        RetrofitFactory,
        Kind.Single,
        emptyList(),
        retrofitOptions
    )
    definitions.addDefinition(retrofitDefinition)

    val httpClientOptions = makeOptions(false, false)
    val httpClientDefinition = BeanDefinition(
        rootScope,
        OkHttpClient::class,
        null,
        HttpClientFactory,
        Kind.Single,
        emptyList(),
        httpClientOptions
    )
    definitions.addDefinition(httpClientDefinition)
}

/**
 * Returns the same module instance on every call.
 */
fun getModule(): Module {
    return module
}

object AppModule { fun getModule() = app.di.getModule() }

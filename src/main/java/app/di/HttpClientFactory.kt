package app.di

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HttpClientFactory :
    ((Scope, DefinitionParameters) -> OkHttpClient) {

    // Replaces the server's cache headers so responses are cached for 60 minutes
    private fun applyCacheHeaders(chain: Interceptor.Chain): Response {
        // The request is forwarded unchanged; only the response returned to the caller is rebuilt.
        val originalResponse = chain.proceed(chain.request())

        val cacheControl: CacheControl = CacheControl.Builder()
            .maxAge(60, TimeUnit.MINUTES)
            .build()

        return originalResponse.newBuilder()
            .removeHeader("Pragma")
            .removeHeader("Cache-Control")
            .header(
                "Cache-Control",
                cacheControl.toString()
            )
            .build()
    }

    override fun invoke(single: Scope, it: DefinitionParameters): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        val cacheDir = File(
            single.get<Context>().cacheDir,
            "http-cache"
        )
        // 1024 * 1024 = 1,048,576 bytes, a 1 MiB size limit for the cache.
        val cache = Cache(cacheDir, 1024 * 1024)
        okHttpClientBuilder.addInterceptor(::applyCacheHeaders)
        okHttpClientBuilder.cache(cache)

        return okHttpClientBuilder.build()
    }
}

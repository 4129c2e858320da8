package app.di2

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit
import y6.c0_2
import y6.c_2
import y6.d_2
import y6.u_2
import y6.x_2

object HttpClientFactory :
    ((e8.a_2, b8.a_2) -> x_2) {

    // Replaces the server's cache headers so responses are cached for 60 minutes
    private fun applyCacheHeaders(chain: u_2.a_2): c0_2 {
        // The request goes out unchanged; only the response headers are rewritten.
        val originalResponse = chain.a(chain.g())

        val cacheControl: d_2 = d_2.a_2()
            .b(60, TimeUnit.MINUTES)
            .a()

        // Both server headers are removed first, so they cannot conflict with the 60-minute value
        // set here.
        return originalResponse.l()
            .p("Pragma")
            .p("Cache-Control")
            .i(
                "Cache-Control",
                cacheControl.toString()
            )
            .c()
    }

    override fun invoke(single: e8.a_2, it: b8.a_2): x_2 {
        val okHttpClientBuilder = x_2.b_2()
        val cacheDir = File(
            (single.g(j6.o_2.b(Context::class.java), null, null) as Context).cacheDir,
            "http-cache"
        )
        // The cache holds 1024 * 1024 = 1 MiB under the app's cache directory, in "http-cache".
        val cache = c_2(cacheDir, 1024 * 1024)
        okHttpClientBuilder.a(::applyCacheHeaders)
        okHttpClientBuilder.c(cache)

        return okHttpClientBuilder.b()
    }
}

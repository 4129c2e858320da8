package app.di2

import g8.module
import retrofit2.o_2
import y6.x_2

// Registers the Retrofit instance and the HTTP client as single definitions
private val module: a8.a_2 = module {
    // RetrofitFactory looks up x_2 in this same container, so the HTTP client definition below has
    // to stay registered here.
    val retrofitOptions = e(false, false)
    val retrofitDefinition = x7.a_2(
        b(),
        j6.o_2.b(o_2::class.java),
        null,
        RetrofitFactory,
        x7.e_2.Single,
        emptyList(),
        retrofitOptions
    )
    a8.b_2.a(a(), retrofitDefinition)

    val httpClientOptions = e(false, false)
    val httpClientDefinition = x7.a_2(
        b(),
        j6.o_2.b(x_2::class.java),
        null,
        HttpClientFactory,
        x7.e_2.Single,
        emptyList(),
        httpClientOptions
    )
    a8.b_2.a(a(), httpClientDefinition)
}

/**
 * Returns the same module instance on every call.
 */
fun getModule(): a8.a_2 {
    return module
}

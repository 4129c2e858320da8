package app.di2

import retrofit2.o_2
import y6.x_2

object RetrofitFactory : ((e8.a_2, b8.a_2) -> o_2) {

    override fun invoke(single: e8.a_2, it: b8.a_2): o_2 {

        val baseUrl = "https://api.openweathermap.org/data/2.5/"

        return o_2.b_2()
            .c(baseUrl)
            .g(single.g(j6.o_2.b(x_2::class.java), null, null) as x_2)
            .b(l8.a_2.f())
            .a(k8.g_2.d())
            .e()
    }
}

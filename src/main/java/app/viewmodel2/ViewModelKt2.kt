package app.viewmodel2

import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * The owner lambda runs once, and both values passed from it come from that same instance. The
 * state lambda runs only when given.
 */
fun <T : ViewModel> e8.a_2.getViewModelForOwner(
    qualifier: c8.a_2? = null,
    state: (() -> Bundle)? = null,
    owner: () -> n7.a_2,
    clazz: KClass<T>,
    parameters: (() -> b8.a_2)?,
): T {
    val o = owner.invoke()
    val params =
        n7.b_2(
            clazz,
            qualifier,
            parameters,
            state?.invoke(),
            o.b(),
            o.a(),
        )

    return resolveViewModel(params)
}

fun <T : ViewModel> e8.a_2.resolveViewModel(viewModelParameters: n7.b_2<T>): T =
    n7.c_2.d(
        n7.c_2.a(this, viewModelParameters),
        viewModelParameters,
    )

package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Retrieves a ViewModel of type [clazz] for the given [owner].
 */
fun <T : ViewModel> u7.a_2.getViewModel(qualifier: c8.a_2?, state: (() -> Bundle?)?, owner: () -> n7.a_2, clazz: KClass<T>, parameters: (() -> b8.a_2)?): T {
    // Every argument is passed through unchanged, after the value from c().i().
    return t7.a_2.a(c().i(), qualifier, state, owner, clazz, parameters)
}

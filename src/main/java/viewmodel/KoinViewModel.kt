package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Retrieves a ViewModel of type [clazz] for the given [owner].
 */
fun <T : ViewModel> Koin.getViewModel(qualifier: Qualifier?, state: (() -> Bundle)?, owner: () -> ViewModelOwner, clazz: KClass<T>, parameters: (() -> DefinitionParameters)?): T {
    // Every argument is passed through unchanged, on the root scope from scopeRegistry.
    return scopeRegistry.rootScope.getViewModel(qualifier, state, owner, clazz, parameters)
}

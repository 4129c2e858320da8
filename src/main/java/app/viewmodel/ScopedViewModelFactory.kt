/*
 * Creates view models by resolving parameters.clazz from a Koin scope, with its qualifier and
 * parameters.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class ScopedViewModelFactory<T: ViewModel>(
    private val scope: Scope,
    private val parameters: ViewModelParameter<T>
): ViewModelProvider.Factory {

    /**
     * modelClass is ignored, and the cast to T is unchecked, so a mismatched class fails only
     * where the result is used.
     */
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return this.scope.get(
            this.parameters.clazz as KClass<Any>,
            this.parameters.qualifier,
            this.parameters.parameters
        ) as T
    }
}

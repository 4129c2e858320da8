package app.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.state.HandleParameters
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Creating this factory throws when parameters.registryOwner is null, because the saved-state
 * base class needs a registry owner.
 */
class ScopedSavedStateViewModelFactory<T : ViewModel>(
    private val scope: Scope,
    val parameters: ViewModelParameter<T>
) : AbstractSavedStateViewModelFactory(
    parameters.registryOwner
        ?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
    parameters.initialState
) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return scope.get(parameters.clazz as KClass<Any>, parameters.qualifier) {
            // Fall back to an empty holder when no parameters were supplied
            val holder = parameters.parameters?.invoke() ?: DefinitionParameters()
            // The definition receives the SavedStateHandle together with whatever parameters the
            // caller supplied.
            HandleParameters.create(handle, holder)
        } as T
    }
}

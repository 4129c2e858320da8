/*
 * Resolves a ViewModel defined in a Koin scope for a given owner: getViewModelForOwner packs
 * class, qualifier, parameters, optional state bundle and the owner's store and saved-state
 * registry into a ViewModelParameter, and resolveViewModel gets the instance through a
 * ViewModelProvider built for those values. The file-level Suppress lifts Kotlin's visibility
 * checks for this file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.createViewModelProvider
import org.koin.androidx.viewmodel.resolveInstance
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * The owner lambda runs once, and both values passed from it come from that same instance. The
 * state lambda runs only when given.
 */
fun <T : ViewModel> Scope.getViewModelForOwner(
    qualifier: Qualifier? = null,
    state: (() -> Bundle)? = null,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>,
    parameters: (() -> DefinitionParameters)?,
): T {
    val o = owner.invoke()
    // The parameters lambda is stored unevaluated.
    val params =
        ViewModelParameter(
            clazz,
            qualifier,
            parameters,
            state?.invoke(),
            o.store,
            o.stateRegistry,
        )

    return resolveViewModel(params)
}

fun <T : ViewModel> Scope.resolveViewModel(viewModelParameters: ViewModelParameter<T>): T =
    createViewModelProvider(viewModelParameters)
        .resolveInstance(viewModelParameters)

package app.state

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.DefinitionParameters

object HandleParameters {

    /**
     * The definition receives the SavedStateHandle first, followed by the holder's values in order.
     */
    fun create(handle: SavedStateHandle, holder: DefinitionParameters): DefinitionParameters =
        DefinitionParameters(listOf(handle) + holder.values)
}

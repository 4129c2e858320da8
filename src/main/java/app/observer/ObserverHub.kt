package app.observer

import app.definition.Definition
import app.definition.DefinitionOptions
import app.qualifier.Qualifier
import app.scope.Scopes

import java.util.ArrayList
import java.util.HashSet

class ObserverHub(
    private val debug: Boolean,
    private val verbose: Boolean
) {
    var isInitialized = false

    val config: Qualifier = Scopes.defaultQualifier()

    val listeners = ArrayList<Qualifier>()

    val pendingRequests = HashSet<Definition<*>>()

    /**
     * Arguments are ORed with the hub's flags, so they can only turn flags on: a debug hub stays
     * debug.
     */
    fun createFlow(
        verbose: Boolean,
        debug: Boolean = false
    ): DefinitionOptions = DefinitionOptions(this.debug || debug, this.verbose || verbose)
}

package app.observer

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Options
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.ScopeDefinition

import java.util.ArrayList
import java.util.HashSet

class ObserverHub(
    private val debug: Boolean,
    private val verbose: Boolean
) {
    var isInitialized = false

    val config: Qualifier = ScopeDefinition.ROOT_SCOPE_QUALIFIER

    val listeners = ArrayList<Qualifier>()

    val pendingRequests = HashSet<BeanDefinition<*>>()

    /**
     * Arguments are ORed with the hub's flags, so they can only turn flags on: a debug hub stays
     * debug.
     */
    fun createFlow(
        verbose: Boolean,
        debug: Boolean = false
    ): Options = Options(this.debug || debug, this.verbose || verbose)
}

package app.observer

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Options
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.ScopeDefinition

import java.util.ArrayList
import java.util.HashSet

class ObserverHub(
    private val createdAtStart: Boolean,
    private val override: Boolean
) {
    var isLoaded = false

    val rootScope: Qualifier = ScopeDefinition.ROOT_SCOPE_QUALIFIER

    val scopes = ArrayList<Qualifier>()

    val definitions = HashSet<BeanDefinition<*>>()

    /**
     * Arguments are ORed with the hub's flags, so they can only turn flags on: a hub created at
     * start keeps its definitions created at start.
     */
    fun makeOptions(
        override: Boolean,
        createdAtStart: Boolean = false
    ): Options = Options(this.createdAtStart || createdAtStart, this.override || override)
}

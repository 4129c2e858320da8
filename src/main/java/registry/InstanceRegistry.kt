/*
 * Holds a Koin container together with a concurrent map of objects keyed by strings.
 */
package registry

import org.koin.core.Koin
import java.util.concurrent.ConcurrentHashMap

class InstanceRegistry(private val _koin: Koin) {

    /**
     * ConcurrentHashMap rejects null keys and values, so every stored entry is non-null.
     */
    private val instances: MutableMap<String, Any> = ConcurrentHashMap()

}

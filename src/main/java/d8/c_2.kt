package d8

import u7.a_2
import java.util.concurrent.ConcurrentHashMap

/**
 * Instances are held in a ConcurrentHashMap, which allows concurrent access but rejects null keys
 * and values.
 */
class c_2(private val _koin: a_2) {

    private val instances: MutableMap<String, Any> = ConcurrentHashMap()

}

package reflect

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Returns KClass full name as string and saves it in hash map
 * @return full name as string
 */
val KClass<*>.fullName: String
    get() = this.run {
        // Two threads that miss at the same time may both compute and store the name; both store
        // the same value.
        cache[this] ?: saveCache()
    }

private val cache: MutableMap<KClass<*>, String> = ConcurrentHashMap()

fun KClass<*>.saveCache(): String {
    return this.run {
        val name = this.toJavaClass().name
        cache[this] = name
        name
    }
}

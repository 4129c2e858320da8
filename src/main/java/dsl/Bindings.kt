package dsl

import org.koin.core.definition.BeanDefinition
import kotlin.reflect.KClass

infix fun <T> BeanDefinition<T>.bind(clazz: KClass<*>) = this.apply {
    // Appends clazz to secondaryTypes and returns the same definition for chaining.
    secondaryTypes = secondaryTypes + clazz
}

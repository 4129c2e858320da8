/*
 * Converts between Kotlin KClass and Java Class objects. It unwraps a KClass to its backing Java
 * class and maps primitive Java classes to their boxed types.
 */
package reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Assumes the receiver is a ClassBasedDeclarationContainer; any other implementation throws
 * ClassCastException here.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaClass(): Class<T> = ((this as ClassBasedDeclarationContainer).jClass as Class<T>)

/**
 * Convert Kotlin primitive classes to their boxed Java counterparts.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaObjectType(): Class<T> {
    val target = toJavaClass()
    // Non-primitive classes pass straight through. For example, Int::class unwraps to the
    // primitive "int" class, which the when maps to java.lang.Integer.
    if (!target.isPrimitive) {
        return target
    }
    return when (target.name) {
        "double" -> Double::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "void" -> Void::class.javaObjectType
        "boolean" -> Boolean::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "short" -> Short::class.javaObjectType
        else -> target
    } as Class<T>
}

/**
 * Wraps a Java class through the Kotlin runtime's reflection factory, the reverse of toJavaClass.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Class<T>.toKotlinClass(): KClass<T> = Reflection.getOrCreateKotlinClass(this) as KClass<T>

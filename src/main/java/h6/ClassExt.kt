package h6

/**
 * Assumes the receiver is a j6.d_2; any other implementation throws ClassCastException here.
 */
@Suppress("UNCHECKED_CAST")
fun <T> o6.b_2<T>.a(): Class<T> = ((this as j6.d_2).b() as Class<T>)

/**
 * Convert Kotlin primitive classes to their boxed Java counterparts.
 */
@Suppress("UNCHECKED_CAST")
fun <T> o6.b_2<T>.b(): Class<T> {
    val target = a()
    // Reference types come back as they are; only primitives are mapped.
    if (!target.isPrimitive) {
        return target
    }
    // Matches Java primitive names such as "int" and returns the boxed class.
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

fun <T> Class<T>.c(): o6.b_2<T> = j6.o_2.b(this)

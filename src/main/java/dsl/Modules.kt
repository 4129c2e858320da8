/*
 * Creates a Koin Module with the given flags, then runs the declaration block on it.
 */
package dsl

import org.koin.core.module.Module

fun module(
    createdAtStart: Boolean = false,
    override: Boolean = false,
    moduleDeclaration: Module.() -> Unit
): Module {
    val module = Module(createdAtStart, override)
    module.moduleDeclaration()
    return module
}

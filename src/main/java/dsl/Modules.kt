package dsl

import org.koin.core.module.Module

fun module(
    debug: Boolean = false,
    secondFlag: Boolean = false,
    moduleDeclaration: Module.() -> Unit
): Module {
    val module = Module(debug, secondFlag)
    // The declaration block runs immediately, before the module is returned.
    module.moduleDeclaration()
    return module
}

package g8

fun module(
    debug: Boolean = false,
    secondFlag: Boolean = false,
    moduleDeclaration: a8.a_2.() -> Unit
): a8.a_2 {
    val module = a8.a_2(debug, secondFlag)
    // The declaration block runs immediately, before the module is returned.
    module.moduleDeclaration()
    return module
}

package g8

infix fun <T> x7.a_2<T>.bind(clazz: o6.b_2<*>) = this.apply {
    // Appends clazz to the list from h() via i() and returns the same definition for chaining.
    i(this.h() + clazz)
}

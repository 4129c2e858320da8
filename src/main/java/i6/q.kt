package i6

/**
 * Three-argument function type whose call method is named d.
 */
interface q<P1, P2, P3, R> : Function<R> {
    fun d(p1: P1, p2: P2, p3: P3): R
}

/*
 * Supplies a factory for daemon threads with numbered names, so with the format worker-%d the
 * threads are named worker-0, worker-1 and so on; i2_2 declares a getter and a setter for an
 * untyped value.
 */
package Z5

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

interface i2_2 { fun f(): Any; fun w(o: Any?) }
object i0_2 {
    /** Daemon threads named `format.format(n)`, n counting from 0. */
    @JvmStatic fun e(format: String): ThreadFactory { val n = AtomicInteger(); return ThreadFactory { Thread(it, format.format(n.getAndIncrement())).apply { isDaemon = true } } }
}

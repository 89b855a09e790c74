/*
 * Declares writing and reading objects over streams, plus an ObjectInputStream subclass that wraps
 * a given stream.
 */
package S5

import java.io.InputStream

interface h_2 { fun v(o: Any?, stream: java.io.OutputStream); fun h(stream: InputStream): Any }
class P_2(i: InputStream) : java.io.ObjectInputStream(i)

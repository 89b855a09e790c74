/*
 * Declares a callback that takes an integer and an optional serializable payload.
 */
package P2

interface c_2 { fun b(i1: Int, serializable: java.io.Serializable?) }

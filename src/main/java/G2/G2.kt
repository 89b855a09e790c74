/*
 * Declares a single getter that returns a map whose keys and values are untyped.
 */
package G2

interface c_2 { fun getAdapterStatusMap(): Map<Any?, Any?> }

/*
 * Declares one interface method that takes a platform Uri and an x2.n_2 and returns an untyped
 * result.
 */
package C0

interface e_2 { fun r(uri: android.net.Uri, n: x2.n_2): Any }

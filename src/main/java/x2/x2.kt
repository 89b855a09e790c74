/*
 * n_2 adds nothing to ByteArrayInputStream, and L_2 declares no members.
 */
package x2

interface L_2
/** Reads loaded data. */
class n_2(data: ByteArray) : java.io.ByteArrayInputStream(data)

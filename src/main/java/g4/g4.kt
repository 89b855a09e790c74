/*
 * Declares a single method that returns an integer.
 */
package g4

interface a_2 { fun g(): Int }

/*
 * Declares a class that holds one fixed boolean.
 */
package s4

class d_2(val d: Boolean)

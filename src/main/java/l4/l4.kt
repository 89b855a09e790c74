/*
 * Declares a three-method listener that takes b_2, c_2 and e4.b_2.
 */
package l4

interface p_2 { fun l(b: b_2); fun p(c: c_2); fun q(b: e4.b_2) }
class b_2
class c_2

/*
 * Declares an empty class that l4.p_2.q takes as its argument.
 */
package e4

class b_2

/*
 * Declares a single predicate that tests an untyped value and returns a boolean.
 */
package Z3

interface j { fun y(o: Any?): Boolean }

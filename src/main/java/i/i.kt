/*
 * Declares a two-way conversion between a list of strings and a single string.
 */
package i

interface b_2 { fun m(list: List<String>): String; fun o(listString: String): List<String> }

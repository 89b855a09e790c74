/*
 * Declares one method that takes a string and a possibly null java.security.Provider and returns
 * any value.
 */
package t4

interface f_2 { fun c(s: String, provider: java.security.Provider?): Any }

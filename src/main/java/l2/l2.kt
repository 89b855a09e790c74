/*
 * Declares a producer of x2.L_2 values, and p_2, an x2.L_2 that holds a kind and an optional
 * value.
 */
package l2

interface q_2 { fun s(kind: m_2, value: j): x2.L_2; fun n(): x2.L_2 }
enum class m_2 { n }
class j
class p_2(val kind: m_2, val value: j?) : x2.L_2

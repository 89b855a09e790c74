package v4

/** Map keys. */
enum class g_2 { i }

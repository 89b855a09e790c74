package I2

/** Adapter status. */
class Q0_2

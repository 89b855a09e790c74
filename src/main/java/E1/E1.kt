package E1

/** A player id. */
class q_2

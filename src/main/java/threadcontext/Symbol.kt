package threadcontext

/** A named marker value, compared by identity. */
class Symbol(@JvmField val symbol: String, mask: Int)

package D1

/** A format; [J] is its DRM init data, null when the content is clear. */
class V_2(val J: ByteArray?)

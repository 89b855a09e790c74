package y2

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

object a_2 { @JvmStatic fun c(name: String) = android.os.Trace.beginSection(name); @JvmStatic fun m() = android.os.Trace.endSection() }
object v_2 {
    @JvmField val a = android.os.Build.VERSION.SDK_INT
    /** xs:dateTime to epoch ms; no offset means UTC; malformed throws DateTimeParseException. */
    @JvmStatic fun H(s: String) = Instant.from(DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneOffset.UTC).parse(s)).toEpochMilli()
}

package unnamed

/** Appends text, with the separator in front when the builder already holds something; empty text adds nothing. */
fun appendWithSeparator(sb: StringBuilder, separator: String, text: String) {
    if (text.isEmpty()) return
    if (sb.isNotEmpty()) sb.append(separator)
    sb.append(text)
}

/*
 * Extension-style helpers for building and printing HttpRequest3 requests. The verb helpers pass a
 * method name and an optional body to builder.method, and the header helpers edit the builder's
 * headersBuilder in place. Each builder helper returns the same builder so calls can be chained.
 * Tags are kept per KClass, and requestToString prints the method, url, headers with masked
 * values, and tags.
 */
package unnamed

import kotlin.reflect.KClass

fun removeHeader(builder: HttpRequest3.Builder, name: String): HttpRequest3.Builder {
    builder.headersBuilder().removeAll(name)
    return builder
}

fun header(request: HttpRequest3, name: String): String? {
    return request.headers().get(name)
}

fun get(builder: HttpRequest3.Builder): HttpRequest3.Builder {
    return builder.method("GET", null)
}

fun normalizeWebSocketUrl(url: String): String {
    if (url.startsWith("ws:", ignoreCase = true)) {
        return "http:" + url.substring(3)
    }
    return if (url.startsWith("wss:", ignoreCase = true)) {
        "https:" + url.substring(4)
    } else {
        url
    }
}

fun addHeader(builder: HttpRequest3.Builder, name: String, value: String): HttpRequest3.Builder {
    builder.headersBuilder().add(name, value)
    return builder
}

fun put(builder: HttpRequest3.Builder, body: RequestBody): HttpRequest3.Builder {
    return builder.method("PUT", body)
}

fun setHeader(builder: HttpRequest3.Builder, name: String, value: String): HttpRequest3.Builder {
    builder.headersBuilder().set(name, value)
    return builder
}

fun delete(builder: HttpRequest3.Builder, body: RequestBody?): HttpRequest3.Builder {
    return builder.method("DELETE", body)
}

fun headers(builder: HttpRequest3.Builder, headers: Headers): HttpRequest3.Builder {
    // A fresh builder copied from the given headers replaces the current one, so earlier header
    // edits are discarded.
    builder.setHeaders(headers.newBuilder())
    return builder
}

fun requestToString(request: HttpRequest3): String {
    val builder = StringBuilder()
    builder.append("Request{method=")
    builder.append(request.method())
    builder.append(", url=")
    builder.append(request.url())
    if (request.headers().size() != 0) {
        builder.append(", headers=[")
        request.headers().forEachIndexed { i, (name, headerValue) ->
            var value = headerValue
            // Headers are separated by ", ", with each one printed as name:value.
            if (i > 0) {
                builder.append(", ")
            }
            builder.append(name)
            builder.append(':')
            // Sensitive header values are masked
            if (ByteUtils.isSensitiveHeader(name)) {
                value = "\u2588\u2588"
            }
            builder.append(value)
        }
        builder.append(']')
    }
    // The tags part is printed only when at least one tag is set.
    if (!request.tags().isEmpty()) {
        builder.append(", tags=")
        builder.append(request.tags())
    }
    builder.append('}')
    return builder.toString()
}

fun method(builder: HttpRequest3.Builder, method: String, body: RequestBody?): HttpRequest3.Builder {
    // An empty method is rejected with IllegalArgumentException, and the body must agree with what
    // HttpMethod says the method requires or permits.
    require(method.length > 0) { "method.isEmpty() == true" }
    if (body == null) {
        require(!HttpMethod.requiresRequestBody(method)) { "method ${method} must have a request body." }
    } else {
        require(HttpMethod.permitsRequestBody(method)) { "method ${method} must not have a request body." }
    }
    builder.setMethod(method)
    builder.setBody(body)
    return builder
}

fun <T : Any> tag(builder: HttpRequest3.Builder, type: KClass<T>, tag: T?): HttpRequest3.Builder {
    if (tag != null) {
        // An empty tag map is replaced by a new LinkedHashMap before the first insert, which keeps
        // insertion order. Each KClass holds one tag, so a second tag of the same type overwrites
        // the first.
        if (builder.getTags().isEmpty()) {
            builder.setTags(LinkedHashMap())
        }
        (builder.getTags() as MutableMap<KClass<*>, Any>)[type] = tag
    } else if (!builder.getTags().isEmpty()) {
        (builder.getTags() as MutableMap<KClass<*>, Any>).remove(type)
    }
    return builder
}

fun post(builder: HttpRequest3.Builder, body: RequestBody): HttpRequest3.Builder {
    return builder.method("POST", body)
}

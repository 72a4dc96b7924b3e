package com.galmetra.lib.base

import android.net.Uri

/**
 * 给 url 拼接参数，值为 null 的参数不拼接
 *
 * url 中还没有 '?' 时以 '?' 开始，否则以 '&' 接在后面；hash 路由的 url 参数接在路由之后
 */
fun appendURLDefaultParam(url: String, params: Map<String, String?>): String {
    val query = params.entries.filter { it.value != null }
            .joinToString("&") { "${it.key}=${Uri.encode(it.value)}" }
    return url + (if (url.contains('?')) "&" else "?") + query
}

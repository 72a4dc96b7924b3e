package com.galmetra.lib.base.api

object UrlConstant {
    /**
     * H5 的基础地址，由 app 设置
     */
    @JvmField
    var WEB_BASE_URL = ""
}

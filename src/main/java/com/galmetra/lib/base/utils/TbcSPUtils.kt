/*
 * Returns the default SPUtils instance, so every caller shares one preference file.
 */
package com.galmetra.lib.base.utils

import com.blankj.utilcode.util.SPUtils

/**
 * app 保存的配置
 */
object TbcSPUtils {
    @JvmStatic
    fun getSP(): SPUtils = SPUtils.getInstance()
}

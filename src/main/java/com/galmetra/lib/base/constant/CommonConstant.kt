/*
 * Reads the device model and Android release once, when the object loads.
 */
package com.galmetra.lib.base.constant

import android.os.Build

object CommonConstant {
    /**
     * 设备名称
     */
    @JvmField
    val DEVICE_INFO: String = Build.MODEL

    /**
     * 安卓版本号
     */
    @JvmField
    val OS_VERSION: String = Build.VERSION.RELEASE
}

/*
 * Holds the login and enterprise state shared across the process in one instance: the current
 * user, the cloud-wide settings, the enterprise permission flags and the list of enabled mobile
 * modules. Every field is a plain mutable var, so readers see whatever the app set last. Only the
 * user and the module list default to null.
 */
package com.galmetra.lib.base

/**
 * 全局数据，由 app 在登录后、加载企业配置后设置
 */
class GlobalData private constructor() {
    /**
     * 当前登录的用户，未登录时为 null
     */
    var userInfo: UserInfo? = null

    /**
     * 后台总配置信息
     */
    var cloudSetting = CloudSetting()

    /**
     * 企业的基础信息（权限）
     */
    var appBaseInfo = AppBaseInfo()

    /**
     * 企业开通的全部移动端模块
     */
    var allMobileAppList: List<MobileApp>? = null

    companion object {
        /**
         * Created eagerly when the companion loads, so every caller shares this one object, and
         * tests must reset its fields themselves.
         */
        private val instance = GlobalData()

        /**
         * Lets Java call GlobalData.getInstance() without going through Companion.
         */
        @JvmStatic
        fun getInstance() = instance
    }
}

/**
 * 用户信息
 */
class UserInfo(var corpCode: String? = null)

/**
 * 后台总配置
 */
class CloudSetting(
        var homePageModifyTime: Long? = null,
        var hideHomePage: Boolean? = null,
        var enabledAR: Boolean? = null,
        var enabledColleague: Boolean? = null,
        var enabledMicroListen: Boolean? = null)

/**
 * 企业的基础信息
 */
class AppBaseInfo(
        var canShowImall: Boolean = false,
        var enableHomePage: Boolean = false,
        var canShowLink: Boolean = false,
        var canShowMc: Boolean = false,
        var review: Boolean = false,
        var enableNewQA: Boolean = false,
        var canCreateLive: Boolean = false)

/**
 * 移动端模块
 */
class MobileApp(var appCode: String? = null)

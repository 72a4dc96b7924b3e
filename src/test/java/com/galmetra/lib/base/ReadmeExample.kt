/*
 * Runs the library end to end under Robolectric. It first does the app's setup: the base URL, the
 * global login and enterprise data, the saved session and language, and the package version name.
 * It then prints each FunctionName with its release result, followed by several built H5 URLs.
 */
package com.galmetra.lib.base

import com.blankj.utilcode.util.Utils
import com.galmetra.lib.base.api.UrlConstant
import com.galmetra.lib.base.utils.FunctionName
import com.galmetra.lib.base.utils.FunctionReleaseUtils
import com.galmetra.lib.base.utils.TbcSPUtils
import com.galmetra.lib.base.utils.WebUrlUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Does the app's part (base URL, login data, saved preferences, version name), then prints the
 * release switches and a few H5 URLs. Run with: mvn -B -ntp test -Dtest=ReadmeExample
 */
@RunWith(RobolectricTestRunner::class)
class ReadmeExample {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // Must come before any TbcSPUtils call, because SPUtils needs the application context.
        Utils.init(app)
        // Set on the shadow package info so that code reading the package version gets 3.2.1.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "3.2.1"

        UrlConstant.WEB_BASE_URL = "http://localhost:8080"
        GlobalData.getInstance().apply {
            userInfo = UserInfo("demo_corp")
            cloudSetting = CloudSetting(homePageModifyTime = 200L, hideHomePage = false, enabledAR = true, enabledMicroListen = true)
            appBaseInfo = AppBaseInfo(canShowMc = true, enableNewQA = true)
            // Listed codes turn on their features, for example mix_h5 for MIX_H5 and qlf_manage
            // for AUTH_CENTER.
            allMobileAppList = listOf(MobileApp("live_user"), MobileApp("mix_h5"), MobileApp("qlf_manage"))
        }
        // UtilsTest shows that SESSIONID feeds eln_session_id and languageCookie feeds local_ in
        // appended URLs.
        TbcSPUtils.getSP().put("SESSIONID", "session-123")
        TbcSPUtils.getSP().put("languageCookie", "en_US")

        FunctionName.values().forEach { println("$it = ${FunctionReleaseUtils.isReleaseFunction(it)}") }
        println(WebUrlUtils.getCustomHomePageURL(null))
        println(WebUrlUtils.getMixH5DetailUrl("joined", "42", "1"))
        println(WebUrlUtils.getPrivacyPolicyURL("demo"))
        // Adds the global parameters to the QA detail URL.
        println(WebUrlUtils.appendURLParam(WebUrlUtils.getQADetailUrl("7")))
    }
}

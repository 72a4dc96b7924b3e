/*
 * Checks, under Robolectric, how FunctionReleaseUtils decides each feature switch and how
 * WebUrlUtils builds H5 URLs. setUp runs before every test and resets the shared GlobalData
 * singleton, clears the saved preferences, turns fast mode off and sets the base URL. This is
 * needed because all of that state persists between tests in one process. Each test then changes
 * one source, such as the module list, the cloud settings, the enterprise flags or a saved
 * preference. It compares the released set or a built URL with an exact expected value.
 */
package com.galmetra.lib.base.utils

import android.os.Build
import com.blankj.utilcode.util.Utils
import com.galmetra.lib.base.AppBaseInfo
import com.galmetra.lib.base.CloudSetting
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.MobileApp
import com.galmetra.lib.base.UserInfo
import com.galmetra.lib.base.api.UrlConstant
import com.galmetra.lib.base.utils.FunctionName.*
import com.galmetra.lib.base.utils.FunctionReleaseUtils.isReleaseFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val data = GlobalData.getInstance()
    /**
     * A getter, so each use fetches SPUtils after setUp has called Utils.init; a plain initializer
     * would run at construction, before init.
     */
    private val sp get() = TbcSPUtils.getSP()
    private val base = "http://localhost:8080"

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        // Needs the context that the line above provides.
        sp.clear()
        data.userInfo = null
        data.cloudSetting = CloudSetting()
        data.appBaseInfo = AppBaseInfo()
        data.allMobileAppList = null
        // Leaving fast mode on would turn COMMUNITY off in later tests.
        FunctionReleaseUtils.isFastMode = false
        UrlConstant.WEB_BASE_URL = base
    }

    /**
     * Comparing whole sets also catches any switch that turns on by mistake.
     */
    private fun released() = FunctionName.values().filter { isReleaseFunction(it) }.toSet()

    @Test
    fun eachSwitchFollowsItsOwnSource() {
        // These four are on with every source at its default, so they form the baseline of each
        // check.
        val fixed = setOf(SVIDEO, LEARNING_FILE, HOME_PAGE_SETTING, COURSE_INDEX_NEW)
        assertEquals(fixed, released())
        // Each module code must turn on exactly its own feature. The extra MobileApp("other")
        // shows that unknown codes are ignored and that the match is not made only on the first
        // entry.
        mapOf("live_user" to LIVE, "im_information_manager" to COMMUNICATION, "qlf_manage" to AUTH_CENTER,
                "asm_manage" to WORK_CENTER, "tam_activity_manage" to OFFLINE_ACTIVITY, "mix_h5" to MIX_H5)
                .forEach { (code, name) ->
                    data.allMobileAppList = listOf(MobileApp("other"), MobileApp(code))
                    assertEquals(fixed + name, released())
                }
        // Reset so that the next group sees only one source turned on.
        data.allMobileAppList = null
        mapOf(CloudSetting(enabledAR = true) to setOf(AR), CloudSetting(enabledColleague = true) to setOf(COMMUNITY),
                CloudSetting(enabledMicroListen = true) to setOf(LISTEN_UP)).forEach { (setting, names) ->
            data.cloudSetting = setting
            assertEquals(fixed + names, released())
        }
        data.cloudSetting = CloudSetting()
        // canShowMc is the only flag here that turns on several switches at once: all five
        // TBC_COIN names.
        mapOf(AppBaseInfo(canShowImall = true) to setOf(WELFARE), AppBaseInfo(enableHomePage = true) to setOf(CUSTOM_HOME_PAGE),
                AppBaseInfo(canShowLink = true) to setOf(LINK), AppBaseInfo(review = true) to setOf(AUTHORIZE_FUNCTION),
                AppBaseInfo(enableNewQA = true) to setOf(ENABLE_NEW_QA), AppBaseInfo(canCreateLive = true) to setOf(ENABLE_CREATE_LIVE),
                AppBaseInfo(canShowMc = true) to setOf(TBC_COIN, TBC_COIN_RANK, TBC_COIN_STORE, TBC_COIN_REWARD, TBC_COIN_MY_PURCHASES))
                .forEach { (info, names) ->
                    data.appBaseInfo = info
                    assertEquals(fixed + names, released())
                }
        data.appBaseInfo = AppBaseInfo()
        // ENDLESS comes from a saved preference, not from GlobalData.
        sp.put("show_endless", true)
        assertEquals(fixed + ENDLESS, released())
    }

    @Test
    fun communityIsOffInFastMode() {
        data.cloudSetting = CloudSetting(enabledColleague = true)
        // Fast mode must override enabledColleague = true.
        FunctionReleaseUtils.isFastMode = true
        assertFalse(isReleaseFunction(COMMUNITY))
    }

    @Test
    fun homePageTakesTheNewerCloudValueAndSavesIt() {
        // The saved time 150 is older than the cloud's 200, so the cloud's hideHomePage = false
        // wins: the page shows, and show_home_page is saved as true.
        sp.put("user_homepage_modify_time", 150L)
        data.cloudSetting = CloudSetting(homePageModifyTime = 200L, hideHomePage = false)
        assertTrue(isReleaseFunction(SHOW_HOME_PAGE))
        assertTrue(sp.getBoolean("show_home_page"))
        // A null hideHomePage must hide the page. The default of true in getBoolean proves that
        // false was actually written.
        data.cloudSetting.hideHomePage = null
        assertFalse(isReleaseFunction(SHOW_HOME_PAGE))
        assertFalse(sp.getBoolean("show_home_page", true))
    }

    @Test
    fun homePageReadsTheSavedFlagUnlessTheCloudIsNewer() {
        // With no cloud time at all, the saved flag alone decides.
        sp.put("show_home_page", true)
        assertTrue(isReleaseFunction(SHOW_HOME_PAGE))
        data.cloudSetting = CloudSetting(homePageModifyTime = 200L, hideHomePage = true)
        // Equal times, 200 and 200, do not count as newer, so the saved true wins over
        // hideHomePage = true.
        sp.put("user_homepage_modify_time", 200L)
        assertTrue(isReleaseFunction(SHOW_HOME_PAGE))
    }

    @Test
    fun hasMobileAppFindsListedCodesOnly() {
        // A null module list gives false.
        assertFalse(FunctionReleaseUtils.hasMobileApp("live_user"))
        data.allMobileAppList = listOf(MobileApp("live_user"), MobileApp("mix_h5"))
        assertTrue(FunctionReleaseUtils.hasMobileApp("mix_h5"))
        assertFalse(FunctionReleaseUtils.hasMobileApp("qlf_manage"))
    }

    @Test
    fun pageUrlsStandOnTheCurrentBaseUrl() {
        // Supplies local_; without this key the privacy URL ends in zh_CN instead.
        sp.put("languageCookie", "en_US")
        assertEquals("$base/web-static/assets/learnMall/xmall/cloudProtocol.html?appname=demo&local_=en_US",
                WebUrlUtils.getPrivacyPolicyURL("demo"))
        assertEquals("$base/learningMap/#/map/9/t1?projectName=Map", WebUrlUtils.getStudyMapDetailUrl("Map", "9", "t1"))
        assertEquals("$base/wxIndex/#/tpl", WebUrlUtils.getCustomHomePageURL("tpl"))
        // The next URL changes with it, so the base URL is read on every call.
        UrlConstant.WEB_BASE_URL = "http://127.0.0.1:9000"
        assertEquals("http://127.0.0.1:9000/micro-platform/qa/questionDetail/7", WebUrlUtils.getQADetailUrl("7"))
    }

    @Test
    fun pageUrlFallbacks() {
        // The first argument picks the page: manage gives adminDetail, joined gives studentDetail,
        // and anything else gives teacherDetail.
        assertEquals("$base/mix-h5/#/adminDetail?from=singlemessage&id=4&projectType=1", WebUrlUtils.getMixH5DetailUrl("manage", "4", "1"))
        assertEquals("$base/mix-h5/#/studentDetail?from=singlemessage&id=4&projectType=1", WebUrlUtils.getMixH5DetailUrl("joined", "4", "1"))
        assertEquals("$base/mix-h5/#/teacherDetail?from=singlemessage&id=4&projectType=1", WebUrlUtils.getMixH5DetailUrl("other", "4", "1"))
        // A null template falls back to appCustomHome.
        assertEquals("$base/wxIndex/#/appCustomHome", WebUrlUtils.getCustomHomePageURL(null))
        assertTrue(WebUrlUtils.getPrivacyPolicyURL("demo").endsWith("&local_=zh_CN"))
    }

    @Test
    fun appendURLParamAddsEveryGlobalParameter() {
        val app = RuntimeEnvironment.getApplication()
        // cloud_version must report this version name.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "3.2.1"
        data.userInfo = UserInfo("corp1")
        // The space and '&' must be encoded, giving s%201%262.
        sp.put("SESSIONID", "s 1&2")
        sp.put("languageCookie", "en_US")
        // The parameter order is fixed, so reordering the appended parameters fails this test.
        assertEquals("$base/qlf-h5?app_id=CloudStudy&corp_code=corp1&eln_session_id=s%201%262&local_=en_US" +
                "&cloud_version=3.2.1&mobileType=android&terminal=app&device_info=${Build.MODEL}" +
                "&os_version=${Build.VERSION.RELEASE}&isShowWxShare=false&isSetCookie=true",
                WebUrlUtils.appendURLParam(WebUrlUtils.authCenterURL))
    }

    @Test
    fun appendURLParamWithoutUserOnUrlWithQuery() {
        // The survey URL already has ?idx=5, so the global parameters follow with '&'. With
        // nothing saved, eln_session_id is present but empty. With no user, corp_code is left out
        // entirely.
        val url = WebUrlUtils.appendURLParam(WebUrlUtils.getSurveyDetailURL("5"))
        assertTrue(url.startsWith("$base/survey-h5/#/surveyDetail?idx=5&app_id=CloudStudy&eln_session_id=&local_=zh_CN&"))
        assertFalse(url.contains("corp_code"))
    }
}

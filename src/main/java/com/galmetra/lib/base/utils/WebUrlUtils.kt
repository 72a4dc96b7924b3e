/*
 * Builds the web page addresses the app opens by joining UrlConstant.WEB_BASE_URL with fixed paths
 * and caller values, which are inserted as given. Each property getter rebuilds its string on
 * every read, so it always uses the current base URL. appendURLParam adds the shared query
 * parameters through appendURLDefaultParam, and its WeChat share flag comes from
 * FunctionReleaseUtils.
 */
package com.galmetra.lib.base.utils

import com.blankj.utilcode.util.AppUtils
import com.galmetra.lib.base.GlobalData
import com.galmetra.lib.base.api.UrlConstant
import com.galmetra.lib.base.constant.CommonConstant
import com.galmetra.lib.base.appendURLDefaultParam

/**
 * 获取url拼接的工具类
 */
object WebUrlUtils {

    /**
     * 自定义主页模板 URL
     */
    fun getCustomHomePageURL(homeTemplateType: String?): String {
        // A null template type falls back to "appCustomHome", giving WEB_BASE_URL +
        // "/wxIndex/#/appCustomHome".
        return "${UrlConstant.WEB_BASE_URL}/wxIndex/#/${homeTemplateType ?: "appCustomHome"}"
    }

    /**
     * 认证中心
     */
    val authCenterURL: String
        get() = "${UrlConstant.WEB_BASE_URL}/qlf-h5"

    /**
     * 工作中心
     */
    val workCenterURL: String
        get() = "${UrlConstant.WEB_BASE_URL}/asm-h5"

    /**
     * 复合H5 URL
     */
    val mixH5Url: String
        get() = "${UrlConstant.WEB_BASE_URL}/mix-h5/#/"

    /**
     * 复合h5-> 跳转的详情页
     */
    fun getMixH5DetailUrl(type: String, id: String, projectType: String): String {
        // Only "manage" and "joined" have their own pages; every other type, including unknown
        // ones, opens teacherDetail.
        val startPage = when (type) {
            "manage" -> "adminDetail"
            "joined" -> "studentDetail"
            else -> "teacherDetail"
        }
        // Example: type "joined", id "7" and projectType "x" give mixH5Url +
        // "studentDetail?from=singlemessage&id=7&projectType=x".
        return mixH5Url + startPage + "?from=singlemessage&id=" + id + "&projectType=" + projectType
    }


    /**
     * 打卡H5 URL
     */
    val learnClockUrl: String
        get() = "${UrlConstant.WEB_BASE_URL}/learnClock/index.html"

    /**
     * 云小微形象的H5
     */
    val peopleIcon: String
        get() = "${UrlConstant.WEB_BASE_URL}/wxIndex/#/peopleIcon"

    /**
     * 学习地图 当个地图页面
     */
    fun getStudyMapDetailUrl(projectName: String, projectId: String, mobileMapTemplate: String) =
            "${UrlConstant.WEB_BASE_URL}/learningMap/#/map/$projectId/$mobileMapTemplate?projectName=$projectName"

    /**
     * 智能阅卷 阿里云课程详情
     *
     * @param courseId 课程id
     * @param providerCorpCode 供应商corpCode
     * @param sourceId sourceId  供应商原始课程id
     * @param chapterId chapterId  供应商原始courseId
     * @param resourceId  供应商原始ResourceId
     */
    fun getElsDetailAliUrl(courseId: String, providerCorpCode: String, sourceId: String, chapterId: String, resourceId: String) =
            "${UrlConstant.WEB_BASE_URL}/courseCenter/#/course/appOnlineDoc/$courseId/$providerCorpCode/$sourceId/$chapterId/$resourceId"


    /**
     * 学习档案
     */
    val learningFileURL: String
        get() = "${UrlConstant.WEB_BASE_URL}/wxIndex/#/learningFile"

    /**
     * 资格证书
     */
    val certificationURL: String
        get() = "${UrlConstant.WEB_BASE_URL}/wxIndex/#/certificate"


    /**
     * 得到隐私政策的链接
     */
    fun getPrivacyPolicyURL(appName: String): String {
        // The language is read from shared preferences under "languageCookie" and is "zh_CN" when
        // nothing is stored; appendURLParam reads the same key for local_.
        val localCookie = TbcSPUtils.getSP().getString("languageCookie", "zh_CN")
        return "${UrlConstant.WEB_BASE_URL}/web-static/assets/learnMall/xmall/cloudProtocol.html?appname=$appName&local_=$localCookie"
    }


    /**
     * 问答 url
     */
    val qAUrl: String
        get() = "${UrlConstant.WEB_BASE_URL}/micro-platform/qa"

    /**
     * 问答 待回答问题的url
     */
    val qAWaitAnsweredUrl: String
        get() = "${UrlConstant.WEB_BASE_URL}/micro-platform/qa?selectTab=viewWaitAnswerQuestion"

    /**
     * 问答 提问问题 的url
     */
    val qAAskQuestionUrl: String
        get() = "${UrlConstant.WEB_BASE_URL}/micro-platform/qa/addQuestion/0"

    /**
     * 问答 问题详情
     */
    fun getQADetailUrl(qaId: String): String {
        // qaId becomes the last path segment of the question detail route.
        return "${UrlConstant.WEB_BASE_URL}/micro-platform/qa/questionDetail/$qaId"
    }

    /**
     * 报名跳转地址
     */
    fun getEnrollURL(enrollId: String?): String {
        // enrollId is nullable, and Kotlin string templates render null as the text "null", so a
        // null id ends the path with "null".
        return "${UrlConstant.WEB_BASE_URL}/wx/html/front/index.do#/myErmDetail/$enrollId"
    }

    /**
     * 职涯地址
     */
    fun getCareerURL(): String {
        return "${UrlConstant.WEB_BASE_URL}/wxCmc"
    }

    /**
     * 问卷调查H5页面列表
     */
    val surveyURL: String
        get() = "${UrlConstant.WEB_BASE_URL}/survey-h5"

    /**
     * 调查问卷详情
     */
    fun getSurveyDetailURL(idx: String) = "${UrlConstant.WEB_BASE_URL}/survey-h5/#/surveyDetail?idx=$idx"

    /**
     * 微头条详情
     */
    fun getHeadlineDetailURL(contentId: String): String {
        // contentId is passed as a query parameter after the hash route, not as a path segment.
        return "${UrlConstant.WEB_BASE_URL}/frontend-h5/#/headLine/detail?contentId=$contentId"
    }

    /**
     * 添加全局的参数
     *
     * app_id app名称
     * corp_code 企业code
     * eln_session_id 当前用户的sessionId
     * local_ 当前使用语言
     * cloud_version 云学习版本号
     * mobileType 当前移动端系统
     * terminal app
     * device_info 设备名称
     * os_version 安卓版本号
     * isShowWxShare 是否后台配置微信分享
     * isSetCookie  h5是否设置cookie true 设置cookie
     */
    fun appendURLParam(url: String): String {
        // userInfo may be null; in that case the value paired with corp_code is null.
        val userInformation = GlobalData.getInstance().userInfo
        // The session id is an empty string when none is stored. The isShowWxShare value is the
        // text form of isReleaseFunction(WECHAT_SHARE), which the shown code always returns as
        // false, so it is sent as "false".
        return appendURLDefaultParam(url, mapOf(
                "app_id" to "CloudStudy",
                "corp_code" to userInformation?.corpCode,
                "eln_session_id" to TbcSPUtils.getSP().getString("SESSIONID", ""),
                "local_" to TbcSPUtils.getSP().getString("languageCookie", "zh_CN"),
                "cloud_version" to AppUtils.getAppVersionName(),
                "mobileType" to "android",
                "terminal" to "app",
                "device_info" to CommonConstant.DEVICE_INFO,
                "os_version" to CommonConstant.OS_VERSION,
                "isShowWxShare" to FunctionReleaseUtils.isReleaseFunction(FunctionName.WECHAT_SHARE).toString(),
                "isSetCookie" to "true"))
    }

}

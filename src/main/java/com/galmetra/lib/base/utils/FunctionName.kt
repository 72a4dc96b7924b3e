package com.galmetra.lib.base.utils

/**
 * 云学习中支持灰度发布的功能 api 名称
 */
enum class FunctionName {
    /**
     * 短视频
     */
    SVIDEO,

    /**
     * 学习档案
     */
    LEARNING_FILE,

    /**
     * 在线客服
     */
    ONLINE_SERVICE,

    /**
     * 微信授权登录
     */
    WECHAT_LOGIN,

    /**
     * 分享功能
     */
    WECHAT_SHARE,

    /**
     * 主页设置(换肤功能)
     */
    HOME_PAGE_SETTING,

    /**
     * 新学习地图功能（新课程中心功能）
     */
    COURSE_INDEX_NEW,

    /**
     * 默认主页模板（默认主页显示功能）
     */
    SHOW_HOME_PAGE,

    /**
     * AR (AR识别功能点)
     */
    AR,

    /**
     * 直播
     */
    LIVE,

    /**
     * 互动沟通
     */
    COMMUNICATION,

    /**
     * 认证中心
     */
    AUTH_CENTER,

    /**
     * 工作中心
     */
    WORK_CENTER,

    /**
     * 线下活动
     */
    OFFLINE_ACTIVITY,

    /**
     * 福利中心
     */
    WELFARE,

    /**
     * 社区
     */
    COMMUNITY,

    /**
     * 听理想(微课)
     */
    LISTEN_UP,

    /**
     * 噢啦
     */
    ENDLESS,

    /**
     * 复合H5
     */
    MIX_H5,

    /**
     * 自定义主页模板
     */
    CUSTOM_HOME_PAGE,

    /**
     * 学习地图、微课、评论、文档等支持链接的模块，是否显示链接功能
     */
    LINK,

    /**
     * TBC 积分开关
     */
    TBC_COIN,

    /**
     * TBC 积分 排行榜开关
     */
    TBC_COIN_RANK,

    /**
     * TBC 积分 商城超市开关
     */
    TBC_COIN_STORE,

    /**
     * TBC 积分 奖励设置开关
     */
    TBC_COIN_REWARD,

    /**
     * TBC 积分 我的成就开关
     */
    TBC_COIN_MY_PURCHASES,

    /**
     * TBC 权限化控制开关
     */
    AUTHORIZE_FUNCTION,

    /**
     * TBC 新问答模块开关
     */
    ENABLE_NEW_QA,

    /**
     * TBC 移动端用户直播授权
     */
    ENABLE_CREATE_LIVE,
}

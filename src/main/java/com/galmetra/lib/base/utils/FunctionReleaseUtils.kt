package com.galmetra.lib.base.utils

import com.galmetra.lib.base.GlobalData

object FunctionReleaseUtils {
    /**
     * 是否是正式功能
     *
     * @param functionName 功能名称
     * @return true：功能已经正式发布, false：功能还在灰度测试
     */
    @JvmStatic
    fun isReleaseFunction(functionName: FunctionName): Boolean {
        // The when has no else branch, so it must cover every FunctionName constant; adding a
        // constant to the enum will not compile until a branch is added here.
        return when (functionName) {
            /**
             * 短视频功能点
             */
            FunctionName.SVIDEO -> {
                // 短视频功能 上线
                true
            }
            /**
             * 学习档案功能点
             */
            FunctionName.LEARNING_FILE -> {
                // 学习档案功能点 上线
                true
            }
            /**
             * 在线客服功能点
             */
            FunctionName.ONLINE_SERVICE -> {
                // 在线客服功能点
                // 还在灰度中
                false
            }
            /**
             * 微信授权登录功能点
             */
            FunctionName.WECHAT_LOGIN -> {
                // 微信授权登录功能点
                // 还在灰度中
                false
            }
            /**
             * 分享功能（微信分享）
             */
            FunctionName.WECHAT_SHARE -> {
                // 分享功能(微信分享)
                // 还在灰度中
                false
            }
            /**
             * 主页设置(换肤功能)
             */
            FunctionName.HOME_PAGE_SETTING -> {
                // 主页设置(换肤功能) 上线
                true
            }
            /**
             * 新课程中心功能
             *
             * 新学习地图
             */
            FunctionName.COURSE_INDEX_NEW -> {
                // 新课程中心 上线
                true
            }
            /**
             * 默认主页显示功能(默认模板)
             *
             * 注：该功能点用于控制是否在云学习三级列表最后显示默认主页模板入口
             */
            FunctionName.SHOW_HOME_PAGE -> {
                // 默认主页显示功能(默认模板)
                // 最后更改主页配置时间字段
                val lastModifyHomePageTime = TbcSPUtils.getSP().getLong("user_homepage_modify_time", 0L)

                // 后台总配置信息
                val cloudSetting = GlobalData.getInstance().cloudSetting

                // 总配置中最后更改时间字段
                val appLastModifyTime = cloudSetting.homePageModifyTime ?: 0L

                // The user's saved choice wins unless the cloud config was modified later.
                // Example: cloud time 200 and saved user time 150 gives the cloud value, while
                // cloud 150 and user 200 gives the saved flag. Missing times count as 0, so with
                // neither set (0 <= 0) the saved flag is read, which defaults to false. The result
                // is decided fresh on every call; nothing here caches it beyond the shared
                // preferences written below.
                if (appLastModifyTime <= lastModifyHomePageTime) {
                    // 总配置时间字段<=用户修改时间字段，取用户上一次保存的默认主页显示的状态值
                    TbcSPUtils.getSP().getBoolean("show_home_page", false)
                } else {
                    // 总配置时间字段>用户修改时间字段，取总配置的默认主页的状态值
                    val showHomePage = cloudSetting.hideHomePage == false

                    // 总配置值保存到sp中，第一次加载默认主页模板的必要性
                    TbcSPUtils.getSP().put("show_home_page", showHomePage)

                    // Only the flag is written back, not user_homepage_modify_time, so while the
                    // cloud time stays newer every call re-reads the cloud value and overwrites
                    // the saved flag. The home page shows only when hideHomePage is explicitly
                    // false; null counts as hidden.
                    showHomePage
                }
            }
            /**
             * AR识别功能点
             */
            FunctionName.AR -> {
                // AR识别功能点
                // 还在灰度中
                GlobalData.getInstance().cloudSetting.enabledAR == true && "DgCiZslbyVyrqJPRQe9PcHxPUOwAoCXODkNc3U534vSvbOs4p0LyT5UzZaDsEMx5l0EQEJoOnosa9f0ilMNn75YyysfsJsQU7eK08N1vKsa0d5kkbPKqiRN5U9y07a99p7Xvohn9iJGvmq5TNGfyoeVhGXcAND1NLrfcLKBPciG7BSDduAHkHqzCfyL11141T5SOAhYL".isNotEmpty()
            }
            /**
             * 直播
             */
            FunctionName.LIVE -> {
                // 直播功能点
                // 还在灰度中
                hasMobileApp("live_user")
            }
            /**
             * 互动沟通
             */
            FunctionName.COMMUNICATION -> {
                // 互动沟通功能点
                // 还在灰度中
                hasMobileApp("im_information_manager")
            }
            /**
             * 认证中心
             */
            FunctionName.AUTH_CENTER -> {
                // 认证中心功能点
                // 还在灰度中
                hasMobileApp("qlf_manage")
            }
            /**
             * 工作中心
             */
            FunctionName.WORK_CENTER -> {
                // 工作中心功能点
                // 还在灰度中
                hasMobileApp("asm_manage")
            }
            /**
             * 线下活动
             */
            FunctionName.OFFLINE_ACTIVITY -> {
                // 线下活动功能点
                // 新课程中心老版本独有功能
                hasMobileApp("tam_activity_manage")
            }
            /**
             * 福利(imall)
             */
            FunctionName.WELFARE -> {
                // 福利(imall)
                // 新课程中心老版本独有功能
                GlobalData.getInstance().appBaseInfo.canShowImall
            }
            /**
             * 社区
             */
            FunctionName.COMMUNITY -> {
                // 社区(彼此)
                // 新课程中心独有
                // 没有快速模式
                !isFastMode && GlobalData.getInstance().cloudSetting.enabledColleague == true
            }
            /**
             * 听理想
             */
            FunctionName.LISTEN_UP -> {
                // 听理想(微课)功能点
                // 新课程中心独有
                GlobalData.getInstance().cloudSetting.enabledMicroListen ?: false
            }
            /**
             * 噢啦
             */
            FunctionName.ENDLESS -> {
                // 噢啦功能点
                // 新课程中心独有
                TbcSPUtils.getSP().getBoolean("show_endless", false)
            }
            /**
             * 复合H5
             */
            FunctionName.MIX_H5 -> {
                // 复合H5(云课程改版)
                // 新课程中心已存在
                hasMobileApp("mix_h5")
            }
            /**
             * 自定义主页模板
             */
            FunctionName.CUSTOM_HOME_PAGE -> {
                // 自定义主页模板
                //  根据appBaseInfo里的enableHomePage 显示相关内容   企业对应的权限
                GlobalData.getInstance().appBaseInfo.enableHomePage
            }
            /**
             *  学习地图、微课等模块，是否显示链接功能
             */
            FunctionName.LINK -> {
                // 根据appBaseInfo里的canShowLink 来控制显示
                GlobalData.getInstance().appBaseInfo.canShowLink
            }

            // All five coin switches read the same canShowMc flag, so none of them can be turned
            // on or off separately here.
            FunctionName.TBC_COIN -> {
                GlobalData.getInstance().appBaseInfo.canShowMc
            }

            FunctionName.TBC_COIN_RANK -> {
                GlobalData.getInstance().appBaseInfo.canShowMc
            }

            FunctionName.TBC_COIN_STORE -> {
                GlobalData.getInstance().appBaseInfo.canShowMc
            }

            FunctionName.TBC_COIN_REWARD -> {
                GlobalData.getInstance().appBaseInfo.canShowMc
            }

            FunctionName.TBC_COIN_MY_PURCHASES -> {
                GlobalData.getInstance().appBaseInfo.canShowMc
            }

            // This switch depends only on the review flag in appBaseInfo, not on the app list or
            // cloud settings.
            FunctionName.AUTHORIZE_FUNCTION -> {
                //根据注册的信息进行开启审核功能
                GlobalData.getInstance().appBaseInfo.review
            }

            FunctionName.ENABLE_NEW_QA -> {
                GlobalData.getInstance().appBaseInfo.enableNewQA
            }

            FunctionName.ENABLE_CREATE_LIVE -> {
                GlobalData.getInstance().appBaseInfo.canCreateLive
            }
        }
    }

    /**
     * 判断是否存在模块
     */
    fun hasMobileApp(appCode: String): Boolean {
        // A null list and a list with no match both give false. The first match returns at once,
        // so duplicate app codes make no difference.
        GlobalData.getInstance().allMobileAppList?.forEach {
            if (appCode == it.appCode) {
                return true
            }
        }
        return false
    }

    /**
     * 是否为快速模式
     */
    var isFastMode = false

}

/*
 * Holds the SDK's endpoint addresses as static strings, built once when the class is first loaded.
 * Most entries append a path or a query to a base API address, which is read from the
 * configuration through the application stored on SDKManager. Others pick a test host or a live
 * host by the client config's test-environment flag. That flag is read at load time, so changing
 * it later does not rebuild any entry.
 */
package com.welvotia.common.api.config;

import com.welvotia.common.model.CommonSdkClientConfigInfo;
import com.welvotia.common.service.SDKManager;
import com.welvotia.utils.ConfigJsonCatchUtil;

public class Constants {

    /***
     * 线上服务器地址
     */
    public static Boolean BASIC_URL_ENVIR_TEST = getCurrentEnvironment();// 是否为测试环境
    /**
     * Base for most URLs below. It ends with a slash so paths and queries can be appended
     * directly. Fields that use it must stay declared after it: static fields initialise in text
     * order, and an earlier one would read null and build a string starting with "null".
     */
    public static String BASIC_URL_TITLE = getApiUrl() + "/";

    /**
     * Payment host base, also ending in a slash. The H5 order entry and the Midas callback entry
     * below are built on it.
     */
    public static String BASIC_MDSURL_TITLE = (getCurrentEnvironment()
            ? "http://pay.platform-test" : "https://pay.platform-live" ) + ".example/";

    /**
     * Only plain-literal final entry here, so it is a compile-time constant and other classes get
     * its value inlined when they compile.
     */
    public static final String BASIC_URL_OAID_CEM = "https://yisdk-api.platform-live.example/certs/oaid/";//oaid证书地址
    /**
     * Final but computed, so it is fixed once the class has loaded. With the test flag true this
     * yields the log test host followed by ".example/?ct=log&ac=putin_log".
     */
    public static final String BASIC_URL_ADVERT = (getCurrentEnvironment()
            ? "http://log.platform-test" : "https://log.platform-live" ) + ".example/?ct=log&ac=putin_log";//服务端上报
    public static final String BASIC_URL_ADVERT_CONVERT_INQUERY = (getCurrentEnvironment()
            ? "https://collect.platform-test" : "https://collect.platform-live" ) + ".example/api/v1/attributions/report/inquery";//广告归因查询
    public static final String BASIC_URL_ADVERT_CONVERT_REPORT = (getCurrentEnvironment()
            ? "https://collect.platform-test" : "https://collect.platform-live" ) + ".example/api/v1/events/media/attribution/report";//广告归因上报
    public static final String BASIC_URL_TRACK_lOG_REPORT = (getCurrentEnvironment()
            ? "https://collect.platform-test" : "https://collect.platform-live" ) + ".example/api/v2/collect/track"; // 广告追踪上报
    public static final String BASIC_URL_ADVERT_MONETIZE = (getCurrentEnvironment()
            ? "https://collect.platform-test" : "https://collect.platform-live" ) + ".example/api/v1/events/media/ad";//广告变现上报

    //防沉迷
    public static String BASIC_URL_ADDICTION_LOGIN_OUT = BASIC_URL_TITLE + "addiction/heartbeat";//防沉迷心跳上报

    //版本更新
    public static String BASIC_URL_UPDATE = (getCurrentEnvironment()
            ? "http://api.platform-test.example/" : "https://api.platform-live.example/") + "?ct=init&ac=update";

    public static String BASIC_URL_ACTIVE = BASIC_URL_TITLE + "log/active";//激活上报

    //支付
    public static String BASIC_URL_ORDER = BASIC_URL_TITLE + "pay/make_order";//下单
    /**
     * Query-style entries put the query after the base's slash, so a base A gives
     * "A/?ct=order&ac=pay_status". Path-style entries, such as the one below, give
     * "A/pay/pay_status".
     */
    public static String BASIC_URL_ORDER_STATE = BASIC_URL_TITLE + "?ct=order&ac=pay_status";//查询订单状态
    public static String BASIC_URL_QUERY_ORDER_STATE = BASIC_URL_TITLE + "pay/pay_status";//查询订单状态
    public static String BASIC_URL_H5ORDER = BASIC_MDSURL_TITLE + "wap/pay";
    public static String BASIC_URL_ORDER_INCOME_WAY = BASIC_URL_TITLE + "?ct=pay&ac=income_way";//查询个性化充值配置数据
    public static String BASIC_URL_USER_LOGIN = BASIC_URL_TITLE + "partner/login";//合作方登录
    public static String BASIC_URL_USER_LOGIN_DOT_LOG = BASIC_URL_TITLE + "?ct=loadlog&ac=online";//登陆打点上报

    //平台角色上报
    public static String BASIC_URL_ROLD_ADD = BASIC_URL_TITLE + "role/add";//平台角色上报
    public static String BASIC_URL_EXTEND_ROLD_ADD = BASIC_URL_TITLE + "?ct=api_extend&ac=create_role";//扩展接口_角色创建
    public static String BASIC_URL_EXTEND_EXIT_GAME = BASIC_URL_TITLE + "?ct=api_extend&ac=exit_game";//扩展接口_游戏退出
    public static String BASIC_URL_ROLD_LOGIN = BASIC_URL_TITLE + "role/login";//平台角色登录上报
    public static String BASIC_URL_EXTEND_ROLE_LOGIN = BASIC_URL_TITLE + "?ct=api_extend&ac=enter_game";//扩展接口_游戏登录
    public static String BASIC_URL_ROLD_LEVEL = BASIC_URL_TITLE + "role/level";//平台角色升级上报
    public static String BASIC_URL_EXTEND_ROLD_LEVEL = BASIC_URL_TITLE + "?ct=api_extend&ac=upgrade_role";//扩展接口_角色升级

    //SDK初始化
    public static String BASIC_URL_INIT_SDK = BASIC_URL_TITLE + "?ct=init";//SDK初始化
    public static String BASIC_URL_INIT_SDK_CHECK_UPDATE = BASIC_URL_TITLE + "?ct=init&ac=check_update";

    //公告
    public static String BASIC_URL_DOWNTIME = "https://yxfile.platform-live.example/yisdk/notice.json";//获取公告信息

    //腾讯回调
    public static String BASIC_URL_TX_PAY = "https://api.studio-site.example/notify/index/channel/yyb?";//应用宝支付回调
    public static String BASIC_URL_DALVOTOR_TX_PAY = BASIC_MDSURL_TITLE + "midas_notify.php";   //米大师支付回调

    //华为
    public static String BASIC_URL_DALVOTOR_HW_PAY = "https://api.studio-site.example/notify/index/channel/huawei?";  //华为支付回调

    public static String BASIC_URL_TX_YAOWANQQ_H5_PAY = BASIC_URL_TITLE + "?ct=notify&channel=dalvotor";//H5支付回调

    public static String SDK_Version = "1.0.0";


    //实名认证
    public static String BASIC_REALNAME_APPLY = BASIC_URL_TITLE + "?ct=user&ac=real_name";

    //好评reviewComment
    public static String BASIC_GOOD_COMMENT = BASIC_URL_TITLE + "?ct=evaluate&ac=get_info";
    public static String BASIC_GOOD_COMMENT_GIFT = BASIC_URL_TITLE + "?ct=evaluate&ac=receive_gift";
    public static String BASIC_GOOD_COMMENT_NUMBER = BASIC_URL_TITLE + "?ct=evaluate&ac=log_record";


    /***
     * 获取隐私政策
     */
    public static String getSdkPrivacyUrl() {
        // Fixed address. SecretActivity checks each followed link against it with a substring test
        // to decide whether to hide its back arrow.
        return "http://www.studio-site.example/mengjin/privacy.html";
    }

    /**
     * Reads the test flag from the client config singleton on each call. The initialisers above
     * call it once for every entry that switches hosts.
     */
    private static Boolean getCurrentEnvironment() {
        return CommonSdkClientConfigInfo.getInstance().isTestEnvironment();
    }

    /**
     * Looks up the configured API address through the application held by SDKManager, so the
     * result depends on that field's value when this class loads.
     */
    private static String getApiUrl() {
        return ConfigJsonCatchUtil.getApiUrl(SDKManager.mApplication);
    }
}

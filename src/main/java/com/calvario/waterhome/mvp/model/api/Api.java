/*
 * Holds the base domain and the relative endpoint paths that the Retrofit service interfaces use
 * in their request annotations. Interface fields are implicitly public static final, so each value
 * is a constant that any class can reference. Each path starts with a slash, which Retrofit
 * resolves from the host root. So a base URL ending in a segment such as /v1/ would lose that
 * segment rather than be extended by it.
 */
package com.calvario.waterhome.mvp.model.api;

/**
 * ================================================
 * 存放关于服务器接口地址的常量
 */
public interface Api {
    String APP_DOMAIN = "https://api.example";

    /**
     * Annotation values must be compile-time constants, so these must stay literal strings or
     * constant expressions. Editing one changes the request path of every service method that
     * references it.
     */
    String LOGIN = "/user/login";                           //登录接口
    String REGISTER = "/user/reg";                          //注册接口
    String SEND_SECURITY_CODE = "/user/sms_code";           //发送验证码接口
    String RESET_PASSWORD = "/user/reset";                  //忘记密码-重置密码接口
    String UPLOAD_LOCATION_INFO = "/app_gprs/add";          //上传位置信息接口
    String BIND_DEVICE = "/user_device/bind";               //绑定设备接口
    String GET_USER_INFO = "/user/get";                     //获取用户信息接口
    String SAVE_INFO = "/user/update";                      //保存用户信息接口
    String MESSAGE_LIST = "/app_message/query";             //消息列表接口
    String READ_MESSAGE = "/app_message/read";              //设置消息已读接口
    String DEVICE_LIST = "/user_device/list";               //设备列表接口
    String MENU_LIST = "/app_menu/list";                    //菜单列表接口
    String BANNER_LIST = "/banner/list";                    //轮播图列表接口
    String DEVICE_DETAIL = "/device_data_latest/get_by";    //设备详情接口
    String SERIES_LIST = "/series/list";                    //系列列表接口
    String MODEL_LIST = "/model/list";                      //机型列表接口
    String SUBMIT_FEEDBACK = "/user_advice/add";            //提交反馈接口
    String GET_LATEST_VERSION = "/app_version/latest";      //获取最新版本接口
    String UNBIND_DEVICE = "/user_device/unbind";           //解绑设备接口
    String SEND_COMMAND = "/cmd/ctrl";                      //下发指令接口
    String UPDATE_ALIAS = "/user_device/update";            //修改设备昵称接口
    String RESET_FILTER = "/cmd/reset_filter";              //重置滤芯接口
    String CONNECT_STEP_LIST = "/conn_step/list";           //连接步骤接口
    String REFRESH_DEVICE = "/cmd/refresh_device";          //刷新设备接口
}

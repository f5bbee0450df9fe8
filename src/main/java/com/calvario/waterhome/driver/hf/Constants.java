/*
 * Holds values shared by the Wi-Fi module driver: the default UDP port, the AT prefix and line
 * ending used to build commands, the Handler message codes, and the Bundle key for a reply.
 */
package com.calvario.waterhome.driver.hf;

public final class Constants {

    /** UDP端口号 */
    public static final int UDP_PORT = 48899;
    /** 命令前缀 */
    public static final String AT = "AT+";
    /** 回车 */
    public static final String ENTER = "\r";

    /** Cmd消息 - 公共 */
    public static final int MSG_COMMON_CMD = 101;
    /** Cmd消息 - 进入命令模式成功 */
    public static final int MSG_ENTER_CMD_MODE_SUCCESS = 102;
    /** Cmd消息 - 进入命令模式失败 */
    public static final int MSG_ENTER_CMD_MODE_FAILURE = 103;

    /** 查询wifi模块 */
    public static final String CMD_SCAN_MODULES = "HF-A11ASSISTHREAD";
    /** 进入命令模式 */
    public static final String CMD_ENTER_CMD_MODE = "+ok";
    /** 响应成功 */
    public static final String RESPONSE_OK = "+ok";

    /** 响应参数 */
    public static final String KEY_RESPONSE = "Response";

}

package com.calvario.waterhome.driver.hf;

/**
 * Both callbacks arrive on the Looper thread that ATCommand's Handler is bound to.
 */
public interface ATCommandListener {

    /**
     * 响应返回结果
     *
     * @param response 响应结果
     */
    void onResponse(String response);

    /**
     * 进入命令模式的结果
     */
    void onEnterCmdMode(boolean isEnterSuccess);

}

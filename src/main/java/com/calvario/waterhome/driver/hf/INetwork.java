package com.calvario.waterhome.driver.hf;

/**
 * The implementation calls onReceive when data arrives. Only the first length bytes are
 * meaningful.
 */
public interface INetwork {

    /**
     * 设置参数
     */
    void setParams(String host, int port);

    /**
     * 建立套接字
     *
     * @return 操作结果
     */
    boolean open();

    /**
     * 关闭套接字
     */
    void close();

    /**
     * 发送数据
     *
     * @return 操作结果
     */
    boolean send(String data);

    /**
     * 接收到数据时回调
     */
    void onReceive(byte buffers[], int length);

}

package com.calvario.waterhome.driver.hf;

/**
 * Called on the receive thread. Copy the bytes you need, because the buffer is reused.
 */
public interface UdpUnicastListener {

    /**
     * 接收到数据
     *
     * @param buffers 数据
     * @param length  实际长度
     */
    void onReceived(byte buffers[], int length);

}

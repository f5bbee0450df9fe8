/*
 * Drives a Wi-Fi module over UDP with AT-style text commands. Requests go out through a
 * single-thread executor, and replies arrive on UdpUnicast's receive thread. Results reach the
 * ATCommandListener through a Handler. The public command methods block their caller while
 * waitResponse polls for a reply field that the receive thread fills. isEnteringCmdMode and
 * isSendingCmd decide where an incoming datagram goes, so the result of enterCmdMode must be
 * delivered before setServer or resetWifiModule is called.
 */
package com.calvario.waterhome.driver.hf;

import static com.calvario.waterhome.driver.hf.Constants.AT;
import static com.calvario.waterhome.driver.hf.Constants.CMD_ENTER_CMD_MODE;
import static com.calvario.waterhome.driver.hf.Constants.CMD_SCAN_MODULES;
import static com.calvario.waterhome.driver.hf.Constants.ENTER;
import static com.calvario.waterhome.driver.hf.Constants.KEY_RESPONSE;
import static com.calvario.waterhome.driver.hf.Constants.MSG_COMMON_CMD;
import static com.calvario.waterhome.driver.hf.Constants.MSG_ENTER_CMD_MODE_FAILURE;
import static com.calvario.waterhome.driver.hf.Constants.MSG_ENTER_CMD_MODE_SUCCESS;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ATCommand {

    private UdpUnicast udpUnicast;
    private Handler handler;
    /**
     * Runs the sends one at a time, off the caller's thread.
     */
    private ExecutorService singleThreadExecutor;
    private String host;
    private int port;
    /**
     * These four are written on the receive or handler thread and read by the polling caller,
     * hence volatile.
     */
    private volatile boolean isEnteringCmdMode;
    private volatile boolean isSendingCmd;
    private volatile String enterCmdModeResponse;
    private volatile String sendingCmdResponse;
    private ATCommandListener listener;

    public ATCommand(String host) {
        this.host = host;
        this.port = Constants.UDP_PORT;
        init();
    }

    public ATCommand(String host, int port) {
        this.host = host;
        this.port = port;
        init();
    }

    private void init() {
        singleThreadExecutor = Executors.newSingleThreadExecutor();
        // The no-argument Handler binds to the Looper of the constructing thread, so an ATCommand
        // must be built on a thread that has one. Listener callbacks run there.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_COMMON_CMD:
                        onResponse(msg.getData().getString(KEY_RESPONSE));
                        break;
                    case MSG_ENTER_CMD_MODE_SUCCESS:
                        onEnterCmdMode(true);
                        break;
                    case MSG_ENTER_CMD_MODE_FAILURE:
                        onEnterCmdMode(false);
                        break;
                    default:
                        break;
                }
            }
        };
        udpUnicast = new UdpUnicast(host, port);
        udpUnicast.setListener(new UdpUnicastListener() {

            @Override
            public void onReceived(byte buffers[], int length) {
                // Runs on the receive thread. Command mode takes priority, and a datagram that
                // arrives when neither flag is set is dropped.
                if (isEnteringCmdMode) {
                    enterCmdModeResponse = new String(buffers, 0, length);
                } else if (isSendingCmd) {
                    sendingCmdResponse = new String(buffers, 0, length);
                    Message message = handler.obtainMessage(MSG_COMMON_CMD);
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_RESPONSE, new String(buffers, 0, length));
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            }
        });
        udpUnicast.open();
    }

    public void setListener(ATCommandListener listener) {
        this.listener = listener;
    }

    /**
     * 进入命令模式
     */
    public void enterCmdMode() {
        isEnteringCmdMode = true;
        // Blocks the caller for up to 5000 ms. Any reply to the scan, whatever its text, counts as
        // success.
        send(CMD_SCAN_MODULES);
        waitResponse(5000);
        if (enterCmdModeResponse != null) {
            send(CMD_ENTER_CMD_MODE);
            // The flag and the stored reply stay set until the handler runs onEnterCmdMode.
            handler.sendEmptyMessage(MSG_ENTER_CMD_MODE_SUCCESS);
        } else {
            handler.sendEmptyMessage(MSG_ENTER_CMD_MODE_FAILURE);
        }
    }

    /**
     * 关闭udp套接字
     */
    public void close() {
        udpUnicast.close();
        // After shutdown the executor rejects new work, so a command method called after close
        // throws RejectedExecutionException.
        singleThreadExecutor.shutdown();
    }

    /**
     * 配置wifi模块，让其以TCP客户端连接到指定服务器
     */
    public void setServer(String host, int port) {
        isSendingCmd = true;
        // Cleared first so that a reply left by an earlier command does not end the wait at once.
        sendingCmdResponse = null;
        String cmd = AT + "NETP=TCP,Client," + port + "," + host + ENTER;
        int try_times = 5;
        // Up to five sends with a 2000 ms wait each, so the caller can block for about ten
        // seconds. The method reports nothing if no reply comes.
        for (int i = 0; i < try_times; i++) {
            send(cmd);
            waitResponse(2000);
            if (sendingCmdResponse != null) {
                break;
            }
        }
    }

    /**
     * 重置wifi模块
     */
    public void resetWifiModule() {
        isSendingCmd = true;
        sendingCmdResponse = null;
        String cmd = AT + "Z" + ENTER;
        int try_times = 5;
        // Same retry pattern as setServer: five tries of 2000 ms each.
        for (int i = 0; i < try_times; i++) {
            send(cmd);
            waitResponse(2000);
            if (sendingCmdResponse != null) {
                break;
            }
        }
    }

    private void send(final String cmd) {
        // This only queues the datagram, so the wait that follows is timed from queueing, not from
        // delivery.
        singleThreadExecutor.execute(new Runnable() {

            @Override
            public void run() {
                udpUnicast.send(cmd);
            }
        });
    }

    private void onResponse(String response) {
        // Once this is cleared, later datagrams are ignored until another command sets it again.
        // The reply itself stays for the command's wait; the next command clears it.
        isSendingCmd = false;
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    private void onEnterCmdMode(boolean isEnterSuccess) {
        // Clearing the stored reply keeps a stale one from ending the next enterCmdMode wait at
        // once.
        isEnteringCmdMode = false;
        enterCmdModeResponse = null;
        if (listener != null) {
            listener.onEnterCmdMode(isEnterSuccess);
        }
    }

    /**
     * Sleeps in 50 ms steps for up to timeout ms, until the receive thread stores the reply to the
     * command mode request or to the command being sent. Interrupts are logged and the wait goes on.
     */
    private void waitResponse(long timeout) {
        long startTime = System.currentTimeMillis();
        long interval = System.currentTimeMillis() - startTime;
        // Polls enterCmdModeResponse while command mode is being entered, else sendingCmdResponse.
        while (interval < timeout && (isEnteringCmdMode ? enterCmdModeResponse : sendingCmdResponse) == null) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            interval = System.currentTimeMillis() - startTime;
        }
    }

}

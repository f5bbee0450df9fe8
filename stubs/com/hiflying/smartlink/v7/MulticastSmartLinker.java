package com.hiflying.smartlink.v7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the SmartLink library's linker (a plain stand-in, not a rebuild of the library).
 * Instead of the real air protocol it sends "SMARTLINK\n<ssid>\n<password>" over UDP,
 * once a second, to the module at the system property "smartlink.module.address" (host:port,
 * default 198.18.0.2:48899, where stubs/wifi-module.sh puts the Wi-Fi module stand-in), and waits
 * for "SMARTLINK-OK\n<mac>\n<ip>".
 */
public class MulticastSmartLinker implements ISmartLinker {

    public static final String ADDRESS_PROPERTY = "smartlink.module.address";
    private static final String DEFAULT_ADDRESS = "198.18.0.2:48899";
    private static final String CONFIG = "SMARTLINK\n";
    private static final String LINKED = "SMARTLINK-OK\n";

    private static MulticastSmartLinker instance;

    private OnSmartLinkListener listener;
    private int timeoutPeriod = 60000;
    private LinkThread linkThread;

    public static synchronized MulticastSmartLinker getInstance() {
        if (instance == null) {
            instance = new MulticastSmartLinker();
        }
        return instance;
    }

    @Override
    public void setTimeoutPeriod(int timeoutPeriod) {
        this.timeoutPeriod = timeoutPeriod;
    }

    @Override
    public void setOnSmartLinkListener(OnSmartLinkListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void start(Context context, String password, String ssid) {
        stop();
        linkThread = new LinkThread(listener, timeoutPeriod,
                System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS), CONFIG + ssid + "\n" + password);
        linkThread.start();
    }

    /**
     * Cancels the running session; its callbacks not yet delivered are dropped.
     */
    @Override
    public synchronized void stop() {
        if (linkThread != null) {
            linkThread.cancelled = true;
            linkThread = null;
        }
    }

    /**
     * One linking session on its own thread.
     */
    private static class LinkThread extends Thread {

        private final OnSmartLinkListener listener;
        private final int timeoutPeriod;
        private final String address;
        private final byte[] config;
        private volatile boolean cancelled;

        LinkThread(OnSmartLinkListener listener, int timeoutPeriod, String address, String config) {
            this.listener = listener;
            this.timeoutPeriod = timeoutPeriod;
            this.address = address;
            this.config = config.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public void run() {
            SmartLinkedModule module = null;
            // Timed on the device's clock, as Android code does.
            long deadline = SystemClock.elapsedRealtime() + timeoutPeriod;
            int colon = address.lastIndexOf(':');
            try (DatagramSocket socket = new DatagramSocket()) {
                InetAddress host = InetAddress.getByName(address.substring(0, colon));
                int port = Integer.parseInt(address.substring(colon + 1));
                socket.setSoTimeout(1000);
                byte[] buffer = new byte[512];
                while (module == null && !cancelled && SystemClock.elapsedRealtime() < deadline) {
                    try {
                        socket.send(new DatagramPacket(config, config.length, host, port));
                    } catch (IOException e) {
                        // No route to the module (yet): keep trying until the time-out.
                    }
                    try {
                        DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                        socket.receive(reply);
                        String text = new String(buffer, 0, reply.getLength(), StandardCharsets.UTF_8);
                        if (text.startsWith(LINKED)) {
                            String[] parts = text.substring(LINKED.length()).split("\n");
                            module = new SmartLinkedModule(parts[0], parts[1]);
                        }
                    } catch (SocketTimeoutException e) {
                        // Nothing this second; send again.
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            final SmartLinkedModule linked = module;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (cancelled || listener == null) {
                        return;
                    }
                    if (linked != null) {
                        listener.onLinked(linked);
                        listener.onCompleted();
                    } else {
                        listener.onTimeOut();
                    }
                }
            });
        }

    }

}

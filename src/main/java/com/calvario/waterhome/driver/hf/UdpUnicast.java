/*
 * Sends strings as UDP datagrams to one host and port. A background thread receives datagrams on
 * the same socket and passes them to a UdpUnicastListener. open must run before send, since send
 * does nothing while the socket is null. close stops the thread and closes the socket.
 */
package com.calvario.waterhome.driver.hf;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class UdpUnicast implements INetwork {

    /**
     * DatagramSocket.receive cuts longer datagrams to this size.
     */
    private static final int BUFFER_SIZE = 2048;
    private String host;
    private int port = Constants.UDP_PORT;
    private InetAddress inetAddress;
    private DatagramSocket socket;
    private UdpUnicastListener listener;
    private ReceiveDataThread receiveDataThread;

    public UdpUnicast(String host, int port) {
        setParams(host, port);
    }

    public String getHost() {
        return host;
    }

    /**
     * The address is resolved once in open and then kept, so changing the host after open does not
     * change the destination.
     */
    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setListener(UdpUnicastListener listener) {
        this.listener = listener;
    }

    @Override
    public void setParams(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public synchronized boolean open() {
        try {
            if (inetAddress == null) {
                inetAddress = InetAddress.getByName(host);
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return false;
        }
        try {
            if (socket == null) {
                // Binds locally to the same port number that it sends to.
                socket = new DatagramSocket(port);
            }
        } catch (SocketException e) {
            e.printStackTrace();
            return false;
        }
        receiveDataThread = new ReceiveDataThread();
        receiveDataThread.start();
        return true;
    }

    @Override
    public synchronized void close() {
        // Setting stop before the close matters: the closed socket makes the blocked receive
        // throw, and the loop then sees stop and ends.
        if (receiveDataThread != null && !receiveDataThread.isStop()) {
            receiveDataThread.stop();
        }
        if (socket != null) {
            socket.close();
        }
    }

    @Override
    public synchronized boolean send(String data) {
        boolean isSuccess = false;
        if (socket != null && data != null) {
            // Returns false before open, for null data, or when sending throws. The text is
            // encoded with the platform default charset.
            DatagramPacket packetToSend = new DatagramPacket(data.getBytes(), data.getBytes().length, inetAddress, port);
            try {
                socket.send(packetToSend);
                isSuccess = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    @Override
    public void onReceive(byte buffers[], int length) {
        if (listener != null) {
            listener.onReceived(buffers, length);
        }
    }

    private class ReceiveDataThread implements Runnable {

        private boolean stop;
        private Thread thread;

        ReceiveDataThread() {
            thread = new Thread(this);
        }

        @Override
        public void run() {
            byte buffer[] = new byte[BUFFER_SIZE];
            while (!stop) {
                // A new packet on each pass restores the full buffer length, which receive shrinks
                // to the size of the last datagram.
                DatagramPacket packetToReceive = new DatagramPacket(buffer, BUFFER_SIZE);
                try {
                    socket.receive(packetToReceive);
                    onReceive(buffer, packetToReceive.getLength());
                } catch (IOException e) {
                    // The error is logged and the loop goes on unless stop is already set.
                    e.printStackTrace();
                }
            }
        }

        public void start() {
            thread.start();
        }

        public void stop() {
            stop = true;
        }

        public boolean isStop() {
            return stop;
        }

    }

}

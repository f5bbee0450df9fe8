package standin.wifimodule;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the purifier's Wi-Fi module (a plain stand-in device, not a rebuild of its
 * firmware). Runs as its own process in its own network namespace (stubs/wifi-module.sh) and
 * listens on UDP port 48899 of the address given as the first argument. It answers:
 * <ul>
 * <li>"SMARTLINK\n&lt;ssid&gt;\n&lt;password&gt;" (from the SmartLink stand-in): keeps the Wi-Fi
 * settings and replies "SMARTLINK-OK\n&lt;mac&gt;\n&lt;ip&gt;";</li>
 * <li>"HF-A11ASSISTHREAD": replies "&lt;ip&gt;,&lt;mac&gt;,&lt;name&gt;";</li>
 * <li>"+ok": enters command mode, no reply;</li>
 * <li>in command mode, "AT+NETP=&lt;protocol&gt;,&lt;mode&gt;,&lt;port&gt;,&lt;host&gt;\r": keeps
 * the device server and replies "+ok\r\n\r\n"; "AT+Z\r" replies "+ok\r\n\r\n" and restarts the
 * module (command mode ends).</li>
 * </ul>
 * Replies go to the sender's address and port. Everything received and kept is printed.
 */
public class WifiModule {

    private static final int PORT = 48899;
    private static final String MAC = "02AB3C4D5E6F";
    private static final String NAME = "WIFI-MODULE";

    private final DatagramSocket socket;
    private final String ip;
    private boolean commandMode;
    private String ssid;
    private String password;
    private String server = "none";

    private WifiModule(String ip) throws IOException {
        this.ip = ip;
        socket = new DatagramSocket(new InetSocketAddress(ip, PORT));
    }

    public static void main(String[] args) throws IOException {
        WifiModule module = new WifiModule(args[0]);
        System.out.println("Wi-Fi module " + MAC + " listening on " + args[0] + ":" + PORT);
        module.serve();
    }

    private void serve() throws IOException {
        byte[] buffer = new byte[2048];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            socket.receive(packet);
            String text = new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8);
            System.out.println("got " + quote(text) + " from " + packet.getSocketAddress());
            String reply = answer(text);
            if (reply != null) {
                byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(bytes, bytes.length, packet.getSocketAddress()));
                System.out.println("sent " + quote(reply));
            }
        }
    }

    /**
     * The reply to one packet, or null for none.
     */
    private String answer(String text) {
        if (text.startsWith("SMARTLINK\n")) {
            String[] parts = text.split("\n", 3);
            ssid = parts[1];
            password = parts.length > 2 ? parts[2] : "";
            System.out.println("Wi-Fi settings: ssid " + quote(ssid) + ", password " + quote(password));
            return "SMARTLINK-OK\n" + MAC + "\n" + ip;
        }
        if (text.equals("HF-A11ASSISTHREAD")) {
            return ip + "," + MAC + "," + NAME;
        }
        if (text.equals("+ok")) {
            commandMode = true;
            System.out.println("command mode");
            return null;
        }
        if (!commandMode || !text.startsWith("AT+")) {
            System.out.println("ignored");
            return null;
        }
        String command = text.substring(3).trim();
        if (command.startsWith("NETP=")) {
            server = command.substring(5);
            System.out.println("device server: " + server);
            return "+ok\r\n\r\n";
        }
        if (command.equals("Z")) {
            commandMode = false;
            System.out.println("restarting: joins Wi-Fi " + quote(ssid) + ", connects to " + server);
            return "+ok\r\n\r\n";
        }
        return null;
    }

    private static String quote(String text) {
        return text == null ? "null" : "\"" + text.replace("\r", "\\r").replace("\n", "\\n") + "\"";
    }

}

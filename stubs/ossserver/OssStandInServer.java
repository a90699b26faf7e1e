// Stand-in for the Aliyun OSS service: takes the SDK's path-style PutObject (PUT /bucket/key) on 127.0.0.1.
// A raw socket server, as the SDK looks headers up by their exact case ("ETag"), which HttpServer rewrites.
package ossserver;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

public class OssStandInServer {
    public static final int DEFAULT_PORT = 37117; // the port of oss_endpoint in res/values/oss.xml
    private final ServerSocket socket;

    private OssStandInServer(ServerSocket socket) {
        this.socket = socket;
    }

    // Stores each object's bytes in the file dir/<object key> (the bucket is not part of the path).
    public static OssStandInServer start(int port, File dir) throws IOException {
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (!ss.isClosed()) {
                try (Socket s = ss.accept()) {
                    handle(s, dir);
                } catch (Exception ignored) {
                }
            }
        }, "oss-stand-in");
        t.setDaemon(true);
        t.start();
        return new OssStandInServer(ss);
    }

    private static void handle(Socket s, File dir) throws Exception {
        DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        String[] req = in.readLine().split(" "); // PUT /bucket/key HTTP/1.1
        int len = 0;
        for (String h; !(h = in.readLine()).isEmpty(); ) {
            if (h.toLowerCase().startsWith("content-length:")) {
                len = Integer.parseInt(h.substring(15).trim());
            }
        }
        byte[] body = new byte[len];
        in.readFully(body);
        String path = new URI(req[1]).getPath();
        int i = path.indexOf('/', 1);
        String head = "405 Method Not Allowed\r\n";
        // Any PUT is stored without checking the Authorization header; Aliyun OSS verifies the
        // request signature and answers 403 when it does not match.
        if (req[0].equals("PUT") && i > 0 && i < path.length() - 1) {
            File f = new File(dir, path.substring(i + 1));
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), body);
            byte[] md5 = MessageDigest.getInstance("MD5").digest(body);
            head = String.format("200 OK\r\nETag: \"%032X\"\r\n", new BigInteger(1, md5));
        }
        s.getOutputStream().write(("HTTP/1.1 " + head + "x-oss-request-id: " + Long.toHexString(System.nanoTime())
                + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
    }

    public void stop() throws IOException {
        socket.close();
    }

    // Args: [port] [dir]; defaults DEFAULT_PORT and ./oss-objects.
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dir = new File(args.length > 1 ? args[1] : "oss-objects");
        start(port, dir);
        System.out.println("OSS stand-in on http://127.0.0.1:" + port + ", objects in " + dir.getAbsolutePath());
        Thread.currentThread().join();
    }
}

/*
 * Stand-in for the TV's adbd (the ADB daemon the app reaches as the TV's shell): a plain ADB
 * server on a loopback port. It answers the connection without authentication and runs each
 * "shell" stream's command on a Device. Tests and the start command start it.
 */
package stubs.device;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class Adbd implements AutoCloseable {
    private static final int CNXN = 0x4e584e43, OPEN = 0x4e45504f, OKAY = 0x59414b4f, CLSE = 0x45534c43, WRTE = 0x45545257;
    private static final int MAX_DATA = 64 * 1024;

    public final Device device;
    private final ServerSocket server;
    private int nextId = 1;

    /** Starts an adbd on a free loopback port for the device. */
    public Adbd(Device device) throws IOException {
        this.device = device;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "adbd");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** "127.0.0.1:port", the address the app's "adb" setting takes. */
    public String address() {
        return server.getInetAddress().getHostAddress() + ":" + server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread session = new Thread(() -> serve(socket), "adbd-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                int[] header = readHeader(in);
                byte[] payload = new byte[header[3]];
                in.readFully(payload);
                switch (header[0]) {
                    case CNXN:
                        String banner = "device::ro.product.model=" + device.property("ro.product.model") + ";features=shell_v2,cmd";
                        write(out, CNXN, 0x01000000, MAX_DATA, banner.getBytes(StandardCharsets.UTF_8));
                        break;
                    case OPEN:
                        open(out, header[1], new String(payload, StandardCharsets.UTF_8).replace("\0", ""));
                        break;
                    case WRTE:
                        write(out, OKAY, header[2], header[1], new byte[0]);
                        break;
                    default: // OKAY and CLSE of streams this side has already answered and closed
                        break;
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /** Runs a shell stream's command and sends its output, exit code and close. */
    private void open(OutputStream out, int clientId, String destination) throws IOException {
        int id;
        synchronized (this) {
            id = nextId++;
        }
        boolean v2 = destination.startsWith("shell,v2");
        if (!destination.startsWith("shell")) {
            write(out, CLSE, 0, clientId, new byte[0]);
            return;
        }
        String command = destination.substring(destination.indexOf(':') + 1);
        Device.Result result = device.run(command);
        write(out, OKAY, id, clientId, new byte[0]);
        byte[] stdout = result.output.getBytes(StandardCharsets.UTF_8);
        if (v2) {
            stdout = concat(packet(1, stdout), packet(3, new byte[]{(byte) result.exitCode}));
        }
        for (int at = 0; at < stdout.length; at += MAX_DATA) {
            byte[] chunk = new byte[Math.min(MAX_DATA, stdout.length - at)];
            System.arraycopy(stdout, at, chunk, 0, chunk.length);
            write(out, WRTE, id, clientId, chunk);
        }
        write(out, CLSE, id, clientId, new byte[0]);
    }

    /** A shell protocol v2 packet: id (1 stdout, 3 exit), length, data. */
    private static byte[] packet(int kind, byte[] data) {
        return ByteBuffer.allocate(5 + data.length).order(ByteOrder.LITTLE_ENDIAN).put((byte) kind).putInt(data.length).put(data).array();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        return ByteBuffer.allocate(a.length + b.length).put(a).put(b).array();
    }

    private static int[] readHeader(DataInputStream in) throws IOException {
        byte[] raw = new byte[24];
        in.readFully(raw);
        ByteBuffer buffer = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
        int[] header = new int[6];
        for (int i = 0; i < 6; i++) {
            header[i] = buffer.getInt();
        }
        return header;
    }

    private static synchronized void write(OutputStream out, int command, int arg0, int arg1, byte[] data) throws IOException {
        int sum = 0;
        for (byte b : data) {
            sum += b & 0xff;
        }
        ByteBuffer header = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        header.putInt(command).putInt(arg0).putInt(arg1).putInt(data.length).putInt(sum).putInt(~command);
        out.write(header.array());
        out.write(data);
        out.flush();
    }
}

package mirror;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the download mirrors, which can't be had here: an HTTP file server on 127.0.0.1
 * that serves the files of a folder. "Range: bytes=N-" gets 206 and the rest of the file, a plain
 * GET 200 and the whole file, a missing file 404.
 */
public final class MirrorServer implements AutoCloseable {

    /** Each request as "path" or "path Range-header", in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private final File root;
    private final HttpServer server;

    public MirrorServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String range = ex.getRequestHeaders().getFirst("Range");
        requests.add(range == null ? path : path + " " + range);
        File f = new File(root, path);
        try (ex) {
            if (path.contains("..") || !f.isFile()) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            boolean partial = range != null && range.matches("bytes=\\d+-");
            long from = partial ? Long.parseLong(range.substring(6, range.length() - 1)) : 0;
            if (from >= f.length() && partial) {
                ex.sendResponseHeaders(416, -1);
                return;
            }
            if (partial) {
                ex.getResponseHeaders().set("Content-Range",
                    "bytes " + from + "-" + (f.length() - 1) + "/" + f.length());
            }
            ex.sendResponseHeaders(partial ? 206 : 200, f.length() - from);
            try (RandomAccessFile in = new RandomAccessFile(f, "r");
                 OutputStream out = ex.getResponseBody()) {
                in.seek(from);
                byte[] buf = new byte[65536];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            }
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

// Stand-in lottery site (stubs/site, see README): an HTTP proxy on loopback that answers for the
// lottery site and the store's app page by the requested host and path, so the app keeps its own
// URLs. The JVM is pointed at it through its proxy settings; https (the store) arrives as CONNECT
// and is answered with TLS, under a key made with the JDK's keytool that this JVM is set to trust.
package lotterysite;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public final class LotterySite {
    private static final String LOTTERY_HOST = "www.txlottery.org";
    private static final String STORE_HOST = "play.google.com";
    private static final File KEYSTORE = new File("target/site-key.p12");
    private static final char[] PASSWORD = "stand-in".toCharArray();
    private static final Pattern HISTORY = Pattern.compile(Pages.GAMES + "(\\w+)/Winning_Numbers/([a-z0-9]+)\\.csv");
    private static final Pattern GAME_PAGE = Pattern.compile(Pages.GAMES + "(\\w+)/(index|Morning|Day|Evening|Night)\\.html");
    private static final Pattern FREQUENCY_GAME = Pattern.compile("TX(MOR|DAY|EVE|NGT)(\\d+)|(\\w+)");

    private static LotterySite running;

    /** The version the store page gives; by default the app's own versionName. */
    public static volatile String storeVersion = appVersion();
    /** While true the results page lists no games, as the site does during maintenance. */
    public static volatile boolean maintenance;
    /** How many of All or Nothing's draw pages, from Morning on, its index page links to. */
    public static volatile int drawLinks = Game.TIMES.length;

    private final ServerSocket server;
    private final SSLContext tls;

    private LotterySite() throws Exception {
        tls = tls();
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "lottery-site");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts the site, if it is not running, and points this JVM's http and https at it. */
    public static synchronized void start() throws Exception {
        if (running == null) running = new LotterySite();
        String port = String.valueOf(running.server.getLocalPort());
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", running.server.getInetAddress().getHostAddress());
            System.setProperty(scheme + ".proxyPort", port);
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(running.tls.getSocketFactory());
    }

    /** Stops the site: the app's requests then fail as they do with the site down. */
    public static synchronized void stop() throws IOException {
        if (running != null) running.server.close();
        running = null;
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                final Socket socket = server.accept();
                // A blocked accept can still take a connection while stop closes the socket.
                if (server.isClosed()) {
                    socket.close();
                    return;
                }
                Thread handler = new Thread(() -> serve(socket), "lottery-site-request");
                handler.setDaemon(true);
                handler.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            // Only the first line and the Host header count. The method is not checked, so HEAD or
            // POST get the same full page as GET, unlike a real server.
            String[] request = readRequest(socket.getInputStream());
            if ("CONNECT".equals(request[0])) {
                // Every CONNECT is accepted and decrypted here with this JVM's own key, where a
                // real proxy would pass the encrypted bytes through to the host.
                socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                String host = request[1].split(":")[0];
                SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(socket, host, 443, true);
                secure.setUseClientMode(false);
                URI uri = URI.create(readRequest(secure.getInputStream())[1]);
                // One request is answered per connection, then it closes, where a real server can
                // serve more on the same connection.
                respond(secure.getOutputStream(), uri, route(host, uri));
                secure.close();
            } else {
                URI uri = URI.create(request[1]);
                respond(socket.getOutputStream(), uri, route(uri.getHost() == null ? request[2] : uri.getHost(), uri));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The method, the target and the Host header of a request; its other headers are read past. */
    private static String[] readRequest(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1));
        String[] line = reader.readLine().split(" ");
        String host = "";
        for (String header = reader.readLine(); header != null && !header.isEmpty(); header = reader.readLine()) {
            if (header.toLowerCase().startsWith("host:")) host = header.substring(5).trim().split(":")[0];
        }
        return new String[] {line[0], line[1], host};
    }

    /** The page for a host and path, or null for none (404). */
    static String route(String host, URI uri) {
        String path = uri.getPath();
        if (STORE_HOST.equals(host) && "/store/apps/details".equals(path)) return Pages.store(storeVersion);
        if (!LOTTERY_HOST.equals(host)) return null;
        if ("/export/sites/lottery/index.html".equals(path)) return Pages.results(maintenance);
        Matcher history = HISTORY.matcher(path);
        if (history.matches() && Game.byFolder(history.group(1)) != null) {
            Game game = Game.byFolder(history.group(1));
            for (String time : game.draws.keySet()) {
                if (history.group(2).equals(game.stem + time.toLowerCase())) return Pages.history(game, time);
            }
        }
        Matcher page = GAME_PAGE.matcher(path);
        if (page.matches() && Game.byFolder(page.group(1)) != null) {
            Game game = Game.byFolder(page.group(1));
            if ("index".equals(page.group(2))) return game.fourADay || game.tiers.length > 0 ? Pages.gamePage(game) : null;
            return game.fourADay ? Pages.drawPage(game, page.group(2)) : null;
        }
        if ("/apps/freq-chart.php".equals(path)) return frequency(uri.getQuery());
        // Any other path, and any other host, gives a 404, where the real hosts serve far more
        // pages.
        return null;
    }

    private static String frequency(String query) {
        String code = "";
        String ball = "";
        int drawSet = -1;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals("game")) code = kv[1];
            if (kv[0].equals("ball")) ball = kv[1];
            if (kv[0].equals("drawset") && kv[1].matches("[012]")) drawSet = Integer.parseInt(kv[1]);
        }
        Matcher m = FREQUENCY_GAME.matcher(code);
        if (drawSet < 0 || !m.matches()) return null;
        for (Game game : Game.ALL) {
            if (m.group(1) != null && game.fourADay && game.code.equals(m.group(2))) {
                int time = java.util.Arrays.asList(Game.TIME_CODES).indexOf(m.group(1));
                return Pages.frequency(game, Game.TIMES[time], drawSet, false);
            }
            if (m.group(3) != null && !game.fourADay && game.code.equals(code)) {
                return Pages.frequency(game, "", drawSet, "ALL_BON".equals(ball) && game.bonusHigh > 0);
            }
        }
        return null;
    }

    private static void respond(OutputStream out, URI uri, String body) throws IOException {
        byte[] bytes = (body == null ? "<html><body>Not Found</body></html>" : body).getBytes(StandardCharsets.UTF_8);
        String head = (body == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK")
            + "\r\nContent-Type: " + (uri.getPath().endsWith(".csv") ? "text/csv" : "text/html")
            + "; charset=utf-8\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    /** The site's TLS key, made once with keytool, serving the site and trusted by this JVM. */
    private static SSLContext tls() throws Exception {
        if (!KEYSTORE.exists()) {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "site", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + STORE_HOST, "-ext", "SAN=dns:" + STORE_HOST + ",dns:" + LOTTERY_HOST,
                "-storetype", "PKCS12", "-keystore", KEYSTORE.getPath(), "-storepass", new String(PASSWORD),
                "-keypass", new String(PASSWORD)).inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        return context;
    }

    private static String appVersion() {
        try {
            String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("android:versionName=\"([^\"]*)\"").matcher(manifest);
            return m.find() ? m.group(1) : "";
        } catch (IOException e) {
            return "";
        }
    }
}

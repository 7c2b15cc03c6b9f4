/*
 * Stand-in for the cloud's one-sentence speech recognition service, which can't be had here: an
 * HTTPS server on the JDK's HTTP server, with a certificate of its own made by the JDK's keytool.
 * It answers the recognition request ({"Data": Base64 of the recording, ...}) as the service does,
 * {"Response":{"RequestId","Result","AudioDuration"}}, where Result is what the recording holds:
 * the recorder stand-in (QCloudMp3Recorder) records the words said as UTF-8 text over silence (zero
 * bytes), so silence alone gives an empty Result. A request without
 * data gets {"Response":{"Error":{"Code","Message"},"RequestId"}}. It also answers the speech
 * synthesis request (a form with Action=TextToVoice, Text, SessionId, ...) as that service does,
 * {"Response":{"Audio","SessionId","RequestId"}}, where Audio is Base64 of the audio the TTS stand-in
 * makes from Text (LongTextTtsController.audioOf). The app's wrapper reaches it when the system
 * property qcloud.asr.host (for synthesis qcloud.tts.host) names host(); the client trusts it
 * through clientSocketFactory(), or through trustStore() as the JDK's trust store.
 */
package standin.speech;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.tencent.qcloudtts.LongTextTTS.LongTextTtsController;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Serves recognition and synthesis from one handler on one loopback port, and uses one self-signed
 * PKCS12 key store both as its server key and as the client's trust material. start must run
 * before host, the trust helpers or stop.
 */
public class OneSentenceServer {
    private static final char[] PASSWORD = "standin".toCharArray();
    /** Bytes of recording a second, as the recorder stand-in counts them. */
    private static final int BYTES_PER_SECOND = 2000;

    private final HttpsServer server;
    private final KeyStore keyStore;
    private final File store;

    private OneSentenceServer(HttpsServer server, KeyStore keyStore, File store) {
        this.server = server;
        this.keyStore = keyStore;
        this.store = store;
    }

    /** Starts on a free loopback port, keeping its certificate in folder. */
    public static OneSentenceServer start(File folder) throws IOException, GeneralSecurityException, InterruptedException {
        folder.mkdirs();
        File store = new File(folder, "speech.p12");
        if (!store.exists()) {
            String keytool = System.getProperty("java.home") + "/bin/keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-keyalg", "RSA", "-alias", "speech", "-dname", "CN=127.0.0.1",
                    "-ext", "san=ip:127.0.0.1", "-validity", "30", "-storetype", "PKCS12", "-keystore", store.getPath(),
                    "-storepass", new String(PASSWORD)).inheritIO().start();
            if (p.waitFor() != 0) throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        OneSentenceServer speech = new OneSentenceServer(server, keyStore, store);
        server.createContext("/", speech::handle);
        server.start();
        return speech;
    }

    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** A socket factory that trusts this server's certificate. */
    public SSLSocketFactory clientSocketFactory() throws GeneralSecurityException {
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        return tls.getSocketFactory();
    }

    /** Makes this server's certificate the JDK's trust store (for clients that build their own TLS, as OkHttp does). */
    public void trustStore() {
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Unlike the real cloud API, which rejects a request without a valid signed Authorization
     * header, this handler ignores every header, the path and the method, and tells the two
     * services apart only by whether the body starts with a JSON brace.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject response = new JsonObject();
        response.addProperty("RequestId", UUID.randomUUID().toString());
        Map<String, String> form = new HashMap<>();
        if (!text.startsWith("{")) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        JsonObject request = form.isEmpty() ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        if ("TextToVoice".equals(form.get("Action")) && form.get("Text") != null) {
            response.addProperty("Audio", Base64.getEncoder().encodeToString(LongTextTtsController.audioOf(form.get("Text"))));
            response.addProperty("SessionId", form.getOrDefault("SessionId", ""));
        } else if (request.has("Data")) {
            byte[] recording = Base64.getDecoder().decode(request.get("Data").getAsString());
            response.addProperty("Result", new String(recording, StandardCharsets.UTF_8).replace("\0", ""));
            // The duration comes from the byte count, not from decoded audio: 5000 bytes give 5000
            // * 1000 / 2000 = 2500 milliseconds.
            response.addProperty("AudioDuration", recording.length * 1000L / BYTES_PER_SECOND);
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("Code", "InvalidParameter");
            error.addProperty("Message", form.isEmpty() ? "no audio data" : "no text");
            response.add("Error", error);
        }
        JsonObject body = new JsonObject();
        body.add("Response", response);
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}

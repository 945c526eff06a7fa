package tata.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** What the route tests share: a backend stand-in of their own for each test, and form posts to it. */
final class StandIn extends ExternalResource {

    /**
     * Set in before(). Tests also reach through it to the server's own calls (tables, issued
     * codes, proxy) to read or change state that no endpoint exposes.
     */
    TataServer server;

    @Override
    protected void before() throws IOException {
        server = TataServer.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** POSTs the form (name, value, ...) to path, as the app does, and returns the JSON answer. */
    JsonObject post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        // kv is read in name/value pairs, so an odd count fails on kv[i + 1]. For example, ("a",
        // "1", "b", "x y") becomes a=1&b=x+y, because URLEncoder writes a space as '+'.
        for (int i = 0; i < kv.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(kv[i], "UTF-8")).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // A status other than 200 fails the test here, before the body is read. getInputStream
        // would throw on an error status anyway.
        assertEquals(200, c.getResponseCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            // read blocks until it has at least one byte or reaches the end, where it returns -1,
            // so "> 0" stops only at the end of the body.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        // The answer must be a JSON object; an array or a bare value makes getAsJsonObject throw.
        return JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
    }
}

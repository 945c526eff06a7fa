/*
 * Drives the app's request helpers under Robolectric against one TataServer started for the whole
 * class. The server's URL goes into the ServerUrl system property, and the tests expect requests
 * written for the app's real hosts to arrive at that server. Each test fires an asynchronous
 * request whose callback stores its result in an AtomicReference. await then pumps the main looper
 * until that reference fills or ten seconds pass. Every test shares the server and the property,
 * so a test that changes the property must put it back.
 */
package com.example.yjf.tata.utils;

import android.app.Application;
import android.os.Looper;

import com.example.yjf.tata.utils.net.RequestCallBack;
import com.example.yjf.tata.utils.net.ServerUrl;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import tata.server.TataServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's request path (HttpUtils, the OkHttpUtils stand-in) against the backend stand-in, via the tata.server setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpUtilsTest {

    /**
     * Static because JUnit's class-level hooks are static. It lives from startServer to
     * stopServer, and the upload test also reads it directly to inspect a table.
     */
    private static TataServer server;

    /** Shaped like the callers' beans: code + data.list of rows. */
    public static class ProductsBean {
        /**
         * The field names mirror the response's keys (code, data.list[].title), which the
         * assertions read back through them.
         */
        int code;
        Data data;

        static class Data {
            List<Row> list;
        }

        static class Row {
            String title;
            String type;
        }
    }

    /** Shaped like TokenBean (Qiniu/tokennew). */
    public static class TokenBean {
        /**
         * Only content.token is read. It is handed to UploadManager.put as the upload token.
         */
        int code;
        Content content;

        static class Content {
            String token;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Order matters: the property holds the server's URL before any request is built, and
        // pointQiniu runs before the upload test creates its UploadManager.
        server = TataServer.start();
        System.setProperty(ServerUrl.PROPERTY, server.url());
        server.pointQiniu();
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before the server stops, so the property never names a server that is already
        // down once this class ends.
        System.clearProperty(ServerUrl.PROPERTY);
        server.stop();
    }

    @Test
    public void postReachesTheStandInAndParsesTheBeanOnTheMainThread() {
        Map<String, String> params = new HashMap<>();
        params.put("pager", "1");
        params.put("pageSize", "3");
        AtomicReference<ProductsBean> got = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        // pager and pageSize ask for page 1 with 3 rows, which the size assertion below checks.
        // into records both the bean and the thread that delivered it.
        HttpUtils.postHttpMessage("http://api.travel-app.example:99/api/Homeproduct/index", params, ProductsBean.class, into(got, thread));
        await(got);
        // The callback must come on the main thread. await runs it there by idling the main
        // looper, so a delivery on any other thread would show here as a different Thread.
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        assertEquals(1, got.get().code);
        assertEquals(3, got.get().data.list.size());
        assertEquals("冰雪大世界", got.get().data.list.get(0).title);
    }

    @Test
    public void aPathWithNoRouteEndsInRequestError() {
        AtomicReference<String> error = new AtomicReference<>();
        // The path has no route on the server, so the helper must end in requestError.
        // requestSuccess throws if it is ever reached.
        HttpUtils.postHttpMessage("http://api.app.example:99/api/No/such_path", new HashMap<String, String>(), ProductsBean.class,
                new RequestCallBack<ProductsBean>() {
                    @Override
                    public void requestSuccess(ProductsBean json) {
                        throw new AssertionError("no route, no success");
                    }

                    @Override
                    public void requestError(String errorMsg, int errorType) {
                        error.set(errorMsg);
                    }
                });
        await(error);
        // The exact text passed to requestError is compared, so changing that message in the
        // helper breaks this test.
        assertEquals("服务器内部错误", error.get());
    }

    @Test
    public void okHttpUtilsStandInPostsTheFormToo() {
        AtomicReference<String> body = new AtomicReference<>();
        // Calls OkHttpUtils directly rather than through HttpUtils, and checks the raw response
        // string.
        OkHttpUtils.post().url("http://api.travel-app.example:99/api/Timuseruig/getIMSig")
                .addParams("user_id", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onResponse(String response) {
                        body.set(response);
                    }
                });
        await(body);
        // The body doubles as the failure message, so a wrong answer shows what came back. The
        // signature is expected to carry user_id 1.
        assertTrue(body.get(), body.get().contains("standin-sig-1"));
    }

    @Test
    public void qiniuUploadWithTheIssuedTokenIsStoredByTheStandIn() {
        AtomicReference<TokenBean> token = new AtomicReference<>();
        // Step one fetches an upload token from the server. The put below cannot start until await
        // has it.
        HttpUtils.postHttpMessage("http://api.shop.example:99/api/Qiniu/tokennew", new HashMap<String, String>(), TokenBean.class,
                into(token, new AtomicReference<>()));
        await(token);
        AtomicReference<ResponseInfo> info = new AtomicReference<>();
        // Uploads the bytes under a fixed key. The completion handler keeps only the ResponseInfo.
        new UploadManager().put("photo".getBytes(), "test/photo1.jpg", token.get().content.token,
                (key, responseInfo, response) -> info.set(responseInfo), null);
        await(info);
        assertTrue(info.get().toString(), info.get().isOK());
        // Reads the server's uploads table directly. Row 0 must be this upload, which holds
        // because no other test in this class uploads.
        assertEquals("test/photo1.jpg", server.table("uploads").get(0).get("key").getAsString());
    }

    @Test
    public void theSettingSwapsOnlyTheHost() {
        // Each case keeps the path, the query and the doubled slash verbatim and replaces only the
        // scheme, host and port. The third case shows a URL with no path gaining a single slash
        // before its query.
        assertEquals(server.url() + "/tt/red/redPay.do?a=1", ServerUrl.of("http://203.0.113.10:8082/tt/red/redPay.do?a=1"));
        assertEquals(server.url() + "/api//index/version", ServerUrl.of("http://api.travel-app.example:99/api//index/version"));
        assertEquals(server.url() + "/?city=哈尔滨 市", ServerUrl.of("http://h5.service.example?city=哈尔滨 市"));
        // Cleared to check the unset case. The finally block restores it, since other tests in the
        // class still need their requests sent to the server.
        System.clearProperty(ServerUrl.PROPERTY);
        try {
            // unset: where the code says
            assertEquals("http://api.app.example:99/api/Home/praise", ServerUrl.of("http://api.app.example:99/api/Home/praise"));
        } finally {
            System.setProperty(ServerUrl.PROPERTY, server.url());
        }
    }

    /** A callback that hands the bean to got and the thread it came on to thread; an error fails the test. */
    private static <T> RequestCallBack<T> into(AtomicReference<T> got, AtomicReference<Thread> thread) {
        // thread is set before got because await stops as soon as got is non-null. This order
        // keeps the thread in place by the time got turns non-null, whichever thread runs the
        // callback.
        return new RequestCallBack<T>() {
            @Override
            public void requestSuccess(T json) {
                thread.set(Thread.currentThread());
                got.set(json);
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // Throws with the helper's message, so an error is not mistaken for a slow reply.
                throw new AssertionError(errorMsg);
            }
        };
    }

    private static void await(AtomicReference<?> ref) {
        // Polls until the reference is set or 10000 ms pass. Each round idles the main looper so
        // that callbacks posted there run, then sleeps 20 ms to let network threads progress. A
        // callback that stores null looks the same as no answer and ends in the assertion below.
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertNotNull("no answer within 10 s", ref.get());
    }
}

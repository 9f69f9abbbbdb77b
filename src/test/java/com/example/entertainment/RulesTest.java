/*
 * Checks the layers the screen tests rest on, calling them directly rather than through screens.
 * Result.Deserializer is run with Gson, LiveDataCallAdapterFactory is run through Retrofit against
 * the shared server, a closed port and a local 204 server, and CacheClearManager is run on the
 * app's cache folders. Probe gives one endpoint the server serves and one it does not, and answer
 * subscribes to a LiveData and waits for its first value.
 */
package com.example.entertainment;

import static com.example.entertainment.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.example.entertainment.di.AppExecutors;
import com.example.entertainment.di.LiveDataCallAdapterFactory;
import com.example.entertainment.di.Resource;
import com.example.entertainment.di.Status;
import com.example.entertainment.home.HomeListBean;
import com.example.entertainment.home.HomeRepository;
import com.example.entertainment.home.HomeService;
import com.example.entertainment.home.HomeTitleBean;
import com.example.entertainment.mine.CacheClearManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.util.Collections;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The rules the jobs rest on: reading replies, mapping HTTP and network errors, and the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Capturing the type through an anonymous TypeToken subclass keeps the HomeListBean argument,
     * which erasure would drop from a plain class literal.
     */
    private static final Type LIST = new TypeToken<Result<HomeListBean>>() { }.getType();

    /**
     * The list method posts a JSON body to the index endpoint. The missing method posts to a path
     * the test expects a 404 from.
     */
    interface Probe {
        @POST("/api/index/index")
        LiveData<Result<HomeListBean>> list(@Body Map<String, Object> body);

        @POST("/api/none")
        LiveData<Result<HomeListBean>> missing();
    }

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Registers Result.Deserializer for Result, giving it a plain Gson of its own.
     */
    private static Gson gson() {
        return new GsonBuilder().registerTypeAdapter(Result.class, new Result.Deserializer(new Gson())).create();
    }

    @Test
    public void deserializerReadsDataOnlyFromSuccessfulObjectReplies() {
        Result<HomeListBean> ok = gson().fromJson("{\"code\":1,\"msg\":\"ok\",\"data\":{\"next\":1,\"news\":[{\"id\":7,\"title\":\"t\"}]}}", LIST);
        assertTrue(ok.isSuccessful());
        assertEquals(1, ok.data.getNext());
        assertEquals(7, ok.data.getNews().get(0).getId());

        Result<HomeListBean> failed = gson().fromJson("{\"code\":0,\"msg\":\"新闻不存在\",\"data\":null}", LIST);
        assertFalse(failed.isSuccessful());
        assertEquals("新闻不存在", failed.msg);
        assertNull(failed.data);

        // A reply without data, or with data as an array, leaves data null even when the code
        // means success.
        assertNull(gson().<Result<HomeListBean>>fromJson("{\"code\":1,\"msg\":\"ok\"}", LIST).data);
        assertNull(gson().<Result<HomeListBean>>fromJson("{\"code\":1,\"msg\":\"ok\",\"data\":[]}", LIST).data);
    }

    /**
     * Builds a client on the given base URL that uses the Gson above, with the LiveData call
     * adapter, so that interface methods return LiveData.
     */
    private static Retrofit retrofit(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson()))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build();
    }

    private static Probe probe(String baseUrl) {
        return retrofit(baseUrl).create(Probe.class);
    }

    /**
     * A no-op observer registered with observeForever keeps the LiveData active. The method then
     * waits for the first value and returns it.
     */
    private static Result<HomeListBean> answer(LiveData<Result<HomeListBean>> call) {
        call.observeForever(result -> { });
        waitFor("reply", () -> call.getValue() != null);
        return call.getValue();
    }

    @Test
    public void callAdapterMapsHttpAndNetworkErrorsToMessages() throws Exception {
        String server = System.getProperty("server.url");
        // A cid the server cannot read as a number is expected to come back as the busy-server
        // message.
        Result<HomeListBean> busy = answer(probe(server).list(Collections.singletonMap("cid", "not a number")));
        assertEquals("服务器繁忙", busy.msg);
        assertFalse(busy.isSuccessful());

        // An unknown path gives the HTTP reason phrase as the message.
        assertEquals("Not Found", answer(probe(server).missing()).msg);

        int closedPort;
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening there.
        // A call to that port then fails to connect and must map to the network-error message.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        URI address = URI.create(server);
        Result<HomeListBean> offline = answer(probe("http://" + address.getHost() + ":" + closedPort).missing());
        assertEquals("网络异常", offline.msg);
        assertFalse(offline.isSuccessful());
    }

    @Test
    public void successWithoutBodyIsAnError() throws Exception {
        // A JDK HttpServer on a loopback ephemeral port answers every path with 204, and the
        // length -1 means no body is sent.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            HomeService service = retrofit("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort())
                    .create(HomeService.class);
            LiveData<Resource<HomeTitleBean>> titles = new HomeRepository(new AppExecutors(), service).getHomePageData();
            titles.observeForever(resource -> { });
            // The repository's data starts as LOADING, so the test waits for it to settle. A
            // successful status with no body must end as ERROR with the busy-server message.
            waitFor("reply", () -> titles.getValue().status != Status.LOADING);
            assertEquals(Status.ERROR, titles.getValue().status);
            assertEquals("服务器繁忙", titles.getValue().message);
        } finally {
            // Stops the local server with no delay, even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void cacheSizeIsToldInUnitsAndClearingEmptiesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File folder = new File(context.getCacheDir(), "images");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "a.png"))) {
            out.write(new byte[1536]);
        }
        // 1536 bytes inside a subfolder of the cache folder is 1536 / 1024 = 1.5, shown as
        // "1.5KB".
        assertEquals("1.5KB", CacheClearManager.getTotalCacheSize(context));
        try (FileOutputStream out = new FileOutputStream(new File(context.getExternalCacheDir(), "b.tmp"))) {
            out.write(new byte[1024 * 1024]);
        }
        // Adding 1 MiB in the external cache gives 1,050,112 bytes in total, which is about 1.0015
        // MB and is shown as "1MB". Both cache folders are therefore counted, and the figure is
        // shortened to fewer than three decimals.
        assertEquals("1MB", CacheClearManager.getTotalCacheSize(context));
        CacheClearManager.clearAllCache(context);
        assertEquals("0B", CacheClearManager.getTotalCacheSize(context));
        // Clearing leaves no entries in the cache folder, including the images folder itself.
        assertEquals(0, context.getCacheDir().listFiles().length);
    }
}

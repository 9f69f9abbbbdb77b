package com.example.entertainment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.navigation.androidx.AwesomeFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the news-server stand-in (stubs/server) once per JVM and points server.url at it, and
 * drives the app: network replies arrive on other threads, so tests wait for them in bounded loops.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Starts the server on a free port, or again on its port after stopServer.
     */
    public static synchronized void startServer() throws Exception {
        String running = System.getProperty("server.url");
        int port;
        if (running == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        } else if (ProcessHandle.current().children().anyMatch(AppTestSupport::isServer)) {
            return;
        } else {
            port = URI.create(running).getPort();
        }
        new File("target").mkdirs();
        Process process = new ProcessBuilder("python3", "stubs/server/news_server.py", String.valueOf(port), "stubs/server/news.json")
                .redirectErrorStream(true).redirectOutput(new File("target/news_server.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        for (int i = 0; ; i++) {
            try (Socket ignored = new Socket(host, port)) {
                break;
            } catch (java.io.IOException e) {
                if (i > 200 || !process.isAlive()) {
                    throw new IllegalStateException("news server did not start; see target/news_server.log", e);
                }
                Thread.sleep(50);
            }
        }
        System.setProperty("server.url", "http://" + host + ":" + port);
    }

    private static boolean isServer(ProcessHandle process) {
        return process.info().commandLine().orElse("").contains("news_server.py");
    }

    /**
     * Stops the server, so requests fail with a network error until startServer runs.
     */
    public static void stopServer() {
        ProcessHandle.current().children().filter(AppTestSupport::isServer).forEach(process -> {
            process.destroy();
            process.onExit().join();
        });
    }

    public static void loadMore(SmartRefreshLayout layout) {
        waitFor("refresh layout at rest", () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            return layout.getState() == RefreshState.None;
        });
        layout.autoLoadMore();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Once the list has loaded, loads more with the server stopped, checks that the failure is told
     * once, and starts the server again.
     */
    public static void loadMoreOffline(SmartRefreshLayout layout) throws Exception {
        waitFor("list loaded", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        stopServer();
        int toasts = ShadowToast.shownToastCount();
        loadMore(layout);
        waitFor("network error", () -> ShadowToast.shownToastCount() > toasts);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        startServer();
    }

    /**
     * Runs the main looper until the condition holds, for at most 20 seconds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // views or data not there yet
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits, letting the main looper's clock run, until text shows under root (for delayed UI).
     */
    public static void waitForText(View root, String text) {
        waitFor(text, () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            return findText(root, text) != null;
        });
    }

    /**
     * The shown view under root whose text is exactly text, or null.
     */
    public static TextView findText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The screen on top of the selected tab's navigation stack.
     */
    public static AwesomeFragment topFragment(FragmentActivity activity) {
        Fragment tabs = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        for (Fragment navigation : tabs.getChildFragmentManager().getFragments()) {
            if (!navigation.isHidden()) {
                List<Fragment> stack = navigation.getChildFragmentManager().getFragments();
                return (AwesomeFragment) stack.get(stack.size() - 1);
            }
        }
        throw new AssertionError("no tab shown");
    }

    /**
     * Starts the app with the first-run agreement accepted or not (null: as stored), and waits for
     * the main screen.
     */
    public static MainActivity startMain(Boolean agreed) {
        if (agreed != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE)
                    .edit().putBoolean("isFirst", !agreed).commit();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        waitFor("welcome list", () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return findText(decor, "首页") != null;
        });
        return activity;
    }
}

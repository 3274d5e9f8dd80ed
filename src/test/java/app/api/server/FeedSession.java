package app.api.server;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.api.TokenRegistrar;
import app.base.core.user.session.Session;
import app.config.HostConfig;

/** A local feed server with the app's feed host pointed at it and the user's token registered, for the news tests. */
public final class FeedSession {
    private FeedSession() {
    }

    public static FeedApiServer open() throws Exception {
        FeedApiServer server = FeedApiServer.start();
        HostConfig.INSTANCE.setHost(server.url());
        TokenRegistrar.attempts.set(0);
        TokenRegistrar.registering.set(false);
        Session.INSTANCE.setCurrent(null);
        TokenRegistrar.tryRegister(1);
        await(() -> Session.INSTANCE.getCurrent() != null);
        return server;
    }

    public static void close(FeedApiServer server) {
        ShadowLooper.idleMainLooper();
        Session.INSTANCE.setCurrent(null);
        server.stop();
        HostConfig.INSTANCE.setHost(null);
    }

    /** Lets the server answer and the main looper run (50 ms a step) until done, for at most about 3 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }
}

package com.home.vod.activity;

import android.widget.ImageView;

import com.home.apisdk.APIUrlConstant;

import org.junit.After;
import org.junit.Before;

import apiserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API stand-in on a free port for each test and points the app at it.
 */
public abstract class StandInTest {
    protected ApiServer server;

    @Before
    public void startStandIn() throws Exception {
        server = new ApiServer(0);
        APIUrlConstant.BASE_URL = "http://localhost:" + server.getPort() + "/";
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /** Runs the main looper until Glide, which loads on its own threads, has put an image into the view. */
    protected static void waitForImage(ImageView image) throws InterruptedException {
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());
    }
}

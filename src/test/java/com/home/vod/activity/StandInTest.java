package com.home.vod.activity;

import com.home.apisdk.APIUrlConstant;

import org.junit.After;
import org.junit.Before;

import apiserver.ApiServer;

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
}

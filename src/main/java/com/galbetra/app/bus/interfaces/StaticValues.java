package com.galbetra.app.bus.interfaces;

/**
 * Values shared by the network layer: the app name sent with the .ashx requests and the server
 * address, which is read from the system property zct.server at each use.
 */
public class StaticValues {

    private static String appName = "";

    public static void setAppName(String name) {
        appName = name;
    }

    public static String getAppName() {
        return appName;
    }

    public static String getServer() {
        return System.getProperty("zct.server", "http://127.0.0.1:8182");
    }
}

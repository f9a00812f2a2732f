package com.galbetra.app.bus.net.connection.galbetraApi;

import android.content.Context;

import com.galbetra.androidapi.util.DebugUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.interfaces.StaticValues;
import com.galbetra.app.bus.net.dataParser.BaseParser;
import com.galbetra.app.bus.util.APNManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/**
 * Base for the app server's .ashx requests. url starts at the server's /app/ path and
 * subclasses append a path and query in their constructor, fetch with getWebContent and keep a
 * parser. The identity values are read from the prefs when the object is built.
 */
public abstract class BaseNetwork {

    protected String params_MID = "MID=";

    protected String params_APP = "APP=";

    protected String params_VER = "VER=";

    protected String params_APIVER = "APIVER=";

    protected String params_PNO = "PNO=";

    protected String params_CITYMD5 = "CITYMD5=";

    protected String params_Area = "Area=";

    protected String params_Noticeid = "Noticeid=";

    protected String params_Sign = "Sign=";

    /** Server user id from the first start. */
    protected String MID;

    protected String APP;

    protected String VER;

    protected String PNO;

    /** valid_md5 of the city list last received. */
    protected String CITY_MD5;

    /** Id of the newest notice already received. */
    protected String Noticeid;

    public String url;

    public Context context;

    public boolean isShowErr;

    public BaseParser parser;

    public BaseNetwork(Context context, boolean isShowErr) {
        this.context = context;
        this.isShowErr = isShowErr;
        this.url = StaticValues.getServer() + "/app/";
        MID = SharedPreUtil.getStringValue(context, "sha_mid", "0");
        APP = StaticValues.getAppName();
        VER = SharedPreUtil.getStringValue(context, "sha_version_name", "0");
        PNO = SharedPreUtil.getStringValue(context, "sha_sim", "");
        CITY_MD5 = SharedPreUtil.getStringValue(context, "sha_md5", "");
        Noticeid = String.valueOf(SharedPreUtil.getIntValue(context, "latest_noticeid", 0));
    }

    /**
     * @return the parsed result, or null when no stream came back
     */
    public abstract Object getData();

    /**
     * -1 means no parser, i.e. the request returned no stream.
     */
    public int getSuccess() {
        return parser != null ? parser.getSuccess() : -1;
    }

    public String getInfo() {
        return parser != null ? parser.getMessage() : "";
    }

    /**
     * GET url; the caller closes the stream. Null on any failure or a status other than 200.
     */
    public InputStream getWebContent(String charset) {
        try {
            URL nURL = new URL(url);
            DebugUtil.printDebugInfo("url--->" + url);
            HttpURLConnection urlCon;
            APNManager manager = new APNManager(context);
            if (manager.isWapNetwork()) {
                urlCon = (HttpURLConnection) nURL.openConnection(new Proxy(Proxy.Type.HTTP,
                        new InetSocketAddress(manager.getProxy(), manager.getProxyPort())));
            } else {
                urlCon = (HttpURLConnection) nURL.openConnection();
            }
            urlCon.setRequestMethod("GET");
            urlCon.setRequestProperty("Accept-Charset", charset);
            urlCon.setConnectTimeout(20 * 1000);
            urlCon.setReadTimeout(20 * 1000);
            if (urlCon.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return urlCon.getInputStream();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * GET url with params (a query string such as "Area=xiamen") appended.
     */
    public InputStream getWebContent(String charset, String params) {
        if (params != null && params.length() > 0) {
            url += (url.indexOf('?') < 0 ? "?" : "&") + params;
        }
        return getWebContent(charset);
    }
}

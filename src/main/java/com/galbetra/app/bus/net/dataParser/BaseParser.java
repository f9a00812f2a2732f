package com.galbetra.app.bus.net.dataParser;

import android.content.Context;

import com.galbetra.androidapi.util.DebugUtil;

import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * Reads the whole body in the constructor. The envelope is {success, message, result}; success
 * and message are read here, and subclasses map the RESULT value in parseData. With isGzip a body
 * that starts with the gzip magic bytes is inflated first (a stream already inflated by the
 * network class is read as it is).
 */
public abstract class BaseParser {

    protected final String RESULT = "result";

    protected Context context;

    protected String data;

    protected boolean isGzip;

    private int success = -1;

    private String message = "";

    public BaseParser(Context context, InputStream is, boolean isGzip) {
        this.context = context;
        this.isGzip = isGzip;
        InputStream in = is;
        try {
            if (isGzip && !(is instanceof GZIPInputStream)) {
                in = new BufferedInputStream(is);
                in.mark(2);
                int b1 = in.read();
                int b2 = in.read();
                in.reset();
                if (b1 == 0x1f && b2 == 0x8b) {
                    in = new GZIPInputStream(in);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            data = new String(out.toByteArray(), "UTF-8");
            JSONObject json = new JSONObject(data);
            success = json.optInt("success", -1);
            message = json.optString("message", "");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }

    protected abstract Object parseData();

    /**
     * Parses the result and prints the raw body in debug builds. Returns null when the body could
     * not be read.
     */
    public Object parseAndPrintData() {
        if (data == null) {
            return null;
        }
        DebugUtil.printDebugInfo(getClass().getSimpleName() + "--->" + data);
        return parseData();
    }

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}

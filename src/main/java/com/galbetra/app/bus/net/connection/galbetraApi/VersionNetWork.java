/*
 * Asks Version.ashx for the newest version, sending the app name and installed version name. The
 * request runs in the constructor, so building the object blocks on the network.
 */
package com.galbetra.app.bus.net.connection.galbetraApi;

import android.content.Context;

import com.galbetra.app.bus.model.galbetra.Version;
import com.galbetra.app.bus.net.dataParser.galbetraApi.VersionParser;

import java.io.InputStream;

/**
 * The newest published version for this app and platform.
 */
public class VersionNetWork extends BaseNetwork {

    public VersionNetWork(Context context, boolean isShowErr) {
        super(context, isShowErr);
        // VER is the stored version name, or "0" when none was saved.
        url += "Version.ashx?" + params_APP + APP + "&" + params_VER + VER + "&platform=android";
        InputStream in = getWebContent("UTF-8");
        if (in != null) {
            parser = new VersionParser(this.context, in, isShowErr);
        }
    }

    @Override
    public Version getData() {
        // Null when no stream came back or the body could not be read; getSuccess gives the
        // server's status.
        return parser != null ? (Version) parser.parseAndPrintData() : null;
    }
}

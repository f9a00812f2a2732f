/*
 * Downloads a bus-data payload from a caller-given URL and parses it into BusData with
 * BusDBDataParser. As in the busApi classes, the request runs inside the constructor and getData
 * only parses the result.
 */
package com.galbetra.app.bus.net.connection;

import android.content.Context;

import com.galbetra.app.bus.model.bus.BusData;
import com.galbetra.app.bus.net.connection.galbetraApi.BaseNetwork;
import com.galbetra.app.bus.net.dataParser.busApi.BusDBDataParser;

import java.io.InputStream;

public class DownLoadDBNetWork extends BaseNetwork
{

	public DownLoadDBNetWork(Context context, String url, String paramName,
			boolean isShowErr) {
		super(context, isShowErr);
		this.url = url;
		// Uses a two-argument getWebContent from BaseNetwork that also takes paramName; a null
		// stream leaves parser null.
		InputStream in = getWebContent("UTF-8", paramName);
		if (in != null) {
			parser = new BusDBDataParser(this.context, in, this.isShowErr);
		}
	}

	@Override
	public BusData getData() {
		// Null when the download produced no stream; otherwise the parser's result is cast to
		// BusData.
		return parser != null ? (BusData) parser.parseAndPrintData() : null;
	}

}

/*
 * Fetches content from one URL fixed at construction, either by GET over HttpURLConnection (with
 * or without an Authorization header) or by a form-encoded POST through the Apache client, and
 * also sends standalone form posts to a separate address. Both GET paths open their connection
 * through checkNetType, which uses the system default proxy when the mobile network is active.
 * Failures and non-200 responses give null instead of throwing. The GET paths can report errors
 * with a toast posted on the UI thread of the Activity passed as context. Each POST builds its own
 * client and shuts down its connection manager in finally.
 */
package com.galbetra.androidapi.net;

import android.app.Activity;
import android.content.Context;
import android.net.Proxy;

import com.galbetra.androidapi.util.DebugUtil;
import com.galbetra.androidapi.util.SystemUtil;
import com.galbetra.androidapi.util.ToastUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class GalbetraBaseNetwork{
	
	private static final String AUTH_KEY = "Authorization";
	private static final String METHOD_GET = "GET";
	
	/**
	 * When true, getWebContent shows the error toast on exceptions and non-200 responses;
	 * getWebWithoutAuth shows it on exceptions whatever this flag says.
	 */
	private boolean isShowErr;
	private String url;
	/**
	 * showErr casts this to Activity, so with any other Context the toast is skipped and only the
	 * stack trace is printed.
	 */
	Context context;
	
	public GalbetraBaseNetwork(Context context, String url, boolean isShowErr) {
		this.url = url;
		this.context = context;
		this.isShowErr = isShowErr;
	}

	/**
	 * When the mobile network is active and a default proxy host is set, this connects through an
	 * HTTP proxy at that host and port; otherwise it connects directly. The incoming urlConn is
	 * only overwritten and returned.
	 */
	private HttpURLConnection checkNetType(URL url, HttpURLConnection urlConn, Context ctx) throws IOException{
		if (SystemUtil.isMobileActive(ctx)) {
            String proxyHost = Proxy.getDefaultHost();
            if (proxyHost == null) {
                urlConn = (HttpURLConnection) url.openConnection();
            } else {
                java.net.Proxy p;
                int port = Proxy.getDefaultPort();
                SocketAddress sa = new InetSocketAddress(
                        proxyHost, port);
                p = new java.net.Proxy(java.net.Proxy.Type.HTTP, sa);
                if(p != null) urlConn = (HttpURLConnection) url.openConnection(p);
            }
        } else {
            urlConn = (HttpURLConnection) url.openConnection();
        }
		return urlConn;
	}
	
	private void showErr() {
		// Toasts must be shown on the UI thread, so the call is posted through runOnUiThread.
		try {
			((Activity)context).runOnUiThread(new Runnable() {
				public void run() {
					ToastUtil.showToast(context, "网络错误");
				}
			});
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends params to the constructor URL as a UTF-8 form. On 200 the whole body is read into a
	 * string and returned as an in-memory stream, so it stays readable after the client is shut
	 * down in finally. Any other status, or any exception, returns null.
	 */
	protected InputStream getContentWithPOST(List<NameValuePair> params){
		InputStream is = null;
		HttpPost postRequest = new HttpPost(url.toString());
		DefaultHttpClient client = new DefaultHttpClient();
		try {
		    postRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		    HttpResponse response=client.execute(postRequest);
		    DebugUtil.printDebugInfo("发送错误请求responseCode:"+response.getStatusLine().getStatusCode());
			if(response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK){
				String uResponse = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
				is =  new ByteArrayInputStream(uResponse.getBytes());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, including after exceptions, and releases this call's client
			// connections.
			client.getConnectionManager().shutdown();
		}
		return is;
	}
	
	
	/**
	 * The token is sent unchanged as the Authorization header. On 200 this returns the live
	 * connection stream, which the caller must read and close; the connection itself is not
	 * disconnected here.
	 */
	protected InputStream getWebContent(String token) {
		HttpURLConnection urlConn = null;
		InputStream is = null;
		try {
			URL url = new URL(this.url);
			DebugUtil.printDebugInfo("url--->"+this.url);
			urlConn = checkNetType(url, urlConn, context);
			urlConn.setRequestProperty(AUTH_KEY, token);
			urlConn.setRequestMethod(METHOD_GET);
			// Only the connect phase is limited, to 20 seconds; no read timeout is set.
			urlConn.setConnectTimeout(20000);
			// The first getResponseCode sends the request; the second call on the next line
			// returns the cached code.
			DebugUtil.printDebugInfo("responeCode:" + urlConn.getResponseCode());
			if (urlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				is = urlConn.getInputStream();
			}else {
				if(isShowErr) showErr();
			}
		} catch (Exception e) {
			if(isShowErr) showErr();
			e.printStackTrace();
		}
		return is;
	}
	
	protected InputStream getWebWithoutAuth(){
		InputStream is = null;
		HttpURLConnection conn = null;
		try {
			URL mUrl = new URL(this.url);
			conn = checkNetType(mUrl, conn, context);
			conn.setRequestMethod(METHOD_GET);
			// The connect timeout is 60 seconds here, three times the one in getWebContent.
			conn.setConnectTimeout(60 * 1000);
			if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
				is = conn.getInputStream();
			}
		} catch (Exception e) {
			showErr();
			e.printStackTrace();
		}
		return is;
	}
	
	/**
	 * Posts to the info address instead of the constructor URL. The response body is only logged,
	 * exceptions are printed, and nothing is returned.
	 */
	protected void sendInfo(String info, List<NameValuePair> params,boolean isStart) {
		HttpPost postRequest = new HttpPost(info);
		DefaultHttpClient mClient = new DefaultHttpClient();
		try {
		    postRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		    // When isStart is true, connection setup is capped at 2500 ms; otherwise the client's
		    // default applies.
		    if(isStart)
		    	mClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 2500);
		    HttpResponse response = mClient.execute(postRequest);
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
				String uResponse = EntityUtils.toString(response.getEntity());
				DebugUtil.printDebugInfo("send = "+uResponse);
			}else {
				DebugUtil.printDebugInfo("运行记录返回httpcode:"+response.getStatusLine().getStatusCode());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mClient.getConnectionManager().shutdown();
		}
	}
	
}

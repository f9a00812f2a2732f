/*
 * Base for the per-city bus API requests. The constructor takes the base URL and Authorization
 * value from City.api. Each subclass constructor then appends its own path and query to url, calls
 * one of the fetch helpers, and wraps the returned stream in a parser. getData, getInfo and
 * getSuccess only read that parser, so a failed request shows up as a null parser rather than an
 * exception. GET helpers return the live, possibly gzip-wrapped connection stream; POST helpers
 * buffer the body first.
 */
package com.galbetra.app.bus.net.connection.busApi;

import android.content.Context;

import com.galbetra.androidapi.secre.DES;
import com.galbetra.androidapi.util.DebugUtil;
import com.galbetra.app.bus.interfaces.ValueName;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.dataParser.BaseParser;
import com.galbetra.app.bus.util.APNManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public abstract class BaseBusNetwork implements ValueName
{
    /**
     * initData sets this to "Basic " followed by the DES result of city.api.auth; if there is no
     * city or api it stays empty and is still sent as the Authorization header.
     */
    protected String           AUTH_SECRET          = "";
    
    protected String           BASE_URL             = "";
    
    /**
     * Query-string prefixes with the '=' already included, so only the value needs to be appended.
     */
    protected String           params_sign          = "sign=";
    
    protected String           params_cityId        = "cityId=";
    
    protected String           params_userId        = "userId=";
    
    protected String           params_catagory      = "catagory=";
    
    protected String           params_pageSize      = "pageSize=";
    
    protected String           params_pageIndex     = "pageIndex=";
    
    protected String           ACCEPT_ENCODING      = "Accept-Encoding";
    
    /**
     * Used both as the Accept-Encoding request value and, case-insensitively, to test the
     * response's Content-Encoding.
     */
    protected String           GZIP                 = "gzip";
    
    public static final String METHOD_GET           = "GET";
    
    public static final String AUTH_KEY             = "Authorization";
    
    /**
     * Field initializers run in order, so url copies BASE_URL's current value of ""; changing
     * BASE_URL later does not change url, which is why initData assigns both.
     */
    public String              url                  = BASE_URL;
    
    public Context             context;
    
    public boolean             isShowErr;
    
    /**
     * Set by subclasses only when a stream was obtained; null tells getData, getInfo and
     * getSuccess that the request failed.
     */
    public BaseParser          parser;
    
    protected City             city;
    
    /**
     * initData runs before isShowErr is assigned; this works because initData does not read it.
     * Subclass fields are initialized only after this constructor returns.
     */
    public BaseBusNetwork(Context context, City city, boolean isShowErr)
    {
        this.context = context;
        this.city = city;
        initData();
        this.isShowErr = isShowErr;
    }
    
    /**
     * 打开连接，WAP网络时经由代理
     */
    private HttpURLConnection openConnection(URL url, HttpURLConnection urlCon,
            Context context) throws IOException
    {
        // The urlCon argument is always replaced, so callers can pass null. On a WAP network the
        // connection goes through the HTTP proxy host and port that APNManager reports.
        APNManager manager = new APNManager(context);
        if (manager.isWapNetwork())
        {
            urlCon = (HttpURLConnection) url.openConnection(new Proxy(
                    Proxy.Type.HTTP, new InetSocketAddress(
                            manager.getProxy(), manager.getProxyPort())));
        }
        else
        {
            urlCon = (HttpURLConnection) url.openConnection();
        }
        return urlCon;
    }
    
    /**
     * 处理获取不到包的情况，提示错误
     */
    private void handleError()
    {
    }
    
    /**
     * 程序运行打印处理后的数据
     * 
     * @return 返回的数据
     */
    public abstract Object getData();
   
    /**
     * Returns an empty string when no parser exists.
     */
    public String getInfo()
    {
        return parser != null ? parser.getMessage() : "";
    }
    
    /**
     * Returns -1 when no parser exists, so callers can tell a failed fetch from any value the
     * parser reports.
     */
    public int getSuccess()
    {
        return parser != null ? parser.getSuccess() : -1;
    }
    
    /**
     * 发送web请求
     * 
     * @return 返回InputStream 如果未成功 请求，则返回null
     * */
    public InputStream getWebContent(String charset)
    {
        try
        {
            URL nURL = new URL(url);
            HttpURLConnection urlCon = null;
            DebugUtil.printDebugInfo("url--->" + url);
            urlCon = openConnection(nURL, urlCon, this.context);
            urlCon.setRequestProperty(AUTH_KEY, AUTH_SECRET);
            urlCon.setRequestProperty(ACCEPT_ENCODING, GZIP);
            urlCon.setRequestMethod(METHOD_GET);
            urlCon.setConnectTimeout(20 * 1000);
            // The first getResponseCode call sends the request; the second call in the if below
            // reuses the stored status.
            DebugUtil.printDebugInfo("responeCode:" + urlCon.getResponseCode());
            if (urlCon.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
                // Only a declared gzip body is wrapped, so the caller always reads decompressed
                // bytes.
                if (GZIP.equalsIgnoreCase(urlCon.getContentEncoding()))
                {
                    GZIPInputStream gzin = new GZIPInputStream(
                            urlCon.getInputStream());
                    return gzin;
                }
                else
                {
                    InputStream in = urlCon.getInputStream();
                    return in;
                }
            }
            else
            {
                // A non-200 status falls through to return null; the error handler runs only when
                // isShowErr is set.
                if (isShowErr)
                {
                    handleError();
                }
            }
        }
        catch (Exception e)
        {
            if (isShowErr)
            {
                handleError();
            }
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Same GET flow as getWebContent, but it sends no Authorization header and uses a 60-second
     * connect timeout. A non-200 status returns null without calling handleError; on an exception
     * handleError runs whatever isShowErr says.
     */
    protected InputStream getWebWithoutAuth(String charset)
    {
        try
        {
            URL nURL = new URL(url);
            HttpURLConnection urlCon = null;
            urlCon = openConnection(nURL, urlCon, this.context);
            
            urlCon.setRequestMethod(METHOD_GET);
            urlCon.setRequestProperty(ACCEPT_ENCODING, GZIP);
            urlCon.setConnectTimeout(60 * 1000);
            
            if (urlCon.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
                
                if (GZIP.equalsIgnoreCase(urlCon.getContentEncoding()))
                {
                    GZIPInputStream gzin = new GZIPInputStream(
                            urlCon.getInputStream());
                    
                    return gzin;
                }
                else
                {
                    InputStream in = urlCon.getInputStream();
                    return in;
                }
            }
        }
        catch (Exception e)
        {
            handleError();
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * POSTs params as a UTF-8 form to url. On status 200 the whole body is copied into memory and
     * returned as a ByteArrayInputStream; otherwise, or on any exception, it returns null.
     */
    protected InputStream getContentWithPOST(List<NameValuePair> params)
    {
        
        HttpPost httpPost = new HttpPost(url.toString());
        DefaultHttpClient hc = new DefaultHttpClient();
        try
        {
            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            
            HttpResponse response = hc.execute(httpPost);
            response.getStatusLine().getStatusCode();
            if (response.getStatusLine().getStatusCode() == 200)
            {
                
                // Buffering here is what keeps the returned stream readable after the finally
                // block shuts down the connection manager.
                byte[] result = EntityUtils.toByteArray(response.getEntity());
                
                return new ByteArrayInputStream(result);
            }
        }
        catch (ClientProtocolException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            hc.getConnectionManager().shutdown();
        }
        return null;
        
    }
    
    /**
     * Public and repeatable; it resets url to the base URL, which drops any path a subclass has
     * already appended. When city or city.api is null it changes nothing.
     */
    public void initData()
    {
        if (city != null && city.api != null)
        {
            BASE_URL = city.api.url;
            url = BASE_URL;
            AUTH_SECRET = "Basic " + DES.Des(city.api.auth);
        }
    }
    
    /**
     * POSTs params to the given url (this parameter shadows the field) and reports nothing back.
     * On 200 the body is read and discarded; errors are only printed.
     */
    protected void sendInfo(final String url, List<NameValuePair> params,
            boolean isShort)
    {
        final HttpPost post = new HttpPost(url);
        DefaultHttpClient hc = new DefaultHttpClient();
        
        try
        {
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            if (isShort)
            {
                // 请求超时
                hc.getParams().setParameter("http.connection.timeout", 2500);
            }
            HttpResponse response = hc.execute(post);
            
            if (response.getStatusLine().getStatusCode() == 200)
            {
                // Reads the entity fully so that the body is consumed before the connection
                // manager is shut down.
                EntityUtils.toString(response.getEntity());
            }
            
        }
        catch (ClientProtocolException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            hc.getConnectionManager().shutdown();
        }
    }
}

/*
 * Single-method callback that receives a token string through Response.
 */
package com.galbetra.ZhangChengTongBus.interfaces;

/**
 * 处理tokenCallback
 */
public interface TokenCallBack {
    void Response(String token);
}

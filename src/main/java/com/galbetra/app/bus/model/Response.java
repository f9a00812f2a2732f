/*
 * Carries the request string and a message on top of the inherited base fields.
 */
package com.galbetra.app.bus.model;

/**
 * 从服务器端返回的处理结果
 */
public class Response extends BaseModel {
    public String request;
    public String message;
}

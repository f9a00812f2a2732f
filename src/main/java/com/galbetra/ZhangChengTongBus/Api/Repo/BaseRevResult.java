/*
 * Gson-filled envelope of each bus API reply, typed by the kind of result it carries.
 */
package com.galbetra.ZhangChengTongBus.Api.Repo;

/**
 * The bus API envelope {success, message, result}; success 1 means OK.
 */
public class BaseRevResult<T> {

    private int success;

    private String message;

    private T result;

    /**
     * Any value but 1 counts as failure, including 0 when the key is missing.
     */
    public boolean isSuccess() {
        return success == 1;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}

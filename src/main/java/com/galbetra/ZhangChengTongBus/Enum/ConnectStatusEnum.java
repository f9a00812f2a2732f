/*
 * Four Wi-Fi connection states, each holding a numeric code from 1 to 4.
 */
package com.galbetra.ZhangChengTongBus.Enum;

public enum ConnectStatusEnum {
    UnAvailable(1),  //wifi不可连接
    Available(2),  //wifi可连接
    Connected(3), //wifi已连接
    Online(4);  //wifi已授权

    ConnectStatusEnum(int i) {
        value = i;
    }

    int value = 1;
}

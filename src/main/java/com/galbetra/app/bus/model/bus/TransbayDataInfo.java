/*
 * Transfer step record with a type, station names, an order, positions, a hint text, and icon and
 * background values.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

public class TransbayDataInfo extends BaseModel {

    public String type; // 类型
    public String[] sta; // 站点
    public int order; // 顺序
    public String[] pos; // 位置
    public String transbayContent; // 提示语
    public int transIcon;
    public int transBackground;
}

/*
 * One transfer solution: its type, the transfer station's name and id, and the lines used. For
 * section queries it also holds two line groups with their texts and a sort field.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Solution extends BaseModel {
    public String type;
    public String switch_name;
    public int switch_id;
    public List<Line> line;
    public String sectionSort; // 区间查询排序字段
    public String strSection;
    public List<Line> section1;
    public List<Line> section2;
    public String strSection1;
    public String strSection2;
}

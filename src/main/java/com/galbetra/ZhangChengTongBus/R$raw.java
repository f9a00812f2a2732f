/*
 * Integer IDs for the app's four raw resources, type byte 0x07, entries 0 to 3.
 */
package com.galbetra.ZhangChengTongBus;

public final class R$raw {
	public static final int dingdong=0x7f070000;
    public static final int down=0x7f070001;
    public static final int shake_sound=0x7f070002;
    public static final int test=0x7f070003;
}

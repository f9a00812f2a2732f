/*
 * Names EstopHolder's two pages: Vertical is page 0, Horizontal page 1.
 */
package com.galbetra.ZhangChengTongBus.holder;

public enum EstopHolder$Pager { Vertical, Horizontal }

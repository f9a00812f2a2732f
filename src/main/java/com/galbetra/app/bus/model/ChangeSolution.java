/*
 * Holds a pair of transfer endpoints, from and to, that change() can swap in place.
 */
package com.galbetra.app.bus.model;

/**
 * 记录换乘临时起点终点
 */
public class ChangeSolution extends BaseModel {
	public ChangeStation from;
	public ChangeStation to;

	public ChangeSolution() {
	}

	public ChangeSolution(ChangeStation from, ChangeStation to) {
		this.from = from;
		this.to = to;
	}

	/**
	 * Swaps the endpoints through a temporary, so calling it twice restores the original order.
	 */
	public void change() {
		ChangeStation temp = from;
		from = to;
		to = temp;
	}
}

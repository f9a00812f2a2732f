/*
 * Holds one notice with its title, content and time string.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class NoticeList extends BaseModel{
	public String title;
	public String content;
	public String recordtime;
	
	
	public NoticeList(int noticeid,String category, String title, String content, String recordtime) {
		// id and category are not declared here; they come from BaseModel, so the constructor
		// fills inherited fields.
		this.id = noticeid;
		this.category = category;
		this.title = title;
		this.content = content;
		this.recordtime = recordtime;
	}
}

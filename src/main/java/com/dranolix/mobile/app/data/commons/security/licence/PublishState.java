/*
 * Publish states, each carrying a fixed numeric id, with a lookup that maps an id back to its
 * constant.
 */
package com.dranolix.mobile.app.data.commons.security.licence;

public enum PublishState {

	Private(0)
	, Public(1)
	, ToLicense(2)
	, NotVisible(3)
	, Custom(4)
	, NotDefine(99)
	;

	private final int id;
	
	private PublishState(int id) {
		this.id = id;
	}
	
	public final int getId() {
		return id;
	}
	
	/**
	 * Scans values() in order. A null id, or an id with no match such as 5, returns NotDefine, and
	 * 99 matches NotDefine directly.
	 */
	public final static PublishState getById(Integer id){
		if(id==null){
			return NotDefine;
		}
		PublishState[] list = PublishState.values();
		for(PublishState pState : list){
			if(pState.getId()==id.intValue()){
				return pState;
			}
		}
		return NotDefine;
	}
}

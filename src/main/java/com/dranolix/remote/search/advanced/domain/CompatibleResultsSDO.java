package com.dranolix.remote.search.advanced.domain;

/**
 * Number of results of an advanced search. An uncounted result holds 0.
 */
public class CompatibleResultsSDO {

	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public String toString() {
		return "CompatibleResultsSDO [count=" + count + "]";
	}
}

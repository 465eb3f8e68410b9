/*
 * Holds the start and end as raw strings, with no parsing or ordering check; either reads null
 * until set.
 */
package cn.belrotra.core.bean.detail;

/**
 * A date range: start and end.
 */
public class DateRange {

	private String start;
	private String end;

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}
}

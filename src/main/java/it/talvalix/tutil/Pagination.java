/*
 * Splits a string list into pages of pageSize items, numbered from 1: the constructor counts the
 * pages once, and getSubList clamps the start and end indexes for the requested page and returns
 * that slice.
 */
package it.talvalix.tutil;

import java.util.List;

/**
 *
 * divide la lista in pagine di lunghezza pageSize
 *
 */
public class Pagination {

	private List<String> list;
	private int pageSize;
	private int totalNumberOfPages;

	private int page;
	private int startIndex;
	private int endIndex;

	public Pagination(List<String> list, int pageSize) {
		this.list = list;
		this.pageSize = pageSize;
		countTotalNumberOfPages();
	}

	private void countTotalNumberOfPages() {
		// Rounds up: 10 items with pageSize 4 give 2 + 1 = 3 pages.
		totalNumberOfPages = list.size() / pageSize + ((list.size() % pageSize == 0) ? 0 : 1);
	}

	private void calculateIndex() {
		startIndex = pageSize * (page - 1);
		if (startIndex < 0)
			startIndex = 0;

		endIndex = startIndex + pageSize;
		if (endIndex > list.size())
			endIndex = list.size();
		// A page after the last one gives an empty list.
		if (startIndex > endIndex)
			startIndex = endIndex;
	}

	public List<String> getSubList(int page) {
		this.page = page;
		calculateIndex();
		// The slice is a view backed by list.
		return list.subList(startIndex, endIndex);
	}

	public int getTotalNumberOfPages() {
		return totalNumberOfPages;
	}

}

/*
 * Serializable, mutable holder for one page of a paged list: its elements, its page number and the
 * total page count. No rule links the three, so a null list or a number beyond totalPages is kept
 * as given.
 */
package pl.lorlaro.list;

import java.io.Serializable;
import java.util.List;

public class ListPage<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<T> elements;
	private int number;
	private int totalPages;

	/**
	 * Leaves elements null and both counts zero until the setters fill them.
	 */
	public ListPage() {
		super();
	}

	public ListPage(final List<T> elements, final int number, final int totalPages) {
		super();
		this.elements = elements;
		this.number = number;
		this.totalPages = totalPages;
	}

	public final List<T> getElements() {
		return elements;
	}

	public final void setElements(final List<T> elements) {
		this.elements = elements;
	}

	public final int getNumber() {
		return number;
	}

	public final void setNumber(final int page) {
		this.number = page;
	}

	public final int getTotalPages() {
		return totalPages;
	}

	public final void setTotalPages(final int totalPages) {
		this.totalPages = totalPages;
	}

}

package com.dranolix.mobile.app.gui.bookmarks.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;
import com.dranolix.mobile.app.service.bookmark.BookmarkService;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class BackgroundLoadBookmarks.
 * 
 * <ul>
 * <li>{@code extend } {@link AsyncTask }
 * <li>Operation in background to load bookmarks from DB</li>
 * </ul>
 * 
 */
public class BackgroundLoadBookmarks extends
		AsyncTask<Void, Void, List<BookmarkBean>> {

	private BookmarkService bookmarkService;
	private LoadBookmarkDbListener listBookmarkCreateListener;

	/**
	 * Instantiates a new background load bookmarks.
	 * 
	 * @param bookmarkService
	 *            the bookmark service
	 * @param listBookmarkCreateListener
	 *            the list bookmark create listener
	 */
	public BackgroundLoadBookmarks(
	        BookmarkService bookmarkService,
	        LoadBookmarkDbListener listBookmarkCreateListener) {
		super();
		this.listBookmarkCreateListener = listBookmarkCreateListener;
		this.bookmarkService = bookmarkService;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		/* To lock the orientation while loading */
		MainContext.lockCurrentOrientation();
	}

	@Override
	protected List<BookmarkBean> doInBackground(Void... param) {
		List<BookmarkBean> listResult = new ArrayList<>();
		// The service's list is passed to the listener exactly as returned, including an empty
		// list. No copy is made here.
		listResult = bookmarkService.getBookmarks();
		return listResult;
	}

	@Override
	protected void onPostExecute(List<BookmarkBean> listResult) {
		// Delivered on the main thread, so the listener can hand the list straight to an adapter.
		super.onPostExecute(listResult);
		/* Load completed */
		listBookmarkCreateListener.onBookmarkDbListCreate(listResult);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	/**
	 * The adapter keeps a reference to the list it is given, so later changes to that list show up
	 * in the displayed rows.
	 */
	public interface LoadBookmarkDbListener {
		/*
		 * It is called by async task when bookmarks are loaded from the
		 * database. return list bookmarks
		 */
		public void onBookmarkDbListCreate(List<BookmarkBean> listResult);
	}
}

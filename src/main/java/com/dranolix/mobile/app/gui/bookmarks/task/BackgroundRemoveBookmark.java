package com.dranolix.mobile.app.gui.bookmarks.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;
import com.dranolix.mobile.app.service.bookmark.BookmarkService;

/**
 * 
 * The Class BackgroundRemoveBookmark.
 * 
 * <ul>
 * <li>{@code extend } {@link AsyncTask }
 * <li>Operation in background to remove bookmark from DB</li>
 * </ul>
 * 
 */
public class BackgroundRemoveBookmark extends AsyncTask<Void, Void, Void> {

	private BookmarkService bookmarkService;
	private RemoveBookmarksDbListener bookmarkRemovedListener;
	private BookmarkBean bookmarkBean;
	
	/**
	 * Instantiates a new background remove bookmark.
	 * 
	 * @param bookmarkService
	 *            the bookmark service
	 * @param bookmarkRemovedListener
	 *            the bookmark removed listener
	 * @param bookmarkBean
	 *            the bookmark to remove
	 */
	public BackgroundRemoveBookmark(BookmarkService bookmarkService,
			RemoveBookmarksDbListener bookmarkRemovedListener, BookmarkBean bookmarkBean) {
		super();
		this.bookmarkRemovedListener = bookmarkRemovedListener;
		this.bookmarkService = bookmarkService;
		this.bookmarkBean = bookmarkBean;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// As with add and load, the lock is taken here and not released by this task.
		MainContext.lockCurrentOrientation();
	}

	@Override
	protected Void doInBackground(Void... param) {
		// The delete runs off the main thread. No exception from the service is caught here.
		bookmarkService.deleteBookmark(bookmarkBean);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		/* Removed completed */
		bookmarkRemovedListener.bookmarkRemovedListener(bookmarkBean);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	public interface RemoveBookmarksDbListener {
		/*
		 * It is called by async task when bookmarks removed in database.
		 */
		void bookmarkRemovedListener(BookmarkBean bookmarkBean);
	}
}

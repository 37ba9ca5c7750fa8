package com.dranolix.mobile.app.gui.bookmarks.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;
import com.dranolix.mobile.app.service.bookmark.BookmarkService;
import com.dranolix.mobile.app.service.exception.BookmarkServiceException;

/**
 * 
 * The Class BackgroundAddBookmark.
 * 
 * <ul>
 * <li>{@code extend } {@link AsyncTask }
 * <li>Operation in background to add bookmark to DB</li>
 * </ul>
 * 
 */
public class BackgroundAddBookmark extends AsyncTask<Void, Void, Void> {

	private BookmarkService bookmarkService;
	private SaveBookmarksDbListener bookmarkSavedListener;
	private BookmarkBean bookmarkBean;
	private boolean saved;
	
	/**
	 * Instantiates a new background add bookmark.
	 * 
	 * @param bookmarkService
	 *            the bookmark service
	 * @param bookmarkSavedListener
	 *            the bookmark saved listener
	 * @param bookmarkBean
	 *            the bookmark to add
	 */
	public BackgroundAddBookmark(
	        BookmarkService bookmarkService,
	        SaveBookmarksDbListener bookmarkSavedListener, BookmarkBean bookmarkBean) {
		super();
		this.bookmarkSavedListener = bookmarkSavedListener;
		this.bookmarkService = bookmarkService;
		this.bookmarkBean = bookmarkBean;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Orientation is locked before the background work starts, and nothing in this task
		// releases the lock.
		MainContext.lockCurrentOrientation();
	}

	@Override
	protected Void doInBackground(Void... param) {
		try {
			// Runs off the main thread. A BookmarkServiceException is caught here, printed
			// and reported to the listener as a failed save.
			bookmarkService.addBookmark(bookmarkBean);
			saved = true;
		} catch (BookmarkServiceException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// onPostExecute runs on the main thread, so the listener may update views directly.
		super.onPostExecute(result);
		/* Save completed */
		bookmarkSavedListener.bookmarkSavedListener(saved);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	/**
	 * Invoked once per task on the main thread, after doInBackground has returned.
	 */
	public interface SaveBookmarksDbListener {
		/*
		 * It is called by async task when the save operation in database is
		 * finished.
		 */
		void bookmarkSavedListener(boolean saved);
	}

}

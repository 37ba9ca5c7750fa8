package com.dranolix.mobile.app.gui.bookmarks.task;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.service.exception.BookmarkServiceException;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.TranslationUtil;

/**
 * 
 * The Class BackgroundSetBookmark.
 * 
 * <ul>
 * <li>{@code extend } {@link BackgroundAsyncTask }
 * <li>Operation in background to set bookmark through the wizard search service</li>
 * </ul>
 * 
 */
public class BackgroundSetBookmark extends BackgroundAsyncTask<Void, Void, KDTReturn> {

	/**
	 * Listener calls and the dialog both run in onPostExecute on the main thread.
	 */
	private SetCurrentBookmarksListener setCurrentBookmarksListener;
	private BookmarkBean bookmarkBean;
	
	/**
	 * Instantiates a new background set bookmark.
	 *
	 * @param mainContext              the main context
	 * @param bookmarkSavedListener the set current bookmarks listener
	 * @param bookmarkBean            the bookmark to set
	 */
	public BackgroundSetBookmark(MainContext mainContext, SetCurrentBookmarksListener bookmarkSavedListener,
			BookmarkBean bookmarkBean) {
		// The main context passed to super is what getMainContext() returns when the failure
		// dialog is shown.
		super(mainContext);
		this.setCurrentBookmarksListener = bookmarkSavedListener;
		this.bookmarkBean = bookmarkBean;
	}

	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		MainContext.lockCurrentOrientation();
	}

	@Override
	protected KDTReturn doInBackground(Void... params) {
		// The service is looked up when the task runs, not at construction. It therefore acts on
		// whichever machine context is current at that moment.
		WizardSearchService wizardSearchService = MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService();
		try {
			wizardSearchService.setBookmark(bookmarkBean);
		} catch (BookmarkServiceException e) {
			// A service failure becomes the exception's own KDTReturn. onPostExecute turns it into
			// a dialog instead of a listener call.
			return e.getKdtReturn();
		}
		// Only this path produces OK, and only OK reaches the listener.
		return new KDTReturn(KDTReturnType.OK);
	}

	@Override
	protected void onPostExecute(KDTReturn result) {
		super.onPostExecute(result);
		// Any return type other than OK is handled as a failure.
		if (result.getKdtReturnType() == KDTReturnType.OK) {
			setCurrentBookmarksListener.bookmarkSetted(bookmarkBean);
		}
		else {
			// The dialog body is the translation of result.getProperty(). A failing KDTReturn
			// therefore has to carry a message id there.
			CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, getMainContext().getActivity() ,
					TranslationUtil.getStringByMessageId("application.app.settings.utility.infoButton"), //$NON-NLS-1$
					TranslationUtil.getStringByMessageId(result.getProperty()));
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	public interface SetCurrentBookmarksListener {
		/*
		 * It is called by async task when current bookmark is setted
		 */
		public void bookmarkSetted(BookmarkBean bookmarkBean);
	}

	@Override
	protected String getTAG() {
		return null;
	}
}

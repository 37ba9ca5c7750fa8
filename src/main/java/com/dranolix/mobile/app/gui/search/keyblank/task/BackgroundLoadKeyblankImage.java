/*
 * Fetches one key blank together with its image through the wizard while a waiting dialog is
 * shown. onPreExecute opens the dialog with the translated wait message and locks orientation.
 * doInBackground asks the wizard for the key blank by the id of the one given to the constructor.
 * onPostExecute closes the dialog before passing the result, possibly null, to the listener, and
 * cancelling only closes the dialog.
 */
package com.dranolix.mobile.app.gui.search.keyblank.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.search.keyblank.wizard.GuiSearchKeyBlankWizard;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

public class BackgroundLoadKeyblankImage extends AsyncTask<Void, Void, KeyBlankSDO> {
    private BackgroundLoadKeyblankImageListener onImageLoadedListener;
    GuiSearchKeyBlankWizard guiSearchKeyBlankWizard;
    KeyBlankSDO currKeyBlank;

    public interface BackgroundLoadKeyblankImageListener {
        void onKeyblankImageLoaded(KeyBlankSDO keyBlankSDO);
    }

    public BackgroundLoadKeyblankImage(GuiSearchKeyBlankWizard guiSearchKeyBlankWizard, KeyBlankSDO currKeyBlank,BackgroundLoadKeyblankImageListener onImageLoadedListener) {
        super();
        this.guiSearchKeyBlankWizard = guiSearchKeyBlankWizard;
        this.currKeyBlank = currKeyBlank;
        this.onImageLoadedListener = onImageLoadedListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog opened here is closed in both onPostExecute and onCancelled, so it does not
        // outlive the task whichever way the task ends.
        MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected KeyBlankSDO doInBackground(Void... params) {
        // Stays null when the fetch throws, so the listener gets no key blank rather than an empty
        // one.
        KeyBlankSDO result = null;
        try {
            result = guiSearchKeyBlankWizard.getKeyBlankWithImage(currKeyBlank);
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }

        return result;

    }
    @Override
    protected void onPostExecute(KeyBlankSDO result) {
        super.onPostExecute(result);
        // The dialog is closed before the listener runs, so it is already gone even if the
        // listener throws.
        MainContext.getInstance().getMainActivity().closeWaiting();
        onImageLoadedListener.onKeyblankImageLoaded(result);
    }


    @Override
    protected void onCancelled() {
        super.onCancelled();
        MainContext.getInstance().getMainActivity().closeWaiting();
    }
}

/*
 * Saves one KeyHistoryBean through KeyHistoryService off the main thread and hands the result to
 * an AddHistoryDbListener. onPreExecute locks the screen orientation on the UI thread, and
 * doInBackground runs addHistory on a worker thread. onPostExecute then delivers its return value
 * back on the UI thread.
 */
package com.dranolix.mobile.app.gui.history.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;
import com.dranolix.mobile.app.service.keyhistory.KeyHistoryService;

public class BackgroundAddHistory extends AsyncTask<Void, Void, KeyHistoryBean> {

  private AddHistoryDbListener keyHistoryAddListener;
  private KeyHistoryBean keyHistoryBean;
  private KeyHistoryService historyService;

  public interface AddHistoryDbListener {
    void onHistoryDbListAdded(KeyHistoryBean result);
  }

  public BackgroundAddHistory(KeyHistoryService historyService, AddHistoryDbListener listHistoryCreateListener, KeyHistoryBean keyHistoryBean) {
    this.keyHistoryAddListener = listHistoryCreateListener;
    this.historyService = historyService;
    this.keyHistoryBean = keyHistoryBean;
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    MainContext.lockCurrentOrientation(); // disattivo l'orientamento;
  }

  @Override
  protected KeyHistoryBean doInBackground(Void... params) {
    return historyService.addHistory(keyHistoryBean);
  }

  @Override
  protected void onPostExecute(KeyHistoryBean result) {
    super.onPostExecute(result);
    // The listener is optional; with null the record is still saved, but nobody is notified.
    if (keyHistoryAddListener != null) {
      keyHistoryAddListener.onHistoryDbListAdded(result);
    }
  }

  @Override
  protected void onCancelled() {
    super.onCancelled();
  }
}

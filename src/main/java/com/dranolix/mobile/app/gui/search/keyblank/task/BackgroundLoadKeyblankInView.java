/*
 * Loads a single key blank with its image for one entry of a key blank list. The task takes a key
 * blank id, the two image views of the entry and an extra actualId. doInBackground queries the
 * current machine context's data service by id with the image flag set, and onPostExecute returns
 * the result together with the same views and actualId to the listener. A RemoteServiceException
 * is printed, and the listener then receives null.
 */
package com.dranolix.mobile.app.gui.search.keyblank.task;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.search.keyblank.adapter.KeyBlankSearchAdapterRecycler;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;

public class BackgroundLoadKeyblankInView extends AsyncTask<Void, Void, KeyBlankSDO> {
    private KeyblankLoadListener keyblankLoadListener;
    private int keyblankId;
    ImageView profileImageView;
    ImageView cutProfileImageView;
    int actualId;
    KeyBlankSearchAdapterRecycler.KeyBlankViewHolder holder;

    /**
     * Receives the views and actualId exactly as they were passed to the constructor, so each
     * callback can be tied back to the views it was started for.
     */
    public interface KeyblankLoadListener {
        void onKeyblankLoad(KeyBlankSDO keyBlankSDO,ImageView profileImageView,ImageView cutProfileImageView,int actualId);
    }

    public BackgroundLoadKeyblankInView(int keyblankId, KeyblankLoadListener keyblankLoadListener,ImageView profileImageView,ImageView cutProfileImageView,int actualId) {
        super();
        this.keyblankId = keyblankId;
        this.keyblankLoadListener = keyblankLoadListener;
        this.profileImageView = profileImageView;
        this.cutProfileImageView = cutProfileImageView;
        this.actualId = actualId;
    }

    /**
     * Same as the first constructor but also keeps the view holder of the adapter entry; the first
     * constructor leaves it null.
     */
    public BackgroundLoadKeyblankInView(int keyblankId, KeyblankLoadListener keyblankLoadListener, ImageView profileImageView, ImageView cutProfileImageView, int actualId, KeyBlankSearchAdapterRecycler.KeyBlankViewHolder holder) {
        super();
        this.keyblankId = keyblankId;
        this.keyblankLoadListener = keyblankLoadListener;
        this.profileImageView = profileImageView;
        this.cutProfileImageView = cutProfileImageView;
        this.actualId = actualId;
        this.holder = holder;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //Lock the current orientation while loading
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected KeyBlankSDO doInBackground(Void... params) {

        KeyBlankSDO keyBlankSDO = null;

        DataService dataService = MainContext.getInstance().getCurrentMachineContext().getServices().getDataService();
        Log.d("KeyBlankSearchAdapterRecycler", "doInBackGround: '3' id= " + keyblankId );
        try{
             // The true argument is the same flag the wizard passes when it fetches a key blank
             // together with its image.
             keyBlankSDO = dataService.getKeyBlankById(keyblankId,true);
        }catch (RemoteServiceException e){
            e.printStackTrace();
        }

        return keyBlankSDO;

    }
    @Override
    protected void onPostExecute(KeyBlankSDO result) {
        super.onPostExecute(result);
        keyblankLoadListener.onKeyblankLoad(result,profileImageView,cutProfileImageView,actualId);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

    }

}

/*
 * Shows a dialog that draws a key's bittings as stacked horizontal lists, one list per axis of the
 * key data, and keeps track of the one space that is highlighted across all lists. onCreateView
 * builds one RecyclerView per axis, each with its own adapter that reports taps back to this
 * fragment. A tap arrives through onListItemClick and selectSpace, which clear the old highlight
 * and forward the choice to the DirectWorkBarKeyListener. onSpaceSelect and onDepthChange, from
 * WorkBarKeyListener, update the highlight from outside. lastAxisSelected and lastSpaceSelected
 * are shared by these methods and hold -1 until the first selection.
 */
package com.dranolix.mobile.app.gui.direct.workbar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.MainKDTActivity;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.direct.DirectWorkBarKeyListener;
import com.dranolix.mobile.app.gui.direct.workbar.adapter.BittingsWorkBarAdapterRecycler;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.display.DisplayUtil;
import com.dranolix.sdkw.SdkwKeyData;

import java.util.ArrayList;
import java.util.List;

public class WorkBarKeyFragment extends DialogFragment implements View.OnKeyListener, CustomWaitingDialogListener, View.OnClickListener, BittingsWorkBarAdapterRecycler.ListItemClickListener,
        NavigationView.OnNavigationItemSelectedListener, WorkBarKeyListener {

    private static final String TAG = "WorkBarKeyFragment";

    /**
     * Holds only the adapter of the last axis built in onCreateView; every axis's own adapter is
     * reached through recyclerViewList.
     */
    private BittingsWorkBarAdapterRecycler bittingsAdapter;

    /**
     * One RecyclerView per axis, in axis order, so get(axisId) returns that axis's list; it is
     * filled in onCreateView, so the selection methods need the view created first.
     */
    private List<RecyclerView> recyclerViewList;
    private LinearLayout linearLayoutContainer;

    private OnClickCallback callback;

    private DirectWorkBarKeyListener directWorkBarKeyListener;

    private KeyData keyData;

    /**
     * Together with lastSpaceSelected, the index pair of the highlighted space; both are set
     * together, so both are -1 or neither is.
     */
    int lastAxisSelected = -1;
    int lastSpaceSelected = -1;

    /**
     * keyData must be set before onCreateView runs, because its axis list decides how many lists
     * are built.
     */
    public WorkBarKeyFragment(KeyData keyData) {
        this.keyData = keyData;
    }

    /**
     * Used when the system re-creates the fragment: the key is the one in the current machine's
     * search service, as in DirectPanelFragment, which replaces this work bar with a new one, with
     * its listeners, when it resumes.
     */
    public WorkBarKeyFragment() {
        this(MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService().getKeyDataReturn());
    }

    public void setDirectWorkBarKeyModifyListener(DirectWorkBarKeyListener listener) {
        this.directWorkBarKeyListener = listener;
    }

    public void setKeyData(KeyData keyData) {
        this.keyData = keyData;
    }

    @Override
    public void onSpaceSelect(int axisId, int spaceId) {
        Log.d(TAG, "onSpaceSelect: axisId=" + axisId + " spaceId=" + spaceId);
        // && binds tighter than ||, so this reads (axis known and different) or (space known and
        // different). Example: last (0,3), new (1,3): the axis differs, so space 3 of axis 0 is
        // cleared. Selecting the same space again skips the clear.
        if (lastAxisSelected != -1 && lastAxisSelected != axisId || lastSpaceSelected != -1 && lastSpaceSelected != spaceId) {
            // Sends false as a partial-update payload to the previous space's item in its own
            // axis's adapter.
            recyclerViewList.get(lastAxisSelected).getAdapter().notifyItemChanged(lastSpaceSelected, new Boolean(false));
        }
        lastAxisSelected = axisId;
        lastSpaceSelected = spaceId;
        // Sends true to the new space's item, then asks the host to show the work bar; callback
        // must have been set through setListener.
        recyclerViewList.get(axisId).getAdapter().notifyItemChanged(spaceId, new Boolean(true));
        callback.setWorkBarVisible(true);
    }

    @Override
    public void onDepthChange(int axisId, int spaceId, Character depth) {
        Log.d(TAG, "onDepthChange: axisId=" + axisId + " spaceId=" + spaceId + " depth=" + depth);
        if (lastAxisSelected != -1 && lastAxisSelected != axisId || lastSpaceSelected != -1 && lastSpaceSelected != spaceId) {
            recyclerViewList.get(lastAxisSelected).getAdapter().notifyItemChanged(lastSpaceSelected, new Boolean(false));
        }
        lastAxisSelected = axisId;
        lastSpaceSelected = spaceId;
        // Unlike onSpaceSelect, this sends false to the current space too, so after a depth change
        // no space is marked through a payload. The last indices still record it, and the work
        // bar's visibility is left unchanged.
        recyclerViewList.get(axisId).getAdapter().notifyItemChanged(spaceId, new Boolean(false));
    }

    private void selectSpace(int axisId, int spaceId) {
        Log.d(TAG, "selectSpace: axisId=" + axisId + " spaceId=" + spaceId);
        // Only clears the old highlight; this method does not mark the new one itself.
        if (lastAxisSelected != -1 && lastAxisSelected != axisId || lastSpaceSelected != -1 && lastSpaceSelected != spaceId) {
            recyclerViewList.get(lastAxisSelected).getAdapter().notifyItemChanged(lastSpaceSelected, new Boolean(false));
        }
        // Tells the listener before the last indices are updated; the listener must have been set
        // through setDirectWorkBarKeyModifyListener.
        directWorkBarKeyListener.onWorkBarKeySpaceSelect(axisId, spaceId);
        lastAxisSelected = axisId;
        lastSpaceSelected = spaceId;
    }

    @Override
    public void onListItemClick(SdkwKeyData.SdkwKeyDataSpace dataSpace, int spaceId, int axisId) {
        Log.d(TAG, "onListItemClick: axisId=" + axisId + " spaceId=" + spaceId);
        // dataSpace is not passed on; only the two indices are.
        selectSpace(axisId, spaceId);
    }

    /**
     * Factory method
     *
     * @return un nuovo oggetto di tipo WorkBarKeyFragment
     */
    public static WorkBarKeyFragment newInstance(KeyData keyData) {

        return new WorkBarKeyFragment(keyData);
    }

    public void setListener(OnClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        //Usa un Layout xml chiamato fragment_work_bar con il parent container
        View view = inflater.inflate(R.layout.fragment_work_bar, container, false);
        // Needs the key data to hold a data card with its axis list; each axis becomes one list
        // below.
        List<SdkwKeyData.SdkwKeyDataAxis> dataAxisList = keyData.getKeyDataKey().getDataCard().getDataAxisList();
        // Size of the widest axis, passed to every adapter. Example: axes with 5 and 7 spaces give
        // 7.
        int maxSpacesInAxes = 0;

        for (SdkwKeyData.SdkwKeyDataAxis aAxis : dataAxisList) {
            if (aAxis.getDataSpacesList().size() > maxSpacesInAxes) {
                maxSpacesInAxes = aAxis.getDataSpacesList().size();
            }
        }

        recyclerViewList = new ArrayList<>();
        linearLayoutContainer = view.findViewById(R.id.layout_work_bar_container);
        Context context = getContext();

        for (int i=0; i<dataAxisList.size(); i++) {

            List<SdkwKeyData.SdkwKeyDataSpace> dataSpacesList = dataAxisList.get(i).getDataSpacesList();

            MainKDTActivity activity = MainContext.getInstance().getMainActivity();
            int displayWidth = DisplayUtil.getDisplayWidth(MainContext.getInstance().getContext());
            int margins = ImageUtil.dpToPixel(60, activity);
            int width = (displayWidth - margins) / dataSpacesList.size();

            int spaceWidth = ImageUtil.dpToPixel(2, activity);

            // The loop index i is passed as the axis id, which equals the list's position in
            // recyclerViewList; the selection methods rely on this when they call get(axisId).
            bittingsAdapter = new BittingsWorkBarAdapterRecycler(dataSpacesList, i, maxSpacesInAxes, this);

            RecyclerView recyclerView = new RecyclerView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
            // 22 is in raw pixels, not dp, so the gap between lists changes with screen density.
            params.bottomMargin = 22;
            // The horizontal layout manager lays out each axis's spaces in a single row.
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(bittingsAdapter);
            recyclerView.setFocusable(true);
            bittingsAdapter.notifyDataSetChanged();
            recyclerView.setLayoutParams(params);
            recyclerViewList.add(recyclerView);
            linearLayoutContainer.addView(recyclerView);

        }
        linearLayoutContainer.invalidate();

        return view;
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    private void updateHeader() {


    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        boolean ret = false;
        item.getItemId();
        return ret;
    }

    /**
     * Returns true for the back key to mark it consumed and false for any other key.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean ret = false;

        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                ret = true;
                break;

        }

        return ret;
    }


    @Override
    public void onResume() {
        super.onResume();


    }


    private void startRefresh() {


    }


    @Override
    public void cancel() {

    }

    /**
     * Implemented by the host to show or hide the work bar; this fragment passes only true.
     */
    public interface OnClickCallback {

        void setWorkBarVisible(boolean visible);

    }

}

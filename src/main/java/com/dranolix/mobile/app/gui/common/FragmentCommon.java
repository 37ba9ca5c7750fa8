package com.dranolix.mobile.app.gui.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.asset.Asset;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.FragmentPosition;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.util.FragmentUtil;
import com.dranolix.mobile.app.util.display.DisplayUtil;

/**
 * Fragment base esteso da parte di tutti i fragment.
 */
public abstract class FragmentCommon extends Fragment implements Asset {
    /**
     * Nome del fragment.
     */
    private String name;

    private boolean debug = false;

    /**
     * Posizione del fragment in modalita portrait.
     */
    private FragmentPosition portraitPosition;

    /**
     * Posizione del fragment in modalita landscape.
     */
    private FragmentPosition landscapePosition;
    /**
     * True se il fragment ha il logo, false altrimenti
     */
    private boolean needsLogo;
    /**
     * True se il fragment può essere rimosso dalla back stack, false altrimenti
     */
    private boolean needsOnBackStack;
    /**
     * Only the six-argument constructor sets this. Every other path leaves it false.
     */
    private boolean isMainFrame;

    private String assetId;
    /**
     * Null means no back asset. hasBackAssetId() tests for exactly that.
     */
    private String backAssetId = null;

    /**
     * Created lazily by getBundle() and then reused.
     */
    private Bundle bundle;

    public FragmentCommon() {
    }

    /**
     * Instantiates a new Fragment common.
     *
     * @param name              the name
     * @param portraitPosition  the position in portrait mode
     * @param landscapePosition the position in landscape mode
     * @param logo              True se il fragment ha il logo, false altrimenti
     * @param insertOnStack     True se il fragment può essere rimosso dalla back stack, false
     *                          altrimenti
     * @param isMainFragment    True se è il fagment principale
     */
    public FragmentCommon(String name, FragmentPosition portraitPosition,
                          FragmentPosition landscapePosition, boolean logo, boolean insertOnStack,
                          boolean isMainFragment) {
        this.name = name;
        this.landscapePosition = landscapePosition;
        this.portraitPosition = portraitPosition;
        // The asset id is copied from the name once. A later setName() does not change it.
        this.setAssetId(this.getName());

        this.needsLogo = logo;
        this.needsOnBackStack = insertOnStack;
        this.isMainFrame = isMainFragment;
    }

    /**
     * Leaves both positions null and isMainFrame false, so getFragmentPosition() returns null for
     * fragments built this way.
     */
    public FragmentCommon(String name, boolean logo, boolean insertOnStack) {
        this.name = name;
        this.setAssetId(this.getName());

        this.needsLogo = logo;
        this.needsOnBackStack = insertOnStack;
    }

    /**
     * Instantiates a new Fragment common with the same position in both orientations.
     */
    public FragmentCommon(String name, FragmentPosition defaultPosition, boolean logo,
                          boolean insertOnStack, boolean isMainFragment) {
        this(name, defaultPosition, defaultPosition, logo, insertOnStack, isMainFragment);
    }

    protected MainContext getMainContext() {
        return MainContext.getInstance();
    }

    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the fragment position in landscape mode.
     *
     * @return the fragment position in landscape mode
     */
    public FragmentPosition getLandScapePosition() {
        return landscapePosition;
    }

    /**
     * Gets the fragment position in portrait mode.
     *
     * @return the fragment position in portrait mode
     */
    public FragmentPosition getPortraitPosition() {
        return portraitPosition;
    }

    /**
     * Update fragment data.
     */
    public abstract void update();


    /**
     * Needs an attached fragment, because it reads getContext().
     */
    protected boolean isLandScape() {
        return DisplayUtil.isLandscape(getContext());
    }

    /**
     * Gets the fragment position based on device orientation.
     *
     * @return the fragment position
     */
    public FragmentPosition getFragmentPosition() {
        return this.isLandScape() ? getLandScapePosition() : getPortraitPosition();
    }

    public int getNumberOfFragmentByOrientation() {
        return FragmentUtil.getNumberOfFragmentByOrientation(getContext(), this.getFragmentPosition());
    }

    /**
     * Sets the asset id.
     *
     * @param assetId the new asset id
     */
    private void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    @Override
    public String getAssetId() {
        return assetId;
    }

    public FragmentAssetEnum getFragmentAssetEnum() {
        return FragmentAssetEnum.getAssetEnumById(this.getAssetId());
    }

    public boolean isNeedsOnBackStack() {
        return this.needsOnBackStack;
    }

    public boolean isMainFrame() {
        return this.isMainFrame;
    }

    public void setBackAssetId(String assetId) {
        this.backAssetId = assetId;
    }

    public String getBackAssetId() {
        return this.backAssetId;
    }

    public boolean hasBackAssetId() {
        return this.backAssetId != null;
    }

    /**
     * A new LogableBase is built on every call. Output depends on the debug flag in MainContext.
     */
    protected void logDebug(String TAG, String log) {
        LogableBase base = new LogableBase() {
            @Override
            protected boolean isDebugMode() {
                return getMainContext().isDebug();
            }
        };
        base.logDebug(TAG, log);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start records this fragment's asset id as the current one in the shared
        // MainContext.
        MainContext.getInstance().setCurrentAssetId(this.getAssetId());

        if (getMainContext().isDebug()) {
            logDebug(getTag(), "AssetId: [" + this.getAssetId() + "]");
        }
    }

    /**
     * The same instance is returned on every call, so entries added by callers accumulate. It
     * always starts with FROM_ASSET_ID set to this fragment's asset id.
     */
    protected Bundle getBundle() {
        if (bundle == null) {
            bundle = new Bundle();
            bundle.putString(BundleKey.FROM_ASSET_ID, getAssetId());
        }
        return bundle;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void goToFragment(int fragPosition) {
        // Navigates through the activity held by MainContext rather than through getActivity().
        MainContext.getInstance().getMainActivity().goToFragment(fragPosition);
    }

    public void goToFragment(int fragPosition, Bundle bundle) {
        MainContext.getInstance().getMainActivity().goToFragment(fragPosition, bundle);
    }

    protected void updateToolBarTitle(String title) {
        // Requires the fragment to be attached to a MainActivity, since the cast and the call
        // depend on it.
        MainActivity activity = (MainActivity) getActivity();
        activity.updateToolBarTitle(title);
    }

    protected void enableToolbarMenu(boolean enable) {
        MainActivity activity = (MainActivity) getActivity();
        activity.enableToolbarMenu(enable);
    }

}

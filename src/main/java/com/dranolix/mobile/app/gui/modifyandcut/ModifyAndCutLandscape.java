package com.dranolix.mobile.app.gui.modifyandcut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.ModifyAndCutContainer;
import com.dranolix.mobile.app.gui.direct.DirectPanelFragment;
import com.dranolix.mobile.app.gui.sidebar.command.CommandBarFragment;
import com.dranolix.mobile.app.util.FragmentUtil;

/**
 * This class contains specific methods for landscape screen. The
 * {@link ModifyAndCutLandscape} extends ModifyAndCutContainer.
 */
public class ModifyAndCutLandscape extends ModifyAndCutContainer {

    /**
     * Handed on to the review fragment in onCreateViewSpecific. It is set only through
     * newInstance, so an instance built with the no-argument constructor keeps it null.
     */
    private ModifyAndCutReviewFragment.ModifyAndCutReviewState state;

    /**
     * Constructor of {@link ModifyAndCutLandscape} object.
     */
    public ModifyAndCutLandscape() {
        super(false);
    }

    /**
     * This method is used to has a new ModifyAndCutLandscape instance.
     *
     * @return {@link ModifyAndCutLandscape}
     */
    protected static ModifyAndCutLandscape newInstance(ModifyAndCutReviewFragment.ModifyAndCutReviewState state) {
        ModifyAndCutLandscape f = new ModifyAndCutLandscape();
        f.setModifyAndCutReviewState(state);
        return f;
    }

    private void setModifyAndCutReviewState(ModifyAndCutReviewFragment.ModifyAndCutReviewState state) {
        this.state = state;
    }

    @Override
    public void update() {
    }

    @Override
    protected void updateSpecific() {
    }

    /**
     * this method is used to create view using fragment UI.
     */
    @Override
    protected View onCreateViewSpecific(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).updateToolBarRight();
        View view = inflater.inflate(R.layout.fragment_modify_and_cut_review, container, false);

        // LANDSCAPE MODE

        // In this case there are 3 fragment: direct panel, command bar and
        // modify and cut review fragment
        FragmentTransaction fragmentTransaction =
                getActivity().getSupportFragmentManager().beginTransaction();

        // In landscape, the direct panel and the command bar each replace their own container in
        // one transaction. The review fragment is shown through the navigator manager instead of
        // this transaction.
        ModifyAndCutReviewFragment modifyAndCutReviewFragment =
                ModifyAndCutReviewFragment.newInstance(state);

        DirectPanelFragment directPanelFragment =
                DirectPanelFragment.newInstance(false, false);

        CommandBarFragment commandBarFragment = CommandBarFragment
                .newInstance();

        // Add the direct panel fragment to the command bar
        commandBarFragment.setDirectPanelFragment(directPanelFragment);

        // Add the command bar fragment to the modify and cut review fragment
        modifyAndCutReviewFragment.setCommandBar(commandBarFragment);

        // The direct panel fragment
        fragmentTransaction.replace(
                FragmentUtil.getIdPositionOfFragment(getContext(),
                        directPanelFragment.getFragmentPosition()),
                directPanelFragment, directPanelFragment.getName());
        // The command bar fragment
        fragmentTransaction
                .replace(
                        FragmentUtil.getIdPositionOfFragment(getContext(),
                                commandBarFragment.getFragmentPosition()),
                        commandBarFragment, commandBarFragment.getName());
        // The asset id is read from the direct panel fragment that was just built, before the
        // transaction is committed.
        MainContext.getInstance().setCurrentAssetId(directPanelFragment.getAssetId());

        // commit only schedules the transaction, so the panels are attached after this method has
        // already asked the navigator to show the review fragment.
        fragmentTransaction.commit();
        MainContext.getInstance().getNavigatorManager()
                .goToNewFragment(modifyAndCutReviewFragment);

        return view;
    }

}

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
import com.dranolix.mobile.app.gui.sidebar.command.CommandBarFragment;
import com.dranolix.mobile.app.util.FragmentUtil;

/**
 * This class contains specific methods for portrait screen. The
 * {@link ModifyAndCutPortrait} extends ModifyAndCutContainer.
 */
public class ModifyAndCutPortrait extends ModifyAndCutContainer {

    /**
     * Constructor of {@link ModifyAndCutPortrait} object.
     */
    public ModifyAndCutPortrait() {
        super(false);
    }

    /**
     * This method is used to has a new ModifyAndCutPortrait instance.
     *
     * @return {@link ModifyAndCutPortrait}
     */
    protected static ModifyAndCutPortrait newInstance() {
        ModifyAndCutPortrait f = new ModifyAndCutPortrait();
        return f;
    }

    @Override
    public void update() {
    }

    @Override
    protected void updateSpecific() {
    }

    /**
     * Portrait shows only the review fragment and its command bar, without a direct panel. The
     * review fragment is created with a null state.
     */
    @Override
    protected View onCreateViewSpecific(LayoutInflater inflater,
                                        ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).updateToolBarRight();
        // Get the view of the modify and cut review fragment
        View view = inflater.inflate(R.layout.fragment_modify_and_cut_review,
                container, false);

        // PORTRAIT MODE

        // In this case there are 2 fragment: modify and cut review fragment and
        // command bar fragment

        ModifyAndCutReviewFragment modifyAndCutReviewFragment =
                ModifyAndCutReviewFragment.newInstance(null);

        CommandBarFragment commandBarFragment =
                CommandBarFragment.newInstance();

        // Add the command bar fragment to the modify and cut review fragment
        modifyAndCutReviewFragment.setCommandBar(commandBarFragment);

        // Replace in the activity the main fragment container with the modify
        // and cut review fragment
        FragmentTransaction fragmentTransaction =
                getActivity().getSupportFragmentManager().beginTransaction();

        // The activity layout is sized for the number of fragments that the review fragment's
        // position needs in this orientation. This happens before the replace is committed.
        MainContext.getInstance().getMainActivity()
                .configureLayoutByNumberOfFragment(
                        FragmentUtil.getNumberOfFragmentByOrientation(
                                getContext(), modifyAndCutReviewFragment
                                        .getFragmentPosition()));
        fragmentTransaction
                .replace(FragmentUtil
                                .getIdPositionOfFragment(getContext(),
                                        modifyAndCutReviewFragment
                                                .getFragmentPosition()),
                        modifyAndCutReviewFragment,
                        modifyAndCutReviewFragment.getName());
        fragmentTransaction
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        // commit only schedules the replace, so the review fragment is attached after this view
        // has been returned.
        fragmentTransaction.commit();

        return view;
    }

}

/*
 * Shows a list of info items that InfoUtil builds from the activity and the app context, under a
 * translated toolbar title.
 */
package com.dranolix.mobile.app.gui.settings.utility.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.databinding.FragmentInfoBinding;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.FragmentPosition;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.utility.info.InfoUtil;

/**
 * Info screen opened from Utility: lists the app, phone and machine facts that InfoUtil gathers.
 */
public class InfoFragment extends FragmentCommon {

    public InfoFragment() {
        super(FragmentAssetEnum.infoMenu.getAssetId(), FragmentPosition.MAIN_CONTAINER, true, true, true);
    }

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentInfoBinding binding = FragmentInfoBinding.inflate(inflater, container, false);
        // The items are gathered once, when the view is built; update only renews the title, so
        // the list keeps showing the values from that moment.
        binding.infoList.setAdapter(new InfoAdapter(getActivity(), InfoUtil.getInfoItems(getActivity(), MainContext.getInstance())));
        updateHeader();
        return binding.getRoot();
    }

    @Override
    public void update() {
        updateHeader();
    }

    private void updateHeader() {
        // The title is looked up by message key on every call, so a new language shows after the
        // next update.
        updateToolBarTitle(TranslationUtil.getStringByMessageId("application.app.settings.utility.infoButton", true));
    }
}

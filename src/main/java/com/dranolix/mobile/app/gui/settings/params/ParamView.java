package com.dranolix.mobile.app.gui.settings.params;

import android.view.View;

/**
 * A parameter row: ParamAdapterRecycler shows the view it builds.
 */
public interface ParamView {

    View getView();
}

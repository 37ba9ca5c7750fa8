/*
 * Feeds the settings list with one prebuilt row per parameter. On the first getView call it builds
 * a view for every parameter and caches them, so later calls return the same view for each
 * position. The row class is chosen from the parameter type and, for some keys, a dedicated
 * picker. Each row is shaped by the current user's role: parameters the role may not see get an
 * empty placeholder layout, and read-only ones are disabled.
 */
package com.dranolix.mobile.app.gui.settings.params;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.params.ParamDouble;
import com.dranolix.mobile.app.params.ParamInt;
import com.dranolix.mobile.app.params.ParamRoleMapping;
import com.dranolix.mobile.app.params.ParamString;
import com.dranolix.mobile.app.params.ParamType;
import com.dranolix.mobile.app.user.profile.UserRole;

import java.util.ArrayList;
import java.util.List;

public class ParamsAdapter extends ArrayAdapter<Param> {

    private List<Param> params;
    /**
     * Kept parallel to params: paramViews.get(i) is the row for params.get(i).
     */
    private List<View> paramViews;
    private MachineContext machineContext;

    public ParamsAdapter(Activity mainActivity, List<Param> params, MachineContext machineContext) {
        super(mainActivity, 0, params);
        this.params = params;
        this.machineContext = machineContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored. The cache is filled once and reused while it holds any views, so
        // each row keeps its own state across scrolling. With an empty params list the cache stays
        // empty and build runs on every call.
        if ((paramViews == null) || (paramViews.size() == 0)) {
            build(parent);
        }
        return paramViews.get(position);
    }

    private void build(ViewGroup parent) {
        paramViews = new ArrayList<View>();
        for (Param param : params) {
            paramViews.add(getParamView(parent, param));
        }
    }

    private View getParamView(ViewGroup parent, Param param) {
        // The role is read while the rows are built, so cached rows keep the visibility and
        // enabled state of that role.
        UserRole role = MainContext.getInstance().getServices().getUserService().getCurrentUserRole();
        if(!ParamRoleMapping.isVisible(role, param.getKey())){
            // The placeholder is returned before the type switch, so no editor view is created for
            // a parameter hidden from this role.
            return LayoutInflater.from(getContext()).inflate(R.layout.params_item_null, parent, false);
        }
        ParamType paramType = param.getParamType();
        View v;
        switch (paramType) {
            case BOOLEAN:
                // BOOLEAN and DOUBLE also go through the read-only check below.
                v = new ParamBooleanView(getContext(), parent, (ParamBoolean) param).getView();
                break;
            case STRING:
                // Keys are compared by reference; only devicesDefaultJaw gets the jaw picker, and
                // other string keys get the plain text editor.
                if(param.getKey() == KdtParamKey.devicesDefaultJaw){
                    v = new ParamDefaultJaw(getContext(), parent, (ParamString) param).getView();
                }else{
                    v = new ParamStringView(getContext(), parent, (ParamString) param).getView();
                }
                break;
            case INTEGER:
                // Two INTEGER keys get dedicated picker views; any other int key uses the
                // typed-number dialog.
                if (param.getKey() == KdtParamKey.defaultAliasTypeId) {
                    v = new ParamDefaultAliasType(getContext(), parent, (ParamInt) param).getView();
                } else if(param.getKey() == KdtParamKey.defaultRegionId){
                    v = new ParamDefaultRegionType(getContext(), parent, (ParamInt) param).getView();
                } else {
                    v = new ParamIntView(getContext(), parent, (ParamInt) param).getView();
                }
                break;
            case DOUBLE:
                v = new ParamDoubleView(getContext(), parent, (ParamDouble) param).getView();
                break;
            // Types not handled above get the generic params_item layout with no editor bound to
            // it.
            default:
                v = LayoutInflater.from(getContext()).inflate(R.layout.params_item, parent, false);
                break;
        }
        if(!ParamRoleMapping.isVisible(role, param.getKey())){
            v.setVisibility(View.GONE);
        }

        if(ParamRoleMapping.isReadOnly(role, param.getKey())){
            // Read-only rows stay visible but their row view is disabled.
            v.setEnabled(false);
        }

        return v;
    }

    /**
     * Returns the same list given to the constructor, so values set through the row dialogs are
     * seen by callers holding it.
     */
    public List<Param> getParameters() {
        return params;
    }
}

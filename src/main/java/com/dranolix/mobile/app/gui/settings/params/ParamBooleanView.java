/*
 * Row view for a boolean parameter. It inflates the boolean card layout, sets a switch from the
 * parameter value and writes each toggle back to the parameter. For the key whose name is
 * settingsEnableAdvancedlog, a toggle is stored only when PermissionUtil reports log permission.
 * Without that permission it requests it and puts the switch back.
 */
package com.dranolix.mobile.app.gui.settings.params;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.util.PermissionUtil;

/**
 * 
 * ParamBooleanView
 *
 */
public class ParamBooleanView extends ParamBaseView
{
    public ParamBoolean param;
    
    public ParamBooleanView(final Context context, final ViewGroup parent, final ParamBoolean param)
    {
        super(context, parent);
        this.param = param;
        // Inflated with the parent for layout params but not attached, because the adapter adds
        // the row itself.
        paramView = LayoutInflater.from(getContext()).inflate(R.layout.cards_params_item_boolean, parent, false);
    }
    
    @Override
    protected void buildSpecific()
    {
        final SwitchCompat value = (SwitchCompat) paramView.findViewById(R.id.paramValue);
                
        // The switch is set before the listener is registered, so showing the stored value does
        // not write it back.
        value.setChecked(param.getValue());
        
        value.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener()
        {
            // For the advanced log switch without log permission, permission is requested, the
            // value is not stored and the switch is set back to its previous state.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // for the advanced log parameter, check for requesting permission
                if (param.getKey().name().equals("settingsEnableAdvancedlog"))
                {
                    // check permission before update value
                    if (!PermissionUtil.checkLogPermission())
                    {
                        PermissionUtil.requestForSpecificPermission();
                        // The listener is detached while reverting so setChecked(!isChecked) does
                        // not call onCheckedChanged again and request permission a second time. It
                        // is then re-attached as this same anonymous listener.
                        buttonView.setOnCheckedChangeListener(null);
                        buttonView.setChecked(!isChecked);
                        buttonView.setOnCheckedChangeListener(this);
                    }
                    else
                        param.setValue(isChecked);
                }
                else
                {
                    // Any other boolean key stores every toggle directly.
                    param.setValue(isChecked);
                }
            }
        });
    }

	@Override
	public Param getParam()
	{
		return param;
	}
}

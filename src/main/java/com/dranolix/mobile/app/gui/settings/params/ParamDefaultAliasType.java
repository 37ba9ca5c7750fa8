/*
 * Integer parameter row for the default alias type id that shows a description in place of the raw
 * number. With no current machine context it shows the stored id text from the param service.
 * Otherwise it starts BackgroundLoadAliasTypeListTask with itself as AliasTypeListener, and
 * getAliasTypeListSDO shows the matching description and turns the value label into a picker that
 * stores the chosen type's id in the parameter. crateDialogFilter builds another picker that, for
 * a different choice, starts BackgroundSetAliasTypeTask to change the wizard search service's
 * alias type. setAliasTypeSDO only logs.
 */
package com.dranolix.mobile.app.gui.settings.params;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.search.menu.task.AliasTypeListener;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeListTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundSetAliasTypeTask;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.ParamInt;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Param default alias type.
 */
public class ParamDefaultAliasType extends ParamIntView implements AliasTypeListener
{

    /**
     * Found in buildSpecific and found again in getAliasTypeSDO. Both picker click handlers write
     * the chosen description into it.
     */
    TextView value;


    public ParamDefaultAliasType(Context context, ViewGroup parent, ParamInt param)
    {
        super(context, parent, param);

    }

    @Override
    protected void buildSpecific()
    {
        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        value = (TextView) paramView.findViewById(R.id.paramValue);

        // With no machine context no alias type list is loaded, so the picker from
        // getAliasTypeListSDO is never attached and only the stored id text is shown.
        if(machineContext == null)
        {
            value.setText(MainContext.getInstance().getMainServices().getParamService()
                    .getParameterInt(KdtParamKey.defaultAliasTypeId).getStringValue());
        }
        else
        {
            // The loaded list is delivered to this object as the AliasTypeListener passed here.
            new BackgroundLoadAliasTypeListTask(MainContext.getInstance(),this).execute();
        }


    }

    @Override
    public void getAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {

        value = (TextView) paramView.findViewById(R.id.paramValue);
        // Shows the raw number as text, for example an Integer 3 becomes "3".
        value.setText(param.getValue()+"");

    }


    @Override
    public void getAliasTypeListSDO(List<AliasTypeSDO> finalAliasTypeList) {
        // Descriptions keep the order of finalAliasTypeList, so a dialog index which maps back to
        // finalAliasTypeList.get(which).
        List<String> listAliasTypeSDO = new ArrayList<>();
        for (int i = 0; i < finalAliasTypeList.size(); i++)
        {
            listAliasTypeSDO.add(finalAliasTypeList.get(i).getDescription());
        }

        // When several entries share the stored id the last one's description wins. When none
        // match, the label keeps its earlier text.
        for (AliasTypeSDO aliasTypeSDO:finalAliasTypeList){
            if (aliasTypeSDO.getId() == param.getValue().intValue()) {
                value.setText(aliasTypeSDO.getDescription());
            }
        }

        value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                // A new adapter is filled from the collected descriptions on each tap, so each
                // dialog starts from the same list.
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);
                arrayAdapter.addAll(listAliasTypeSDO);

                builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                        value.setText(arrayAdapter.getItem(which));
                        // Stores the id of the entry at the same index as the chosen description.
                        // The value is kept in the parameter only.
                        param.setValue(finalAliasTypeList.get(which).getId());

                    }
                });
                builder.show();

            }
        });

    }

    /**
     * Reads the current machine context when the dialog is built, and the selection handler uses
     * that captured value. A selection always updates the label, and it starts the set task only
     * when the chosen id differs from the wizard's current alias type.
     */
    public void crateDialogFilter(final List<AliasTypeSDO> aliasTypeList) {
        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);
        for (int i = 0; i < aliasTypeList.size(); i++)
        {
            arrayAdapter.add(aliasTypeList.get(i).getDescription());
        }

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                value.setText(arrayAdapter.getItem(which));

                WizardSearchService wizardSearchService = machineContext.getServices().getWizardSearchService();

                AliasTypeSDO newAliasTypeFilterSDO = aliasTypeList.get(which);

                // Ids are compared, so choosing the type that is already set changes only the
                // label text.
                if (newAliasTypeFilterSDO.getId() != wizardSearchService.getAliasTypeSDO().getId())
                {
                    setNewAliasType(machineContext.getMainContext(),wizardSearchService,newAliasTypeFilterSDO);
                }

            }
        });

        builder.create().show();

    }

    private void setNewAliasType(MainContext mainContext, WizardSearchService wizardSearchService,AliasTypeSDO newAliasTypeFilterSDO)
    {
        new BackgroundSetAliasTypeTask(mainContext,wizardSearchService,newAliasTypeFilterSDO, this).execute();
    }


    @Override
    public void setAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
        // Callback invoked with this object as listener. It only writes a debug log and updates
        // nothing.
        Log.d("looo", "setAliasTypeSDO: ");

    }
}

/*
 * Builds a single-choice dialog that lists the alias types from the current machine context's data
 * service, with the one held by the wizard search service pre-checked. A tap only records the
 * choice in a holder that the OK button then writes back to the wizard search service, while
 * Cancel just dismisses. If anything fails during construction, the exception is printed and the
 * dialog stays null, which show() reports by returning false.
 */
package com.dranolix.mobile.app.gui.search.filter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;

import java.util.List;

public class SelectAliasTypeDialog {

	/**
	 * Stays null when the constructor's try block threw; show() checks this.
	 */
	private AlertDialog dialog;

	public SelectAliasTypeDialog(Activity activity) {
        try {
                MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Any exception from here to the builder's create, including a null current alias
                // type at getId, is caught below and leaves dialog null.
                final List<AliasTypeSDO> aliasTypes = machineContext.getServices().getDataService().getAliasType();
                AliasTypeSDO aliasTypeSDO = machineContext.getServices().getWizardSearchService().getAliasTypeSDO();
                int checkedAliasTypeId = aliasTypeSDO.getId();
                String[] choiseList = new String[aliasTypes.size()];
                // A one-element array so the anonymous listeners can replace the selection; it
                // stays null until a tap if no listed id matches the current one.
                final AliasTypeSDO[] newAliasType = new AliasTypeSDO[1];

                // Defaults to the first row when no id matches; with duplicate ids the last
                // matching row wins, since the loop keeps overwriting.
                int checkedIndex = 0;
                for (int j = 0; j < aliasTypes.size(); j++) {
                    choiseList[j] = aliasTypes.get(j).getDescription();
                    if (checkedAliasTypeId == aliasTypes.get(j).getId()) {
                        newAliasType[0] = aliasTypes.get(j);
                        checkedIndex = j;
                    }
                }
                builder.setSingleChoiceItems(choiseList, checkedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes choiseList, filled in the same order as aliasTypes, so it
                        // picks the matching record.
                        newAliasType[0] = aliasTypes.get(which);
                    }
                });

                // Construit le bouton de confirmation
                builder.setPositiveButton(
                        TranslationUtil.getStringByMessageId("dialog.option.ok"),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Only the OK path writes the selection back, so a tap followed by
                                // Cancel or back leaves the service unchanged.
                                machineContext.getServices().getWizardSearchService().setAliasTypeSDO(newAliasType[0]);

                                dialog.dismiss();
                            }
                        });
                // Construit le bouton d'annulation
                builder.setNegativeButton(R.string.dialog_option_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                dialog = builder.create();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns false without showing anything when construction failed.
         */
        public boolean show() {
            if (dialog == null) {
                return false;
            }

            dialog.show();
            return true;
	}

}

package com.dranolix.mobile.app.data.search;

import com.dranolix.mobile.app.data.search.commons.wizard.DefaultWizard;

/**
 * Marker that ties DefaultWizard's input and result types to wizard-driven searches and adds no
 * members.
 */
public interface DefaultWizardSearch<Input, Result> extends DefaultWizard<Input, Result> {
	
}

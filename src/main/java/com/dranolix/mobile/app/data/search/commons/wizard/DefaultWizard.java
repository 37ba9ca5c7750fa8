/*
 * Joins the input and result contracts so one wizard object provides both.
 */
package com.dranolix.mobile.app.data.search.commons.wizard;

public interface DefaultWizard<Input, Result> extends DefautInput<Input>, DefautResult<Result> {}

/*
 * Declares key comparative operations as a KctContext: listing comparatives through a filter,
 * fetching their details as a single response object, and updating detail lists.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctKeyComparativeException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparative;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetail;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetailFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeResponse;

import java.util.List;

public abstract interface KeyComparativeContext
  extends KctContext
{
  /**
   * This is the only method here that declares no checked exception. It takes a list of details
   * and returns a list of the same element type.
   */
  public abstract List<KeyComparativeDetail> update(List<KeyComparativeDetail> details);

  /**
   * Returns a plain list, while the detail lookups below wrap their result in a
   * KeyComparativeResponse.
   */
  public abstract List<KeyComparative> getComparatives(KeyComparativeFilter filter)
    throws KctUserException, KctKeyComparativeException;

  public abstract KeyComparativeResponse getComparativeDetails(KeyComparativeDetailFilter filter)
    throws KctUserException, KctKeyComparativeException;

  /**
   * Same as the overload above, with an added confirmed flag passed to the implementation.
   */
  public abstract KeyComparativeResponse getComparativeDetails(KeyComparativeDetailFilter filter, boolean confirmed)
    throws KctUserException, KctKeyComparativeException;
}

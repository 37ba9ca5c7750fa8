/*
 * Two market screens, each pairing a title key with a short name. A URL is mapped to one of them
 * by a path check.
 */
package com.dranolix.mobile.common.connector.kct.market;

public enum MarketPosition {
  MARKET("kct.market.menu.marketTitle", "market"),
  CART("kct.market.menu.cartTitle", "cart");

  String title;
  String name;

  MarketPosition(String title, String name) {
    this.title = title;
    this.name = name;
  }

  public String getTitle() {
    return title;
  }

  public String getName() {
    return name;
  }

  /**
   * Only a non-null URL that contains the cart path gives CART. Null or any other URL gives
   * MARKET.
   */
  public static MarketPosition getMarketPositionByUrl(String url) {
    if ( url != null && url.contains("webapp/android-kdt/v3/cart/") ) {
      return CART;
    }
    return MARKET;
  }
}

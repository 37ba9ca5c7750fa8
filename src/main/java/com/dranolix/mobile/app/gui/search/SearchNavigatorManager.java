/*
 * Holds the current navigator bar and search menu, so either one can be set first. Whichever
 * arrives second links them by handing the stored menu to the bar. enableClear and enableNext
 * forward to the bar, so setCurrentNavigatorBar must be called before them.
 */
package com.dranolix.mobile.app.gui.search;

import com.dranolix.mobile.app.gui.navigator.NavigatorBar;
import com.dranolix.mobile.app.gui.search.menu.SearchMenuCommon;

public class SearchNavigatorManager {

    private NavigatorBar navigatorBar;
    private SearchMenuCommon searchMenuCurrent;

    public void setCurrentNavigatorBar(NavigatorBar navigatorBar) {
        this.navigatorBar = navigatorBar;
        if(searchMenuCurrent != null){
            navigatorBar.setSearchMenuCurrent(searchMenuCurrent);
        }
    }

    public void enableClear(boolean enabled){
        navigatorBar.enableClear(enabled);
    }

    public void enableNext(boolean enabled){
        navigatorBar.enableNext(enabled);
    }

    /**
     * A null menu still replaces the stored one, but it is not passed to the bar.
     */
    public void setCurrentSearchMenu(SearchMenuCommon searchMenuCommon){
        this.searchMenuCurrent = searchMenuCommon;
        if((navigatorBar != null) && (searchMenuCommon != null)){
            navigatorBar.setSearchMenuCurrent(searchMenuCommon);
        }
    }


    public NavigatorBar getNavigatorBar() {
        return navigatorBar;
    }
}

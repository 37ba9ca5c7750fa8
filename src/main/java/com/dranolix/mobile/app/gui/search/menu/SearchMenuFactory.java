/*
 * Maps each KindOfSearch to the search-menu fragment that serves it, building the fragment with
 * the given tab listener when its cached field is empty. create() is the only public entry point,
 * and it runs the mapping on the instance that getInstance() returns.
 */
package com.dranolix.mobile.app.gui.search.menu;

import com.dranolix.mobile.app.gui.archive.wizard.ArchiveWizardContainer;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.SearchKeySubMenuTabFragmentSec;

public class SearchMenuFactory {

    /**
     * Holds only the factory most recently built by getInstance().
     */
    private static SearchMenuFactory instance = null;
    private static SearchMenuFactory getInstance() {
        // Builds and stores a new factory on every call, so each create() starts with all cached
        // menu fields null and therefore builds a new fragment.
        instance = new SearchMenuFactory();
        return instance;
    }
    private SearchMenuFactory() {
        super();
    }

    private CarSearchSimpleMenu carSearchSimpleMenu;
    private MotoSearchSimpleMenu motoSearchSimpleMenu;
    private SerialNumberSearchSimpleMenu serialNumberSearchSimpleMenu;
    private CylinderSearchSimpleMenu cylinderSearchSimpleMenu;
    private KeyBlankSearchSimpleMenu keyBlankSearchSimpleMenu;
    private CardSearchSimpleMenu cardSearchSimpleMenu;
    private CodeSearchSimpleMenu codeSearchSimpleMenu;
    private AdvancedSearchSimpleMenu advancedSearchSimpleMenu;

    private SearchKeySubMenuTabFragmentSec searchKeySubMenuTabFragment;

    private ArchiveWizardContainer archiveWizardContainer;

    /**
     * The listener is used only when a fragment is built. A cached fragment keeps the listener it
     * was created with.
     */
    private SearchMenuCommon createIfNotExist(KindOfSearch kindOfSearch, GuiKeyTabListener guiKeyTabListener) {
        switch (kindOfSearch) {
            case MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE:
                if (carSearchSimpleMenu == null) {
                    carSearchSimpleMenu = CarSearchSimpleMenu.newInstance(guiKeyTabListener);
                }
                return carSearchSimpleMenu;
            case MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE:
                if (motoSearchSimpleMenu == null) {
                    motoSearchSimpleMenu = MotoSearchSimpleMenu.newInstance(guiKeyTabListener);
                }
                return motoSearchSimpleMenu;
            case RN_SEARCH:
                if (serialNumberSearchSimpleMenu == null) {
                    serialNumberSearchSimpleMenu = SerialNumberSearchSimpleMenu.newInstance(guiKeyTabListener);
                }
                return serialNumberSearchSimpleMenu;
            case SN_CYLINDER_SEARCH:
                if (cylinderSearchSimpleMenu == null) {
                    cylinderSearchSimpleMenu = CylinderSearchSimpleMenu.newInstance(guiKeyTabListener);
                }
                return cylinderSearchSimpleMenu;
            case KEYBLANK_SEARCH:
                if (keyBlankSearchSimpleMenu == null) {
                    keyBlankSearchSimpleMenu = KeyBlankSearchSimpleMenu.newInstance(guiKeyTabListener);
                }
                return keyBlankSearchSimpleMenu;
            case CARD_SEARCH:
                if (cardSearchSimpleMenu == null) {
                    cardSearchSimpleMenu = CardSearchSimpleMenu.newInstance(guiKeyTabListener);
                }
                return cardSearchSimpleMenu;
            case SN_CODE_SEARCH:
                if (codeSearchSimpleMenu == null) {
                    codeSearchSimpleMenu = CodeSearchSimpleMenu.newInstance(guiKeyTabListener);
                }
                return codeSearchSimpleMenu;
            case ADVANCED:
                if (advancedSearchSimpleMenu == null) {
                    advancedSearchSimpleMenu = AdvancedSearchSimpleMenu.newInstance(guiKeyTabListener);
                }
                return advancedSearchSimpleMenu;
            // This case returns a SearchKeySubMenuTabFragmentSec as a SearchMenuCommon, so that
            // class must extend it.
            case SUBMENU_SEARCH:
                if (searchKeySubMenuTabFragment == null) {
                    searchKeySubMenuTabFragment = SearchKeySubMenuTabFragmentSec.newInstance(guiKeyTabListener);
                }
                return searchKeySubMenuTabFragment;
        }

        // Any kind not handled above gives null, so callers must check the result before using it.
        return null;
    }

    public static SearchMenuCommon create(KindOfSearch kindOfSearch, GuiKeyTabListener guiKeyTabListener) {
        return getInstance().createIfNotExist(kindOfSearch, guiKeyTabListener);
    }

}

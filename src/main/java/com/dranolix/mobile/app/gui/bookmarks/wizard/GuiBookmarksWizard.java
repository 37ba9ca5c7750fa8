/*
 * Bookmark wizard contract: on top of the search wizard, it holds a selected bookmark, gives
 * access to the bookmark service and jumps to the step named by an asset.
 */
package com.dranolix.mobile.app.gui.bookmarks.wizard;

import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.mobile.app.service.bookmark.BookmarkService;

public interface GuiBookmarksWizard extends GuiSearchWizard {
    void setSelectedBookmark(BookmarkBean archiveBean);

    BookmarkBean getSelectedBookmark();

    BookmarkService getBookmarksService();

    @Override
    FragmentWizard getStep(WizardAssetEnum wizardAssetEnum);
}

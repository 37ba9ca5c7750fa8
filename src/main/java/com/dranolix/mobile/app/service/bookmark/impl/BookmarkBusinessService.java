/*
 * Stores, lists and deletes bookmarks in the local bookmark database, scoping each one by the
 * current user's email and the connected machine's variant. Adding stamps the bean with user,
 * variant and machine serial, saves it and reads the saved row back. Listing queries by the same
 * user and variant and, while a machine is connected, fills each bookmark's alias type from the
 * machine's data service. The database and its DAO are fetched lazily and kept in fields; init
 * fetches the database early. With no connected machine the variant and serial are null, and a
 * failed user lookup gives a null email.
 */
package com.dranolix.mobile.app.service.bookmark.impl;

import android.database.SQLException;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;
import com.dranolix.mobile.app.database.bookmark.dao.BookmarkDao;
import com.dranolix.mobile.app.database.bookmark.database.BookmarkDatabase;
import com.dranolix.mobile.app.database.bookmark.database.BookmarkDatabaseClient;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.bookmark.BookmarkService;
import com.dranolix.mobile.app.service.exception.BookmarkServiceException;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.List;

/**
 * Bookmark service backed by the local bookmark database, in the form of the archive service:
 * every bookmark is scoped by the current user email and machine variant.
 */
public class BookmarkBusinessService extends ServiceBase implements BookmarkService {

    private static final String TAG = "BookmarkService";

    /**
     * Its constructor is protected, so code outside this package gets builders only through
     * getBookmarkBuilder.
     */
    private final BookmarkBuilder bookmarkBuilder;
    /**
     * Both fields start null and are filled on first use by getDatabase and getBookmarkDao;
     * nothing resets them afterwards.
     */
    private BookmarkDatabase database;
    private BookmarkDao dao;

    protected BookmarkBusinessService(MainContext mainContext, boolean isDebugMode) {
        super(mainContext, isDebugMode);
        this.bookmarkBuilder = new BookmarkBuilder();
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    public void init(boolean afterLogin) {
        super.init(afterLogin);
        // Fetches the database during init rather than on the first bookmark call; the DAO is
        // still fetched lazily by getBookmarkDao.
        getDatabase();
    }

    @Override
    public void deleteSavedData() {
        // do nothing
    }

    @Override
    public void invalidateCache() {
        // do nothing
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public BookmarkBuilder getBookmarkBuilder() {
        return bookmarkBuilder;
    }

    /**
     * The alias type of each bookmark is looked up through the machine's data service when a
     * machine is connected; otherwise it stays null.
     */
    @Override
    public List<BookmarkBean> getBookmarks() {
        logDebug(getTAG(), "getBookmarks");
        // Queries with the same email and variant getters that addBookmark stamps on every saved
        // bean.
        List<BookmarkBean> result = getBookmarkDao().find(getUserEmail(), getMachineVariant());
        if (getMachineContext() != null && getMachineContext().isConnected()) {
            DataService dataService = getMachineContext().getServices().getDataService();
            for (BookmarkBean bean : result) {
                try {
                    // A RemoteServiceException for one bookmark leaves only that bookmark's alias
                    // type unset, and the loop goes on with the next.
                    bean.setAliasType(dataService.getAliasTypeById(bean.getAliasTypeId()));
                } catch (RemoteServiceException e) {
                    e.printStackTrace();
                }
            }
        }
        // Debug output comes after the alias types are filled, so it shows them.
        if (isDebugMode()) {
            for (BookmarkBean bean : result) {
                logDebug(getTAG(), "getBookmarks: " + bean.toString());
            }
        }
        return result;
    }

    @Override
    public BookmarkBean addBookmark(BookmarkBean bookmarkBean) throws BookmarkServiceException {
        // A null bean is logged and returns null rather than throwing, as the interface states.
        if (bookmarkBean == null) {
            logError(getTAG(), "addBookmark: bookmarkBean is NULL");
            return null;
        }
        // Overwrites any user, variant and serial the caller set, so the stored owner is the
        // current session's. Any of them may be null: no connected machine, or a failed user
        // lookup.
        bookmarkBean.setUser(getUserEmail());
        bookmarkBean.setMachineVariant(getMachineVariant());
        bookmarkBean.setMachineSerialNumber(getSerialNumber());
        logDebug(getTAG(), "addBookmark: [" + bookmarkBean.toString() + "]");
        try {
            // Reloads by the returned row id, so the caller receives the row as stored rather than
            // the bean it passed in.
            Long rowId = getBookmarkDao().save(bookmarkBean);
            return getBookmarkDao().findByRowId(rowId);
        } catch (SQLException e) {
            e.printStackTrace();
            // A database failure reaches the caller as addBookmarkBeanError, with the SQL message
            // as details.
            throw BookmarkServiceException.addBookmarkBeanError.setExceptionDetails(e.getMessage());
        }
    }

    @Override
    public void deleteBookmark(BookmarkBean bookmarkBean) {
        // A null bean is only logged, and nothing is deleted.
        if (bookmarkBean == null) {
            logError(getTAG(), "deleteBookmark: bookmarkBean is NULL");
            return;
        }
        logDebug(getTAG(), "deleteBookmark: [" + bookmarkBean.toString() + "]");
        getBookmarkDao().delete(bookmarkBean);
    }

    /**
     * Returns null when the user service throws, and that null is then stored as the owner.
     */
    protected String getUserEmail() {
        UserService userService = getMainServices().getUserService();
        try {
            return userService.getCurrentUser().getEmail();
        } catch (UserServiceException e) {
            e.printStackTrace();
        }
        return null;
    }

    private RemoteDeviceBean getRemoteDeviceBean() {
        // A missing or disconnected machine context yields null, which getSerialNumber and
        // getMachineVariant pass on.
        if (getMachineContext() == null || !getMachineContext().isConnected()) return null;
        return getMachineContext().getMachineRemote().getRemoteDevice();
    }

    protected String getSerialNumber() {
        RemoteDeviceBean remoteDeviceBean = getRemoteDeviceBean();
        return remoteDeviceBean != null ? remoteDeviceBean.getSerialNumber() : null;
    }

    protected String getMachineVariant() {
        RemoteDeviceBean remoteDeviceBean = getRemoteDeviceBean();
        return remoteDeviceBean != null ? remoteDeviceBean.getMachineVariant() : null;
    }

    protected BookmarkDatabase getDatabase() {
        // The client is asked only while the field is null; later calls reuse the kept database.
        if (database == null) {
            database = BookmarkDatabaseClient.getInstance(mainContext.getContext()).getDatabase();
        }
        return database;
    }

    protected BookmarkDao getBookmarkDao() {
        if (dao == null) {
            dao = getDatabase().bookmarkDao();
        }
        return dao;
    }
}

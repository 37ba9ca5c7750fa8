/*
 * Shows the stored bookmarks as a wizard step in a RecyclerView and lets the user switch between
 * an image layout and a text layout. Work runs in background tasks that report back through the
 * listener interfaces this class implements. Loading swaps in a new adapter, and a confirmed
 * removal triggers a reload. Selecting a bookmark first sets it as current, then fetches its key
 * data, and once that data is set the wizard's view pager moves to the next step. The bookmarkList
 * and isTextView fields are read by every adapter rebuild, so the loaded data and the chosen
 * layout carry across loads and toggles.
 */
package com.dranolix.mobile.app.gui.bookmarks.wizard.stepfragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;
import com.dranolix.mobile.app.gui.bookmarks.adapter.BookmarkImageAdapterRecycler;
import com.dranolix.mobile.app.gui.bookmarks.task.BackgroundAddBookmark;
import com.dranolix.mobile.app.gui.bookmarks.task.BackgroundLoadBookmarks;
import com.dranolix.mobile.app.gui.bookmarks.task.BackgroundRemoveBookmark;
import com.dranolix.mobile.app.gui.bookmarks.task.BackgroundSetBookmark;
import com.dranolix.mobile.app.gui.bookmarks.wizard.BookmarksWizardAssetEnum;
import com.dranolix.mobile.app.gui.bookmarks.wizard.GuiBookmarksWizardDefault;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataByBookmarks;
import com.dranolix.mobile.app.gui.search.keydata.BackgroundGetKeyDataTask;
import com.dranolix.mobile.app.service.bookmark.BookmarkService;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

public class BookmarksFragment extends FragmentWizard implements
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        BackgroundLoadBookmarks.LoadBookmarkDbListener, BackgroundAddBookmark.SaveBookmarksDbListener,
        BackgroundSetBookmark.SetCurrentBookmarksListener, BackgroundRemoveBookmark.RemoveBookmarksDbListener,
        TextWatcher, BackgroundGetKeyDataTask.BackgroundSetKeyDataListener,
        BookmarkImageAdapterRecycler.BookmarksListItemClickListener {

    private View view;

    private RecyclerView bookmarkRecycler;
    private TextView title;
    private AppCompatImageButton imageList;
    private AppCompatImageButton textList;
    private BookmarkService bookmarkService;

    /**
     * Starts as an empty list in onCreateView and is replaced by each load result. filter() and
     * changeViewList read from it. A layout toggle after filtering therefore shows the full list
     * again, not the filtered subset.
     */
    private List<BookmarkBean> bookmarkList;

    //flag per tener traccia della vista attiva (testo o immagini)
    private boolean isTextView = false;

    /**
     * Recreated on every load and every layout toggle. filter() always talks to whichever instance
     * is current at that moment.
     */
    private BookmarkImageAdapterRecycler bookmarkAdapterRecycler;
    /**
     * Set only by the two-argument constructor; onKeyDataSet needs it to reach the view pager and
     * the next step.
     */
    private GuiBookmarksWizardDefault guiWizard;
    // Constructor Fragment.
    public BookmarksFragment() {
        // Required empty public constructor.
    }

    /**
     * The BOOKMARKS_LIST asset id becomes the fragment name, and FragmentCommon also copies it
     * into the asset id. Neither a logo nor back-stack insertion is requested.
     */
    public BookmarksFragment(GuiBookmarksWizardDefault guiWizard, OnCancelPressedListener cancelPressedListener) {
        // Constructor Fragment.
        super(BookmarksWizardAssetEnum.BOOKMARKS_LIST,
                BookmarksWizardAssetEnum.BOOKMARKS_LIST.getAssetId(),
                false,
                false,
                BookmarksWizardAssetEnum.BOOKMARKS_LIST.getTitleProperty(),
                cancelPressedListener);
        this.guiWizard = guiWizard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Makes the host call onCreateOptionsMenu, which here only delegates to the superclass.
        setHasOptionsMenu(true);

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_bookmark, container, false);
        bookmarkRecycler = view.findViewById(R.id.keyBookmarksSearchList);
        title = view.findViewById(R.id.title_bookmarks);
        imageList = view.findViewById(R.id.view_image_list);
        textList = view.findViewById(R.id.view_text_list);

        /*
         * Ottieni le istanze dei servizi.
         */
        bookmarkService = getMainContext().getServices().getBookmarkService();

        /*
         * Istanzia la lista vuota dei bookmark.
         */
        bookmarkList = new ArrayList<>();
        // The RecyclerView gets an adapter on the empty list right away, so it has one before the
        // asynchronous load ends; onBookmarkDbListCreate then replaces it.
        bookmarkAdapterRecycler = new BookmarkImageAdapterRecycler(bookmarkList, this, isTextView );
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        bookmarkRecycler.setLayoutManager(layoutManager);
        bookmarkRecycler.setAdapter(bookmarkAdapterRecycler);

        // Both toggle buttons share onClick, which tells them apart by view id.
        imageList.setOnClickListener(this);
        textList.setOnClickListener(this);

        // update() is empty in this class, so this call changes nothing.
        update();
        /*
         * Ritorna la vista del fragment.
         */
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        // The load below runs on every resume, not only on first creation, so the list is read
        // again whenever the step comes back into view; the result arrives in
        // onBookmarkDbListCreate.
        super.onResume();

        /*
         * Carica la lista dei bookmark a database.
         */
        (new BackgroundLoadBookmarks(bookmarkService, this)).execute();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        item.getItemId();
        // Reports every navigation item as not handled.
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onClick(View v) {
        // DrawableCompat.wrap makes the tints below work on all API levels. Both backgrounds are
        // tinted on each click: the pressed button gets brand_primary and the other gets
        // neutral_dark_light, so exactly one looks selected.
        Drawable imageListDr = DrawableCompat.wrap(imageList.getBackground());
        Drawable textListDr = DrawableCompat.wrap(textList.getBackground());

        // Any id other than the two toggle buttons leaves tints and layout unchanged.
        switch (v.getId()) {

            case R.id.view_text_list:
                DrawableCompat.setTint(imageListDr, MainContext.getInstance().getResources().getColor(R.color.neutral_dark_light, null));
                DrawableCompat.setTint(textListDr, MainContext.getInstance().getResources().getColor(R.color.brand_primary, null));
                changeViewList(R.id.view_text_list);
                break;
            case R.id.view_image_list:
                DrawableCompat.setTint(imageListDr, MainContext.getInstance().getResources().getColor(R.color.brand_primary, null));
                DrawableCompat.setTint(textListDr, MainContext.getInstance().getResources().getColor(R.color.neutral_dark_light, null));
                changeViewList(R.id.view_image_list);
                break;
        }
    }

    /**
     * Hook dell'evento di caricamento dei bookmarks da database.
     *
     * @param result     the bookmarks list.
     */
    @Override
    public void onBookmarkDbListCreate(List<BookmarkBean> result) {
        // The new adapter uses the current isTextView, so a reload after a toggle keeps the chosen
        // layout. Storing result in bookmarkList lets later filters and toggles work on the loaded
        // data rather than the initial empty list.
        bookmarkAdapterRecycler = new BookmarkImageAdapterRecycler(result, this, isTextView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.bookmarkList = result;
        bookmarkRecycler.setLayoutManager(layoutManager);
        bookmarkRecycler.setAdapter(bookmarkAdapterRecycler);
    }

    /**
     * Hook dell'evento di selezione del bookmark in lista.
     *
     * @param clickedItemIndex the bookmark.
     */
    @Override
    public void onBookmarksSelected(BookmarkBean clickedItemIndex) {
        (new BackgroundSetBookmark(getMainContext(), this,
                clickedItemIndex)).execute();
    }

    /**
     * Hook dell'evento di rimozione del bookmark.
     *
     * @param clickedItemIndex the bookmark.
     */
    @Override
    public void onBookmarksRemoved(BookmarkBean clickedItemIndex) {



        /*
         * Mostra la dialog con i bottoni abort e ok.
         */
        CustomMessageDialogReturn response = CustomMessageDialog.showRequest(MainContext.getInstance().getMainActivity(),
                "",
                getString(R.string.confirm_remove_bookmark, String.valueOf(clickedItemIndex.getObjectAliasId())),
                TranslationUtil.getStringByMessageId(
                        "button.remove"),
                TranslationUtil.getStringByMessageId(
                        "button_cancel"));

        /*
         * Verifica la risposta dell'utente
         */
        if (response == CustomMessageDialogReturn.YES_OR_OK) {
            /*
             * Cancella il bookmark premuto.
             */
            (new BackgroundRemoveBookmark(bookmarkService, this,
                    clickedItemIndex)).execute();

        }
    }


    /**
     * Callback invocata al termine del salvataggio del bookmark.
     *
     * @param savedGroup
     */
    @Override
    public void bookmarkSavedListener(boolean savedGroup)  {}

    /**
     * Hook dell'evento di setting a touch del bookmark desiderato.
     */
    @Override
    public void bookmarkSetted(BookmarkBean bookmarkBean) {
        (new BackgroundGetKeyDataByBookmarks(MainContext.getInstance(), bookmarkBean, this)).execute();
    }


    /**
     * Only afterTextChanged acts; this callback and onTextChanged are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Passes the whole current text each time, so the filter is rebuilt from scratch on every
        // edit rather than narrowed step by step.
        filter(s.toString());
    }

    /**
     * Keeps the bookmarks whose name contains the text, ignoring case. For example, "om" matches
     * "Home" and "ROOM". An empty text matches every item, because contains("") is true. The
     * result is handed to the adapter, and bookmarkList itself is left unchanged.
     */
    private void filter(String text){
        //Creazione lista
        ArrayList<BookmarkBean> filteredList = new ArrayList<>();

        for (BookmarkBean item : bookmarkList){
            if (item.getName().toLowerCase().contains(text.toLowerCase())){
                filteredList.add(item);
            }
        }
        bookmarkAdapterRecycler.filterList(filteredList);
    }


    /**
     * Both branches differ only in the isTextView value. Each builds a new adapter and layout
     * manager over the full bookmarkList, so any active filter is dropped. Ids other than the two
     * buttons are ignored.
     */
    private void changeViewList(int nextTypeView) {

        switch (nextTypeView) {
            case R.id.view_image_list:
                isTextView = false;
                bookmarkAdapterRecycler = new BookmarkImageAdapterRecycler(bookmarkList, this, isTextView);
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
                bookmarkRecycler.setLayoutManager(layoutManager1);
                bookmarkRecycler.setAdapter(bookmarkAdapterRecycler);
                break;
            case R.id.view_text_list:
                isTextView = true;
                bookmarkAdapterRecycler = new BookmarkImageAdapterRecycler(bookmarkList, this, isTextView);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
                bookmarkRecycler.setLayoutManager(layoutManager2);
                bookmarkRecycler.setAdapter(bookmarkAdapterRecycler);
                break;
        }

    }

    /**
     * Callback invocata al termine della rimozione del bookmark.
     *
     * @param removedBookmark
     */
    @Override
    public void bookmarkRemovedListener(BookmarkBean removedBookmark) {
        /*
         * Carica la lista dei bookmark a database.
         */
        new BackgroundLoadBookmarks(bookmarkService, this).execute();
    }

    /**
     * Overrides the abstract FragmentCommon hook with no refresh, because the data is reloaded in
     * onResume instead.
     */
    @Override
    public void update() {}

    @Override
    public void onKeyDataSet() {
        // The next step's getStep value is used directly as the ViewPager position, so this relies
        // on pager positions matching the wizard step numbers.
        int index = guiWizard.getNext().getWizardAssetEnum().getStep();
        guiWizard.getViewPager().setCurrentItem(index);
    }
}

/*
 * Lets the user pick one of their products so that a file shared into the app can be attached to a
 * support ticket. Every onResume starts BackgroundLoadProducts and opens a waiting dialog. The
 * task loads tool models and appends an entry without a tool, then refreshList installs a new
 * adapter and closes the dialog. Typing in the search field filters the rows by serial or label.
 * Choosing a row reads the shared file from the activity's ACTION_SEND intent and stores its path
 * under "fileShare". It then opens the tool's share-file support screen, or the new-ticket screen
 * for the entry without a tool.
 */
package com.dranolix.mobile.app.gui.support;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.myproducts.adapter.ProductAdapterRecycler;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.ticket.TicketUtil;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.ArrayList;
import java.util.List;

public class ShareFileToolSupportFragment extends FragmentCommon implements ProductAdapterRecycler.ListItemClickListener, TextWatcher, CustomWaitingDialogListener, View.OnKeyListener, View.OnClickListener {

    private MainServices mainServices;
    private ProductAdapterRecycler productAdapter;
    private EditText inputSearch;
    private View view;
    /**
     * The source for searching. The background task reassigns it, and filter reads it.
     */
    private List<ToolModelView> toolModelViews;
    private RecyclerView productListView;
    private Bundle bundle;
    /**
     * Replaced by a new task on every resume.
     */
    private BackgroundLoadProducts task;

    public ShareFileToolSupportFragment() {
        super(FragmentAssetEnum.SUPPORT_TOOL_SHARE_FILE.getAssetId(), true, true);
    }

    public static ShareFileToolSupportFragment newInstance() {
        return new ShareFileToolSupportFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = this.getBundle();
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        startRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The cached view is detached and reused, so the setup below runs only on the first
        // inflation.
        if (view != null) {
            container.removeView(view);
            return view;
        }

        view = inflater.inflate(R.layout.fragment_my_products_main, container, false);

        // Closes any waiting dialog the activity is showing before the list is built.
        MainContext.getInstance().getMainActivity().closeWaiting();

        inputSearch = view.findViewById(R.id.search_tool);
        // Empty until the background task delivers results, so a search before then shows no rows.
        toolModelViews = new ArrayList<>();

        productAdapter = new ProductAdapterRecycler(toolModelViews, this);
        productListView = view.findViewById(R.id.myProductsRecyclerList);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        productListView.setLayoutManager(linearLayoutManager);
        productListView.setAdapter(productAdapter);

        inputSearch.addTextChangedListener(this);

        return view;
    }

    private void startRefresh() {
        // The dialog opened here is closed by refreshList, from either onPostExecute or
        // onCancelled. mainServices is set here and again inside the task, and onListItemClick
        // depends on it.
        task = new BackgroundLoadProducts();
        task.execute();
        mainServices = MainContext.getInstance().getMainServices();
        MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait_message"), false, this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Filters on every edit, using the whole current text.
        filter(s.toString());
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Applica il filtro ed aggiorna la lista
     *
     * @param text
     */
    private void filter(String text) {
        ArrayList<ToolModelView> listFiltered = new ArrayList<>();
        // controllo che quello che scrivo sia contenuto nel seriale o nel nome
        for (ToolModelView tool : toolModelViews) {
            // A row needs a non-null tool and a lowercase match in its serial or label. For
            // example, "ab" matches serial "XAB12". An empty text keeps every row with a tool, and
            // the entry without a tool never matches, so any search hides it.
            if ((tool != null && tool.getTool() != null && tool.getSerial().concat("").toLowerCase().contains(("" + text).toLowerCase()))
                    || (tool != null && tool.getTool() != null && (tool.getTool().getLabel() + "").toLowerCase().contains(("" + text).toLowerCase()))) {
                listFiltered.add(tool);
            }
        }
        productAdapter.filterList(listFiltered);
    }

    @Override
    public void onListItemClick(int selectedPosition) {
        // A negative position, such as -1, is ignored.
        if (selectedPosition >= 0) {
            // The position indexes the adapter's current rows, which may be filtered.
            ToolModelView toolModelView = productAdapter.getItem(selectedPosition);
            Intent intent = MainContext.getInstance().getMainActivity().getIntent();
            String action = intent.getAction();
            String type = intent.getType();

            Uri fileUri = null;

            // The file is taken only from a typed ACTION_SEND. Clearing the action means a later
            // selection finds no share and stores an empty path.
            if (Intent.ACTION_SEND.equals(action) && type != null) {
                fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                intent.setAction(null);
            }
            // Stays empty when no file was shared, so "fileShare" is put in either case.
            String pathFile = "";
            if (fileUri != null) {
                pathFile = TicketUtil.getPathFile(fileUri);
            }
            bundle.putString("fileShare", pathFile);

            // Cleared on every path, including when no share was found.
            intent.setAction(null);

            // The entry without a tool skips setting the current profile tool and leads to the
            // new-ticket screen.
            if (toolModelView.getTool() != null) {
                mainServices.getProfileToolService().setCurrentProfileTool(toolModelView);
                MainContext.getInstance().getMainActivity().goToFragment(R.id.action_select_tool_to_share_file_support, bundle);
            } else {
                MainContext.getInstance().getMainActivity().goToFragment(R.id.action_select_tool_to_share_file_new, bundle);
            }
        }
    }

    @Override
    public void update() {
    }

    /**
     * Refresh list products
     *
     * @param listResult
     */
    public void refreshList(List<ToolModelView> listResult) {
        // A null or empty result keeps the current adapter; the waiting dialog closes in both
        // cases.
        if (listResult != null && listResult.size() > 0) {
            productAdapter = new ProductAdapterRecycler(listResult, this);
            productListView.setAdapter(productAdapter);
            productListView.setFocusable(true);
            productAdapter.notifyDataSetChanged();
        }
        MainContext.getInstance().getMainActivity().closeWaiting();
    }

    /**
     * Runs against the enclosing fragment's fields, replacing toolModelViews and mainServices.
     */
    class BackgroundLoadProducts extends AsyncTask<Void, Void, List<ToolModelView>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<ToolModelView> doInBackground(Void... params) {
            // Reset before loading, so that after a KctException only the entry without a tool is
            // returned.
            toolModelViews = new ArrayList<>();

            try {
                mainServices = MainContext.getInstance().getMainServices();
                toolModelViews = mainServices.getProfileToolService().getToolModelsGroupView();
            } catch (KctException e) {
                e.printStackTrace();
            }

            // Placeholder entry without tool, used to create a new ticket without selecting a tool
            if (toolModelViews.size() == 0 ||
                    toolModelViews.get(toolModelViews.size() - 1).getTool() != null) {
                // Added only when the list is empty or ends with a tool, so a list already ending
                // with such an entry gets no second one. For example, [A, B] becomes [A, B, none]
                // and [] becomes [none].
                toolModelViews.add(new ToolModelView(null, null));
            }

            return toolModelViews;
        }

        @Override
        protected void onPostExecute(List<ToolModelView> resultList) {
            super.onPostExecute(resultList);
            refreshList(resultList);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // A cancelled load still closes the waiting dialog through refreshList.
            refreshList(null);
        }
    }
}

/*
 * Shows a browsable tree of online resources for the current machine's tool, with a header for
 * that tool and a search box that filters the level on screen. Each navigation step runs a
 * LoadOnlineResourcesTask, which fills the shared list in the background, names and sorts the
 * entries, records the parent it loaded as lastResourcesUsed, and then rebuilds the RecyclerView
 * on the UI thread. Clicking a folder loads it as the next level, and clicking a file opens its
 * link in another app. The back key and the toolbar arrow go up one level through
 * lastResourcesUsed, or leave the screen when no parent is left.
 */
package com.dranolix.mobile.app.gui.online.resources;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.online.resources.adapter.OnlineRessourcesAdapterRecycler;
import com.dranolix.mobile.app.resource.online.OnlineResource;
import com.dranolix.mobile.app.service.profiletool.ProfileToolService;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class OnlineResourcesFragment extends FragmentCommon implements OnlineRessourcesAdapterRecycler.ListItemClickListener,
        View.OnClickListener, TextWatcher, NavigationView.OnNavigationItemSelectedListener {

    private View view;
    /**
     * Holds the entries of the level on screen; the load task clears and replaces it in the
     * background, and refreshList and filter read it on the UI thread.
     */
    private List<OnlineResource> listToolResourcesBeen = new ArrayList<>();
    private RecyclerView recyclerView;
    private EditText search;
    private OnlineRessourcesAdapterRecycler onlineResAdapterRecycler;
    /**
     * The parent whose children are shown, or null at the root level; back navigation loads its
     * parent.
     */
    private OnlineResource lastResourcesUsed;
    private LoadOnlineResourcesTask loadOnlineResourcesTask;
    private Toolbar toolbar;

    private TextView titleHeader;
    private TextView labelHeader;
    private ImageView productImg;

    private int imageId;

    private TextView title;

    private ToolModelView currentTool;

    private ProfileToolService profileToolServices;

    private MachineContext machineContext;
    /**
     * Set only when the root level is loaded for a tool that has an associated model view; a
     * tool-category parent reloads from this pair.
     */
    private List<ToolModelView> currentTools;

    public OnlineResourcesFragment() {
        super(FragmentAssetEnum.ONLINE_RESOURCES.getAssetId(), true, true);
    }

    public static OnlineResourcesFragment newInstance(){
        return new OnlineResourcesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup group, Bundle savedInstanceState) {
        // The view is inflated once and kept across calls, so a second call only detaches the kept
        // view from the container before returning it, and nothing below runs again.
        if (view != null) {
            group.removeView(view);
        } else {
            view = inflater.inflate(R.layout.fragment_online_resources_main, group, false);
            //tool info
            productImg = view.findViewById(R.id.detail_product_img);
            titleHeader = view.findViewById(R.id.detail_title);
            labelHeader = view.findViewById(R.id.detail_label);

            title = view.findViewById(R.id.title);
            search = view.findViewById(R.id.search_resource); //search of resources
            recyclerView = view.findViewById(R.id.res_group_recycler);

            toolbar = requireActivity().findViewById(R.id.topAppBar);

            profileToolServices = MainContext.getInstance().getMainServices().getProfileToolService();

            // Prefers the profile's current tool and falls back to a lookup by the connected
            // machine's serial number; if both fail, the header views are hidden.
            currentTool = profileToolServices.getCurrentProfileTool();

            machineContext = MainContext.getInstance().getCurrentMachineContext();
            if(currentTool == null) {
                String currentSn = machineContext.getMachineRemote().getSerialNumber();
                //get machine and tool icon
                try {
                    currentTool = profileToolServices.getToolModelView(currentSn);
                } catch (KctException e) {
                    e.printStackTrace();
                }
            }
            if(currentTool != null) {
                titleHeader.setText(currentTool.getGenericName());
                // Shows the tool label when it has one and its serial otherwise.
                labelHeader.setText(currentTool.getTool().getLabel() != null ? currentTool.getTool().getLabel() : currentTool.getTool().getSerial());
                imageId = ImageUtil.getDrawableFromString(currentTool.getImageFileName());
                // A zero id is skipped, so the image view keeps its layout image when no drawable
                // matches the file name.
                if(imageId != 0) {
                    Picasso.get().load(imageId).into(productImg);
                }

            } else     {
                productImg.setVisibility(View.GONE);
                titleHeader.setVisibility(View.GONE);
                labelHeader.setVisibility(View.GONE);
            }

            // The first load passes lastResourcesUsed, which is still null here, so it loads the
            // root level.
            loadOnlineResourcesTask = new LoadOnlineResourcesTask(MainContext.getInstance(), lastResourcesUsed);
            loadOnlineResourcesTask.execute();

            // The view has to hold focus or its key listener never gets the back key.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down event is handled, so one back press moves up a single
                    // level; returning true stops the activity from handling the same press.
                    if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        if(lastResourcesUsed != null  && lastResourcesUsed.getParent() != null){
                            loadOnlineResourcesTask = new LoadOnlineResourcesTask(MainContext.getInstance(), lastResourcesUsed.getParent());
                            loadOnlineResourcesTask.execute();
                        } else {
                            MainContext.getInstance().getMainActivity().onBackPressed();
                        }
                        return true;
                    }
                    return false;
                }
            });

            if(toolbar != null) {
                // Repeats the back-key logic so the toolbar arrow also goes up a level before
                // leaving the screen.
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(lastResourcesUsed != null && lastResourcesUsed.getParent() != null){
                            loadOnlineResourcesTask = new LoadOnlineResourcesTask(MainContext.getInstance(), lastResourcesUsed.getParent());
                            loadOnlineResourcesTask.execute();
                        } else {
                            MainContext.getInstance().getMainActivity().onBackPressed();
                        }
                    }
                });
            }

            search.addTextChangedListener(this);
        }
        return view;
    }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {

        v.getId();

    }

    @Override
    public void onListItemClick(final int clickedItemIndex) {
        // The index check ignores clicks whose position is past the end of the current adapter.
        if (onlineResAdapterRecycler != null && onlineResAdapterRecycler.getItemCount() > clickedItemIndex) {
            // A folder starts a new load with itself as parent, while a file's link is parsed and
            // opened with ACTION_VIEW.
            if (!onlineResAdapterRecycler.getItem(clickedItemIndex).isFile()) {
                loadOnlineResourcesTask = new LoadOnlineResourcesTask(MainContext.getInstance(), onlineResAdapterRecycler.getItem(clickedItemIndex));
                loadOnlineResourcesTask.execute();
            } else {
                String link = onlineResAdapterRecycler.getItem(clickedItemIndex).getLink();
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(intent);
            }
        }
    }





    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }




    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        filter(s.toString());
    }

    /**
     * Keeps the entries whose lower-cased name contains the lower-cased text, so "Man" matches
     * "user-manual.pdf", and an empty text keeps every entry.
     */
    private void filter(final String text) {
		final ArrayList<OnlineResource> filteredProdList = new ArrayList<>();
        for (OnlineResource res : listToolResourcesBeen) {
            String cont = "";
            cont = cont.concat(res.getName()).toLowerCase();
            if (cont.contains(("" + text).toLowerCase())) {
                filteredProdList.add(res);
            }
        }
        // Before the first load has built an adapter, the full list is shown instead of the
        // filtered one.
        if (onlineResAdapterRecycler != null) {
            onlineResAdapterRecycler.filterList(filteredProdList);
        } else {
            refreshList();
        }
    }


    /**
     * Builds a new adapter and layout manager over the current list, so the previous adapter and
     * any filter applied to it are dropped.
     */
    public void refreshList() {
        onlineResAdapterRecycler = new OnlineRessourcesAdapterRecycler(listToolResourcesBeen, this);
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(onlineResAdapterRecycler);
        recyclerView.setFocusable(true);
        onlineResAdapterRecycler.notifyDataSetChanged();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Loads one level of the tree, which is the root level when parent is null, and hands the
     * result to the fragment.
     */
    public class LoadOnlineResourcesTask extends BackgroundAsyncTask<Void, Void, Void> {

        private final static String TAG = "LoadOnlineResourcesTask";
        private OnlineResource parent = null;
        /**
         * Passed unchanged to every resource-service call made by this task.
         */
        private boolean excludeZeroChild = true;

        public LoadOnlineResourcesTask(MainContext mainContext, OnlineResource parent) {
            super(mainContext);
            this.parent = parent;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            try {
                // A NullPointerException while showing the waiting dialog is printed and ignored,
                // so the load goes on.
                showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Clearing first leaves an empty list if a later step throws; the service calls below
            // then replace the list object outright.
            listToolResourcesBeen.clear();
            List<Tool> toolList = null;
            ToolModelView mainToolModelView = null;
            try {
                // When fetching the tools fails, toolList stays null and is still passed to the
                // service calls below.
                toolList = getMainServices().getProfileToolService().getTools();
            } catch (KctException e) {
                e.printStackTrace();
            }
            // At the root level with a known tool, resources for the tool and its associated model
            // view are loaded together; if that gives one entry or fewer, only the tool's own
            // resources are loaded.
            if(currentTool != null && parent == null) {
                try {
                    mainToolModelView = getMainServices().getProfileToolService().getAssociatedToolModelView(currentTool);
                } catch (KctException e) {
                    e.printStackTrace();
                }
                if(mainToolModelView != null) {
                    currentTools = new ArrayList<>();
                    currentTools.add(currentTool);
                    currentTools.add(mainToolModelView);
                    listToolResourcesBeen = getMainServices().getOnlineResourcesService().getToolsResources(toolList, currentTools, excludeZeroChild);
                    if(listToolResourcesBeen.size() <= 1){
                        listToolResourcesBeen = getMainServices().getOnlineResourcesService().getToolResources(toolList, currentTool, excludeZeroChild);
                    }
                }   else {
                    listToolResourcesBeen = getMainServices().getOnlineResourcesService().getToolResources(toolList, currentTool, excludeZeroChild);
                }

            } else if(currentTool != null && parent != null && parent.isToolCategory()){
                listToolResourcesBeen = getMainServices().getOnlineResourcesService().getToolsResources(toolList, currentTools, excludeZeroChild);

            } else {
                // Any other parent, or a root level with no known tool, is loaded as a plain child
                // listing of the parent.
                listToolResourcesBeen = getMainServices().getOnlineResourcesService().getOnlineResources(parent, toolList, excludeZeroChild);
            }

            for (OnlineResource onlineResource : listToolResourcesBeen) {
                // Root tool entries get their display name from the tool model service; when no
                // model is found, a debug line is logged and the name stays unset.
                if(onlineResource.isRootToolResources() && onlineResource.getToolModel() != null) {
                    String toolModel = onlineResource.getToolModel();
                    try {
                        ToolModel tm = getMainServices().getToolModelService().getToolModel(toolModel);
                        if (tm != null) {
                            onlineResource.setToolModelName(tm.getName());
                        }else {
                            logDebug("LoadOnlineResourcesTask", "tool model null!!! [" + toolModel + "]");
                        }
                    } catch (KctException e) {
                        e.printStackTrace();
                    }
                }
                String nameStr = null;
                // Root tool entries use the model name, files drop everything up to their first
                // hyphen (for example "A12-manual.pdf" becomes "manual.pdf"), and folders use a
                // translated message; a null result falls back to the raw name.
                if(onlineResource.isRootToolResources()) {
                    nameStr = onlineResource.getToolModelName();
                } else if(onlineResource.isFile()) {
                    String name = onlineResource.getName();
                    if (name.contains("-")) {
                        nameStr = onlineResource.getName().substring(onlineResource.getName().indexOf("-")+1);
                    } else {
                        nameStr = onlineResource.getName();
                    }
                }  else {
                    nameStr = TranslationUtil.getStringByMessageId(onlineResource.getTranslationProperty());
                }
                if(nameStr == null) {
                    nameStr = onlineResource.getName();
                }
                onlineResource.setTitleView(nameStr);
            }
            if (listToolResourcesBeen != null && listToolResourcesBeen.size() > 0) {
                // Sorting by title sets the on-screen order for every level.
                listToolResourcesBeen.sort(Comparator.comparing(OnlineResource::getTitleView));
            }
            // Recording the parent only after a load finishes means back navigation always goes up
            // from the level last loaded.
            lastResourcesUsed = parent;
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // An empty result shows an empty list for the new level and clears the search text.
            // The waiting dialog is closed either way.
            if (listToolResourcesBeen != null) {
                OnlineResourcesFragment.this.refreshList();
                // Clearing the search text calls afterTextChanged, which filters with an empty
                // string and so keeps every entry of the new list.
                search.setText("");
            }
            closeWaiting();

        }

        @Override
        protected String getTAG() {
            return TAG;
        }
    }



    @Override
    public void update() {

    }


}

/*
 * Shows the features of the current profile tool as collapsible groups, with a search box and
 * three chips that reload the groups by active state. onViewCreated and each chip click start a
 * LoadFeaturesTask, which queries the feature service off the UI thread, then copies its groups
 * into the fragment's featureGroupList and builds a header, list and show-more row for each
 * through addGroupList. Each group bean keeps the adapter made for it, which filter narrows as the
 * search text changes and showFullCategory reuses in the single full-list view. Tapping a feature
 * opens the market screen, except for the KL4_0 code.
 */
package com.dranolix.mobile.app.gui.myproducts;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.features.FeaturesRecyclerBean;
import com.dranolix.mobile.app.gui.features.adapter.FeatureAdapterRecycler;
import com.dranolix.mobile.app.service.profiletool.ProfileToolService;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureCode;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupCode;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Features Machine detail
 *
 */
public class ProductFeaturesFragment extends FragmentCommon implements View.OnClickListener, FeatureAdapterRecycler.ListItemClickListener, TextWatcher {

    private LinearLayout featuresGroupLayout;
    /**
     * Groups now on screen, in load order. LoadFeaturesTask.onPostExecute replaces the whole list
     * and filter reads it, so it stays empty until the first load finishes.
     */
    private List<FeaturesRecyclerBean> featureGroupList;
    private View view;
    private TextView titleHeader;
    private TextView labelHeader;
    private ImageView productImg;
    private int imageId;
    /**
     * Single list that shows one whole group after its show-more row is tapped. It is visible only
     * together with titleBox and showLessButton, and the grouped featuresGroupLayout is hidden
     * meanwhile.
     */
    private RecyclerView selectedRecyclerLayout;
    private TextView title;
    private TextView titleBox;
    private EditText searchFeature;
    private Chip chipActive;
    private Chip chipAll;
    private Chip chipNotActive;
    private Boolean isActive = null;
    /**
     * A new task is created for every load because an AsyncTask instance can be executed only
     * once.
     */
    private LoadFeaturesTask loadFeaturesTask;
    private AppCompatButton showLessButton;
    private ProfileToolService profileToolServices;
    /**
     * Tool whose features are listed. It is read from ProfileToolService in onCreateView, and if
     * that gives null the task resolves it from the connected machine's serial number.
     */
    private ToolModelView currentTool;

    /**
     * Default constructor.
     */
    public ProductFeaturesFragment() {

        super(FragmentAssetEnum.PRODUCTS_FEATURES.getAssetId(), true, true);
    }

    /**
     * Create an instance of this fragment.
     *
     * @return {@link ProductFeaturesFragment}
     */
    public static ProductFeaturesFragment newInstance() {
        return new ProductFeaturesFragment();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * @param inflater           : layout inflater
     * @param container          : parent container
     * @param savedInstanceState :
     * @return : the layout of this fragment
     * @see Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // A second call returns the view already built, so the bound widgets and the group rows
        // added to it are kept. It is removed from the container first so it can be attached
        // again.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_product_features, container, false);

        productImg = view.findViewById(R.id.detail_product_img);
        titleHeader = view.findViewById(R.id.detail_title);
        labelHeader = view.findViewById(R.id.detail_label);
        title = view.findViewById(R.id.title);
        featuresGroupLayout = view.findViewById(R.id.feature_linear_layout);
        selectedRecyclerLayout = view.findViewById(R.id.selected_recycler_layout);
        titleBox = view.findViewById(R.id.title_box);
        showLessButton = view.findViewById(R.id.show_less);
        searchFeature = view.findViewById(R.id.search_feature);
        // The chip fields do not match their ids: chipActive is bound to check_all and chipAll to
        // check_active. onClick switches on the view id, so check_all loads every feature and
        // check_active loads the active ones.
        chipActive = view.findViewById(R.id.check_all);
        chipAll = view.findViewById(R.id.check_active);
        chipNotActive = view.findViewById(R.id.check_not_active);
        featureGroupList = new ArrayList<>();

        profileToolServices = MainContext.getInstance().getMainServices().getProfileToolService();
        currentTool = profileToolServices.getCurrentProfileTool();

        if (currentTool != null) {
            titleHeader.setText(currentTool.getGenericName());
            // Falls back to the serial number when the tool has no label.
            labelHeader.setText(
                    (currentTool.getTool().getLabel() != null) ? currentTool.getTool().getLabel() : currentTool.getTool().getSerial());
            // A zero id is taken as no matching drawable, and then no image is loaded into
            // productImg.
            imageId = ImageUtil.getDrawableFromString(currentTool.getImageFileName());

            if (imageId != 0) {
                Picasso.get().load(imageId).into(productImg);
            }
        } else {
            // With no tool chosen the header stays hidden, even after the task later resolves
            // currentTool from the connected machine.
            productImg.setVisibility(View.GONE);
            titleHeader.setVisibility(View.GONE);
            labelHeader.setVisibility(View.GONE);
        }

        // addGroupList replaces this listener as soon as a group is built. Until then a click
        // reaches onClick, where show_less matches no case, so it only restores the grouped view.
        showLessButton.setOnClickListener(this);

        searchFeature.addTextChangedListener(this);

        chipActive.setOnClickListener(this);
        chipAll.setOnClickListener(this);
        chipNotActive.setOnClickListener(this);

        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first load passes null, the same state the check_all chip uses, so no active-state
        // choice is made.
        loadFeaturesTask = new LoadFeaturesTask(null);
        loadFeaturesTask.execute();
    }

    /**
     * When feature list item is clicked
     *
     * @param clickedItemIndex : clickedItemIndex
     * @param nameGroup        : nameGroup
     * @param feature          : feature
     */
    @Override
    public void onListItemClick(int clickedItemIndex, String nameGroup, Feature feature) {
        // The code is compared case-insensitively. For an inactive KL4_0 feature a contact message
        // is shown and nothing else happens. For an active one the click does nothing at all.
        if (feature != null && feature.getCode().equalsIgnoreCase(FeatureCode.KL4_0.getFeatureCode())) {
            if (!feature.isActive()) {
                CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, MainContext.getInstance().getMainActivity(),
                        "", MainContext.getInstance().getResources().getString(R.string.contact_4_0), TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                CustomMessageDialogReturn cmdr = CustomMessageDialogReturn.YES_OR_OK;
            }

        } else {

            // Every other click, including a null feature, goes to the market screen with the tool
            // id. featureId is added only when a feature is given.
            Bundle bundle = getBundle();
            bundle.putLong("toolId", currentTool.getTool().getId());
            if (feature != null) {
                bundle.putLong("featureId", feature.getFeature_id());
            }
            MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_product_features_to_nav_market, bundle);

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // The list is re-filtered after every edit. The text is not reapplied when a chip reloads
        // the groups, so the new lists show all features until the box is next edited.
        filter(editable.toString());
    }

    /**
     * Each pass rebuilds a matching list from the bean's own feature list, not from what the
     * adapter shows now. A shorter search text can therefore bring features back. An empty text
     * matches every feature, since contains("") is true.
     */
    private void filter(String text) {

        for (FeaturesRecyclerBean featurRecBean : featureGroupList) {

            ArrayList<Feature> featureList = new ArrayList<>();
            for (Feature f : featurRecBean.getFeatureList()) {

                // A feature with a description matches on code or name. For example, "dia" matches
                // code "DIAG01" or name "Diagnosis", whatever the case.
                if (f.getDescription() != null &&
                        (f.getCode().toLowerCase().contains(text.toLowerCase()) ||
                                f.getName().toLowerCase().contains(text.toLowerCase()))) {
                    featureList.add(f);
                }

                // A feature without a description matches on its code only. The two conditions
                // exclude each other, so no feature is added twice.
                if (f.getDescription() == null && f.getCode().toLowerCase().contains(text.toLowerCase())) {
                    featureList.add(f);
                }
            }
            //update recyclerview
            featurRecBean.getFeatureAdapterRecycler().filterList(featureList);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {

        // Any click first returns from the full-group view to the grouped view, so a reload never
        // appears behind the single list.
        titleBox.setVisibility(View.GONE);
        showLessButton.setVisibility(View.GONE);
        featuresGroupLayout.setVisibility(View.VISIBLE);
        selectedRecyclerLayout.setVisibility(View.GONE);

        switch (v.getId()) {
            case R.id.check_all:
                // The old rows and groups are dropped before the new task starts. onPostExecute
                // clears the list again before filling it.
                featuresGroupLayout.removeAllViews();
                featureGroupList.clear();

                loadFeaturesTask = new LoadFeaturesTask(null);
                loadFeaturesTask.execute();

                break;
            case R.id.check_active:
                featuresGroupLayout.removeAllViews();
                featureGroupList.clear();

                loadFeaturesTask = new LoadFeaturesTask(true);
                loadFeaturesTask.execute();

                break;
            case R.id.check_not_active:
                featuresGroupLayout.removeAllViews();
                featureGroupList.clear();

                loadFeaturesTask = new LoadFeaturesTask(false);
                loadFeaturesTask.execute();

                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void update() {

    }

    /**
     * Dynamic add layout
     *
     * @param featuresRecyclerBean : features group
     */
    public void addGroupList(FeaturesRecyclerBean featuresRecyclerBean) {

        // The adapter is kept on the bean so filter and showFullCategory work on the same adapter
        // this group's list shows. A filter therefore applies in both views.
        FeatureAdapterRecycler featureAdapterRecycler = new FeatureAdapterRecycler(featuresRecyclerBean.getFeatureList(), featuresRecyclerBean.getName(), this);
        featuresRecyclerBean.setFeatureAdapterRecycler(featureAdapterRecycler);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        // The header has a 10 dp bottom margin and 16 dp top, 20 dp right and 10 dp bottom
        // padding, converted to pixels for the current activity.
        params.setMargins(0, 0, 0, ImageUtil.dpToPixel(10, MainContext.getInstance().getActivity()));

        TextView label = new TextView(MainContext.getInstance().getContext(), null, 0,
                R.style.heading_3_txt);
        label.setPadding(0, ImageUtil.dpToPixel(16, MainContext.getInstance().getActivity()),
                ImageUtil.dpToPixel(20, MainContext.getInstance().getActivity()),
                ImageUtil.dpToPixel(10, MainContext.getInstance().getActivity()));
        label.setLayoutParams(params);
        label.setBackgroundResource(R.drawable.bottom_line_border);
        label.setText(TranslationUtil.getStringByMessageId(featuresRecyclerBean.getName()));

        TextView showFulltext = new TextView(MainContext.getInstance().getContext(), null, 0,
                R.style.secondary_def_text_button_small);
        FrameLayout.LayoutParams showFulltextParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        showFulltextParams.gravity = Gravity.CENTER;
        showFulltextParams.topMargin = ImageUtil.dpToPixel(16, MainContext.getInstance().getActivity());
        showFulltext.setLayoutParams(showFulltextParams);
        showFulltext.setPadding(ImageUtil.dpToPixel(16, MainContext.getInstance().getActivity()),
                ImageUtil.dpToPixel(4, MainContext.getInstance().getActivity()),
                ImageUtil.dpToPixel(20, MainContext.getInstance().getActivity()),
                ImageUtil.dpToPixel(4, MainContext.getInstance().getActivity()));
        showFulltext.setText(TranslationUtil.getStringByMessageId("feature_show_more"));

        label.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_arrow_drop_down,0);
        RecyclerView recyclerView = new RecyclerView(MainContext.getInstance().getContext());
        // A one-element array holds the expanded state because the anonymous listener can only
        // capture effectively final locals. Each group starts expanded.
        boolean[] visibility = {true};

        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The header toggles the group's list and its show-more row together. The header
                // itself stays visible.
                if (visibility[0]) {
                    recyclerView.setVisibility(View.GONE);
                    showFulltext.setVisibility(View.GONE);
                    visibility[0] = false;
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    showFulltext.setVisibility(View.VISIBLE);
                    visibility[0] = true;
                }
            }
        });

        RecyclerView.LayoutParams recyclerViewParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);

        recyclerView.setLayoutParams(recyclerViewParams);
        // Nested scrolling is turned off so the list scrolls with the surrounding layout instead
        // of handling scroll events itself.
        recyclerView.setNestedScrollingEnabled(false);

        // Switches to the single full-list view for this group only. The grouped rows are hidden,
        // not removed, so returning to them is instant.
        showFulltext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titleBox.setVisibility(View.VISIBLE);
                showLessButton.setVisibility(View.VISIBLE);
                featuresGroupLayout.setVisibility(View.GONE);
                selectedRecyclerLayout.setVisibility(View.VISIBLE);
                showFullCategory(featuresRecyclerBean);
            }
        });

        // This listener is set again for every group, and all copies do the same thing, so the one
        // set last is the one in effect.
        showLessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titleBox.setVisibility(View.GONE);
                showLessButton.setVisibility(View.GONE);
                featuresGroupLayout.setVisibility(View.VISIBLE);
                selectedRecyclerLayout.setVisibility(View.GONE);
            }
        });

        // Rows are added in header, list, show-more order, so each group appears as those three
        // rows, in the order the task loaded the groups.
        featuresGroupLayout.addView(label);
        featuresGroupLayout.addView(recyclerView);
        featuresGroupLayout.addView(showFulltext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(featureAdapterRecycler);
    }

    /**
     * Taps on a button you want to see all features group category
     *
     * @param featuresRecyclerBean : features group
     */
    public void showFullCategory(FeaturesRecyclerBean featuresRecyclerBean) {

        // The header text uses the group name as a translation key. Tapping it, like
        // showLessButton, goes back to the grouped view.
        titleBox.setText(TranslationUtil.getStringByMessageId(featuresRecyclerBean.getName()));
        titleBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titleBox.setVisibility(View.GONE);
                showLessButton.setVisibility(View.GONE);
                featuresGroupLayout.setVisibility(View.VISIBLE);
                selectedRecyclerLayout.setVisibility(View.GONE);
            }
        });

        // A fresh layout manager is given each time the full view is opened. A RecyclerView's
        // layout manager cannot be attached to two lists at once.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        selectedRecyclerLayout.setLayoutManager(linearLayoutManager);
        selectedRecyclerLayout.setAdapter(featuresRecyclerBean.getFeatureAdapterRecycler());
    }

    /**
     * Inner class, so it reads currentTool and calls addGroupList on the enclosing fragment. Its
     * own featureGroupList shadows the fragment's and is filled off the UI thread.
     */
    public class LoadFeaturesTask extends AsyncTask<Void, Void, Void> {

        /**
         * Passed unchanged to every FeatureFilter.setActive. The chips pass null for check_all,
         * true for check_active and false for check_not_active.
         */
        Boolean isActive;

        // Groups are collected here off the UI thread and handed to the fragment in onPostExecute.
        List<FeaturesRecyclerBean> featureGroupList = new ArrayList<>();

        public LoadFeaturesTask(Boolean isActive) {
            super();
            this.isActive = isActive;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clearing here as well covers the first load, which onClick does not go through.
            featuresGroupLayout.removeAllViews();
            // A NullPointerException while showing the waiting view is printed, and the load goes
            // on without it.
            try {
                MainContext.getInstance().getMainActivity().showWaiting("",
                        TranslationUtil.getStringByMessageId("wait.message"), false, null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            ProfileToolService profile = MainContext.getInstance().getMainServices().getProfileToolService();

            MainContext.getInstance().getMainServices().getToolService();

            // This clears the task's own list. The fragment's list is only changed on the UI thread.
            featureGroupList.clear();

            try {

                // Opened from the drawer, no tool was chosen: the connected machine's is shown.
                if (currentTool == null) {
                    currentTool = profile.getToolModelView(MainContext.getInstance().getCurrentMachineContext().getMachineRemote().getSerialNumber());
                }
                // When this list holds more than one model view, features are also loaded from the
                // associated model for the NONE and RNSTANDARD groups.
                List<ToolModelView> toolModelsView = profile.getToolModelsView(currentTool);

                List<Feature> featureList = new ArrayList<>();
                // Every query asks for visible features with purchase data, and the active state
                // comes from the task. The same filter is reused for the associated model.
                FeatureFilter filter = new FeatureFilter();

                filter.setFeatureGroupCode(FeatureGroupCode.NONE);
                filter.setActive(isActive);
                filter.setVisible(true);
                filter.setWithCanBuy(true);

                featureList = MainContext.getInstance().getMainServices().getFeatureService().getFeatures(currentTool, filter);

                // Empty results add no group, so one load shows between zero and five groups:
                // NONE, associated NONE, DIAGNOSTIC, RNSTANDARD and associated RNSTANDARD.
                if (featureList.size() > 0) {
                    featureGroupList.add(new FeaturesRecyclerBean(featureList, FeatureGroupCode.NONE.getGroupCode()));
                }

                // features of the associated tool model, if any
                if (toolModelsView.size() > 1) {
                    ToolModelView associatedToolModelView = profile.getAssociatedToolModelView(currentTool);

                    List<Feature> featureListGreen = MainContext.getInstance().getMainServices().getFeatureService().getFeatures(associatedToolModelView, filter);

                    if (featureListGreen.size() > 0) {
                        featureGroupList.add(new FeaturesRecyclerBean(featureListGreen, FeatureGroupCode.NONE.name()));
                    }
                }

                /* Diagnostic */
                FeatureFilter filterDiagnostic = new FeatureFilter();

                filterDiagnostic.setFeatureGroupCode(FeatureGroupCode.DIAGNOSTIC);
                filterDiagnostic.setActive(isActive);
                filterDiagnostic.setVisible(true);
                filterDiagnostic.setWithCanBuy(true);

                featureList = MainContext.getInstance().getMainServices().getFeatureService().getFeatures(currentTool, filterDiagnostic);

                if (featureList.size() > 0) {
                    featureGroupList.add(new FeaturesRecyclerBean(featureList, FeatureGroupCode.DIAGNOSTIC.getGroupCode()));
                }

                FeatureFilter filterRNStandard = new FeatureFilter();

                filterRNStandard.setFeatureGroupCode(FeatureGroupCode.RNSTANDARD);
                filterRNStandard.setActive(isActive);
                filterRNStandard.setVisible(true);
                filterRNStandard.setWithCanBuy(true);

                featureList = MainContext.getInstance().getMainServices().getFeatureService().getFeatures(currentTool, filterRNStandard);
                if (featureList.size() > 0) {
                    featureGroupList.add(new FeaturesRecyclerBean(featureList, FeatureGroupCode.RNSTANDARD.getGroupCode()));
                }

                if (toolModelsView.size() > 1) {
                    ToolModelView associatedToolModelView = profile.getAssociatedToolModelView(currentTool);

                    List<Feature> featureListGreen = MainContext.getInstance().getMainServices().getFeatureService().getFeatures(associatedToolModelView, filterRNStandard);

                    if (featureListGreen.size() > 0) {
                        featureGroupList.add(new FeaturesRecyclerBean(featureListGreen, FeatureGroupCode.RNSTANDARD.getGroupCode()));
                    }
                }

            } catch (KctException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {

            MainContext.getInstance().getMainActivity().closeWaiting();
            // The fragment's list is replaced rather than appended to, so groups from the previous
            // chip never remain.
            ProductFeaturesFragment.this.featureGroupList.clear();
            ProductFeaturesFragment.this.featureGroupList.addAll(featureGroupList);
            // This loops over the task's own list. Each bean gets its adapter and rows here, right
            // after entering the fragment's list, so filter always finds an adapter.
            for (FeaturesRecyclerBean featuresRecyclerBean : featureGroupList) {
                addGroupList(featuresRecyclerBean);
            }
        }
    }
}

/*
 * Lists the user's wallet token transactions. The view is inflated once and reused; every onResume
 * starts a background wallet-details load with this fragment as listener. walletDetailsLoaded
 * keeps the details and hands their token transactions to refreshList, which attaches a fresh
 * adapter when there is at least one transaction and closes the waiting indicator.
 */
package com.dranolix.mobile.app.gui.user.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomWaitingDialogListener;
import com.dranolix.mobile.app.gui.user.profile.adapter.MyWalletDetailsAdapterRecycler;
import com.dranolix.mobile.common.connector.kct.token.TokenTransaction;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWalletDetails;

import java.util.ArrayList;
import java.util.List;

public class MyWalletDetailsFragment extends FragmentCommon implements CustomWaitingDialogListener, LoadUserWalletDetailsProfileListener {

    private View view;
    private RecyclerView recyclerView;
    private MyWalletDetailsAdapterRecycler adapter;
    private List<TokenTransaction> transactions;

    private UserWalletDetails userWalletDetails;

    private BackgroundLoadUserWalletDetailsTask loadUserWalletDetailsTask;


    public MyWalletDetailsFragment() {
        // Passes the wallet-details asset id and two true flags to FragmentCommon.
        super(FragmentAssetEnum.WALLET_DETTAILS.getAssetId(), true, true);
    }

    public static MyWalletDetailsFragment newInstance() {
        return new MyWalletDetailsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first display, so returning to this screen shows
        // current transactions.
        startRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A view kept from an earlier onCreateView is removed from the container and returned as
        // is, so the list and its layout manager survive; only the first call inflates.
        if (view != null) {
            container.removeView(view);
            return view;
        }

        view = inflater.inflate(R.layout.fragment_wallet_details, container, false);
        recyclerView = view.findViewById(R.id.wallet_details_list);
        this.transactions = new ArrayList<TokenTransaction>();
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);


        return view;
    }


    private void startRefresh() {
        MainContext mainContext = MainContext.getInstance();

        // Each refresh creates a new task with the shared MainContext and this fragment as
        // listener.
        loadUserWalletDetailsTask = new BackgroundLoadUserWalletDetailsTask(mainContext, this);
        loadUserWalletDetailsTask.execute();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * A null or empty list keeps whatever adapter the RecyclerView already has, or none on the
     * first load; the waiting indicator is closed in every case.
     */
    public void refreshList(List<TokenTransaction> transaction) {
        this.transactions = transaction;
        if (this.transactions != null && this.transactions.size() > 0) {
            // Each non-empty result gets a new adapter that replaces the old one.
            adapter = new MyWalletDetailsAdapterRecycler(this.transactions);
            recyclerView.setAdapter(adapter);
            recyclerView.setFocusable(true);
            adapter.notifyDataSetChanged();

        }
        MainContext mainContext = MainContext.getInstance();
        mainContext.getMainActivity().closeWaiting();
    }

    @Override
    public void update() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void walletDetailsLoaded(UserWalletDetails userWalletDetails) {
        this.userWalletDetails = userWalletDetails;
        MainContext.getInstance().getMainActivity().closeWaiting();
        refreshList(this.userWalletDetails.getToken_transactions());
    }
}

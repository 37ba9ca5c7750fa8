/*
 * Support hub screen. When creating its view, it fills a header from the current profile tool: the
 * generic name, the label or else the serial, and an image. If no tool is set, the header is
 * hidden. The buttons open the new-ticket screen, the new-ticket screen marked as a log send, an
 * external bug-report form, the phone dialer, or the ticket list. The bundle taken in onCreate is
 * passed along on each in-app navigation. The inflated view is cached and reused.
 */
package com.dranolix.mobile.app.gui.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.service.profiletool.ProfileToolService;
import com.dranolix.mobile.app.service.support.SupportService;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.squareup.picasso.Picasso;

public class MainSupportFragment extends FragmentCommon implements View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * The same instance is passed to every goToFragment call. A key added by the log button
     * therefore stays in it for later navigations from this fragment.
     */
    private Bundle bundle;
    private ToolModelView currentTool;
    private AppCompatButton debugButton;
    private AppCompatButton logButton;
    private AppCompatButton telephoneSupport;
    private TextView title;
    private AppCompatButton chatButton;
    private AppCompatButton newTicket;
    private TextView showAll;
    private TextView titleHeader;
    private TextView labelHeader;
    private int imageId;
    private ImageView productImg;
    private View view;
    public MainSupportFragment() {
        super(FragmentAssetEnum.SUPPORT.getAssetId(), true,true);
    }

    public static MainSupportFragment newInstance() {
        return new MainSupportFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getBundle();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Reuses the cached view. It is first removed from the container so that it has no parent
        // when it is attached again.
        if (view != null) {
            container.removeView(view);
            return view;
        }else{
            view = inflater.inflate(R.layout.fragment_support_main, container, false);
            ProfileToolService profileToolService = MainContext.getInstance().getMainServices().getProfileToolService();
            productImg = view.findViewById(R.id.detail_product_img);
            titleHeader =view.findViewById(R.id.detail_title);
            labelHeader =view.findViewById(R.id.detail_label);
            showAll = view.findViewById(R.id.show_all_tiket);
            newTicket = view.findViewById(R.id.new_ticket_button);
            debugButton = view.findViewById(R.id.send_bug_button);
            logButton = view.findViewById(R.id.send_log_button);
            telephoneSupport = view.findViewById(R.id.telephone_support_button);
            title = view.findViewById(R.id.title);
            chatButton = view.findViewById(R.id.new_chat_button);

            currentTool = profileToolService.getCurrentProfileTool();
            if(currentTool != null){
                titleHeader.setText(currentTool.getGenericName());
                // The serial is used only when the label is null. An empty label is still shown as
                // it is.
                String label = "";
                if(currentTool.getTool().getLabel() != null){
                    label = currentTool.getTool().getLabel();
                }else{
                    label = currentTool.getTool().getSerial();
                }
                labelHeader.setText(label);
                imageId = ImageUtil.getDrawableFromString(currentTool.getImageFileName());

                // A result of 0 is treated as no matching drawable. Loading is skipped, so the
                // image from the layout stays.
                if (imageId != 0) {
                    Picasso.get().load(imageId).into(productImg);
                }
            }else{
                // With no current tool, all three header views are hidden instead of left with
                // empty text.
                productImg.setVisibility(View.GONE);
                titleHeader.setVisibility(View.GONE);
                labelHeader.setVisibility(View.GONE);
            }
            logButton.setOnClickListener(this);
            debugButton.setOnClickListener(this);
            chatButton.setOnClickListener(this);
            newTicket.setOnClickListener(this);
            telephoneSupport.setOnClickListener(this);
            showAll.setOnClickListener(this);
            return view;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        MainContext mainContext = MainContext.getInstance();
        SupportService supportService = mainContext.getMainServices().getSupportService();
        // Any exception from navigation or from starting an activity, for example no app able to
        // handle an intent, is printed and the click is ignored.
        try {
            switch (view.getId()) {
                case R.id.new_ticket_button:
                    mainContext.getMainActivity().goToFragment(R.id.nav_new_ticket, bundle);
                    break;
                case R.id.send_log_button:
                    // Marks the new-ticket screen as reached from the log button. Both this case
                    // and the plain new-ticket case open the same destination.
                    bundle.putString("fromButonId","send_log_button");
                    mainContext.getMainActivity().goToFragment(R.id.nav_new_ticket, bundle);
                    break;
                case R.id.send_bug_button:
                    // Opens the bug-report web form in whichever app handles a view intent for
                    // that address.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.office.com/Pages/ResponsePage.aspx?id=FORM_ID_PLACEHOLDER"));
                    startActivity(i);
                    break;
                case R.id.telephone_support_button:
                    String phoneNumber =supportService.getSupportPhoneNumber();
                    // ACTION_DIAL only fills in the number in the dialer and does not place the
                    // call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    mainContext.getMainActivity().startActivity(intent);
                    break;
                case R.id.show_all_tiket:
                    mainContext.getMainActivity().goToFragment(R.id.nav_support_ticket, bundle);
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    public void update(){

    }


}

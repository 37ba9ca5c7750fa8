/*
 * Shows the outcome of sending a support ticket. Two fragment arguments choose the content:
 * "success" picks a success or cancel icon, and "stringSuccess" supplies the message text. The
 * inflated view is cached in a field and handed back again on later onCreateView calls. The finish
 * button steps back twice through the host activity.
 */
package com.dranolix.mobile.app.gui.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentCommon;

public class EndSendTicket extends FragmentCommon implements  View.OnClickListener {
    private TextView sendTicketResultMessage;
    private AppCompatButton finishButton;
    /**
     * Stays false when no arguments are given, so the cancel icon is shown by default.
     */
    private boolean success = false;
    private ImageView endImage;
    private String stringSuccess;
    private View view;


    public EndSendTicket() {
        super("",false,false);
    }

    public static EndSendTicket newInstance() {
        return new EndSendTicket();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Without arguments, stringSuccess stays null, so the message view is given null text.
        if (getArguments() != null) {
            success = getArguments().getBoolean("success");
            stringSuccess = getArguments().getString("stringSuccess");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When a view is cached, it is detached from the container before being returned so that
        // it can be added again without still having a parent.
        if (view!= null) {
            container.removeView(view);
            return view;
        }else{
            view = inflater.inflate(R.layout.fragment_send_ticket_success, container, false);
            sendTicketResultMessage = view.findViewById(R.id.result_message);
            finishButton = view.findViewById(R.id.finish_button);
            endImage = view.findViewById(R.id.endImage);
            finishButton.setOnClickListener(this);
            if(success){
                endImage.setBackgroundResource(R.drawable.ic_succes_registration);
            }else{
                endImage.setBackgroundResource(R.drawable.ic_action_ic_cancel);
            }
            sendTicketResultMessage.setText(stringSuccess);
            return view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onClick(View v) {
        // The two back presses leave both this result screen and the screen shown before it.
        if(v.getId()==R.id.finish_button){
            MainContext.getInstance().getActivity().onBackPressed();
            MainContext.getInstance().getActivity().onBackPressed();
        }
    }

    @Override
    public void update() {

    }
}

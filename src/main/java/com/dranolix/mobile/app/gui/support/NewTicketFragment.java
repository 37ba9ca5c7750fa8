/*
 * Lets the user describe a problem, attach at most one file and submit both as a support ticket in
 * the background. In onCreate, two result launchers are registered: one for camera capture and one
 * for file or gallery picks, and both callbacks set the single pending attachment. When a current
 * profile tool and arguments exist, the header shows the tool from the "title", "label" and "img"
 * arguments and the ticket is filed against that tool; otherwise a generic title and a generic
 * ticket are used. BackgroundSendTicket creates the ticket, uploads the attachment only if
 * creation returned OK, then opens the success screen with the outcome in a bundle.
 */
package com.dranolix.mobile.app.gui.support;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.capture.CaptureMedia;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.ticket.TicketService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.support.ticket.TicketGenericType;
import com.dranolix.mobile.app.support.ticket.TicketResponse;
import com.dranolix.mobile.app.support.ticket.TicketResponseType;
import com.dranolix.mobile.app.support.ticket.exception.SupportTicketException;
import com.dranolix.mobile.app.util.PermissionUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.file.FilePathUtil;
import com.dranolix.mobile.app.util.ticket.TicketUtil;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

public class NewTicketFragment extends FragmentCommon implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "NewTicketFragment";

    /**
     * Read once on first inflation; when non-null, it selects both the tool header and a tool
     * ticket instead of a generic one in BackgroundSendTicket.
     */
    private ToolModelView currentTool;

    private ImageView productImg;
    private TextView titleHeader, labelHeader;
    private AppCompatButton submitTicket;
    private EditText problemDescription;
    /**
     * Drawable resource id from the "img" argument; 0, which is also what getInt returns when the
     * key is missing, means no image is loaded.
     */
    private int imageId;
    private TextView title;
    /**
     * Cached root view, returned again by later onCreateView calls so the typed description and
     * the attachment label survive.
     */
    private View view;
    private TextView attachSummary;
    private AppCompatButton attachButton;
    /**
     * The one pending attachment; every successful pick or capture replaces it, so only the most
     * recent file is uploaded.
     */
    private File fileToSend;
    /**
     * Path from the "fileShare" argument; it is removed from the arguments once read, so a later
     * onCreate does not pick it up again.
     */
    private String fileToShare;
    /**
     * Shared by the document picker and the gallery picker; its callback turns the returned Uri
     * into a File.
     */
    private ActivityResultLauncher<Intent> createFileToSend;
    /**
     * Used for camera capture; its callback takes the file from captureMedia, not from the result
     * intent.
     */
    private ActivityResultLauncher<Intent> createMediaToSend;
    /**
     * Recreated for each capture so that the createMediaToSend callback sees the file of the
     * latest capture.
     */
    private CaptureMedia captureMedia;
    private Intent intentFileToShare;
    private Uri fileUri;

    public NewTicketFragment() {
        super(FragmentAssetEnum.SUPPORT.getAssetId(), true, true);
    }

    public static NewTicketFragment newInstance() {
        return new NewTicketFragment();
    }

    private void setFileToSend(File fileToSend) {
        this.fileToSend = fileToSend;
    }

    /**
     * Checked just before upload, so a file deleted since it was picked, or a path that is a
     * directory, is not sent.
     */
    private boolean hasFileToSend() {
        return (fileToSend != null && fileToSend.exists() && fileToSend.isFile());
    }

    private File getFileToSend() {
        return fileToSend;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared path is taken here, before any view exists; onCreateView attaches it after
        // the layout is inflated.
        if (getArguments() != null) {
            fileToShare = getArguments().getString("fileShare");
            getArguments().remove("fileShare");
        }
        // Result launchers are registered in onCreate because the activity result API requires
        // registration before the fragment is started.
        createMediaToSend = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK is handled, so a cancelled capture leaves any earlier
                        // attachment in place.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                                // The capture result carries no file, so the file written by
                                // captureMedia is used, and only if it exists.
                                if(captureMedia != null && captureMedia.getFile() != null && captureMedia.getFile().exists()) {
                                    setFileToSend(captureMedia.getFile());
                                    attachSummary.setText(fileToSend.getName());
                                }else {
                                        logDebug(TAG, "No capture media");
                                    }
                                }
                            }
                        });
        createFileToSend = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // There are no request codes
                            Intent data = result.getData();
                            File file = null;
                            Uri uri = null;
                            if (data != null) {
                                uri = data.getData();
                            }
                            // The Uri is null when no data came back; TicketUtil.getPathFile
                            // resolves the picked Uri to a filesystem path.
                            String path = TicketUtil.getPathFile(uri);
                            try {
                                PackageInfo pInfo = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
                                String appVersion = pInfo.versionName;
                                file = new File(path);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            // A path that resolves to an existing regular file is attached
                            // directly; otherwise the attachment is rebuilt from the Uri below.
                            if(file != null && file.exists() && file.isFile()) {
                                setFileToSend(file);
                                attachSummary.setText(fileToSend.getName());
                            }else {
                                try {
                                    // FilePathUtil.getFile produces a File from the Uri; if it
                                    // throws IOException, the exception is only printed and the
                                    // previous attachment is kept.
                                    File newFile = FilePathUtil.getFile(MainContext.getInstance().getContext(), uri);
                                    setFileToSend(newFile);
                                    attachSummary.setText(fileToSend.getName());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // A view cannot be added while it still has a parent, so the cached view is detached from
        // the container before it is returned again.
        if (view != null) {
            container.removeView(view);
            return view;
        }

        view = inflater.inflate(R.layout.fragment_new_ticket, container, false);

        currentTool = MainContext.getInstance().getMainServices().getProfileToolService().getCurrentProfileTool();

        productImg = view.findViewById(R.id.detail_product_img);
        titleHeader = view.findViewById(R.id.detail_title);
        labelHeader = view.findViewById(R.id.detail_label);
        submitTicket = view.findViewById(R.id.submit_ticket_button);
        problemDescription = view.findViewById(R.id.problem_description);
        title = view.findViewById(R.id.title);
        attachButton = view.findViewById(R.id.submit_attach_button);
        attachSummary = view.findViewById(R.id.attach_summary_content);

        // The tool header needs both a current tool and arguments; if either is missing, the plain
        // title is shown and the product image, title and label are hidden.
        if(currentTool != null  && getArguments() != null) {
            titleHeader.setText(getArguments().getString("title"));
            labelHeader.setText(getArguments().getString("label"));
            imageId = getArguments().getInt("img");

            if(imageId != 0){
                Picasso.get().load(imageId).into(productImg);
            }
        }else{
            title.setVisibility(View.VISIBLE);
            productImg.setVisibility(View.GONE);
            titleHeader.setVisibility(View.GONE);
            labelHeader.setVisibility(View.GONE);
        }

        if (getArguments() != null && getArguments().getString("fromButonId") != null && getArguments().getString("fromButonId").equals("send_log_button")) {
        }

        // A shared path is attached only if it names an existing regular file; otherwise nothing
        // is attached and no message is shown.
        if(fileToShare != null && !fileToShare.isEmpty()) {
            File file = new File(fileToShare);
            if(file.exists() && file.isFile()) {
                setFileToSend(file);
                attachSummary.setText(fileToSend.getName());
            }
        }

        // Both buttons use this fragment's onClick, which switches on the view id.
        attachButton.setOnClickListener(this);
        submitTicket.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Capture results arrive in the createMediaToSend callback, which reads the file from this new
     * CaptureMedia.
     */
    private void startRecordingVideo() {
        captureMedia = new CaptureMedia();
        captureMedia.startRecordingVideo(createMediaToSend);
    }

    private void startTakePhoto() {
        captureMedia = new CaptureMedia();
        captureMedia.startTakeFoto(createMediaToSend);
    }

    /**
     * Both branches deliver their result to createFileToSend. When the manufacturer string equals
     * "samsung", ignoring case, that maker's file manager pick action is used with any content
     * type. On other devices, ACTION_GET_CONTENT is limited to images and videos on the device.
     */
    public void openPickGallery() {
        Intent intent;
        String action;
        if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
            action = "com.sec.android.app.myfiles.PICK_DATA";
            intent = new Intent(action);
            intent.putExtra("CONTENT_TYPE", "*/*");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
        } else {
            String[] mimeTypesSend = new String[]{"image/*", "video/*"};
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypesSend);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        }

            createFileToSend.launch(intent);
    }

    /**
     * The type is a wildcard, and EXTRA_MIME_TYPES narrows it to PDF, video, OpenDocument text and
     * plain text. EXTRA_LOCAL_ONLY asks for files already on the device.
     */
    public void openPickFileForResult() {
        String[] mimeTypes = {"application/pdf", "video/*", "application/vnd.oasis.opendocument.text", "text/plain"};
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

            createFileToSend.launch(intent);
    }

    /**
     * This launcher is created in a field initializer, so it is registered during construction,
     * well before the fragment starts.
     */
    private ActivityResultLauncher<String[]> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            isGranted -> {
                        boolean canRecording = true;
                        PermissionUtil.checkRecordingPermission(MainContext.getInstance());
                    });

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_attach_button:
                // Storage permission is checked first. Without it, the click only offers to
                // request the permission and then returns, so the user must tap attach again after
                // granting it.
                if (!PermissionUtil.checkExternalStoragePermission(MainContext.getInstance())) {
                    if (CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getActivity(), "", TranslationUtil.getStringByMessageId("enable_permission")) == CustomMessageDialogReturn.YES_OR_OK) {
                        PermissionUtil.requestExternalStoragePermission(MainContext.getInstance());
                        requestPermissionLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
                    } else {
                        CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getMainActivity(), "", TranslationUtil.getStringByMessageId("enable_permission"), TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                    }
                    return;
                } else {
                    // The selection dialog returns the user's choice, or null when nothing is
                    // chosen, which ends the click.
                    SendAttachmentEnum sendAttachmentEnum = CustomMessageDialog.showSelectAttachmentDialog(MainContext.getInstance().getMainActivity(), "", "", Gravity.BOTTOM);
                    if (sendAttachmentEnum == null) {
                        return;
                    }
                    switch (sendAttachmentEnum) {
                        case VIDEO_ATTACH:
                            // Only video recording checks the recording permission here; photo
                            // capture and the two pickers start directly.
                            if (!PermissionUtil.checkRecordingPermission(MainContext.getInstance())) {
                                if (CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getActivity(), "", TranslationUtil.getStringByMessageId("enable_permission_camera")) == CustomMessageDialogReturn.YES_OR_OK) {
                                    requestPermissionLauncher.launch(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"});
                                } else {
                                    CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, getActivity(), "", TranslationUtil.getStringByMessageId("enable_permission_record"), TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
                                }
                            } else {
                                startRecordingVideo();
                            }

                            break;
                        case PHOTO_ATTACH:
                            startTakePhoto();
                            break;
                        case FILE_ATTACH:
                            openPickFileForResult();
                            break;
                        case GALLERY_ATTACH:
                            openPickGallery();
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.submit_ticket_button:
                // An empty description sends nothing and shows no message.
                if (problemDescription.getText().toString().isEmpty()) {
                    break;
                }
                // A new task is created for each submit because an AsyncTask instance can execute
                // only once.
                new BackgroundSendTicket().execute();
                break;
        }
    }

    @Override
    public void update() {
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    /**
     * Runs the submission off the UI thread between a waiting dialog and navigation to the result
     * screen.
     */
    private class BackgroundSendTicket extends AsyncTask<Void, Void, TicketResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A NullPointerException anywhere in this call chain is only printed, so the
            // submission still goes ahead without the waiting dialog.
            try {
                MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false,null);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected TicketResponse doInBackground(Void... params) {
            TicketService ticketService = null;
            TicketResponse ticketResponse = null;

            MainServices mainServices = MainContext.getInstance().getMainServices();
            ticketService = mainServices.getTicketService();

            try {
                // A current tool leads to a tool ticket built from that tool; otherwise a generic
                // ticket of type GENERIC is created. Both use the current user's profile and the
                // typed description.
                if(currentTool != null){
                    ticketResponse = ticketService.submitNewToolTicket(mainServices.getUserProfileService().getUserProfile(mainServices.getUserService().getCurrentUser()),
                            currentTool.getTool(), problemDescription.getText().toString());
                }else  {
                    ticketResponse = ticketService.submitNewGenericTicket(mainServices.getUserProfileService().getUserProfile(mainServices.getUserService().getCurrentUser()),
                            TicketGenericType.GENERIC, problemDescription.getText().toString());
                }

                // The attachment is uploaded only after the ticket was created with OK, and its
                // response replaces the creation response. For example, if creation returns OK but
                // the upload response is not OK, the upload response decides the message shown.
                if(ticketResponse.getTicketResponseType() == TicketResponseType.OK ) {
                    if (hasFileToSend()) {
                        ticketResponse = (ticketService.submitAttachment(ticketResponse.getTicket(), getFileToSend()));
                    }
                }
            } catch (UserServiceException | SupportTicketException e) {
                // The response keeps its last value: null if creation threw, or the creation
                // response if the upload threw.
                e.printStackTrace();
            }

            return ticketResponse;
        }

        @Override
        protected void onPostExecute(TicketResponse ticketResponse) {
            super.onPostExecute(ticketResponse);
            MainContext.getInstance().getMainActivity().closeWaiting();
            // There are three outcomes. An OK response is reported as success. A null response
            // gets the generic submit error message. Any other response type gets a message looked
            // up by the property of that type.
            Bundle bundle = getBundle();
            if(ticketResponse != null && ticketResponse.getTicketResponseType() == TicketResponseType.OK  ) {
                bundle.putBoolean("success", true);
                bundle.putString("stringSuccess", TranslationUtil.getStringByMessageId("send_ticket_success"));
            }else if(ticketResponse == null){
                bundle.putBoolean("success", false);
                bundle.putString("stringSuccess", TranslationUtil.getStringByMessageId("support_ticket_submit_error_message"));
            }else{
                bundle.putBoolean("success", false);
                bundle.putString("stringSuccess", TranslationUtil.getStringByMessageId(ticketResponse.getTicketResponseType().getProperty()));
            }
            // The result screen is opened for success and failure alike, and the "success" flag in
            // the bundle tells them apart.
            MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_ticket_success_commit, bundle);
        }

        @Override
        protected void onCancelled() {
            // A cancelled send closes the waiting dialog without navigating.
            super.onCancelled();
            MainContext.getInstance().getMainActivity().closeWaiting();
        }
    }
}

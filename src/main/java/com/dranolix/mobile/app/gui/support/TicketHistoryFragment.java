/*
 * Shows one support ticket as a chat and lets the user reply with text and an optional attachment.
 * onCreate reads the ticket id and an optional shared file path from the arguments, registers the
 * result launchers and starts OpenSelectedTicketTask. Its callback onOpenSelectedTicket stores the
 * ticket, renders the discussion and starts a polling task, whose results come back through
 * onReceiveTicketResponse on the UI thread. An attachment comes from camera capture, a file or
 * gallery picker, or the shared path, and stays in fileToSend until SendTicketAnswerTask reports
 * success. Tapping a chat entry fetches its attachment in LoadAttachmentsTask and opens it in an
 * external viewer, and leaving stops polling and restarts the background notification service that
 * onCreateView stopped.
 */
package com.dranolix.mobile.app.gui.support;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.capture.CaptureMedia;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.service.ticket.TicketService;
import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.support.ticket.TicketAttachment;
import com.dranolix.mobile.app.support.ticket.TicketComment;
import com.dranolix.mobile.app.support.ticket.TicketDiscussion;
import com.dranolix.mobile.app.support.ticket.TicketStatus;
import com.dranolix.mobile.app.support.ticket.TicketThread;
import com.dranolix.mobile.app.support.ticket.exception.SupportTicketException;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.PermissionUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.file.FilePathUtil;
import com.dranolix.mobile.app.util.ticket.TicketUtil;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class TicketHistoryFragment extends FragmentCommon implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, OpenSelectedTicketListener,
		SendTicketAnswerListener, ReceiveTicketResponseListener, SurfaceHolder.Callback, ActivityCompat.OnRequestPermissionsResultCallback {

	private static final String TAG = "TicketHistoryFragment";

	/**
	 * Both values come from the fragment arguments in onCreate. fileToShare is a file system path
	 * that onCreateView preloads as the pending attachment when it names an existing regular file.
	 */
	private String ticketId;
	private String fileToShare;

	private Toolbar toolbar;
	private Intent intentFileToShare;
	private Uri fileUri;
	private View view;
	private ImageView productImg;
	private TextView titleHeader;
	private TextView labelHeader;
	private TextView title;
	private TextView attachSummary;

	private AppCompatButton submitTicket;
	private AppCompatButton attachButton;

	private EditText answerEditText;
	private TextInputLayout answerReplaceLayout;
	private LinearLayout chatLayout;
	private ScrollView scrollViewChat;
	
	private ActivityResultLauncher<Intent> createMediaToSend;
	private ActivityResultLauncher<Intent> createFileToSend;
	
	private CaptureMedia captureMedia;
	private File fileToSend;
		
	/**
	 * Drawable resource id resolved from the current tool's image file name. Zero means no
	 * drawable was found, and the image is then not loaded.
	 */
	private int imageId;

	private Ticket ticketSelected;
	private UserProfileBean userProfileBean;
	/**
	 * Created once in onCreate and started only after the ticket has loaded. It reports new
	 * discussion lists through onReceiveTicketResponse and is stopped on back navigation and in
	 * onDestroy.
	 */
	private ReceiveTicketResponseCheckTask receiveTicketResponseCheckTask;
	private ToolModelView currentTool;
	
	/**
	 * The discussion list currently shown in chatLayout. refreshListView replaces it with each
	 * list it receives.
	 */
	private List<TicketDiscussion> ticketDiscussions = new ArrayList<TicketDiscussion>();

	/**
	 * Registered in a field initializer so it exists before the fragment is created, which
	 * registerForActivityResult requires. It is launched from the attach button when storage or
	 * recording permission is missing.
	 */
	private ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
                boolean areAllGranted = true;
                for(final boolean granted: isGranted.values()) {
                    areAllGranted = areAllGranted && granted;
                }
            });
	
	public TicketHistoryFragment() {
		super(FragmentAssetEnum.SUPPORT.getAssetId(), true, true);
	}

	public static TicketHistoryFragment newInstance() {
		return new TicketHistoryFragment();
	}

	private void setFileToSend(File file) {
		this.fileToSend = file;
	}

	/**
	 * A file counts only if it still exists and is a regular file when checked, so a capture that
	 * was deleted or a directory path is not sent.
	 */
	private boolean hasFileToSend() {
		return this.fileToSend != null && this.fileToSend.exists() && this.fileToSend.isFile();
	}

	private File getFileToSend() {
		return this.fileToSend;
	}
	
	@Override
	public void update() {
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments are removed after reading so that a later onCreate on the same Bundle does
		// not reload the same ticket id or shared file.
		if (getArguments() != null) {
			this.ticketId = getArguments().getString("ticketId");
			this.fileToShare = getArguments().getString("fileShare");
			getArguments().remove("ticketId");
			getArguments().remove("fileShare");
		}

		// Launched by CaptureMedia for photos and videos. The result code is not checked; the
		// attachment is taken only when the capture file was actually written to disk.
		createMediaToSend = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
			@Override
			public void onActivityResult(ActivityResult result) {
				if(captureMedia != null && captureMedia.getFile() != null && captureMedia.getFile().exists()) {
					setFileToSend(captureMedia.getFile());
					attachSummary.setText(fileToSend.getName());
				} else {
					logDebug(TAG, "No capture media");
				}
			}
		});


		// The polling task is built here but executed only in onOpenSelectedTicket, once a ticket
		// is known. The open task receives the ticket id as its single parameter.
		receiveTicketResponseCheckTask = new ReceiveTicketResponseCheckTask(MainContext.getInstance(), this);
		new OpenSelectedTicketTask(MainContext.getInstance(), this).execute(new String[] { this.ticketId });
		
		// Shared by the gallery and file pickers. A cancelled pick (result other than RESULT_OK)
		// leaves the current attachment unchanged.
		createFileToSend = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
			@Override
			public void onActivityResult(ActivityResult result) {
				if (result.getResultCode() == Activity.RESULT_OK) {
					Intent intent = result.getData();

					Uri uri = null;
					if (intent != null) {
						uri = intent.getData();
					}

					
					// The URI is first resolved to a direct path. If no existing regular file
					// results, FilePathUtil.getFile builds a File from the content URI instead,
					// and an IOException there leaves the attachment unchanged.
					String path = TicketUtil.getPathFile(uri);
					File file = null;
					try {
						PackageInfo pInfo;
						pInfo = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
						String version = pInfo.versionName;
						file = new File(path);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}

					if (file != null && file.exists() && file.isFile()) {
						setFileToSend(file);
						attachSummary.setText(fileToSend.getName());
					} else {
						try {
							File fileGd = FilePathUtil.getFile(MainContext.getInstance().getContext(), uri);
							setFileToSend(fileGd);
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
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// The inflated view is kept across calls. A retained view is removed from the container
		// before being returned again so it is not attached twice, and its widgets, listeners and
		// pending attachment survive without being rebuilt.
		if(view != null) {
			container.removeView(view);
		} else {
			view = inflater.inflate(R.layout.fragment_summary_ticket, container, false);
			currentTool = MainContext.getInstance().getMainServices().getProfileToolService().getCurrentProfileTool();
			productImg = (ImageView) view.findViewById(R.id.detail_product_img);
			titleHeader = (TextView) view.findViewById(R.id.detail_title);
			labelHeader = (TextView) view.findViewById(R.id.detail_label);
			submitTicket = (AppCompatButton) view.findViewById(R.id.submit_ticket_button);

			title = (TextView) view.findViewById(R.id.title);
			
			attachButton = (AppCompatButton) view.findViewById(R.id.submit_attach_button);
			chatLayout = (LinearLayout) view.findViewById(R.id.chat_layout);
			scrollViewChat = (ScrollView) view.findViewById(R.id.scroll_view_chat);
			answerReplaceLayout = (TextInputLayout) view.findViewById(R.id.answer_replace_layout);
			answerEditText = (EditText) view.findViewById(R.id.answer_replace);
			attachSummary = (TextView) view.findViewById(R.id.attach_summary_content);


			//Check if there is a selected tool, if not hide tools details (image, etc)
			if (currentTool != null) {
				imageId = ImageUtil.getDrawableFromString(currentTool.getImageFileName());
				if(imageId != 0) {
					Picasso.get().load(imageId).into(productImg);
				}
				titleHeader.setText(currentTool.getName());
				labelHeader.setText(currentTool.getSerial());
			} else {
				productImg.setVisibility(View.GONE);
				titleHeader.setVisibility(View.GONE);
				labelHeader.setVisibility(View.GONE);
			}
			submitTicket.setOnClickListener(this);
			attachButton.setOnClickListener(this);


			//Manage Device Back Press
			view.setFocusableInTouchMode(true);
			view.requestFocus();
			// The back key is consumed here: polling stops and the background notification service
			// that was stopped below is restarted before navigating back. Returning true keeps the
			// key from being handled twice, while other keys and key-up events pass through.
			view.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							stopTicketResponseCheckTask();
							MainContext mainContext = MainContext.getInstance();
							mainContext.getMainActivity().startBackgroundNotificationService();
							mainContext.getMainActivity().onBackPressed();
							return true;
						}
					}

					return false;
				}
			});

			//Use of Toolbar
			if(getActivity() != null) {
				this.toolbar = getActivity().findViewById(R.id.topAppBar);
				if (this.toolbar != null) {
					// The toolbar's navigation button repeats the back key sequence so that both
					// exits stop polling and restart the notification service.
					this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							stopTicketResponseCheckTask();
							MainContext mainContext = MainContext.getInstance();
							mainContext.getMainActivity().startBackgroundNotificationService();
							mainContext.getMainActivity().onBackPressed();
						}
					});
				}
			}


			// Background notifications are paused while this screen polls the ticket itself. Both
			// exit paths above start them again.
			MainContext.getInstance().getMainActivity().stopBackgroundNotificationService();

			// A path shared into the app becomes the pending attachment only if it names an
			// existing regular file. Otherwise it is ignored silently.
			if (this.fileToShare != null && !this.fileToShare.isEmpty()) {
				File file = new File(this.fileToShare);
				if (file.exists() && file.isFile()) {
					setFileToSend(file);
					attachSummary.setText(fileToSend.getName());
				}
			}
		}

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		// Stops polling even when the fragment is destroyed without the back key or toolbar path,
		// for example when it is removed by the activity.
		stopTicketResponseCheckTask();
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.submit_ticket_button: {
				// Replies are ignored until the ticket has loaded and whenever it is closed.
				if(this.ticketSelected == null || this.ticketSelected.getTicketStatus() == TicketStatus.CLOSE) {
					return;
				}

				SendTicketAnswerTask sendTicketAnswerTask = new SendTicketAnswerTask(MainContext.getInstance(), this, this.ticketSelected);

				// The text is read before refreshListView runs below, because refreshListView
				// clears the input field.
				String content = answerEditText.getText().toString();
				if(hasFileToSend()) {
					// When an attachment is pending, a user-side entry is appended and drawn at
					// once while the upload runs. The list sent back by the task later replaces
					// it.
					TicketComment comment = new TicketComment("...","...","...","...");
					comment.setUser(true);
					this.ticketDiscussions.add(comment);
					refreshListView(this.ticketDiscussions);
					sendTicketAnswerTask.setFileToSend(getFileToSend());
				}
				sendTicketAnswerTask.execute(new String[]{content});
				// Only the label is cleared here. fileToSend stays set until onSendTicketAnswer
				// confirms the send, so hasFileToSend still reports it in the meantime.
				attachSummary.setText("");
				break;
			}
			case R.id.submit_attach_button: {
				if(this.ticketSelected != null && this.ticketSelected.getTicketStatus() != TicketStatus.CLOSE) {

					// With storage permission missing, the user is asked first and permission is
					// requested. The attachment picker does not open on this tap; it opens on a
					// later tap once checkExternalStoragePermission succeeds.
					if (!PermissionUtil.checkExternalStoragePermission(MainContext.getInstance())) {
						if(CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getActivity(), "", TranslationUtil.getStringByMessageId("enable_permission")) == CustomMessageDialogReturn.YES_OR_OK) {
							PermissionUtil.requestExternalStoragePermission(MainContext.getInstance());
							String[] listaUserPermission = new String[] {
									Manifest.permission.WRITE_EXTERNAL_STORAGE,
									Manifest.permission.READ_EXTERNAL_STORAGE
							};

							requestPermissionLauncher.launch(listaUserPermission);
						} else {
							CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getMainActivity(), "", TranslationUtil.getStringByMessageId("enable_permission"), TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
						}
					} else {
						// A null choice means the selection dialog was dismissed without picking a
						// source.
						SendAttachmentEnum sendAttachmentEnum = CustomMessageDialog.showSelectAttachmentDialog(MainContext.getInstance().getMainActivity(), "ATTACCA", "", 80);
						if (sendAttachmentEnum == null) {
							return;
						}
						switch (sendAttachmentEnum) {
							case VIDEO_ATTACH: {
								// Only video capture checks recording permission here, requesting
								// camera, audio and storage together. Photo, file and gallery go
								// straight to their intents.
								if (!PermissionUtil.checkRecordingPermission(MainContext.getInstance())) {
									if(CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, getActivity(), "", TranslationUtil.getStringByMessageId("enable_permission_camera")) == CustomMessageDialogReturn.YES_OR_OK) {
										String[] listaUserPermission = new String[] {
												Manifest.permission.CAMERA,
												Manifest.permission.RECORD_AUDIO,
												Manifest.permission.WRITE_EXTERNAL_STORAGE
										};

										requestPermissionLauncher.launch(listaUserPermission);
									} else {
										CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, getActivity(), "", TranslationUtil.getStringByMessageId("enable_permission_record"), TranslationUtil.getStringByMessageId("dialog_option_ok"), 0);
									}
								} else {
									startRecordingVideo();
								}
								break;
							}
							case PHOTO_ATTACH: {
								startTakePhoto();
								break;
							}
							case FILE_ATTACH: {
								openPickFileForResult();
								break;
							}
							case GALLERY_ATTACH: {
								openPickGallery();
								break;
							}
						}
					}
				}
				break;
			}
		}
	}
	
	/**
	 * A fresh CaptureMedia is created per capture so that the createMediaToSend callback reads the
	 * file of the most recent capture.
	 */
	private void startRecordingVideo() {

		captureMedia = new CaptureMedia();
		captureMedia.startRecordingVideo(createMediaToSend);
	}

	private void startTakePhoto() {

		captureMedia = new CaptureMedia();
		captureMedia.startTakeFoto(createMediaToSend);

	}
	
	/*Open from Gallery*/
	public void openPickGallery() {
		Intent intent = null;
		if(Build.MANUFACTURER.equalsIgnoreCase("samsung")){
			intent = new Intent("com.sec.android.app.myfiles.PICK_DATA");
			intent.putExtra("CONTENT_TYPE", "*/*");
			intent.addCategory(Intent.CATEGORY_DEFAULT);
		}else{
			String[] mimeTypes = {"image/*", "video/*"};
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("*/*");
			intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
		}
		createFileToSend.launch(intent);
	}
	
	/*Open from Filemanager*/
	public void openPickFileForResult() {

		String[] mimeTypes = {"application/pdf", "video/*",
				"application/vnd.oasis.opendocument.text", "text/plain"};
		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		intent.setType("*/*");
		intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
		createFileToSend.launch(intent);
	}
	
	/*Set Layout for Chat*/
	private void addTicketChatItem(final TicketDiscussion t) {
		try {
			View myView = null;
			if (t != null && t.isUser()) {				
				myView = getLayoutInflater().inflate(R.layout.chat_sent_layout, null);
			} else {				
				myView = getLayoutInflater().inflate(R.layout.chat_recived_layout, null);
			}
			final TextView problemSummaryView = (TextView) myView.findViewById(R.id.problem_summary);
			TextView dateOpenView = (TextView) myView.findViewById(R.id.date_open);
			if (t != null) {
				String description = TicketUtil.getDiscussionContent(userProfileBean, t);
				if (description.contains("<img style")) {
					problemSummaryView.setText(Html.fromHtml("<u>" + t.getId() + ".jpg</u>", Html.FROM_HTML_MODE_COMPACT));
				} else if (t.isThread() && ((TicketThread) t).getTicketAttachmentsCount() > 0) {
					problemSummaryView.setText(Html.fromHtml("<u>" + t.getId() + ".file</u>", Html.FROM_HTML_MODE_COMPACT));
				} else {
					problemSummaryView.setText(Html.fromHtml(TicketUtil.getDiscussionContent(userProfileBean, t), Html.FROM_HTML_MODE_COMPACT));
				}
				dateOpenView.setText(TicketUtil.getDateChat(t.getCreatedTime()));
			} else {
				problemSummaryView.setText(R.string.message_null);
			}
			// Every non-null entry is clickable. LoadAttachmentsTask decides whether there is
			// anything to open.
			problemSummaryView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (t != null) {
						new LoadAttachmentsTask(t).execute();
					}
				}
			});
			chatLayout.addView(myView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null list is ignored and the current chat stays as it is. Otherwise the chat is rebuilt
	 * from scratch, and the scroll to the bottom is posted so it runs after the new children have
	 * been laid out.
	 */
	public void refreshListView(final List<TicketDiscussion> ticketDiscussions) {
		if(ticketDiscussions == null) {
			return;
		}

		this.ticketDiscussions = ticketDiscussions;

		answerEditText.setText("");

		chatLayout.removeAllViews();

		for(TicketDiscussion discussion: ticketDiscussions) {
			addTicketChatItem(discussion);
		}

		scrollViewChat.post(new Runnable() {
			public void run() {
				scrollViewChat.fullScroll(View.FOCUS_DOWN);
			}
		});
	}

	public void refreshListViewOnSend(final List<TicketDiscussion> ticketDiscussions) {
		// Only the stored list is checked here. A null incoming list is then ignored by
		// refreshListView.
		if(this.ticketDiscussions == null) {
			return;
		}

		answerEditText.setText("");

		// The whole chat is rebuilt, so a placeholder bubble or entries missing from the new
		// list do not remain.
		refreshListView(ticketDiscussions);
	}

	/**
	 * Runs for each polling result. refreshListView clears the input field, so the typed text is
	 * saved first, put back afterwards, and the cursor moves to its end.
	 */
	public void refreshListViewOnResponse(final List<TicketDiscussion> ticketDiscussions) {
		// An answer being typed is kept across the refresh.
		String typedAnswer = answerEditText.getText().toString();
		refreshListViewOnSend(ticketDiscussions);
		answerEditText.setText(typedAnswer);
		answerEditText.setSelection(typedAnswer.length());
	}

	@Override
	public void onOpenSelectedTicket(final UserProfileBean userProfileBean, final List<TicketDiscussion> ticketDiscussions) {
		this.userProfileBean = userProfileBean;

		if(ticketDiscussions != null && ticketDiscussions.size() > 0) {
			this.ticketSelected = (Ticket) ticketDiscussions.get(0);
			MainContext.getInstance().getMainActivity().updateToolBarTitle(TranslationUtil.getStringByMessageId("ticket_detail") + " #" + this.ticketSelected.getTicketNumber());
		}
		refreshListView(ticketDiscussions);

		if(this.ticketSelected != null) {
			// An AsyncTask may be executed only once, and this instance is created once in
			// onCreate. The thread pool executor lets it run alongside the other tasks instead of
			// waiting behind them on the serial default executor.
			this.receiveTicketResponseCheckTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this.ticketSelected);

            // For a closed ticket, the input is made non-focusable with no input type and gets the
            // disabled background, muted text colour, closed hint and no end icon, so nothing can
            // be typed or submitted.
            if(this.ticketSelected.getTicketStatus() == TicketStatus.CLOSE) {
				submitTicket.setEnabled(false);
				answerEditText.setActivated(false);
				answerEditText.setFocusable(false);
				answerEditText.setInputType(InputType.TYPE_NULL);

				Resources resources = MainContext.getInstance().getMainActivity().getResources();

				answerEditText.setBackgroundResource(R.drawable.editbox_disabled);
				answerEditText.setTextColor(resources.getColor(R.color.neutral_light_middle, null));

				answerEditText.setHint(TranslationUtil.getStringByMessageId("ticket_current_closed"));
				answerReplaceLayout.setEndIconActivated(false);
				answerReplaceLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);

				submitTicket.setEnabled(false);
			}
		}
	}

	private void stopTicketResponseCheckTask() {
		// Only a task in RUNNING state is stopped, so calling this before the ticket has loaded or
		// after the task finished does nothing.
		if(receiveTicketResponseCheckTask != null && receiveTicketResponseCheckTask.getStatus() == AsyncTask.Status.RUNNING) {
			receiveTicketResponseCheckTask.stop();
		}
	}

	@Override
	public void onSendingTicketAnswer(List<TicketDiscussion> ticketDiscussions) {
	}

	@Override
	public void onSendTicketAnswer(List<TicketDiscussion> ticketDiscussions) {
		// Clearing the attachment only after a successful send means the next reply goes out
		// without it. The returned list then replaces the interim entry added in onClick.
		this.setFileToSend(null);
		refreshListViewOnSend(ticketDiscussions);
	}

	@Override
	public void onReceiveTicketResponse(final List<TicketDiscussion> ticketDiscussions) {
		// The polling task calls back off the UI thread, so the view update is posted to the main
		// activity's UI thread.
		MainContext.getInstance().getMainActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				refreshListViewOnResponse(ticketDiscussions);
			}
		});
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/**
	 * Downloads the attachment behind one chat entry in the background and opens it with an
	 * external viewer on the UI thread.
	 */
	public class LoadAttachmentsTask extends AsyncTask<Void, Void, Uri> {

		private AtomicBoolean isFinisch = new AtomicBoolean(false);
		TicketDiscussion tDisc;

		public LoadAttachmentsTask(TicketDiscussion t) {
			super();
			tDisc = t;
		}

		/**
		 * Three cases are checked in order: an attachment entry is fetched directly, content
		 * containing "src=" is fetched through its discussion, and a thread with attachments
		 * fetches only its first attachment. Each file is exposed through the app's FileProvider
		 * authority. On any failure, or when none of these cases applies, null is returned.
		 */
		@Override
		protected Uri doInBackground(Void... params) {

			TicketService ticketService = null;
			File file = null;

			Uri contentUri = null;
			if (tDisc.isAttachment()) {
				try {
					file = MainContext.getInstance().getMainServices().getTicketService().getAttachmentContent((TicketAttachment) tDisc);
					contentUri = FileProvider.getUriForFile(MainContext.getInstance().getContext(), "com.dranolix.mobile.app.provider", file);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (tDisc.getContent().contains("src=")) {
				MainContext mainContext = MainContext.getInstance();
				ticketService = mainContext.getMainServices().getTicketService();
					try {
						file = ticketService.getAttachmentContent(tDisc);
						contentUri = FileProvider.getUriForFile(mainContext.getContext(), "com.dranolix.mobile.app.provider", file);
					} catch (SupportTicketException e) {
						e.printStackTrace();
					}
			} else if (tDisc.isThread()) {
				TicketThread ticketThread = (TicketThread)tDisc;
				if(ticketThread.hasTicketAttachments()) {
					List<TicketAttachment> attachmentList = ticketThread.getTicketAttachments();
					try {
						file = MainContext.getInstance().getMainServices().getTicketService().getAttachmentContent(attachmentList.get(0));
						contentUri = FileProvider.getUriForFile(MainContext.getInstance().getContext(), "com.dranolix.mobile.app.provider", file);
					} catch (SupportTicketException e) {
						e.printStackTrace();
					}
				}
			}
			return contentUri;
		}

		@Override
		protected void onPostExecute(Uri contentUri) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The activity is started from the context held by MainContext, which NEW_TASK
				// permits even when that is not an activity. The read grant lets the viewer open
				// the provider URI.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				if (contentUri.toString().contains(".jpg") || contentUri.toString().contains(".jpeg") || contentUri.toString().contains(".png")) {
					intent.setDataAndType(contentUri, "image/*");
				} else if (contentUri.toString().contains(".gif")) {
					intent.setDataAndType(contentUri, "image/*");
				} else if (contentUri.toString().contains(".3gp") || contentUri.toString().contains(".mpg") || contentUri.toString().contains(".mpeg") || contentUri.toString().contains(".mpe") || contentUri.toString().contains(".mp4") || contentUri.toString().contains(".avi")) {
					intent.setDataAndType(contentUri, "video/*");
				} else if (contentUri.toString().contains(".pdf")) {
					intent.setDataAndType(contentUri, "application/pdf");
				} else {
					intent.setDataAndType(contentUri, "*/*");
				}
				MainContext.getInstance().getContext().startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			isCancelled();
		}
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		return false;
	}

}

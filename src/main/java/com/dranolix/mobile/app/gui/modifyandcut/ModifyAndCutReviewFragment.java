/*
 * Shows the review step of a key-search wizard: it summarizes the chosen key blank and search
 * result, then offers decoding on the connected machine, a full-screen code search dialog, a
 * direct jump to the next wizard step, bookmark saving and a comparative blank panel. onCreateView
 * binds the buttons and routes every click to onClick, while onResume refills the detail panel and
 * images from the wizard's search service. A decode builds its input from the current search
 * results and starts a machine operation whose listener shows a progress dialog with pause, resume
 * and cancel. On success it stores the bittings, rebuilds the key image in the background, and
 * onImageCreate then advances the wizard pager. The isInDecoding flag stops a second decode from
 * starting while one is running.
 */
package com.dranolix.mobile.app.gui.modifyandcut;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.MainKDTActivity;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.keyblank.KeyBlankImage;
import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;
import com.dranolix.mobile.app.exception.KDTConnectionException;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.NavigatorManager;
import com.dranolix.mobile.app.gui.bookmarks.task.BackgroundAddBookmark;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.ToolBarUtil;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.direct.KeyBlankComparativeSearchFragment;
import com.dranolix.mobile.app.gui.key.KeyDataViewUtil;
import com.dranolix.mobile.app.gui.modifyandcut.task.BackgroundSetBittingsImage;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.mobile.app.gui.sidebar.command.CommandBarFragment;
import com.dranolix.mobile.app.handler.sdkw.CustomMachineEventHandler;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.MachineOperationType;
import com.dranolix.mobile.app.operation.decode.DecodeDataInput;
import com.dranolix.mobile.app.operation.decode.DecodeOperation;
import com.dranolix.mobile.app.operation.decode.DecodeOperationInput;
import com.dranolix.mobile.app.operation.decode.impl.DecodeOperationFactory;
import com.dranolix.mobile.app.service.battery.BatteryLevelEnum;
import com.dranolix.mobile.app.service.bookmark.BookmarkService;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.display.DisplayUtil;
import com.dranolix.remote.RemoteOperationType;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndBittingsSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblankmanufacturer.domain.KeyBlankManufacturerSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.service.cad.CadService;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cad.svc.KeyDataReturn;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * Acts as its own listener for button clicks, background bookmark saving, background image
 * creation and the two full-screen selection panels, so results from those tasks come back through
 * the callbacks at the end of the class.
 */
public class ModifyAndCutReviewFragment extends FragmentWizard implements
		View.OnClickListener,
		NavigationView.OnNavigationItemSelectedListener,
		BackgroundAddBookmark.SaveBookmarksDbListener,
		BackgroundSetBittingsImage.SetImageListener,
		KeyBlankComparativeSearchFragment.OnClickCallback,CodeSearchFragment.OnClickCallback {
	/**
	 * Review mode passed in at construction and kept in modifyAndCutReviewState.
	 */
	public enum ModifyAndCutReviewState {
		DIRECT_STATE, CODE_SEARCH_STATE, DECODE_STATE
	};

	/**
	 * Root of the inflated layout; onResume searches it for the summary card when no key blank is
	 * selected.
	 */
	private View mainView;
	private MainKDTActivity mainActivity;
	private GuiSearchWizard guiWizard;
	private AppCompatButton decodeButton, codesButton, directButton,addBookmarks,comparativeButon;
	private MachineContext machineContext;
	private ImageView keyblankImage,profileImage;
	private CommandBarFragment commandBar;
	/**
	 * Created by decode() for each run; the pause, resume and cancel buttons of the progress
	 * dialog call into whichever operation was created most recently.
	 */
	private DecodeOperation decodeOperation;
	/**
	 * Animation taken from the progress dialog's image in onSetup and stopped in onEnd together
	 * with the dialog.
	 */
	private AnimationDrawable decodeAnimation;
	/**
	 * Cleared at the start of onSetup, so onEnd only tears down a dialog that setup actually
	 * built.
	 */
	private AlertDialog dialogDecode;
	ConstraintLayout detailLayout;
	private List<SelectedModifyAndCutDetail> detailList;
	private ModifyAndCutReviewState modifyAndCutReviewState;
	/**
	 * Card instance used for the last decode. It keeps its previous value, starting at 0, when
	 * neither a serial number nor a card result exists, and onEnd reuses it to rebuild the key
	 * image.
	 */
	private int cardInstanceId = 0;
	/**
	 * True from the moment a decode is accepted in onClick until decode() bails out early, a
	 * connection error occurs, or the decode END event reaches onEnd.
	 */
	private boolean isInDecoding = false;

	/**
	 * The asset id and title property both come from the wizard asset, so wizardAssetEnum must be
	 * non-null for this constructor to complete.
	 */
	public ModifyAndCutReviewFragment(WizardAssetEnum wizardAssetEnum,
			GuiSearchWizard guiWizard, ModifyAndCutReviewState modifyAndCutReviewState, OnCancelPressedListener onCancelPressed) {
		super(wizardAssetEnum, wizardAssetEnum.getAssetId(), false, false, wizardAssetEnum.getTitleProperty(),onCancelPressed);
		this.guiWizard = guiWizard;
		setModifyAndCutReviewState(modifyAndCutReviewState);
	}

	/**
	 * Same as the main constructor but with no review state.
	 */
	public ModifyAndCutReviewFragment(WizardAssetEnum wizardAssetEnum,
			GuiSearchWizard guiWizard,OnCancelPressedListener onCancelPressed) {
		this(wizardAssetEnum, guiWizard, null, onCancelPressed);
	}

	/**
	 * Builds the fragment with a null wizard asset, wizard and cancel listener and only sets the
	 * review state afterwards.
	 */
	@Deprecated
	public static ModifyAndCutReviewFragment newInstance(ModifyAndCutReviewState modifyAndCutReviewState) {

		ModifyAndCutReviewFragment modifyAndCutReviewFragment = new ModifyAndCutReviewFragment(null, null, null, null);
		modifyAndCutReviewFragment.setModifyAndCutReviewState(modifyAndCutReviewState);

		return modifyAndCutReviewFragment;
	}

	private void setModifyAndCutReviewState(ModifyAndCutReviewState modifyAndCutReviewState) {
		this.modifyAndCutReviewState = modifyAndCutReviewState;
	}

	/**
	 * The command bar is supplied from outside after construction; disableCommandBar tolerates it
	 * still being null.
	 */
	public void setCommandBar(CommandBarFragment commandBar) {
		this.commandBar = commandBar;
	}

	private CommandBarFragment getCommandBar() {
		return this.commandBar;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Inflates the layout, captures the current machine context and main activity from the
	 * MainContext singleton, labels three of the buttons with translated text and registers this
	 * fragment for all five buttons.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mainView = inflater.inflate(R.layout.fragment_modify_and_cut_review, container, false);

		// This snapshot is used only for the capability check in onClick; decode() fetches the
		// current machine context again when it runs.
		machineContext = MainContext.getInstance().getCurrentMachineContext();
		mainActivity = MainContext.getInstance().getMainActivity();

		detailLayout = mainView.findViewById(R.id.detail_layout);
		keyblankImage=mainView.findViewById(R.id.image_detail_key);
		profileImage=mainView.findViewById(R.id.image_detail_profile_key);
		decodeButton = mainView.findViewById(R.id.decodeButton);
		codesButton = mainView.findViewById(R.id.codesButton);
		directButton = mainView.findViewById(R.id.directButton);
		addBookmarks= mainView.findViewById(R.id.add_to_bookmarks);
		comparativeButon=mainView.findViewById(R.id.comparative);
		detailList = new ArrayList<>();

		// The bookmark and comparative buttons keep the text defined in the layout; only these
		// three are translated.
		decodeButton.setText(TranslationUtil.getStringByMessageId("application.app.menu.decodeButton", true));
		codesButton.setText(TranslationUtil.getStringByMessageId("application.app.searchCodesButtonText", true));
		directButton.setText(TranslationUtil.getStringByMessageId("application.app.menu.directButton", true));


		decodeButton.setOnClickListener(this);
		codesButton.setOnClickListener(this);
		directButton.setOnClickListener(this);
		comparativeButon.setOnClickListener(this);
		addBookmarks.setOnClickListener(this);
		// Sets the toolbar title, so the hosting activity must already be attached at this point.
		update();

		return mainView;
	}

	/**
	 * Runs on every resume, so the summary always reflects the wizard's latest search state,
	 * including changes made while another step was showing.
	 */
	@Override
	public void onResume() {
		super.onResume();

		//INImpostare i Dettaglio pannello preview
		detailLayout = ModifyAndCutDetail.getViewModifyAndCutDetails(
				guiWizard.getWizardSearchService(), detailLayout,keyblankImage,profileImage);
		// Images are shown only for a selected key blank; each image view is hidden on its own
		// when its bitmap cannot be produced.
		KeyBlankSDO keyBlankSDO=guiWizard.getWizardSearchService().getKeyBlankSDO();
		if(keyBlankSDO!=null) {
			Bitmap keyBlankImage = KeyBlankImage.getKeyBlankImage(keyBlankSDO);
			BitmapDrawable drawable = new BitmapDrawable(this.getResources(), keyBlankImage);
			// The drawable is built before this check, but it is only assigned when a bitmap
			// exists; otherwise the view is collapsed with GONE so it takes no space.
			if (keyBlankImage != null) {
				keyblankImage.setImageDrawable(drawable);
			} else {
				keyblankImage.setVisibility(View.GONE);
			}
			Bitmap profileImage = KeyBlankImage.getProfileImage(keyBlankSDO);
			BitmapDrawable profileDrawable = new BitmapDrawable(this.getResources(), profileImage);
			if (profileImage != null) {
				this.profileImage.setImageDrawable(profileDrawable);
			} else {
				this.profileImage.setVisibility(View.GONE);
			}
		}else {
			//se non esiste il keyblank nascondo le immagini
			CardView mainCard=mainView.findViewById(R.id.summary_selection);
			Guideline guideline=mainCard.findViewById(R.id.barrier);

			ConstraintLayout.LayoutParams layoutParams=(ConstraintLayout.LayoutParams)guideline.getLayoutParams();
			// Moving the guideline to 99% of the card width gives the detail column almost the
			// whole card once the image column is empty.
			layoutParams.guidePercent=(float) 0.99;
			guideline.setLayoutParams(layoutParams);
			keyblankImage.setVisibility(View.GONE);
			profileImage.setVisibility(View.GONE);
		}



	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Casts the host to MainActivity, so the fragment only works inside that activity and while
	 * attached to it.
	 */
	@Override
	public void update() {
		((MainActivity) getActivity()).updateToolBarTitle(ToolBarUtil.getToolBarTitle());
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * The three main buttons are made unclickable while a click is handled and made clickable
	 * again at the end of this method. Because decoding and image creation finish later through
	 * callbacks, taps can arrive again before they end.
	 */
	@Override
	public void onClick(View view) {
		hideKeyboard();
		int id = view.getId();
		decodeButton.setClickable(false);
		codesButton.setClickable(false);
		directButton.setClickable(false);

		// Any action other than code search first closes a visible code panel by dismissing it. The
		// NullPointerException catch covers getActivity() being null when the fragment is not
		// attached.
		if(id!=R.id.codesButton){
			try {
				CodeSearchFragment codeSearchFragment= (CodeSearchFragment) getActivity()
						.getSupportFragmentManager()
						.findFragmentByTag("CodeSearchFragment");
				if(codeSearchFragment!=null){
					if (codeSearchFragment.isVisible()){
						codeSearchFragment.dismiss();
					}

				}
			} catch (NullPointerException e) {
				e.printStackTrace();
			}

		}

		// A known machine without DECODE capability gets an informational dialog. With no machine
		// context the else branch runs, and decode() returns at once and clears the flag.
		if (id == R.id.decodeButton) {
			if (machineContext != null && !machineContext.canDoOperation(RemoteOperationType.DECODE)) {
				CustomMessageDialog.showDialog(CustomMessageDialogType.INFO, MainContext.getInstance().getMainActivity(),
						"", TranslationUtil.getStringByMessageId("application.app.notImplemented"));
				CustomMessageDialogReturn customMessageDialogReturn = CustomMessageDialogReturn.YES_OR_OK;
			} else {
				Log.d("stopdecode", "onClick: decode1 = " + getIsInDecoding());
				// A tap while a decode is already running is ignored, because the flag is set here
				// and cleared only by decode() or its listener.
				if (!getIsInDecoding()) {
					setIsInDecoding(true);
					Log.d("stopdecode", "onClick: decode2 = " + getIsInDecoding());
					setActiveButtonDecode();
					// A connection failure while starting the operation clears the flag, so the
					// next tap can try again, and shows the exception message.
					try {
						decode();
					} catch (KDTConnectionException ex) {
						setIsInDecoding(false);
						CustomMessageDialog.showError(getContext(), "", ex.getMessage());
					}
				}
			}
		}
		if (id == R.id.codesButton) {
			//cambio fragment in full screen
			CodeSearchFragment codeSearchFragment =CodeSearchFragment.newInstance();
			codeSearchFragment.setListener(this);
			codeSearchFragment.setGuiWizard(guiWizard);
			codeSearchFragment.setStyle(DialogFragment.STYLE_NORMAL,
					R.style.DialogFullScreenFragmentTheme);
			codeSearchFragment.show(MainContext.getInstance().getMainActivity().getSupportFragmentManager(),"CodeSearchFragment");

		}
		if (id == R.id.directButton) {
			setActiveButtonDirect();

			direct();
		}
		//salva i bookmarks
		if (id==R.id.add_to_bookmarks){

			// The note typed into the edit dialog is returned directly; a null result is turned
			// into an empty string below, so the builder always receives a note.
			String note=CustomMessageDialog.showDialog(CustomMessageDialogType.EDIT_CAMP, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId("comparative_add_bookmarks"),
					"", "Note", "Save");
			BookmarkBean bookmark=new BookmarkBean();
			BookmarkService bkService = getMainContext().getMainServices().getBookmarkService();
			if ( note==null ){
				note="";
			}
			// A card result takes precedence over a serial number result. When neither is present,
			// the default bean created above is what reaches the save task.
			if ( guiWizard.getWizardSearchService().getCardResult()!= null ) {
				bookmark = bkService.getBookmarkBuilder()
						.build(guiWizard.getWizardSearchService().getCardResult(),note);
			}else
			if ( guiWizard.getWizardSearchService().getSerialNumberResult()!= null ) {
				logDebug("bookmark",guiWizard.getWizardSearchService().getSerialNumberResult().toString());
				bookmark = bkService.getBookmarkBuilder()
						.build(guiWizard.getWizardSearchService().getSerialNumberResult(),note);
			}
			if (bookmark!=null) {
				// Saving runs in the background and reports back through bookmarkSavedListener.
				new BackgroundAddBookmark(MainContext.getInstance().getServices().getBookmarkService(), this, bookmark).execute();
			}
		}
		if (id==R.id.comparative){
			//si apre il pannello comparativo solo se ho una ricerca serial number
			if (guiWizard.getWizardSearchService().getSerialNumberResult()!= null ) {
				KeyBlankComparativeSearchFragment keyBlankComparativeSearchFragment = KeyBlankComparativeSearchFragment.newInstance();
				keyBlankComparativeSearchFragment.setListener(this);
				keyBlankComparativeSearchFragment.setStyle(DialogFragment.STYLE_NORMAL,
						R.style.DialogFullScreenFragmentTheme);
				keyBlankComparativeSearchFragment.show(MainContext.getInstance().getMainActivity().getSupportFragmentManager(), "KeyBlankFragment");

			}
		}
		decodeButton.setClickable(true);
		codesButton.setClickable(true);
		directButton.setClickable(true);
	}

	/**
	 * Jumps to the next wizard step with no machine work.
	 */
	private void direct() {
		goToDirect(false);
	}

	/**
	 * Called only from onClick after the flag is set. Every early return clears the flag so
	 * another decode can be requested.
	 */
	private void decode() throws KDTConnectionException {
		MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
		if (machineContext == null) {
			setIsInDecoding(false);
			return;
		}
		// Extreme battery danger always aborts after a warning. Other danger levels ask the user
		// and continue only on YES_OR_OK, and no danger continues silently.
		BatteryLevelEnum batteryDangerLevel = MainContext.getInstance().getServices().
				getBatteryService().getBatteryDangerLevel();
		if (batteryDangerLevel == BatteryLevelEnum.BATTERY_EXTREME_DANGER) {
			CustomMessageDialog.showBatteryDanger(getContext(), batteryDangerLevel);
			setIsInDecoding(false);
			return;
		} else if (batteryDangerLevel != BatteryLevelEnum.BATTERY_NO_DANGER) {
			if (CustomMessageDialog.showBatteryDanger(getContext(), batteryDangerLevel) != CustomMessageDialogReturn.YES_OR_OK) {
				setIsInDecoding(false);
				return;
			}
		}
		WizardSearchService wizardSearchService = machineContext.getServices().getWizardSearchService();
		CardResultSDO cardResultSDO = wizardSearchService.getCardResult();
		SerialNumberResultSDO serialNumberResultSDO = wizardSearchService.getSerialNumberResult();

		// A serial number result takes precedence over a card result when choosing the instance id
		// sent to the machine.
		if (serialNumberResultSDO != null) {
			cardInstanceId = serialNumberResultSDO.getCardInstanceId();
		} else if (cardResultSDO != null) {
			cardInstanceId = cardResultSDO.getCardInstanceId();
		}
		// Pairs the instance id with the wizard's current key data; on success the decoded
		// bittings are written back into that same key data object.
		DecodeDataInput decodeDataInput = new DecodeDataInput(cardInstanceId, wizardSearchService.getKeyDataReturn());
		DecodeOperationInput decodeOperationInput = new DecodeOperationInput(decodeDataInput);

		// onSetup builds the progress UI, and onEnd tears it down and handles the result; onStart
		// does nothing.
		MachineOperationListener machineOperationListener = new MachineOperationListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSetup() {
				dialogDecode = null;
				Activity activity = MainContext.getInstance().getActivity();
				// The dialog is not cancelable, so it can only be closed by the operation ending,
				// not by back or by tapping outside it.
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.comparative_dialog);
				alertDialog.setCancelable(false);
				Context context = MainContext.getInstance().getContext();
				View dialogView = View.inflate(activity, R.layout.decode_dialog_layout, null);
				LinearLayout containerLayout = new LinearLayout(activity.getApplicationContext());
				containerLayout.setOrientation(LinearLayout.VERTICAL);
				int dialogWidth = ImageUtil.dpToPixel(((DisplayUtil.getDisplayWidth(context)) - 200),
						MainContext.getInstance().getMainActivity());
				int dialogHeight = ImageUtil.dpToPixel(DisplayUtil.getDisplayHeight(context),
						MainContext.getInstance().getMainActivity());
				// The container is 300 pixels wide and as tall as the display height converted
				// from dp to pixels.
				containerLayout.setLayoutParams(new LinearLayout.LayoutParams(300, dialogHeight));
				ImageView imageView = dialogView.findViewById(R.id.decode_image);
				// set GIF as background img
				imageView.setBackgroundResource(R.drawable.key_decode_gif);
				// The cast requires key_decode_gif to be a frame animation drawable, otherwise
				// setup fails with a ClassCastException.
				decodeAnimation = (AnimationDrawable) imageView.getBackground();

				AppCompatButton stopButton = dialogView.findViewById(R.id.stop_button);
				AppCompatButton resumeButton = dialogView.findViewById(R.id.resume_button);
				AppCompatButton annulButton = dialogView.findViewById(R.id.annull_button);

				containerLayout.addView(dialogView);
				alertDialog.setView(containerLayout);
				decodeAnimation.start();
				dialogDecode = alertDialog.create();
				// Window features must be requested before the dialog is shown, hence this order.
				dialogDecode.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialogDecode.show();
				alertDialog.setView(containerLayout);
				Window window = dialogDecode.getWindow();

				// In landscape the dialog is docked on the end side at the principal display
				// width; in portrait it fills the screen.
				if (isLandScape()) {
					window.setGravity(Gravity.END);
					window.setLayout(DisplayUtil.getPrincipalDisplayWidth(getContext()), WindowManager.LayoutParams.MATCH_PARENT);
				} else {
					window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
							WindowManager.LayoutParams.MATCH_PARENT);
				}

				// Stop and resume swap visibility, so only the one matching the operation's state
				// is offered.
				stopButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						stopButton.setVisibility(View.GONE);
						resumeButton.setVisibility(View.VISIBLE);
						decodeOperation.pause();
					}
				});
				resumeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						stopButton.setVisibility(View.VISIBLE);
						resumeButton.setVisibility(View.GONE);
						decodeOperation.resume();
						logDebug("DirectPAUSE", "Resume");
					}
				});

				// Cancel only asks the operation to stop; dismissing the dialog and clearing the
				// flag are left to onEnd.
				annulButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						decodeOperation.stop();
						logDebug("DirectPAUSE", "ANNULLA");
					}
				});
			}

			@Override
			public void onEnd(MachineOperationEvent machineOperationEvent) {
				// The dialog, animation and machine event listeners are torn down only if onSetup
				// created a dialog.
				if (dialogDecode != null) {
					decodeAnimation.stop();
					dialogDecode.dismiss();
					((CustomMachineEventHandler) MainContext.getInstance().getMachineEventHandler()).removeMachineEventListeners();
				}
				MachineOperationType machineOperationType = machineOperationEvent.getOperationType();
				MachineOperationListener.MachineOperationEventType machineOperationEventType = machineOperationEvent.getOperationEventType();
				// Other operation types or event types are ignored here, which also leaves the
				// decoding flag unchanged.
				if (machineOperationType == MachineOperationType.DECODE &&
						machineOperationEventType == MachineOperationListener.MachineOperationEventType.END) {
					SdkwReturn sdkwReturn = machineOperationEvent.getSdkwReturn();
					// On an OK return the machine's data string is taken as the new bittings. The
					// orientation is unlocked only on the null-bittings and error branches, not
					// after a successful decode.
					if (sdkwReturn != null && sdkwReturn.getSdkwReturnType() == SdkwReturnType.OK) {
						MachineContext machineC = MainContext.getInstance().getCurrentMachineContext();
						SdkwMachineVariant sdkwMachineVariant = machineC.getMachineRemote().getMachineVariant();
						WizardSearchService wizardSearchService = machineC.getServices().getWizardSearchService();
						String tempBittings = sdkwReturn.getData();

						if (tempBittings != null) {
							wizardSearchService.getKeyDataReturn().setBittings(tempBittings);
							CadService cadService = machineC.getServices().getCadService();
							// Rebuilds the key image for the decoded bittings in the background;
							// the wizard moves on in onImageCreate once the image exists.
							updateImageCad(guiWizard, cadService, cardInstanceId, tempBittings, sdkwMachineVariant);
							setIsInDecoding(false);
							LogListener.logMessage(Level.WARNING, "Decode SUCCESS!");

						} else {
							LogListener.logMessage(Level.WARNING, "Bittings = NULL ");
							setIsInDecoding(false);
							MainContext.unLockCurrentOrientation();
						}
						setIsInDecoding(false);
					} else {
						setIsInDecoding(false);
						// The error text is translated from the SDK return, which may itself be
						// null.
						CustomMessageDialog.showError(getContext(), "",
								TranslationUtil.getStringBySdkwReturn(machineOperationEvent.getSdkwReturn()));
						MainContext.unLockCurrentOrientation();
					}

				}
			}
		};

		// The factory binds the operation to the current machine's remote connection; the listener
		// callbacks above are driven by this operation after decode() is called.
		decodeOperation = DecodeOperationFactory.create(getMainContext(), machineContext.getMachineRemote(),
				machineOperationListener);
		decodeOperation.decode(decodeOperationInput);
	}


	/**
	 * Starts a background task that renders the key image at the current key view size for the
	 * given machine variant and calls back onImageCreate on this fragment.
	 */
	private void updateImageCad(GuiSearchWizard
										guiWizard, CadService cadService, int instanceId, String bittingsCad, SdkwMachineVariant sdkwMachineVariant) {
		BackgroundSetBittingsImage backgroundSetBittingsImage = new BackgroundSetBittingsImage(guiWizard, cadService, instanceId, bittingsCad, KeyDataViewUtil.getViewSize(getContext()), sdkwMachineVariant, this);
		backgroundSetBittingsImage.execute();
	}

	/**
	 * Advances to the page after this one, which is the same target as the direct button, so a
	 * successful decode ends on the same step.
	 */
	@Override
	public void onImageCreate(KeyDataReturn newKeyDataReturn) {
		guiWizard.getViewPager().setCurrentItem(guiWizard.getNext().getWizardAssetEnum().getStep());
	}

	/**
	 * The target step number comes from the next page's wizard asset.
	 */
	private void goToDirect(boolean isModificationActive) {
		int stepToGo = guiWizard.getNext().getWizardAssetEnum().getStep();
		guiWizard.getViewPager().setCurrentItem(stepToGo);
	}
	/**
	 * Opens the code search screen through the navigator only when the data service is reachable,
	 * then disables the command bar; otherwise it shows a service-unavailable error.
	 */
	private void searchCodes() {
		if (MainContext.getInstance().getCurrentMachineContext().isDataServiceAvailable()) {
			mainActivity.setLayoutWithKeyboard(0);
			NavigatorManager navigatorManager = MainContext.getInstance().getNavigatorManager();
			navigatorManager.goToNewFragment(navigatorManager.getFragmentAssetId(FragmentAssetEnum.codeSearch));

			getCommandBar().disable();
		} else {
			String message = TranslationUtil.getStringByMessageId("application.app.remote.service.error.serviceNotAvailable");
			CustomMessageDialog.showError(getContext(), "", message);
		}
	}

	/**
	 * Returning false tells the navigation view that the item was not handled here.
	 */
	@Override
	public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
		return false;
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * getView() is null once the view is destroyed; that exception and any other are swallowed,
	 * since hiding the keyboard is optional.
	 */
	private void hideKeyboard() {
		try {
			InputMethodManager mgr = (InputMethodManager) getView().getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (mgr != null) {
				mgr.hideSoftInputFromWindow(getView().getWindowToken(), 0);
			}
		} catch (Exception ex) {
			// ignore this, unknown input token will be ignored by mgr
		}
	}

	/**
	 * Does nothing until a command bar has been set.
	 */
	private void disableCommandBar() {
		if (getCommandBar() != null) {
			getCommandBar().disable();
		}
	}

	/**
	 * Exactly one of the three main buttons is marked selected, so their selected-state styling
	 * shows which action was chosen last.
	 */
	private void setActiveButtonDirect() {
		decodeButton.setSelected(false);
		codesButton.setSelected(false);
		directButton.setSelected(true);
	}

	private void setActiveButtonDecode() {
		decodeButton.setSelected(true);
		codesButton.setSelected(false);
		directButton.setSelected(false);
	}

	private void setActiveButtonCode() {
		decodeButton.setSelected(false);
		codesButton.setSelected(true);
		directButton.setSelected(false);
	}

	/**
	 * Plain setter; the flag is read only on the main-thread click path.
	 */
	private void setIsInDecoding(boolean isInDecoding) {
		this.isInDecoding = isInDecoding;

	}

	private boolean getIsInDecoding() {
		return this.isInDecoding;
	}

	/**
	 * Success shows an INFO dialog with the success text, and failure shows an ERROR dialog with
	 * the add-bookmark error text.
	 */
	@Override
	public void bookmarkSavedListener(boolean isSavedInGroup) {
			CustomMessageDialog.showDialog(isSavedInGroup ? CustomMessageDialogType.INFO : CustomMessageDialogType.ERROR, getContext(),
					TranslationUtil.getStringByMessageId(isSavedInGroup ? "success.add.bookmark" : "exception.app.services.addBookmarkError"), "");

	}


	/**
	 * A choice in the comparative panel leaves this fragment unchanged.
	 */
	@Override
	public void setKeyblankView(KeyBlankManufacturerSDO blankManufacturerSDO) {

	}

	/**
	 * A choice in the code search panel leaves this fragment unchanged.
	 */
	@Override
	public void setCodeView(CodeMatchAndBittingsSDO codeMatchAndBittingsSDO) {

	}
}

/*
 * Shows the app's modal dialogs through one shared instance, in two modes. Blocking methods build
 * an AlertDialog, show it, then call startLooper, which runs a nested message loop through
 * MainContext so the caller waits on the same thread. The dialog's listeners mostly store an
 * answer in ret, inputRet or a local one-slot array and post an empty message to handler; handling
 * that message throws, which ends the wait, and the method then returns the stored answer.
 * Listener methods instead show the dialog and return at once, reporting clicks through a
 * CustomMessageDialogListener. The answer fields are shared, so each blocking method reads its
 * answer as soon as its wait ends.
 */
package com.dranolix.mobile.app.gui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearchAvailableFilterType;
import com.dranolix.mobile.app.database.archive.bean.ArchiveGroupBean;
import com.dranolix.mobile.app.database.archive.bean.ArchiveSubGroupBean;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.archive.task.BackgroundAddArchiveGroup;
import com.dranolix.mobile.app.gui.archive.task.BackgroundAddArchiveSubGroup;
import com.dranolix.mobile.app.gui.eulaprivacy.EulaPrivacyShow;
import com.dranolix.mobile.app.gui.support.SendAttachmentEnum;
import com.dranolix.mobile.app.service.archive.ArchiveService;
import com.dranolix.mobile.app.service.battery.BatteryLevelEnum;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A lazily created singleton: every static entry point goes through getInstance, so all dialogs
 * share the fields below.
 */
public class CustomMessageDialog {
	
		
	/**
	 * Sole instance, created on the first getInstance call.
	 */
	private static CustomMessageDialog customMessageDialog;
	
	/**
	 * Answer of the blocking dialogs that return a CustomMessageDialogReturn. Listeners set it
	 * before posting the end message, and nothing resets it between dialogs, so a path that shows
	 * nothing or sets nothing returns the value the previous dialog left here.
	 */
	private CustomMessageDialogReturn ret;
	
	/**
	 * Last dialog stored by the methods that assign it; close() and the custom-button listeners
	 * dismiss through it. Methods that keep their dialog in a local variable leave it unchanged.
	 */
	private AlertDialog alertDialog;
	
	/**
	 * Text answer of the string dialogs: the typed text, an empty string for a filter reset, or
	 * null for cancel or a rejected phone number.
	 */
	private String inputRet;
	
	/**
	 * Created lazily, on the main looper, by the first blocking dialog as it starts its wait. Every
	 * blocking dialog posts an empty message here to end its wait.
	 */
	private Handler handler;
	
	/**
	 * Private so that getInstance is the only way to get the object.
	 */
	private CustomMessageDialog() {}
	
	public static CustomMessageDialog getInstance() {
		if (customMessageDialog == null) {
			customMessageDialog = new CustomMessageDialog();
		}
		return customMessageDialog;
	}
	
	/**
	 * Ends every blocking dialog, so it must run after the dialog is shown. It creates handler
	 * first; listeners only run inside the loop, so they find the field already set. The throw in
	 * handleMessage is what leaves the loop that MainContext.startLooper runs, and this method
	 * returns after that.
	 */
	private void startLooper() {
		// Any message posted by a dialog button breaks out of the nested looper
		if(handler == null) handler = new Handler(Looper.getMainLooper()) {
			 public void handleMessage(Message msg) {
				 // The message content is never read; any message, even the empty one from
				 // obtainMessage, ends the wait.
				 throw new RuntimeException();
			 }
		};
		MainContext.getInstance().startLooper();
	}
	
	/**
	 * Called by the type-dispatching show methods and by showRememberNoticeDialog before a dialog
	 * is built; what it sets up lives in MainContext.
	 */
	private void prepareLooper() {
		MainContext.getInstance().prepareLooper();
	}

	/** Back or an outside tap ends the nested loop, as the dialog's buttons do. */
	private DialogInterface.OnCancelListener endLoopOnCancel() {
		return new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// handler is already set here, because a cancel can only arrive while the wait
				// loop runs, after startLooper created it.
				handler.sendMessage(handler.obtainMessage());
			}
		};
	}
	
	/**
	 * Context form with no image: the same as the Integer overload with null, so OK_CANCEL shows
	 * the plain OK/Cancel dialog.
	 */
	public static CustomMessageDialogReturn showDialog(CustomMessageDialogType customMessageDialogType, Context context, String title, String message) {
		return getInstance().show(customMessageDialogType, context, title, message, null);
	}

	/**
	 * Blocking text prompt; returns the string answer, or null for any type other than EDIT_CAMP,
	 * SET_FILTER and EDIT_PHONE_CAMP.
	 */
	public static String showDialog(CustomMessageDialogType customMessageDialogType, Activity activity, String title, String message, String inputText, String positiveButton) {
		return getInstance().show(customMessageDialogType, activity, title, message, inputText, positiveButton);
	}
	
	/**
	 * Non-blocking: returns as soon as the dialog is shown and reports the click through the
	 * listener.
	 */
	public static void showDialog(CustomMessageDialogType customMessageDialogType, Activity activity, String title, String message, final CustomMessageDialogListener listener) {
		getInstance().show(customMessageDialogType, activity, title, message, listener);
	}
	
	/**
	 * imgResourceId matters only for OK_CANCEL, where a non-null id switches to the dialog with an
	 * image and a translated message id.
	 */
	public static CustomMessageDialogReturn showDialog(CustomMessageDialogType customMessageDialogType, Context context, String title, String message, Integer imgResourceId) {
		return getInstance().show(customMessageDialogType, context, title, message, imgResourceId);
	}
	
	public static CustomMessageDialogReturn showDialog(CustomMessageDialogType customMessageDialogType, Activity activity, String title, String message, String button, int img) {	
		return getInstance().show(customMessageDialogType, activity, title, message, button, img);
	}
	
	
	/**
	 * INFO is cancelable, so the result can be CANCEL as well as YES_OR_OK.
	 */
	public static CustomMessageDialogReturn showInfo(Context context, String title, String message) {
		return getInstance().show(CustomMessageDialogType.INFO, context, title, message);
	}

	/**
	 * The last two arguments are the labels of the confirm and cancel buttons; the result is
	 * YES_OR_OK or CANCEL.
	 */
	public static CustomMessageDialogReturn showRequest(Activity context, String title, String message, String satisFactionMessaggae, String dissatisFactionMessage) {
		return getInstance().showRequestDialog(context, title, message, satisFactionMessaggae, dissatisFactionMessage);
	}
	
	/**
	 * A null message shows nothing and returns YES_OR_OK at once, as if OK had been pressed.
	 */
	public static CustomMessageDialogReturn showError(Context context, String title, String message) {
		if(message == null) {
			return CustomMessageDialogReturn.YES_OR_OK;
		}else {
			return getInstance().show(CustomMessageDialogType.ERROR, context, title, message);
		}
	}
	
	/**
	 * Same null rule as showError; a non-null message shows the plain OK dialog.
	 */
	public static CustomMessageDialogReturn showWarning(Context context, String title, String message) {
		if(message == null) {
			return CustomMessageDialogReturn.YES_OR_OK;
		} else {
			return getInstance().show(CustomMessageDialogType.WARNING, context, title, message);
		}
	}

	/**
	 * Blocks until the battery alert is closed; at the extreme level only OK is offered, so the
	 * result there is YES_OR_OK.
	 */
	public static CustomMessageDialogReturn showBatteryDanger(Context context, BatteryLevelEnum batteryLevelEnum) {
		return getInstance().showBtteryDangerDialog(context, batteryLevelEnum);
	}

	/**
	 * Returns whether the do-not-show-again box was ticked when OK was pressed.
	 */
	public static boolean showUserRememberNoticeDialog(Context context, String title, String message) {
		return getInstance().showRememberNoticeDialog(context, title, message);
	}

	/**
	 * Returns true only if the user confirmed with the box ticked; cancel gives false.
	 */
	public static boolean showUserCheckDialogWithLink(Context context, String title, String message, String messageLink) {
		return getInstance().showCheckDialogEula(context, title, message, messageLink);
	}

	/**
	 * Returns the menu entry tapped, or null if the menu was cancelled; gravity places the window.
	 */
	public static FragmentAssetEnum showBottomMenuDialog(Activity context, String title, String message, int gravity) {
		return getInstance().showMainBottomMenuDialog(context, title, message, gravity);
	}

	/**
	 * True only when the buy button was tapped; the close icon and cancelling both give false.
	 */
	public static boolean showBuyCylindeDialog(Activity context, String title, String message) {
		return getInstance().showBuyCylinder(context, title, message);
	}

	/**
	 * Returns the attachment source tapped, or null if the chooser was cancelled.
	 */
	public static SendAttachmentEnum showSelectAttachmentDialog(Activity context, String title, String message, int gravity) {
		return getInstance().showAttachmentDialog(context, title, message, gravity);
	}
	
	/**
	 * time is in milliseconds; when it runs out the dialog closes itself and YES_OR_OK is
	 * returned.
	 */
	public static CustomMessageDialogReturn showCountdown(Context context, String title, String message, int time) {
		return getInstance().showCountdownDialog(context, title, message, time);
	}
	
	
	/**
	 * Dismisses only the dialog last stored in alertDialog; the info, error, connect, countdown
	 * and menu dialogs keep theirs in locals and are not reached. None of the dialogs stored there
	 * has a dismiss listener, so dismissing this way posts no end message.
	 */
	public void close() {
		if(alertDialog != null) {
			alertDialog.dismiss();
		}
	}
	
	/**
	 * Shortcut with no image, used by the INFO, ERROR and WARNING entry points and by the
	 * non-ERROR branch of the button overload.
	 */
	private CustomMessageDialogReturn show(CustomMessageDialogType customMessageDialogType, Context context, String title, String message) {
		return show(customMessageDialogType, context, title, message, null);
	}
	
	/**
	 * ERROR shows the error dialog with the given button; any other type (INFO, OK...) shows as the
	 * Context overload shows it.
	 */
	private CustomMessageDialogReturn show(CustomMessageDialogType customMessageDialogType, Activity context, String title, String message, String button, int img) {
		// Looper setup happens before either branch builds its dialog.
		prepareLooper();

		if (customMessageDialogType == CustomMessageDialogType.ERROR) {
			return showErrorDialog(context, title, message, button);
		}
		return show(customMessageDialogType, context, title, message);
	}

	private String show(CustomMessageDialogType customMessageDialogType, Activity activity, String title, String message, String inputText, String positiveButton) {
		prepareLooper();
		
		// Each branch blocks until its dialog ends and returns the text held in inputRet.
		if(customMessageDialogType == CustomMessageDialogType.EDIT_CAMP) {
			return showEditCampDialog(activity, title, message, inputText, positiveButton);
		} else if(customMessageDialogType == CustomMessageDialogType.SET_FILTER) {
			return showFilterSearchCampDialog(activity, title, message, inputText, positiveButton);
		} else if (customMessageDialogType == CustomMessageDialogType.EDIT_PHONE_CAMP) {
			return showEditPhoneCampDialog(activity, title, message, inputText);
		}
		// Any other type shows nothing and returns null.
		return null;
	}
	
	/**
	 * Separate ifs, but each type matches at most one, so at most one dialog opens and unlisted
	 * types open none. None of these paths calls startLooper, so the method returns as soon as the
	 * dialog is shown.
	 */
	private void show(CustomMessageDialogType customMessageDialogType, Activity activity, 
			String title, String message, CustomMessageDialogListener callBack) {
		if (customMessageDialogType == CustomMessageDialogType.YES_NO) {
			showYesNoDialog(activity, title, message, callBack);
		}
		if(customMessageDialogType == CustomMessageDialogType.YES_NO_CANCEL) {
			showYesNoCancelDialog(activity, title, message, callBack);
		}
		if(customMessageDialogType == CustomMessageDialogType.OK_CANCEL) {
			showOkCancelDialog(activity, title, message, callBack);
		}
		if(customMessageDialogType == CustomMessageDialogType.CANCEL) {
			showCancelDialog(activity, title, message, callBack);
		}
		if(customMessageDialogType == CustomMessageDialogType.OK) {
			showOkDialog(activity, title, message, callBack);
		}
	}
	

	/**
	 * Blocking dispatch. ERROR and WARNING reuse the plain OK dialog, so they differ from OK only
	 * by the title and message passed in; a type not listed returns null with nothing shown.
	 */
	private CustomMessageDialogReturn show(CustomMessageDialogType customMessageDialogType, Context context, String title, 
			String message, Integer imgResource) {
		prepareLooper();
		
		if(customMessageDialogType == CustomMessageDialogType.YES_NO) {
			return showYesNoDialog(context, title, message);
		} else if(customMessageDialogType == CustomMessageDialogType.YES_NO_CANCEL) {
			return  showYesNoCancelDialog(context, title, message);
		} else if(customMessageDialogType == CustomMessageDialogType.OK_CANCEL) {
			// Only OK_CANCEL looks at imgResource; with a null id the message text is shown as
			// given, while the image form treats message as a translation id.
			if(imgResource == null) {
				return showOkCancelDialog(context, title, message);
			} else {
				return showOkCancelDialog(context, title, message, imgResource);
			}
			
		} else if(customMessageDialogType == CustomMessageDialogType.CANCEL) {
			return  showCancelDialog(context, title, message);
		} else if(customMessageDialogType == CustomMessageDialogType.OK) {
			return  showOkDialog(context, title, message);
		} else if(customMessageDialogType == CustomMessageDialogType.INFO) {
			return showInfoDialog(context, title, message);
		} else if(customMessageDialogType == CustomMessageDialogType.ERROR) {
			return showOkDialog(context, title, message);
		} else if(customMessageDialogType == CustomMessageDialogType.WARNING) {
			return showOkDialog(context, title, message);
		} else if(customMessageDialogType == CustomMessageDialogType.CANCEL_CONNECT) {
			return  showConnectMachineDialog(context, title, message);
		}
		
		return null;

	}

	/**
	 * Blocking yes/no with answers YES_OR_OK and NO; No sits in the neutral slot.
	 * setCancelable(false) removes back and outside taps, so a button is the only way out.
	 */
	private CustomMessageDialogReturn showYesNoDialog(Context context, final String title, final String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.select_dialog);

		// Add the buttons
		builder.setTitle(title) ;
		builder.setMessage(message);
		// Button labels are looked up by message id through TranslationUtil.
		builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.yes"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				ret = CustomMessageDialogReturn.YES_OR_OK;
				// Order matters: ret is written before the message is posted, because the loop
				// ends on that message and the method then reads ret.
				handler.sendMessage(handler.obtainMessage()); 
			}
		});
		builder.setNeutralButton(TranslationUtil.getStringByMessageId("dialog.option.no"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				ret = CustomMessageDialogReturn.NO;
				handler.sendMessage(handler.obtainMessage()); 
			}
		});

		builder.setCancelable(false);

		// builder.show() creates and shows in one step; keeping the result in alertDialog lets
		// close() dismiss it.
		alertDialog = builder.show();
		// Blocks here until a button posts; the return below reads what that button stored.
		startLooper();

		return ret;
	}
	
	/**
	 * Three-way choice: Yes is positive, No negative and Cancel neutral, giving YES_OR_OK, NO and
	 * CANCEL.
	 */
	private CustomMessageDialogReturn showYesNoCancelDialog(Context context, String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.select_dialog);
		builder.setTitle(title) ;
		builder.setMessage(message);
		builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.yes"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				ret = CustomMessageDialogReturn.YES_OR_OK;
				handler.sendMessage(handler.obtainMessage()); 
			}
		});
		builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.no"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				ret = CustomMessageDialogReturn.NO;
				handler.sendMessage(handler.obtainMessage()); 
			}
		});
		builder.setNeutralButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				ret = CustomMessageDialogReturn.CANCEL;
				handler.sendMessage(handler.obtainMessage()); 
			}
		});

		builder.setCancelable(false);
		
		alertDialog = builder.show();
		startLooper();

		return ret;
	}
	
	/**
	 * OK/Cancel with plain message text; Cancel sits in the neutral slot and gives CANCEL.
	 */
	private CustomMessageDialogReturn showOkCancelDialog(Context context, String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.select_dialog);

		// Add the buttons
		builder.setTitle(title) ;
		builder.setMessage(message);
		builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				ret = CustomMessageDialogReturn.YES_OR_OK;
				handler.sendMessage(handler.obtainMessage()); 
			}
		});

		builder.setNeutralButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				ret = CustomMessageDialogReturn.CANCEL;
				handler.sendMessage(handler.obtainMessage()); 
			}
		});

		builder.setCancelable(false);

		alertDialog = builder.show();
		startLooper();

		return ret;
	}

	/**
	 * With a null context nothing is shown and no wait happens, so the return is whatever ret held
	 * before.
	 */
	private CustomMessageDialogReturn showOkDialog(Context context, String title, String message) {
		if(context != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.select_dialog);

			// Add the buttons
			builder.setTitle(title) ;
			builder.setMessage(message);
			builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					ret = CustomMessageDialogReturn.YES_OR_OK;
					handler.sendMessage(handler.obtainMessage()); 
				}
			});


			builder.setCancelable(false);

			alertDialog = builder.show();

			startLooper();
		}
		return ret;
	}

	/**
	 * Builds the error layout by hand: an icon tinted with a fixed colour, a centred title, then
	 * the centred message, with the dialog's own title set empty. With a null activity nothing
	 * shows and ret is returned unchanged.
	 */
	private CustomMessageDialogReturn showErrorDialog(Activity activity, String title, String message, String buttonMessage) {
		if(activity != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.error_dialog);
			builder.setCancelable(true);

			final LinearLayout layout = new LinearLayout(activity);
			layout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.setLayoutParams(linearParam);

			FrameLayout.LayoutParams frameParamsImg = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			int imageMargin = ImageUtil.dpToPixel(20, MainContext.getInstance().getActivity());
			frameParamsImg.setMargins(imageMargin, 45, imageMargin, 0);

			ImageView image = new ImageView(activity);
			image.setImageResource(android.R.drawable.ic_dialog_alert);
			image.setColorFilter(Color.parseColor("#E41D1B"));

			layout.addView(image);

			FrameLayout.LayoutParams frameParamsTitle = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			int val20 = ImageUtil.dpToPixel(20, MainContext.getInstance().getActivity());
			frameParamsTitle.setMargins(val20, val20, val20, 0);

			TextView titleView = new TextView(activity);
			titleView.setText(title);
			titleView.setLayoutParams(frameParamsTitle);
			titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			titleView.setTextColor(activity.getResources().getColor(R.color.textBlack,null));
			layout.addView(titleView);

			FrameLayout.LayoutParams frameParamsMsg = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			int val = ImageUtil.dpToPixel(20, MainContext.getInstance().getActivity());
			frameParamsMsg.setMargins(val, ImageUtil.dpToPixel(15, MainContext.getInstance().getActivity()), val, 0);

			TextView messageView = new TextView(activity);
			messageView.setText(message);
			messageView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			messageView.setTextColor(MainContext.getInstance().getMainActivity().getColor(R.color.neutral_dark_middle));
			messageView.setLayoutParams(frameParamsMsg);

			layout.addView(messageView);

			// Add the buttons
			builder.setTitle("");
			layout.setPadding(2,ImageUtil.dpToPixel(40, MainContext.getInstance().getActivity()),2,0);
			builder.setView(layout);
			// This later call overrides the setCancelable(true) above, so the button is the only
			// way to end the wait.
			builder.setCancelable(false);
			builder.setPositiveButton(buttonMessage, new AlertDialog.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					ret = CustomMessageDialogReturn.YES_OR_OK;
					Message msg = Message.obtain();
					handler.sendMessage(msg);
				}
			});

			// create() and show() are split, rather than builder.show(), so the dialog object is
			// at hand for getButton right after showing it.
			AlertDialog dialog = builder.create();

			title.equals("");
			dialog.show();
			// AlertDialog creates its buttons only when shown, so restyling must follow show();
			// here the button is centred, stretched to full width and given dp margins above and
			// below.
			Button theButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
			LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) theButton.getLayoutParams();
			buttonParams.bottomMargin = ImageUtil.dpToPixel(30, MainContext.getInstance().getActivity());
			buttonParams.topMargin = ImageUtil.dpToPixel(32, MainContext.getInstance().getActivity());
			buttonParams.gravity = Gravity.CENTER;
			buttonParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			theButton.setLayoutParams(buttonParams);
			// Not stored in alertDialog, so only the button ends this dialog.
			startLooper();

		}

		return ret;
	}
	
	/**
	 * Single-field text prompt. inputText becomes the hint, not the initial text, and
	 * positiveButton is a translation id for the confirm label. Confirm returns the typed text,
	 * which may be empty; Cancel returns null.
	 */
	private String showEditCampDialog(Activity context, String title, String message, String inputText, String positiveButton) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.info_select_dialog);
		
		builder.setTitle(title) ;
		builder.setMessage(message);
		
		View viewInflated = View.inflate(context, R.layout.edit_text_camp_layout, null);
		
		final EditText editTextInput = viewInflated.findViewById(R.id.edit_text_field);
		viewInflated.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		editTextInput.setHint(inputText);
		builder.setView(viewInflated);
		
		builder.setPositiveButton(TranslationUtil.getStringByMessageId(positiveButton), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				inputRet = editTextInput.getText().toString();
				handler.sendMessage(handler.obtainMessage()); 
			}
		});
		builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog_option_cancel"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				inputRet = null;
				handler.sendMessage(handler.obtainMessage()); 
			}
		});
		
		builder.setCancelable(false);
		
		// Not cancelable, so one of the two buttons has to end the wait.
		alertDialog = builder.show();
		startLooper();
		
		// This restyling runs only after startLooper returns, that is after a button has ended the
		// dialog.
		Button theButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
		LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) theButton.getLayoutParams();
		buttonParams.gravity = Gravity.CENTER;
		buttonParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		theButton.setLayoutParams(buttonParams);
		
		return inputRet;
	}

	/**
	 * Filter prompt with its own apply and reset buttons inside the inflated layout; inputText
	 * labels the heading. Three outcomes reach the caller: the typed text on apply, an empty
	 * string on reset, and null on back or an outside tap, so a reset can be told apart from a
	 * cancel.
	 */
	private String showFilterSearchCampDialog(Activity context, String title, String message, String inputText, String positiveButton) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.info_select_dialog);

		builder.setTitle(title) ;
		builder.setMessage(message);

		View viewInflated = View.inflate(context, R.layout.edit_text_filter_camp_layout, null);

		final EditText editTextInput = viewInflated.findViewById(R.id.edit_text_field);
		AppCompatButton applyFilterButton = viewInflated.findViewById(R.id.apply_filter_button);
		AppCompatButton resetFilterButton = viewInflated.findViewById(R.id.reset_filter_button);
		TextView titleSearch = viewInflated.findViewById(R.id.title_search);
		titleSearch.setText(inputText);

		viewInflated.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		builder.setView(viewInflated);

		applyFilterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				inputRet = editTextInput.getText().toString();
				// The message is only queued here; dismiss() runs first within this same click,
				// and since a dismissal is not a cancel the OnCancelListener does not overwrite
				// inputRet.
				handler.sendMessage(handler.obtainMessage());

				alertDialog.dismiss();
			}
		});

		resetFilterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// An empty string, not null, marks a reset.
				inputRet = "";
				handler.sendMessage(handler.obtainMessage());

				alertDialog.dismiss();
			}
		});

		builder.setCancelable(true);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// Reached only through a cancel; the two custom buttons dismiss instead, which
				// does not call this.
				inputRet = null;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		alertDialog = builder.show();
		startLooper();

		Button theButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
		LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) theButton.getLayoutParams();
		buttonParams.gravity = Gravity.CENTER;
		buttonParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		theButton.setLayoutParams(buttonParams);

		return inputRet;
	}

	/**
	 * Confirm/cancel prompt built from request_dialog_layout with caller-supplied labels. Not
	 * cancelable, so the result is YES_OR_OK from confirm or CANCEL from cancel. These are plain
	 * views rather than AlertDialog buttons, so each one dismisses the dialog itself after
	 * posting.
	 */
	private CustomMessageDialogReturn showRequestDialog(Activity context, String title, String message, String satisFaction, String dissatisFaction) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.info_select_dialog);
		builder.setTitle(title);

		View viewInflated = View.inflate(context, R.layout.request_dialog_layout, null);

		AppCompatButton confirmButton = viewInflated.findViewById(R.id.confirmButton);
		AppCompatButton cancelButton = viewInflated.findViewById(R.id.cancelButton);
		TextView dialogMessage = viewInflated.findViewById(R.id.dialogMessage);
		dialogMessage.setText(message);
		confirmButton.setText(satisFaction);

		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ret = CustomMessageDialogReturn.YES_OR_OK;
				handler.sendMessage(handler.obtainMessage());

				alertDialog.dismiss();
			}
		});
		cancelButton.setText(dissatisFaction);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ret = CustomMessageDialogReturn.CANCEL;
				handler.sendMessage(handler.obtainMessage());

				alertDialog.dismiss();
			}
		});

		viewInflated.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		builder.setView(viewInflated);

		builder.setCancelable(false);

		alertDialog = builder.show();
		startLooper();

		return ret;
	}

	/**
	 * Phone-number prompt pre-filled with inputText as text, not as a hint. OK returns the text
	 * only if it passes the prefix check below, otherwise null; Cancel returns null.
	 */
	private String showEditPhoneCampDialog(Activity context, String title, String message, String inputText) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.info_select_dialog);

		builder.setTitle(title) ;
		builder.setMessage(message);

		View viewInflated = View.inflate(context, R.layout.edit_text_phone_camp_layout, null);

		final EditText telephoneNumberEdit = viewInflated.findViewById(R.id.edit_text_field);
		viewInflated.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		telephoneNumberEdit.setText(inputText);
		builder.setView(viewInflated);

		builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Only numbers with an international prefix are accepted
				inputRet = null;
				if (telephoneNumberEdit.getText().toString().contains("+") ||
						telephoneNumberEdit.getText().toString().startsWith("00")) {
					// Input is taken if it has "+" anywhere or starts with "00". For example, "+12
					// 3" and "0012" are accepted but "123" is not. A rejected number gives null.
					inputRet = telephoneNumberEdit.getText().toString();
				}
				// Logs the accepted number, or null, at debug level before the wait ends.
				Log.d("testsms", "onClick in custom: " + inputRet);
				handler.sendMessage(handler.obtainMessage());
			}
		});

		builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog_option_cancel"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				inputRet = null;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		builder.setCancelable(false);

		alertDialog = builder.show();
		startLooper();

		Button theButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
		LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) theButton.getLayoutParams();
		buttonParams.gravity = Gravity.CENTER;
		buttonParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		theButton.setLayoutParams(buttonParams);

		return inputRet;
	}
	
	/**
	 * Information dialog with a custom title view and message view in brand colours. OK gives
	 * YES_OR_OK; back or an outside tap gives CANCEL through the cancel listener. title must not
	 * be null, since equals is called on it.
	 */
	private CustomMessageDialogReturn showInfoDialog(Context context, String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.info_select_dialog);

		builder.setCancelable(true);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				ret = CustomMessageDialogReturn.CANCEL;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		TextView messageView = new TextView(context);
		messageView.setText(message);
		messageView.setTextColor(context.getResources().getColor(R.color.brand_secondary, null));
		// These padding values are raw pixels, not dp.
		messageView.setPadding(50,0,50,0);

		TextView titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setText(title);
		titleView.setTextColor(context.getResources().getColor(R.color.brand_secondary, null));
		titleView.setTextAppearance(R.style.heading_2_txt);
		titleView.setAllCaps(true);
		// Vertical padding only for a non-empty title, so an empty one takes no space.
		if(!title.equals("")) {
			titleView.setPadding(0,40,0,40);
		}

		// setTextSize after setTextAppearance overrides the style's size with 20 sp.
		titleView.setTextSize(20);

		builder.setView(messageView);
		builder.setCustomTitle(titleView);
		builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ret = CustomMessageDialogReturn.YES_OR_OK;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		AlertDialog dialog = builder.create();

		// requestWindowFeature has to run before the content is installed, which happens in
		// show(), so it sits between create() and show(); an empty title removes the title area.
		if(title.equals("")) {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}


		dialog.show();
		// Restyled before startLooper, so the full-width centred OK button is in place while the
		// dialog waits.
		Button theButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) theButton.getLayoutParams();
		buttonParams.gravity = Gravity.CENTER;
		buttonParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		theButton.setLayoutParams(buttonParams);
		startLooper();
		return ret;
	}

	/**
	 * The positive button, labelled from a translation id, gives YES_OR_OK; the negative button
	 * gives CANCEL.
	 */
	private CustomMessageDialogReturn showConnectMachineDialog(final Context context, String title, String message) {
		// This dialog can be closed by back or an outside tap, which reports CANCEL like its
		// cancel button.
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.info_dialog);

		builder.setCancelable(true);
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				ret = CustomMessageDialogReturn.CANCEL;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		builder.setMessage(message);

		builder.setPositiveButton(TranslationUtil.getStringByMessageId("application.app.settings.connectMachine"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ret = CustomMessageDialogReturn.YES_OR_OK;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ret = CustomMessageDialogReturn.CANCEL;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		AlertDialog dialog = builder.create();

		dialog.show();
		startLooper();
		return ret;
	}

	/**
	 * Image variant of OK/Cancel: the drawable fills the custom view and message is looked up as a
	 * translation id. Cancel sits in the neutral slot and gives CANCEL.
	 */
	private CustomMessageDialogReturn showOkCancelDialog(Context context, String title, String message, Integer messageImg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.select_dialog);
		// Add the buttons
		builder.setTitle(title);

		// Image and message are set together only for a non-null id; the dispatcher reaches this
		// method only with a non-null one.
		if(messageImg != null) {
			ImageView image = new ImageView(context);
			image.setImageResource(messageImg);

			builder.setView(image);
			builder.setMessage(TranslationUtil.getStringByMessageId(message));
		}

		builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				ret = CustomMessageDialogReturn.YES_OR_OK;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		builder.setNeutralButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				ret = CustomMessageDialogReturn.CANCEL;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		builder.setCancelable(false);

		alertDialog = builder.show();
		startLooper();

		return ret;
	}

	/**
	 * Battery alert whose icon tint and buttons depend on the level. EXTREME and HIGH share one
	 * tint, MODERATE has another, and any other level leaves the icon untinted. Levels other than
	 * EXTREME also offer Cancel.
	 */
	private CustomMessageDialogReturn showBtteryDangerDialog(Context context, BatteryLevelEnum batteryLevelEnum) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.select_dialog);
		// Add the buttons
		builder.setTitle(TranslationUtil.getStringByMessageId("application.app.batteryLevel"));

		ImageView image = new ImageView(context);
		image.setImageResource(android.R.drawable.ic_dialog_alert);
		// 0 is the marker for no tint; a six-digit colour parsed below is fully opaque and so
		// never equals 0.
		int color = 0;
		if (batteryLevelEnum == BatteryLevelEnum.BATTERY_EXTREME_DANGER) {
			color = Color.parseColor("#ff0000");
		} else if (batteryLevelEnum == BatteryLevelEnum.BATTERY_HIGH_DANGER) {
			color = Color.parseColor("#ff0000");
		} else if (batteryLevelEnum == BatteryLevelEnum.BATTERY_MODERATE_DANGER) {
			color = Color.parseColor("#CCCC00");
		}

		if (color != 0) {
			image.setColorFilter(color);
		}

		builder.setView(image);
		// The message id comes from the enum, so each level brings its own text.
		builder.setMessage(TranslationUtil.getStringByMessageId(batteryLevelEnum.getAllertString()));

		builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				ret = CustomMessageDialogReturn.YES_OR_OK;
				handler.sendMessage(handler.obtainMessage());
			}
		});
		// EXTREME gets no Cancel; with setCancelable(false) the user can only acknowledge it.
		if (batteryLevelEnum != BatteryLevelEnum.BATTERY_EXTREME_DANGER) {
			builder.setNeutralButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					ret = CustomMessageDialogReturn.CANCEL;
					handler.sendMessage(handler.obtainMessage());
				}
			});
		}
		builder.setCancelable(false);

		alertDialog = builder.show();
		startLooper();

		return ret;
	}

	/**
	 * Attachment chooser placed at the caller's gravity with no dimming behind it. The four
	 * buttons only record a SendAttachmentEnum and end the wait; none dismisses the dialog.
	 */
	private SendAttachmentEnum showAttachmentDialog(Activity context, String title, String message, int gravity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.info_select_dialog);

		builder.setCancelable(true);
		builder.setOnCancelListener(endLoopOnCancel());

		// One-element array: the anonymous listeners can store into it though the local itself is
		// effectively final, and it stays null if the dialog is cancelled.
		final SendAttachmentEnum[] buttonPushed = new SendAttachmentEnum[1];

		View viewInflated = View.inflate(context, R.layout.attachment_dialog_layout, null);

		FrameLayout.LayoutParams frameParamsImg = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		int imageMargin = ImageUtil.dpToPixel(20, MainContext.getInstance().getActivity());
		frameParamsImg.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);

		final LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(linearParam);

		Button buttonVideocamera = viewInflated.findViewById(R.id.videocamera_button);
		Button buttonCamera = viewInflated.findViewById(R.id.camera_button);
		Button buttonFile = viewInflated.findViewById(R.id.file_button);
		Button buttonGallery = viewInflated.findViewById(R.id.gallery_button);

		buttonVideocamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = SendAttachmentEnum.VIDEO_ATTACH;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		buttonCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = SendAttachmentEnum.PHOTO_ATTACH;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		buttonFile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = SendAttachmentEnum.FILE_ATTACH;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		buttonGallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = SendAttachmentEnum.GALLERY_ATTACH;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		layout.addView(viewInflated);

		builder.setView(layout);

		AlertDialog dialog = builder.create();

		// Must precede show(), as in showInfoDialog; a null title would throw here.
		if(title.equals("")) {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		dialog.show();

		// Gravity and flags are applied after show(); gravity is the caller's value, for example
		// Gravity.BOTTOM to sit at the bottom edge.
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();

		lp.gravity = gravity;
		// AND-ing with the complement of FLAG_DIM_BEHIND clears only the dim bit and keeps every
		// other window flag.
		lp.flags&=~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(lp);

		startLooper();
		// The buttons never dismiss, so the dialog is closed here once a tap or a cancel has ended
		// the wait.
		dialog.dismiss();

		return buttonPushed[0];
	}

	/**
	 * Auto-closing dialog. Cancel and back switch ret to CANCEL; every exit, the timer's included,
	 * ends in dismissal, and the dismiss listener is the only place the end message is posted.
	 */
	private CustomMessageDialogReturn showCountdownDialog(Context context, String title, final String message, final int time) {
		final class MyOnShowListener implements DialogInterface.OnShowListener {
			/**
			 * time, in milliseconds, taken as the countdown length.
			 */
			private final int AUTO_DISMISS_MILLIS = time;

			@Override
			public void onShow(final DialogInterface dialog) {
				// Started in onShow so counting begins once the dialog is visible; it ticks every
				// 100 ms.
				new CountDownTimer(AUTO_DISMISS_MILLIS, 100) {
					// Each tick rewrites the message as the original text, a space, and the whole
					// seconds left, truncated: with 2950 ms left it shows the text followed by 2.
					@Override
					public void onTick(long millisUntilFinished) {
						((AlertDialog) dialog).setMessage(String.format(Locale.getDefault(), "%s", message + " " + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
					}

					@Override
					public void onFinish() {
						// If the user already closed the dialog, the timer still finishes but
						// skips a second dismiss.
						if (((AlertDialog) dialog).isShowing()) {
							dialog.dismiss();
						}
					}
				}.start();
			}
		}

		// Set before showing so that running out of time leaves YES_OR_OK in place.
		ret = CustomMessageDialogReturn.YES_OR_OK;
		// No theme is passed, so the default dialog theme applies.
		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					// Only records the choice; AlertDialog dismisses itself after a button click,
					// and that dismissal posts the end message.
					public void onClick(DialogInterface d, int id) {
						ret = CustomMessageDialogReturn.CANCEL;
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						ret = CustomMessageDialogReturn.CANCEL;
					}
				})
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface d) {
						// The single exit point: button, back press and timer all end in
						// dismissal, which ends the wait.
						handler.sendMessage(handler.obtainMessage());
					}
				})
				.create();
		// AlertDialog.Builder has no show-listener setter, so the listener goes on the built
		// dialog, before show().
		dialog.setOnShowListener(new MyOnShowListener());

		dialog.show();

		startLooper();

		return ret;
	}
	
	/**
	 * Single Cancel button in the negative slot; its only answer is CANCEL.
	 */
	private CustomMessageDialogReturn showCancelDialog(Context context, String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.select_dialog);

		// Add the buttons
		builder.setTitle(title) ;
		builder.setMessage(message);
		builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				ret = CustomMessageDialogReturn.CANCEL;
				handler.sendMessage(handler.obtainMessage()); 
			}
		});
		
		builder.setCancelable(false);

		alertDialog = builder.show();
		startLooper();

		return ret;
	}

	/**
	 * Main menu drawn as a transparent sheet at the caller's gravity, without dimming. Buttons
	 * only record a FragmentAssetEnum and end the wait; the dialog is dismissed after startLooper
	 * returns, and a cancel returns null.
	 */
	private FragmentAssetEnum showMainBottomMenuDialog(Activity context, String title, String message, int gravity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.bottom_main_menu_dialog);

		builder.setCancelable(true);
		builder.setOnCancelListener(endLoopOnCancel());

		final FragmentAssetEnum[] buttonPushed = new FragmentAssetEnum[1];

		View viewInflated = View.inflate(context, R.layout.menu_dialog_layout, null);

		FrameLayout.LayoutParams frameParamsImg = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		int imageMargin = ImageUtil.dpToPixel(20, MainContext.getInstance().getActivity());

		final LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(linearParam);

		Button homeButton = viewInflated.findViewById(R.id.menu_home_button);
		Button detectDevicesButton = viewInflated.findViewById(R.id.menu_detect_devices_button);
		Button accountButton = viewInflated.findViewById(R.id.menu_account_button);
		Button settingsButton = viewInflated.findViewById(R.id.menu_settings_button);
		Button utilityButton = viewInflated.findViewById(R.id.menu_utility_button);

		Button diagnosisButton = viewInflated.findViewById(R.id.menu_diagnosis_button);
		Button supportButton = viewInflated.findViewById(R.id.menu_support_button);
		Button notifyButton = viewInflated.findViewById(R.id.menu_notify_button);
		Button klhubButton = viewInflated.findViewById(R.id.menu_klhub_button);
		Button manualButton = viewInflated.findViewById(R.id.menu_manual_button);
		Button storeButton = viewInflated.findViewById(R.id.menu_store_button);

		// Without a current machine context, home, diagnosis, device detection, store, manual,
		// notifications and support are hidden. Utility is visible in both cases; account,
		// settings and the klhub button keep the visibility the layout gives them.
		if (MainContext.getInstance().getCurrentMachineContext() == null) {
			utilityButton.setVisibility(View.VISIBLE);
			homeButton.setVisibility(View.GONE);
			diagnosisButton.setVisibility(View.GONE);
			detectDevicesButton.setVisibility(View.GONE);
			storeButton.setVisibility(View.GONE);
			manualButton.setVisibility(View.GONE);
			notifyButton.setVisibility(View.GONE);
			supportButton.setVisibility(View.GONE);

		} else {
			utilityButton.setVisibility(View.VISIBLE);
			homeButton.setVisibility(View.VISIBLE);
			diagnosisButton.setVisibility(View.VISIBLE);
			detectDevicesButton.setVisibility(View.VISIBLE);
			storeButton.setVisibility(View.VISIBLE);
			manualButton.setVisibility(View.VISIBLE);
			notifyButton.setVisibility(View.VISIBLE);
			supportButton.setVisibility(View.VISIBLE);
		}

		// The home button maps to searchMenu.
		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = FragmentAssetEnum.searchMenu;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		accountButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = FragmentAssetEnum.profile;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		detectDevicesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = FragmentAssetEnum.detectedDeviceList;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		settingsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = FragmentAssetEnum.settingMenu;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		utilityButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = FragmentAssetEnum.utilityMenu;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		diagnosisButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = FragmentAssetEnum.diagnosisMenu;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		manualButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = FragmentAssetEnum.MANUAL;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		notifyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = FragmentAssetEnum.NOTIFY_CENTER;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		supportButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = FragmentAssetEnum.SUPPORT;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		klhubButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = FragmentAssetEnum.KLHUB;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		storeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = FragmentAssetEnum.MARKET;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		layout.addView(viewInflated);

		builder.setView(layout);

		AlertDialog dialog = builder.create();

		// Transparent window background, set before show(), so only the inflated layout is drawn.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.show();

		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();

		lp.gravity = gravity;
		lp.flags&=~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(lp);

		startLooper();
		dialog.dismiss();

		return buttonPushed[0];
	}

	/**
	 * Buy prompt anchored at the bottom edge. buttonPushed starts false and only the buy button
	 * sets it true, so the close icon and a cancel both return false.
	 */
	private boolean showBuyCylinder(Activity context, String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.bottom_main_menu_dialog);

		builder.setCancelable(true);
		builder.setOnCancelListener(endLoopOnCancel());

		final boolean[] buttonPushed = new boolean[1];

		View viewInflated = View.inflate(context, R.layout.menu_dialog_buy, null);

		FrameLayout.LayoutParams frameParamsImg = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		int imageMargin = ImageUtil.dpToPixel(20, MainContext.getInstance().getActivity());

		final LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(linearParam);

		Button buyButton = viewInflated.findViewById(R.id.buy_button);
		ImageView close = viewInflated.findViewById(R.id.close);

		buyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = true;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ends the wait without touching the flag, which stays false.
				handler.sendMessage(handler.obtainMessage());
			}
		});

		layout.addView(viewInflated);

		builder.setView(layout);

		AlertDialog dialog = builder.create();

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.show();

		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();

		// Fixed bottom placement; there is no gravity parameter here.
		lp.gravity = Gravity.BOTTOM;
		lp.flags&=~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(lp);

		startLooper();
		dialog.dismiss();

		return buttonPushed[0];
	}

	/**
	 * Name and description form for archive groups. Save with a null archiveGroupBean creates a
	 * top-level group through BackgroundAddArchiveGroup; otherwise it creates a subgroup under
	 * that group through BackgroundAddArchiveSubGroup. In both cases the end message is posted
	 * right after execute() is called.
	 */
	private String showAddGroupDialog(Activity activity, ArchiveService archiveService, ArchiveGroupBean archiveGroupBean) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.filter_menu_dialog);

		final ArchiveGroupBean[] buttonPushed = new ArchiveGroupBean[1];

		View viewInflated = View.inflate(activity, R.layout.add_archive_group_layout, null);

		final EditText groupTitle = viewInflated.findViewById(R.id.edit_name_field);
		final EditText groupDescription = viewInflated.findViewById(R.id.edit_text_description);
		AppCompatButton saveButton = viewInflated.findViewById(R.id.save_button);
		AppCompatButton cancelButton = viewInflated.findViewById(R.id.cancel_button);

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog.dismiss();
			}
		});

		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(archiveGroupBean == null) {
					ArchiveGroupBean newArchiveGroupBean = new ArchiveGroupBean();
					newArchiveGroupBean.setName(groupTitle.getText().toString());
					newArchiveGroupBean.setDescription(groupDescription.getText().toString());
					(new BackgroundAddArchiveGroup(archiveService, null, newArchiveGroupBean)).execute();
					buttonPushed[0] = newArchiveGroupBean;
					handler.sendMessage(handler.obtainMessage());
				} else {
					ArchiveSubGroupBean newArchiveSubGroupBean = new ArchiveSubGroupBean();
					newArchiveSubGroupBean.setName(groupTitle.getText().toString());
					newArchiveSubGroupBean.setDescription(groupDescription.getText().toString());
					(new BackgroundAddArchiveSubGroup(archiveService, null, archiveGroupBean, newArchiveSubGroupBean)).execute();
					handler.sendMessage(handler.obtainMessage());
				}
			}
		});

		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(linearParam);
		layout.addView(viewInflated);

		builder.setCancelable(true);
		builder.setView(layout);

		alertDialog = builder.create();

		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		alertDialog.show();
		Window window = alertDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();

		lp.gravity = Gravity.BOTTOM;
		lp.flags&=WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(lp);
		startLooper();
		return inputRet;
	}

	/**
	 * Shows the menu layout with listeners wired only on the account, device detection, settings,
	 * diagnosis and store buttons, records the tapped entry in a local slot and dismisses the
	 * dialog after the wait; it returns nothing.
	 */
	private void showFilterSelectionDialog(Activity context, final AdvancedSearch advancedSearch, AdvancedSearchAvailableFilterType advancedSearchAvailableFilterType) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.filter_menu_dialog);

		builder.setCancelable(true);

		final FragmentAssetEnum[] buttonPushed = new FragmentAssetEnum[1];

		View viewInflated = View.inflate(context, R.layout.menu_dialog_layout, null);

		FrameLayout.LayoutParams frameParamsImg = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		int imageMargin = ImageUtil.dpToPixel(20, MainContext.getInstance().getActivity());

		final LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(linearParam);

		Button accountButton = viewInflated.findViewById(R.id.menu_account_button);
		Button detectDevicesButton = viewInflated.findViewById(R.id.menu_detect_devices_button);
		Button settingsButton = viewInflated.findViewById(R.id.menu_settings_button);
		Button diagnosisButton = viewInflated.findViewById(R.id.menu_diagnosis_button);
		Button storeButton = viewInflated.findViewById(R.id.menu_store_button);

		accountButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = FragmentAssetEnum.profile;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		detectDevicesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = FragmentAssetEnum.detectedDeviceList;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		settingsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = FragmentAssetEnum.settingMenu;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		diagnosisButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = FragmentAssetEnum.diagnosisMenu;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		storeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonPushed[0] = FragmentAssetEnum.MARKET;
				handler.sendMessage(handler.obtainMessage());
			}
		});

		layout.addView(viewInflated);

		builder.setView(layout);

		AlertDialog dialog = builder.create();

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.show();

		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();

		lp.gravity = Gravity.BOTTOM;
		lp.flags&=WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(lp);

		startLooper();
		dialog.dismiss();
	}

	/**
	 * Blocking notice with a do-not-show-again box. prepareLooper must come first: the no-argument
	 * Handler below binds to the calling thread's looper and throws if that thread has none.
	 */
	private boolean showRememberNoticeDialog(Context context, String title, String message) {
		// Shown from the connection task's thread: that thread loops, and OK ends its own loop.
		prepareLooper();
		// A local handler that shadows the field, so the OK press ends the loop of the thread that
		// called this method.
		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				throw new RuntimeException();
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.info_dialog);
		// Stays false unless OK is pressed with the box ticked.
		final boolean[] rememberNotice = {false};
		builder.setCancelable(true);

		View viewInflated = View.inflate(context, R.layout.remember_notice_dialog, null);

		FrameLayout frameLayout = new FrameLayout(context);
		FrameLayout.LayoutParams frameParamsMsg = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		int val = ImageUtil.dpToPixel(20, MainContext.getInstance().getActivity());
		frameParamsMsg.setMargins(val, val, val, val);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams
				(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(linearParam);

		TextView messageView = new TextView(context);
		CheckBox rememberCheckBox = viewInflated.findViewById(R.id.rememberNotice);

		messageView.setText(message);
		messageView.setTextSize(18);
		messageView.setLayoutParams(frameParamsMsg);
		messageView.setTextColor(context.getResources().getColor(R.color.textBlack,null));

		layout.addView(messageView);

		layout.addView(viewInflated);

		rememberCheckBox.setText(TranslationUtil.getStringByMessageId("application.app.dialog.dontShowAgain"));

		builder.setTitle(title);
		builder.setView(layout);
		// Overrides the earlier setCancelable(true), so OK is the only way out.
		builder.setCancelable(false);
		builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog.option.ok"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The box is read at press time, so the result reflects its final state.
				rememberNotice[0] = rememberCheckBox.isChecked();
				handler.sendMessage(handler.obtainMessage());
			}
		});

		AlertDialog dialog = builder.create();

		if(title.equals("")) {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		// show it
		dialog.show();
		Button theButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) theButton.getLayoutParams();
		buttonParams.gravity = Gravity.CENTER;
		buttonParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		theButton.setLayoutParams(buttonParams);

		startLooper();

		return rememberNotice[0];
	}

	/**
	 * EULA confirmation built from remember_notice_dialog_eula with custom confirm and cancel
	 * buttons and an HTML link line. Confirm ends the wait only when the box is ticked, returning
	 * true; with the box empty the tap stores false and the dialog stays open. Cancel returns
	 * false.
	 */
	private boolean showCheckDialogEula(Context context, String title, String message, String messageLink) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.select_dialog);
		final boolean[] userCheck = {false};
		builder.setCancelable(true);

		View viewInflated = View.inflate(context, R.layout.remember_notice_dialog_eula, null);

		FrameLayout frameLayout = new FrameLayout(context);
		FrameLayout.LayoutParams frameParamsMsg = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		int val = ImageUtil.dpToPixel(20, MainContext.getInstance().getActivity());
		frameParamsMsg.setMargins(val, val, val, val);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams
				(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(linearParam);

		TextView messageView = new TextView(context);
		final CheckBox eulaCheckBox = viewInflated.findViewById(R.id.check_eula);
		final AppCompatButton cancelButton = viewInflated.findViewById(R.id.cancelButton);
		final AppCompatButton confirmButton = viewInflated.findViewById(R.id.confirmButton);
		TextView linkHtml = viewInflated.findViewById(R.id.eula_link);

		messageView.setText(message);
		messageView.setTextSize(18);
		messageView.setLayoutParams(frameParamsMsg);
		messageView.setTextColor(context.getResources().getColor(R.color.textBlack,null));

		layout.addView(messageView);

		layout.addView(viewInflated);
		eulaCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only toggles the activated state, which the layout can style; the confirm button
				// stays clickable either way, and the check in its listener is what enforces the
				// rule.
				if(eulaCheckBox.isChecked()) {
					confirmButton.setActivated(true);
				} else {
					confirmButton.setActivated(false);
				}
			}
		});
		// Flag 0 is Html.FROM_HTML_MODE_LEGACY; tapping the text view opens the EULA through
		// EulaPrivacyShow.
		linkHtml.setText( Html.fromHtml(messageLink, 0));
		linkHtml.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EulaPrivacyShow.LoadFromHtmlEula(MainContext.getInstance());
			}
		});

		builder.setTitle(title);
		builder.setView(layout);

		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				userCheck[0] = eulaCheckBox.isChecked();
				if(eulaCheckBox.isChecked()) {
					handler.sendMessage(handler.obtainMessage());
					// dismiss goes through the shared alertDialog field, which is set to this
					// dialog before it is shown.
					alertDialog.dismiss();
				}
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				userCheck[0] = false;
				handler.sendMessage(handler.obtainMessage());
				alertDialog.dismiss();
			}
		});

		alertDialog = builder.create();

		if(title.equals("")) {
			alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		// show it
		alertDialog.show();
		Button theButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
		LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) theButton.getLayoutParams();
		buttonParams.gravity = Gravity.CENTER;
		buttonParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		theButton.setLayoutParams(buttonParams);

		startLooper();

		return userCheck[0];
	}

	/**
	 * Non-blocking OK/Cancel: clicks call the listener, and the method returns once the dialog is
	 * shown. It is cancelable, so back or an outside tap closes it without calling any listener
	 * method. callBack must be non-null by the time a button is pressed.
	 */
	private void showOkCancelDialog(Activity context, String title, String message, final CustomMessageDialogListener callBack) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.select_dialog_ok_cancel);
		// Add the buttons
		builder.setTitle(title) ;
		builder.setMessage(message);
		builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog_option_ok"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				callBack.onClickYesOk();
			}
		});

		builder.setNeutralButton(TranslationUtil.getStringByMessageId("dialog_option_cancel"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				callBack.onClickCancel();
			}
		});

		builder.setCancelable(true);

		alertDialog = builder.show();
	}
	
	/**
	 * Non-blocking yes/no; No sits in the neutral slot and calls onClickNo. Not cancelable, so
	 * every close goes through a listener method.
	 */
	private void showYesNoDialog(final Activity context, final String title, final String message, 
			final CustomMessageDialogListener callBack) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.select_dialog);

		// Add the buttons
		builder.setTitle(title) ;
		builder.setMessage(message);
		builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog_option_yes"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				callBack.onClickYesOk();
			}
		});
		builder.setNeutralButton(TranslationUtil.getStringByMessageId("dialog_option_no"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				callBack.onClickNo();
			}
		});

		builder.setCancelable(false);

		alertDialog = builder.show();
	}

	/**
	 * Non-blocking three-way choice mapping Yes, No and Cancel to onClickYesOk, onClickNo and
	 * onClickCancel.
	 */
	private void showYesNoCancelDialog(Activity context, String title, String message,
			final CustomMessageDialogListener callBack) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.select_dialog);

		// Add the buttons
		builder.setTitle(title) ;
		builder.setMessage(message);
		builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog_option_yes"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				callBack.onClickYesOk();
			}
		});
		
		builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog_option_no"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				callBack.onClickNo();
			}
		});
		
		builder.setNeutralButton(TranslationUtil.getStringByMessageId("dialog_option_cancel"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				callBack.onClickCancel();
			}
		});

		builder.setCancelable(false);

		alertDialog = builder.show();
	}
	
	/**
	 * Non-blocking, with a single Cancel button that calls onClickCancel.
	 */
	private void showCancelDialog(Activity context, String title, String message,
			final CustomMessageDialogListener callBack) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.select_dialog);

		// Add the buttons
		builder.setTitle(title) ;
		builder.setMessage(message);
		
		builder.setNegativeButton(TranslationUtil.getStringByMessageId("dialog_option_cancel"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				callBack.onClickCancel();
			}
		});

		builder.setCancelable(false);

		alertDialog = builder.show();
	}

	/**
	 * Non-blocking, with a single OK button that calls onClickYesOk.
	 */
	private void showOkDialog(Activity context, String title, String message, 
			final CustomMessageDialogListener callBack) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.select_dialog);

		// Add the buttons
		builder.setTitle(title) ;
		builder.setMessage(message);
		builder.setPositiveButton(TranslationUtil.getStringByMessageId("dialog_option_ok"), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				callBack.onClickYesOk();
			}
		});

		builder.setCancelable(false);

		alertDialog = builder.show();
	}
	
}

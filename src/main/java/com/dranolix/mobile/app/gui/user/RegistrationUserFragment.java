/*
 * Hosts the user registration wizard in a ViewPager2. onCreateView builds a
 * UserRegistrationWizardDefault, lets GuiUserRegistrationWizard create the step fragments, and
 * feeds them to a WizardUserPageAdapter with swiping disabled, so pages change only from code. A
 * page callback keeps six step bullets, the back button and the indicator in line with the
 * selected page. The back button, the root view's key listener and the activity back listener all
 * lead to goBack, which either steps to the previous page or asks in a dialog whether to leave.
 * The fragment registers itself as the activity's back listener and removes itself on finish or
 * before leaving; onDetach finishes the wizard.
 */
package com.dranolix.mobile.app.gui.user;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnBackPressedListener;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.OnWizardFinish;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogListener;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.user.wizard.GuiUserRegistrationWizard;
import com.dranolix.mobile.app.gui.user.wizard.UserRegistrationAssetEnum;
import com.dranolix.mobile.app.gui.user.wizard.adapter.WizardUserPageAdapter;
import com.dranolix.mobile.app.user.wizard.UserRegistrationWizardDefault;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

public class RegistrationUserFragment extends FragmentCommon implements OnCancelPressedListener, OnBackPressedListener, OnWizardFinish {
	
	/*
		ELEMENTS
	 */
	
	private View view;
	/**
	 * Six step bullets, indexed 0 to 5 and addressed by page position in the page callback.
	 */
	private List<View> stepView;
	private List<FragmentWizard> fragmentStepList;
	private View step1, step2, step3, step4, step5, step6;
	private ImageButton backButton;
	/**
	 * Registered on the pager at the end of onCreateView.
	 */
	private ViewPager2.OnPageChangeCallback  viewPagerCallback;
	
	/*
		WIZARD
	 */
	
	private UserRegistrationWizardDefault wizard;
	/**
	 * Owns the step fragments and the current and previous step that goBack uses.
	 */
	private GuiUserRegistrationWizard guiUserRegistrationWizard;
	
	
	/*
		OBJECTS TO MANAGE VIEWPAGER
	 */
	private WizardUserPageAdapter sectionPagerAdapter;
	private ViewPager2 viewPager;
	private ConstraintLayout tabLayoutIndicator;
	
	public RegistrationUserFragment() {
		// Registers the fragment under the REGISTRATION_USER asset id.
		super(FragmentAssetEnum.REGISTRATION_USER.getAssetId(), true, true);
	}
	
	public static RegistrationUserFragment newInstance() {
		return new RegistrationUserFragment();
	}
	
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}
	
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cached view is returned when the view is recreated, so the wizard, adapter and
		// listeners are built only once per fragment instance.
		if (view != null) {
			container.removeView(view);
			return view;
		}
		view = inflater.inflate(R.layout.fragment_registration_user, container, false);
		
		backButton = view.findViewById(R.id.back_registration);
		
		viewPager = view.findViewById(R.id.pager);
		tabLayoutIndicator = view.findViewById(R.id.tab_layout_indicator);
		
		/*
			WIZARD
		 */
		
		wizard = new UserRegistrationWizardDefault(MainContext.getInstance());
		
		// This fragment is passed twice as a callback object.
		guiUserRegistrationWizard = new GuiUserRegistrationWizard(wizard, viewPager, this, this);
		guiUserRegistrationWizard.create();
		
		fragmentStepList = guiUserRegistrationWizard.getWizardList();
		
		
		/*
			VIEWPAGER
		 */
		
		sectionPagerAdapter = new WizardUserPageAdapter(getActivity(), fragmentStepList);
		
		// Swiping is off, so pages move only through setCurrentItem calls such as the one in
		// goBack.
		viewPager.setUserInputEnabled(false);
		// Keeps one page on each side of the current page alive.
		viewPager.setOffscreenPageLimit(1);
		
		viewPager.setAdapter(sectionPagerAdapter);
		
		
		
		/*
			BULLETS
		 */
		
		step1 = view.findViewById(R.id.step_1);
		step2 = view.findViewById(R.id.step_2);
		step3 = view.findViewById(R.id.step_3);
		step4 = view.findViewById(R.id.step_4);
		step5 = view.findViewById(R.id.step_5);
		step6 = view.findViewById(R.id.step_6);
		
		
		
		stepView = new ArrayList<>();
		stepView.add(step1);
		stepView.add(step2);
		stepView.add(step3);
		stepView.add(step4);
		stepView.add(step5);
		stepView.add(step6);
		
		
		backButton.setContentDescription(TranslationUtil.getStringByMessageId("dialog_option_back"));
		viewPagerCallback = new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				super.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
			
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				// The first bullet is always activated, and page 0 clears bullets 1 to 5. Page 6
				// has no bullet, so it only hides the back button and the indicator. Pages 2 to 4
				// make the back button INVISIBLE, which keeps its layout space, and pages 1 and 5
				// show it. For example, selecting page 3 activates bullet 3, and bullets lit on
				// earlier pages stay lit.
				stepView.get(0).setActivated(true);
				if (position == 0) {
					backButton.setVisibility(View.VISIBLE);
					tabLayoutIndicator.setVisibility(View.VISIBLE);
					stepView.get(1).setActivated(false);
					stepView.get(2).setActivated(false);
					stepView.get(3).setActivated(false);
					stepView.get(4).setActivated(false);
					stepView.get(5).setActivated(false);
				} else if (position == 6) {
					backButton.setVisibility(View.GONE);
					tabLayoutIndicator.setVisibility(View.GONE);
				} else if (position == 4 || position == 3 || position == 2 ){
					backButton.setVisibility(View.INVISIBLE);
					stepView.get(position).setActivated(true);
				} else {
					backButton.setVisibility(View.VISIBLE);
					stepView.get(position).setActivated(true);
					
				}
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				super.onPageScrollStateChanged(state);
			}
		};
		
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		
		// The root view takes focus so its key listener receives BACK. BACK is consumed here so the
		// activity does not handle it again; other keys keep propagating.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		view.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					// Only ACTION_DOWN calls goBack, so one key press does not step back twice
					// when its UP event arrives.
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						goBack();
					}
					return true;
				}
				return false;
			}
		});
		
		
		viewPager.registerOnPageChangeCallback(viewPagerCallback);
		
		
		
		// The matching removals are in goBack at END_REGISTRATION, in the exit dialog's OK
		// handler, and in onFinish.
		MainContext.getInstance().getMainActivity().addOnBackListener(this);
		
		
		
		return view;
	}
	
	
	
	private void goBack(){
		WizardAssetEnum wizardAssetEnum = guiUserRegistrationWizard.getCurrentAsset();
		
		// The verification and company-data steps never step back; they always show the exit
		// dialog. At END_REGISTRATION the listener is removed before onBackPressed, so leaving
		// does not depend on this fragment's own back handling.
		if (wizardAssetEnum != UserRegistrationAssetEnum.VERIFY_MAIL && wizardAssetEnum != UserRegistrationAssetEnum.VERIFY_SMS  && wizardAssetEnum != UserRegistrationAssetEnum.COMPANY_DATA){
			if (wizardAssetEnum == UserRegistrationAssetEnum.END_REGISTRATION){
				MainContext.getInstance().getMainActivity().removeOnBackListener(this);
				MainContext.getInstance().getMainActivity().onBackPressed();
			}else {
				FragmentWizard previous = guiUserRegistrationWizard.getPrevious();
				if (previous != null) {
					// Turns off the bullet one past the previous step's index, which is the page
					// being left, then moves the pager. For example, a previous step of 1 turns
					// off bullet 2 and shows page 1.
					stepView.get(previous.getWizardAssetEnum().getStep() + 1).setActivated(false);
					guiUserRegistrationWizard.getViewPager().setCurrentItem(previous.getWizardAssetEnum().getStep());
				} else {
					// With no previous step, back on the first page offers to leave the
					// registration.
					showExitDialog(wizardAssetEnum);
				}
			}
		}else {
			showExitDialog(wizardAssetEnum);
		}
	}
	
	/**
	 * true removes the back button from the layout with GONE; false shows it again.
	 */
	public void hideBack(boolean hide) {
		if (hide){
			backButton.setVisibility(View.GONE);
		}else {
			backButton.setVisibility(View.VISIBLE);
		}
	}
	
	
	
	
	
	@Override public void update() {
	
	}
	
	@Override public void onResume() {
		super.onResume();
	}
	
	
	
	@Override public void onPause() {
		super.onPause();
	}
	
	
	
	@Override public void onDetach() {
		super.onDetach();
		// The wizard is finished whenever the fragment detaches.
		wizard.finish();
	}
	
	
	
	@Override public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

	}
	
	
	
	@Override public boolean onCancelListener() {
		// Cancel always shows the exit dialog and reports that it was handled.
		showExitDialog(guiUserRegistrationWizard.getCurrentAsset());
		return true;
	}
	
	
	private void showExitDialog(WizardAssetEnum wizardAssetEnum){
		// The default is the generic title with an empty message key. VERIFY_MAIL and VERIFY_SMS
		// get their own keys, and COMPANY_DATA and PREFERENCES get the generic message.
		String titolo = "wizard_stop_registration_generic";
		String messaggio = "";
		if (wizardAssetEnum ==  UserRegistrationAssetEnum.VERIFY_MAIL ){
			titolo = "wizard_stop_registration_email";
			messaggio = "wizard_stop_registration_message_email";
		}
		if (wizardAssetEnum ==  UserRegistrationAssetEnum.VERIFY_SMS ){
			titolo = "wizard_stop_registration_sms";
			messaggio = "wizard_stop_registration_message_sms";
		}
		if (wizardAssetEnum ==  UserRegistrationAssetEnum.COMPANY_DATA ){
			titolo = "wizard_stop_registration_generic";
			messaggio = "wizard_stop_registration_message_generic";
		}
		
		if (wizardAssetEnum ==  UserRegistrationAssetEnum.PREFERENCES ){
			titolo = "wizard_stop_registration_generic";
			messaggio = "wizard_stop_registration_message_generic";
		}
		
		
		
		try {
			CustomMessageDialog.showDialog( CustomMessageDialogType.OK_CANCEL, MainContext.getInstance().getMainActivity(), TranslationUtil.getStringByMessageId(titolo), TranslationUtil.getStringByMessageId(messaggio), new CustomMessageDialogListener() {
				@Override
				public void onClickYesOk() {
					// Unregisters this fragment before triggering back, so leaving does not depend
					// on this fragment's own back handling.
					MainContext.getInstance().getMainActivity().removeOnBackListener(getOnBackPressedListener());
					MainContext.getInstance().getMainActivity().onBackPressed();
				}
				
				@Override
				public void onClickNo() {
				
				}
				
				@Override
				public void onClickCancel() {
				
				}
			});
		}catch (Exception e){
			// If the dialog cannot be shown, the trace is printed and the user stays on the
			// current step.
			e.printStackTrace();
		}
		
	}
	
	@Override public void onFinish() {
		// Called when the wizard finishes; it stops routing activity back presses to this
		// fragment.
		MainContext.getInstance().getMainActivity().removeOnBackListener(this);
	}
	
	@Override public boolean onBackPressed() {
		goBack();
		// Always returns false after goBack has handled the press.
		return false;
	}
	
	protected OnBackPressedListener getOnBackPressedListener() {
		// Lets the anonymous dialog listener pass this fragment, because inside that listener
		// `this` would refer to the listener itself.
		return this;
	}
	
	
}

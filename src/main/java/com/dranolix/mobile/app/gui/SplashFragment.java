/*
 * Splash screen that fades in a logo, shows a product image and then sends the user on.
 * onCreateView reads the current user from the user service when services are initialized, and
 * reads the rememberPassword flag from the "authentication" shared preferences. After a 2-second
 * fade and a further 2-second delay, the callback goes to device detection if the
 * settingEnableWifiDevice parameter is true. Otherwise it goes to login, or to doLogin when
 * rememberPassword is set. A tap on the layout sets isAnimationSkipped, so the delayed callback
 * does nothing, and routes at once to login or doLogin.
 */
package com.dranolix.mobile.app.gui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.user.task.LoginTask;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.user.UserResponseType;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.squareup.picasso.Picasso;

import java.util.Random;

public class SplashFragment extends FragmentCommon implements View.OnClickListener {

    private View view;
    private ImageView image;
    private UserService userService;
    private UserBean userBean;
    /**
     * Set by a tap and checked by the delayed callback, so a skipped splash does not navigate a
     * second time.
     */
    private boolean isAnimationSkipped = false;
    /**
     * Package-private and read by both the delayed callback and onClick. It is loaded from
     * preferences only when the view is first inflated.
     */
    boolean autoLogin = false;
    private LoginTask task;
    private ConstraintLayout spalshLayout;
    private ImageView logo;

    public SplashFragment(){
        super(FragmentAssetEnum.splash.getAssetId(),true,true);
    }

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier call is removed from the container and reused. Inflation,
        // view lookups and the animation setup therefore run once per fragment instance.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.fragment_splash, container, false);
        image = view.findViewById(R.id.product_splash);
        spalshLayout =  view.findViewById(R.id.splash_layout);
        logo =  view.findViewById(R.id.logo_splash);
        // The array holds one drawable, so rand.nextInt(1) always yields index 0. Adding drawables
        // here widens the random choice.
        final int[] splashImages = new int[]
                {
                        R.drawable.messenger_splash
                };

        MainServices services = MainContext.getInstance().getMainServices();
        // If services are not initialized, userService and userBean stay null, and doLogin then
        // falls back to login. If getCurrentUser throws, only userBean stays null.
        if(services.isInitialized()) {
             userService = services.getUserService();
            if(userService!=null){
                try {
                    userBean = userService.getCurrentUser();
                } catch (UserServiceException e) {
                    e.printStackTrace();
                }
            }
        }

        Random rand = new Random();

        int index = rand.nextInt(splashImages.length);
        SharedPreferences sharedPref = MainContext.getInstance().getActivity().getSharedPreferences(
                "authentication", Context.MODE_PRIVATE);
        // Defaults to false when the key has never been stored, so a first run goes to login
        // rather than auto-login.
        autoLogin = sharedPref.getBoolean("rememberPassword",false);
        logo.animate()
                .alpha(1f)
                .setDuration(2000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The delay starts after the 2000 ms fade ends, so navigation happens
                        // about 4 seconds after the view is created unless a tap comes first.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(!isAnimationSkipped) {
                                    // The device-detection setting is checked before
                                    // rememberPassword, so when it is on, auto-login is not
                                    // attempted from here.
                                    boolean flagWifi = MainContext.getInstance().getMainServices()
                                            .getParamService().getParameterBoolean(
                                                    KdtParamKey.settingEnableWifiDevice).getValue();
                                    if(flagWifi){
                                        MainContext.getInstance().getMainActivity().goToFragment(R.id.action_splash_to_detect_devices);
                                    }else {
                                        if (!autoLogin)
                                            MainContext.getInstance().getMainActivity().goToFragment(R.id.action_splash_to_login);
                                        else
                                            doLogin();
                                    }
                                }
                            }
                        }, 2000);
                    }
                });
        Picasso.get()
                .load(splashImages[index])
                .into(image);
        // The whole splash layout is the tap target that skips the wait.
        spalshLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void update() {

    }

    /**
     * Logs in with the stored user only if there is a user service and isValid returns OK.
     * Otherwise it falls back to the login screen.
     */
    public void doLogin(){
        if(userService != null && userService.isValid(userBean).getResponseType() == UserResponseType.OK) {
            // The task is kept in a field so the running LoginTask stays referenced by this
            // fragment.
            task = new LoginTask(MainContext.getInstance(), getBundle(), userBean, true, false, true);
            task.execute();
        } else {
            MainContext.getInstance().getMainActivity().goToFragment(R.id.action_splash_to_login);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.splash_layout) {
                // The flag is set before navigating, so the pending delayed callback skips its own
                // navigation. Only taps whose view id is splash_layout are handled.
                isAnimationSkipped = true;
                if(!autoLogin)
                    MainContext.getInstance().getMainActivity().goToFragment(R.id.action_splash_to_login);
                else
                    doLogin();
        }
    }
}

package com.dranolix.mobile.app.gui;

import static com.dranolix.mobile.app.gui.GuiTestSupport.run;
import static com.dranolix.mobile.app.gui.GuiTestSupport.screen;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionManager;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionManagerFactory;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.device.mock.RemoteDeviceMockBuilder;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.sdkw.SdkwReturnType;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = start.AppHost.TABLET)
public class ScratchGuiTest {
    @Test
    public void search() throws Exception {
        MainActivity activity = GuiTestSupport.start();
        GuiTestSupport.login(activity);
        MainContext main = MainContext.getInstance();
        RemoteDeviceBean mock = null;
        for (RemoteDeviceBean bean : RemoteDeviceMockBuilder.buildMockDevices(main, main)) {
            System.out.println("MOCK " + bean.getConnectionType() + " " + bean.getName() + " " + bean.getSerialNumber());
            if (bean.getConnectionType() == RemoteDeviceConnectionType.BT_BLE_MOCK && mock == null) mock = bean;
        }
        Tool tool = new Tool("messenger");
        tool.setSerial(mock.getSerialNumber());
        System.out.println("LINK " + main.getServices().getProfileToolService().linkTool(tool).getResponseType());
        RemoteDeviceConnectionManager manager = RemoteDeviceConnectionManagerFactory.create(main, mock, false);
        ExecutorService ex = Executors.newSingleThreadExecutor();
        Future<KDTReturn> f = ex.submit(() -> {
            KDTReturn step = manager.checkBeforeConnect();
            if (step.getSdkwReturnType() == SdkwReturnType.OK) step = manager.prepareBeforeConnect();
            if (step.getSdkwReturnType() == SdkwReturnType.OK) step = manager.prepareContextBeforeConnect();
            if (step.getSdkwReturnType() == SdkwReturnType.OK) step = manager.connect();
            return step;
        });
        while (!f.isDone()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        System.out.println("CONNECT " + f.get().getSdkwReturnType() + " ctx " + main.getCurrentMachineContext());
        BottomNavigationView bottom = activity.findViewById(R.id.bottom_navigation);
        bottom.setSelectedItemId(R.id.search_navigation);
        run(60);
        System.out.println("SCREEN " + screen(activity));
        com.google.android.material.tabs.TabLayout tabs = screen(activity).getView().findViewById(R.id.selection_view_pager_tabs);
        androidx.viewpager2.widget.ViewPager2 vp = screen(activity).getView().findViewById(R.id.selection_view_pager_search);
        System.out.println("TABS " + tabs.getTabCount() + " pages " + vp.getAdapter().getItemCount());
        tabs.getTabAt(4).select(); run(60);
        System.out.println("PAGE " + vp.getCurrentItem());
        android.os.Handler main2 = new android.os.Handler(Looper.getMainLooper());
        Thread picker = new Thread(() -> {
            try {
                for (int i = 0; i < 200; i++) {
                    Thread.sleep(100);
                    final boolean[] done = {false};
                    java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
                    main2.post(() -> {
                        android.app.Dialog dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                        if (dlg != null && dlg.isShowing()) {
                            androidx.recyclerview.widget.RecyclerView list = dlg.findViewById(R.id.filterSelectionList);
                            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0) {
                                System.out.println("PICK of " + list.getAdapter().getItemCount());
                                list.getChildAt(0).performClick();
                                done[0] = true;
                            }
                        }
                        latch.countDown();
                    });
                    latch.await();
                    if (done[0]) return;
                }
            } catch (InterruptedException e) { }
        });
        picker.start();
        activity.findViewById(R.id.advanced_filter_key_type).performClick();
        System.out.println("CLICKED");
        picker.join(30000);
        run(60);
        View root = activity.findViewById(R.id.next_step_button); while (root.findViewById(R.id.result_number_view) == null) root = (View) root.getParent();
        dump(root);
        activity.findViewById(R.id.next_step_button).performClick(); run(80);
        View sn = activity.findViewById(R.id.snByAdvancedSearchList);
        System.out.println("SN count " + ((androidx.recyclerview.widget.RecyclerView) sn).getAdapter().getItemCount());
        dump((View) sn.getParent());
        GuiTestSupport.stop();
    }
    static void dump(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  TXT " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i));
    }
}

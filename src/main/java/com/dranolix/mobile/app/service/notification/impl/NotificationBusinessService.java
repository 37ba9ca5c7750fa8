/*
 * Gathers notifications for the mobile app from four sources: the current user's profile checked
 * for missing data, the profile's tools, the features of the currently connected remote device,
 * and support tickets. The base class supplies the public entry points and calls the protected
 * Specific hooks here. Those hooks pull data from MainServices and turn it into NotificationBean
 * lists through NotificationBuilder. Most public and hook methods synchronize on this instance, so
 * concurrent callers are serialized while a list is being built.
 */
package com.dranolix.mobile.app.service.notification.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.notification.NotificationBean;
import com.dranolix.mobile.app.notification.NotificationBuilder;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.user.UserDataCheck;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureCode;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NotificationBusinessService extends NotificationBaseService {

    /**
     * Taken from the MainContext singleton at construction rather than from the constructor
     * argument; the user lookups below use the inherited mainContext instead.
     */
    private MainServices mainServices;


    /**
     * Protected, so instances come from NotificationServiceFactory in this package.
     */
    protected NotificationBusinessService(MainContext mainContext, boolean debug) {
        super( mainContext, debug);
        this.mainServices = MainContext.getInstance().getMainServices();
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    public synchronized List<NotificationBean> getNotification(ToolModelView toolModelView, boolean loadTool, boolean loadTicket, boolean loadToolFeature) {
        List<ToolModelView> tools = new ArrayList<>();
        tools.add(toolModelView);
        return getNotification(tools, loadTool, loadTicket, loadToolFeature);
    }

    @Override
    public synchronized List<NotificationBean> getNotification(List<ToolModelView> tools, boolean loadTool, boolean loadTicket, boolean loadToolFeature) {
        List<NotificationBean> notificationBeans = new ArrayList<>();

        try {
            notificationBeans.addAll(getToolNotification(tools, loadTool));
        }catch(KctException e){
            e.printStackTrace();
        }

        notificationBeans.addAll(getToolConnectedFeatureNotification(false, loadToolFeature));

        try {
            notificationBeans.addAll(getTicketNotification(tools, loadTicket));
        }catch(KctException e){
            e.printStackTrace();
        }

        return notificationBeans;
    }

    @Override
    protected synchronized List<NotificationBean> getUserNotificationSpecific() throws UserServiceException {
        List<NotificationBean> notifications = new ArrayList<>();
        UserService userService = mainContext.getMainServices().getUserService();
        UserBean userBean = userService.getCurrentUser();
        UserProfileBean userProfileBean = mainContext.getMainServices().getUserProfileService().getUserProfile(userBean);
        UserProfileBean check = UserDataCheck.checkData(userProfileBean);

        notifications = NotificationBuilder.build(check);

        return notifications;
    }

    @Override
    protected synchronized List<NotificationBean> getToolNotificationSpecific() throws KctException {
        List<ToolModelView> tools = mainServices.getProfileToolService().getToolModelsGroupView();

        List<NotificationBean> notifications = new ArrayList<>();

        if (tools!= null && tools.size() > 0){
            for (ToolModelView tool : tools){
                List<NotificationBean> list = NotificationBuilder.build(tool);
                if (list.size() > 0) {
                    notifications.addAll(list);
                }
            }
        }
        return notifications;
    }

    @Override
    protected List<NotificationBean> getToolConnectedFeatureNotificationSpecific() throws KctException {
        List<NotificationBean> notifications = new ArrayList<>();

        if(getMachineContext() != null && getMachineContext().getMachineRemote() != null && getMachineContext().getMachineRemote().getRemoteDevice() != null) {
            ToolModelView tool = getMachineContext().getMachineRemote().getRemoteDevice().getToolModelView();

            if (tool != null) {

                // One filter per feature code, so the feature service is asked only for update,
                // hardware warranty and the two RN feature types.
                List<FeatureFilter> featureFilterList = new ArrayList<>();
                FeatureFilter updateFilter = new FeatureFilter();
                updateFilter.setFeatureCode(FeatureCode.UPDATES);
                featureFilterList.add(updateFilter);

                FeatureFilter warrantyFilter = new FeatureFilter();
                warrantyFilter.setFeatureCode(FeatureCode.HW_WARRANTY);
                featureFilterList.add(warrantyFilter);

                FeatureFilter rn_autoFilter = new FeatureFilter();
                rn_autoFilter.setFeatureCode(FeatureCode.RN_AUTO);
                featureFilterList.add(rn_autoFilter);

                FeatureFilter rn_residentialFilter = new FeatureFilter();
                rn_residentialFilter.setFeatureCode(FeatureCode.RN_RESIDENZIALI);
                featureFilterList.add(rn_residentialFilter);

                List<Feature> features = getMainServices().getFeatureService().getFeatures(tool, featureFilterList);

                // A null or empty feature result leaves the empty list in place instead of
                // building notifications with no features.
                if (features != null && features.size() > 0) {
                    notifications = NotificationBuilder.build(tool, features);
                }

            }
        }
        return notifications;
    }

    @Override
    protected synchronized List<NotificationBean> getTicketNotificationSpecific(boolean loadTicket) {
        List<NotificationBean> notifications = new ArrayList<>();

        List<Ticket> tickets;

        if (loadTicket) {
            mainServices.getTicketService().reloadTickets();
        }
        tickets = mainServices.getTicketService().getToolTicketsList();
        for(Ticket ticket : tickets){
            NotificationBean nb = NotificationBuilder.build(ticket);
            if(nb != null) {
                notifications.add(nb);
            }
        }

        return notifications;
    }

    @Override
    protected boolean isCurrentUser(Long notificationUserCode){
        boolean check = false;
        if (notificationUserCode != null){
            try {
                MainServices mainServices = mainContext.getMainServices();
                UserService userService  = mainServices.getUserService();
                UserBean userBean = userService.getCurrentUser();
                UserProfileBean userProfileBean = mainServices.getUserProfileService().getUserProfile(userBean);
                if (userProfileBean != null){
                    Long profileCode = userProfileBean.getId();
                    check = notificationUserCode.equals(profileCode);
                }
            } catch (UserServiceException e) {
                e.printStackTrace();
            }
        }
        return check;
    }

    @Override
    protected boolean isCurrentUserTool(Long notificationToolCode){
        boolean check = false;
        if (notificationToolCode != null){
            try {
                List<Tool> tools = mainContext.getMainServices().getProfileToolService().getTools();
                Iterator<Tool> iterator = tools.iterator();
                while (iterator.hasNext() && !check){
                    Tool tool = iterator.next();
                    check = tool.getId().equals(notificationToolCode);
                }
            } catch (KctException e) {
                e.printStackTrace();
            }
        }
        return check;
    }
}

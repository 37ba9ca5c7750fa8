/*
 * Implements the profile-tool operations that can be built from the other service methods, leaving
 * lookups, linking and updates to subclasses. The grouped view, the associated-view lookup and the
 * pair lookup all start from getToolModelsView() and match entries by comparing one tool's id with
 * another tool's linked tool id. When a match is found, a partner's name and image are copied onto
 * a view for display. The grouped list is kept in a field and reflects tool changes only after
 * invalidateCache, which also clears the connector's profile-tool cache.
 */
package com.dranolix.mobile.app.service.profiletool.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.profiletool.ProfileToolService;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.ToolNotificationType;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileToolBaseService extends ServiceBase implements ProfileToolService {

    private static final String TAG = "ProfileToolService";
    /**
     * Subclasses reach the profile-tool context through this connector.
     */
    protected KctConnector kctConnector;
    private ToolModelView currToolModelView;
    /**
     * Holds the cached result of getToolModelsGroupView; null means it has not been built yet or
     * was cleared by invalidateCache.
     */
    private List<ToolModelView> toolModelsGroupView;

    protected ProfileToolBaseService(MainContext mainContext, KctConnector kctConnector, boolean isDebugMode) {
        super(mainContext, isDebugMode);
        this.kctConnector = kctConnector;
    }

    @Override
    public void invalidateCache() {
        kctConnector.getProfileToolContext().invalidateCache();
        toolModelsGroupView = null;
    }

    public void setCurrentProfileTool(ToolModelView currToolModelView) {
        this.currToolModelView = currToolModelView;
    }
    /**
     * Swaps the tool inside the current view rather than replacing the view, and does nothing when
     * no current view has been set.
     */
    protected void setCurrentProfileTool(Tool tool) {

        if(getCurrentProfileTool()!=null)
            getCurrentProfileTool().setTool(tool);
    }

    public ToolModelView getCurrentProfileTool() {
        return currToolModelView;
    }


    @Override
    public List<String> getToolsSerialNumber() throws KctException {

        // Serials keep the order getTools returns them in; an empty tool list gives an empty
        // result.
        List<Tool> toolList =  getTools();

        List<String> serialList = new ArrayList<>();

        for (Tool tool : toolList)
            serialList.add(tool.getSerial());

        return serialList;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public List<ToolModelView> getToolModelsGroupView() throws KctException {

        // if console they replace name and icon file with that of associated tool
        //
        if(toolModelsGroupView==null)
        {
            // The list is built only when the cache is empty; later calls return this same list
            // until invalidateCache resets it.
            List<ToolModelView> toolList = getToolModelsView();
            toolModelsGroupView = new ArrayList<>();

            // Example: console C (id 1, linked tool id 2) and tool T (id 2, linked tool id 1). C
            // takes T's name and image and is added; when T is reached, the search finds console C
            // by id 1, and addIfNotExist skips it, so the group is just [C].
            for (ToolModelView tmv:toolList)
            {
                // a view without associated tool is added as it is
                if(tmv.getTool().getToolId()!=null)
                {
                    // A console stays in the group itself whether or not its partner is found.
                    if(tmv.getTool().isConsole())
                    {
                        ToolModelView associatedToolModelView = getAssociatedToolModelView(tmv);
                        if(associatedToolModelView!=null)
                        {
                            tmv.setNameView(associatedToolModelView.getName());
                            tmv.setImageViewFileName(associatedToolModelView.getImageFileName());
                        }
                        else
                        {
                            logDebug(TAG,"getToolModelsGroupView not find associated tool id: "+tmv.getTool().getToolId());
                            tmv.addToolNotification(ToolNotificationType.NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL);
                        }
                        addIfNotExist(toolModelsGroupView,tmv);
                    }
                    else
                    {
                        // A non-console is replaced by the console whose id equals its linked tool
                        // id, so the pair shows up only through the console; the tool is kept
                        // itself, with a notification, only when no such console exists.
                        boolean find=false;
                        for (ToolModelView tmvAll:toolList)
                        {
                            if(tmvAll.getTool().getId().equals(tmv.getTool().getToolId()) && tmvAll.getTool().isConsole())
                            {
                                addIfNotExist(toolModelsGroupView,tmvAll);
                                find=true;
                                break;
                            }
                        }
                        if(!find)
                        {
                            logDebug(TAG,"getToolModelsGroupView not find associated tool id: "+tmv.getTool().getToolId());
                            tmv.addToolNotification(ToolNotificationType.NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL);
                            addIfNotExist(toolModelsGroupView,tmv);
                        }
                    }
                }
                else
                {
                    toolModelsGroupView.add(tmv);
                }
            }
        }
        return toolModelsGroupView;
    }

    /**
     * Deduplicates by tool id: appends the view only when no entry already in the list has the
     * same id, and returns the same list it was given.
     */
    private List<ToolModelView> addIfNotExist(List<ToolModelView>toolList,ToolModelView tmv){
        boolean find = false;
        for (ToolModelView tmvlist : toolList)
        {
            if(tmvlist.getTool().getId().equals(tmv.getTool().getId()))
            {
                find=true;
                break;
            }
        }
        if(!find)
        {
            toolList.add(tmv);
        }
        return toolList;
    }
    @Override
    public List<ToolModelView> getToolModelsView(ToolModelView toolModelView) throws KctException {
        List<ToolModelView> toolList = new ArrayList<>();

        if(toolModelView!=null && toolModelView.getTool()!=null)
        {
            if(toolModelView.getTool().getToolId()!=null)
            {
                // The partner here is the first view whose linked tool id equals the given tool's
                // own id. A console is listed first and takes the partner's name and image; any
                // other tool is listed after its partner, which takes this tool's name and image
                // instead.
                List<ToolModelView> toolListAll = getToolModelsView();
                ToolModelView associatedTool = null;


                for (ToolModelView tmvListAll:toolListAll)
                {
                    if(tmvListAll.getTool().getToolId()!=null && tmvListAll.getTool().getToolId().equals(toolModelView.getTool().getId())) {
                        associatedTool = tmvListAll;
                        break;
                    }
                }

                if (toolModelView.getTool().isConsole()) {
                    if(associatedTool!=null){
                        toolModelView.setNameView(associatedTool.getName());
                        toolModelView.setImageViewFileName(associatedTool.getImageFileName());
                    }
                        toolList.add(toolModelView);
                    if(associatedTool!=null) {
                        toolList.add(associatedTool);
                    }
                } else {
                    if(associatedTool!=null){
                        associatedTool.setNameView(toolModelView.getName());
                        associatedTool.setImageViewFileName(toolModelView.getImageFileName());
                        toolList.add(associatedTool);
                    }
                    toolList.add(toolModelView);
                }

            }
            else
            {
                // A view with no linked tool id is returned alone, with no lookup.
                toolList.add(toolModelView);
            }
        }
        return toolList;
    }
    @Override
    public ToolModelView getAssociatedToolModelView(ToolModelView toolModelView) throws KctException {
        // A null view, or one without a linked tool id, yields null without loading the list.
        if(toolModelView!=null && toolModelView.getTool().getToolId()!=null)
        {
            List<ToolModelView> toolList = getToolModelsView();

            for (ToolModelView tmvListAll:toolList)
            {
                // The match is the first view whose own id equals the given view's linked tool id;
                // candidate views without a linked tool id of their own are skipped.
                if(tmvListAll.getTool().getToolId()!=null && tmvListAll.getTool().getId().equals(toolModelView.getTool().getToolId())) {

                    if(tmvListAll.getTool().isConsole()) // a console takes the name and image of the given tool
                    {
                        tmvListAll.setNameView(toolModelView.getName());
                        tmvListAll.setImageViewFileName(toolModelView.getImageFileName());
                    }

                    return tmvListAll;
                }
            }
        }
        return null;
    }

    @Override
    public void deleteSavedData() {
    }


    @Override
    public ToolModelView getToolModelsView(Long id) throws KctException {
        // Neither subclass overrides this, so the id lookup goes to the connector in both.
        return kctConnector.getProfileToolContext().getToolModelView(id);
    }

}

/*
 * RecyclerView adapter for the settings parameter list. It builds one dedicated row view per
 * parameter rather than binding shared rows. getItemViewType returns the position, so
 * onCreateViewHolder receives that position as viewType and builds the view for
 * params.get(viewType) a single time. onBindViewHolder therefore sets nothing. getParamView picks
 * a ParamView subclass from the parameter type and, for some keys, a dedicated picker view. It
 * then applies full-width layout params of a fixed height and uses ParamRoleMapping with the
 * current user role to give hidden parameters an empty layout and to disable read-only rows.
 */
package com.dranolix.mobile.app.gui.settings.params;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamBoolean;
import com.dranolix.mobile.app.params.ParamDouble;
import com.dranolix.mobile.app.params.ParamInt;
import com.dranolix.mobile.app.params.ParamRoleMapping;
import com.dranolix.mobile.app.params.ParamString;
import com.dranolix.mobile.app.params.ParamType;
import com.dranolix.mobile.app.user.profile.UserRole;
import com.dranolix.mobile.app.util.ImageUtil;

import java.util.List;

/**
 * The type Param adapter recycler.
 *
 */

public class ParamAdapterRecycler extends RecyclerView.Adapter<ParamAdapterRecycler.ParamViewHolder>
{
	/**
     * Interface for list item click callback
     */
    public interface ListItemClickListener
    {
        public void onListItemClick(int clickedItemIndex);
    }
    
    // for item click
    private ListItemClickListener mOnClickListener;
    

    /**
     * Held by reference, so clearData empties the caller's list.
     */
    private List<Param> params;

    private CardView cv;

    /**
     * Adapter-wide, but set inside each getParamView call before it is read later in the same
     * call, so it only matters within one view build.
     */
    private boolean isBooleanParam = true;


    public ParamAdapterRecycler(final List<Param> params)
    {
        this.params = params;
    }

    // each position has its own view type, so a view is built for the param at that position
    @Override
    public ParamViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return new ParamViewHolder(getParamView(viewGroup,params.get(viewType)));
    }

    @Override
    public int getItemViewType(int position)
    {
        // Every row becomes its own view type. With N params there are N types, and RecyclerView's
        // pool only reuses a holder for the same index.
        return position;
    }

    @Override
    public void onBindViewHolder(final ParamViewHolder holder, int position)
    {
        // Nothing is bound here. A holder keeps the view built for its position's param, and the
        // view type keeps it at that position.
        final Param parameter = params.get(position);
    }

    @Override
    public int getItemCount()
    {
        // Also bounds the view types: with 5 params, view types 0 to 4 are requested.
        return params.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void clearData()
    {
        // Empties the caller's list, then forces all rows to be re-queried. The count becomes 0.
        params.clear();
        notifyDataSetChanged();
    }



    public class ParamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView name;
        TextView value;
        Switch valueBoolean;


        public ParamViewHolder(View v)
        {
            super(v);

            // setup click listener
            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View v)
        {
            // item clicked - get position
            int clickedPosition = getAdapterPosition();
        }
    }

    @Override
    public void onViewAttachedToWindow(ParamViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public Param getItem(int position)
    {
        return this.params.get(position);
    }

    private View getParamView(ViewGroup parent, Param param)
    {
        // The role is read when a row is built. Rows already built keep the visibility and enabled
        // state that were decided for the role at that time.
        UserRole currentUserRole = MainContext.getInstance().getServices().getUserService().getCurrentUserRole();
        // A parameter hidden for this role gets the empty item layout and returns here, before the
        // type dispatch, the layout params and the read-only check.
        if (!ParamRoleMapping.isVisible(currentUserRole,param.getKey())) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_params_item_null, parent, false);
        }
        final ParamType parameterType = param.getParamType();
        ParamView paramView = null;
        View view = null;
        // ImageUtil.dpToPixel(40, ...) gives a pixel height that every row built here uses.
        int height = ImageUtil.dpToPixel(40,MainContext.getInstance().getMainActivity());

        switch (parameterType)
        {
            // BOOLEAN sets its layout params here and then goes through the checks below.
            case BOOLEAN:
                // Marked as boolean so that, if the row is read-only, its switch and other
                // children are disabled as well as the row.
                paramView = new ParamBooleanView(parent.getContext(), parent, (ParamBoolean)param);
                isBooleanParam = true;
                view  = paramView.getView();
                // The row takes the parent's full width.
                view.setLayoutParams( new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,height));
                break;
            case STRING:
                isBooleanParam = false;
                // Keys are compared by identity. Only devicesDefaultJaw gets the jaw picker view,
                // and every other STRING parameter uses the plain string view.
                if (param.getKey() == KdtParamKey.devicesDefaultJaw) {
                    paramView = new ParamDefaultJaw(parent.getContext(), parent,(ParamString) param);
                } else {
                    paramView = new ParamStringView(parent.getContext(), parent, (ParamString) param);
                }
                view = paramView.getView();
                break;
            case INTEGER:
                isBooleanParam = false;
                // Region and alias type ids get picker views that show a description. Any other
                // INTEGER parameter uses the plain int view.
                if (param.getKey() == KdtParamKey.defaultRegionId) {
                    paramView = new ParamDefaultRegionType(parent.getContext(), parent, (ParamInt) param);
                } else if (param.getKey() == KdtParamKey.defaultAliasTypeId) {
                    paramView = new ParamDefaultAliasType(parent.getContext(), parent, (ParamInt) param);
                } else
                    paramView = new ParamIntView(parent.getContext(), parent, (ParamInt) param);
                view = paramView.getView();
                break;
            case DOUBLE:
                isBooleanParam = false;
                paramView = new ParamDoubleView(parent.getContext(), parent, (ParamDouble)param);
                view = paramView.getView();
                break;
            // Any other parameter type gets the empty item layout, which is not a ParamView.
            default:
                isBooleanParam = false;
                // empty view
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_params_item_null, parent, false);
                break;
        }

        // add layout params
        view.setLayoutParams( new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,height));

        if (!ParamRoleMapping.isVisible(currentUserRole,param.getKey())) {
            view.setVisibility(View.GONE);
        }

        // The row view is disabled. View.setEnabled does not change the state of its
        // children, so for boolean params the children are disabled as well.
        if(ParamRoleMapping.isReadOnly(currentUserRole, param.getKey()))
        {
            view.setEnabled(false);
            if (isBooleanParam) {
                disableChildren(view);
            }
        }

        TextView paramName = view.findViewById(R.id.paramName);
        String keyName = param.getKey().name();
        // Logs the key's enum name and its string key for each row built.
        Log.d("testParam", "getParamView: " +keyName + " : " +param.getKey().getKey());

        return view;
    }

    public List<Param> getParameters()
    {
        return params;
    }

    /**
     * Disables every descendant depth first, including nested groups. The view passed in is not
     * changed, and a plain non-group view stops the recursion.
     */
    private static void disableChildren(View v)
    {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).setEnabled(false);
                disableChildren(group.getChildAt(i));
            }
        }
    }
}

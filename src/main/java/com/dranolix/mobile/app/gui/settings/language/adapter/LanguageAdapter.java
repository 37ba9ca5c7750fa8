/*
 * ArrayAdapter for the language list. Each row shows a language description and its id, and shows
 * a check mark when the row's locale equals the current language of the LanguageContext. Tapping a
 * row opens an OK/Cancel dialog whose message is taken in the tapped language. On OK the row is
 * marked, the locale is saved through the LanguageContext and the listener gets the row index. The
 * listener (LanguageListFragment in this program) then refreshes the list so the marks match the
 * saved language.
 */
package com.dranolix.mobile.app.gui.settings.language.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.language.LanguageBean;
import com.dranolix.mobile.app.language.LanguageContext;
import com.dranolix.mobile.app.language.LanguageUtil;

import java.util.List;

public class LanguageAdapter extends ArrayAdapter<LanguageBean>  implements View.OnClickListener
{
	/**
     * Interface for list item click callback
     */
    public interface ListItemClickListener
    {
        public void onListItemClick(int clickedItemIndex);
    }
    
    private ListItemClickListener mOnClickListener;

    private List<LanguageBean> languages;
    
    /**
     * Fetched again from MainContext on every getView call. Row click handlers read this field
     * when clicked, so they use the context from the most recent getView.
     */
    private LanguageContext languageContext;
    
  
    /**
     * Constructor
     */
    public LanguageAdapter(Activity context, List<LanguageBean> languages, ListItemClickListener listener)
    {
        // The layout resource is 0 because getView inflates its own row layout and never uses
        // ArrayAdapter's default view.
        super(context, 0 , languages);

        this.languages = languages;
        mOnClickListener = listener;
    }


    @Override
    public View getView(final int parentRow, View convertView, ViewGroup parent)
    {
        final LanguageBean language = languages.get(parentRow);
        
        languageContext = MainContext.getInstance().getLanguageContext();
        
        if(language != null) 
        {     
        	// A fresh row is inflated for each non-null entry, so a recycled convertView is
        	// replaced rather than reused.
        	convertView = LayoutInflater.from(getContext()).inflate(R.layout.language_item, parent, false);
        } 
        
        convertView.setBackgroundResource(R.color.tablebackgroundcolor);
        
		final ImageView checkedLanguage = (ImageView) convertView.findViewById(R.id.checkedLanguage);
		
        final TextView languageDescription = (TextView) convertView.findViewById(R.id.languageDescription);
        
        final TextView languageInit = (TextView) convertView.findViewById(R.id.languageInit);
        
        languageDescription.setText(language.getDescription());
        languageInit.setText(LanguageUtil.getLanguageId(language.getLocale()));
        
        // Only VISIBLE is set here. For other languages the freshly inflated layout's own
        // visibility applies.
        if(language.getLocale().equals(languageContext.getCurrentLanguage()))
        {
        	checkedLanguage.setVisibility(View.VISIBLE);
        }
        
        convertView.setOnClickListener(new View.OnClickListener() {
				
			@Override
			public void onClick(View v) 
			{
				 // The confirmation text is resolved in the tapped row's locale, so the prompt
				 // reads in the chosen language. The returned value is checked right away.
				 final CustomMessageDialogReturn returnValue = CustomMessageDialog.showDialog(CustomMessageDialogType.OK_CANCEL, LanguageAdapter.this.getContext(), "", LanguageUtil.getSpecificlanguageStringResource("setup.parameter.confirmSave", language.getLocale(), LanguageAdapter.this.getContext()));
				 
				 if(returnValue == CustomMessageDialogReturn.YES_OR_OK)
				{
					checkedLanguage.setVisibility(View.VISIBLE);
					// The locale is saved before the listener runs, so the refresh it triggers
					// already sees the new current language.
					languageContext.saveToParameters(language.getLocale());
					// parentRow is the position this row was built for in getView.
					mOnClickListener.onListItemClick(parentRow);
				}	
			}
		});

        return convertView;
    }

    /**
     * Returns the same list object given to the constructor.
     */
    public List<LanguageBean> getParameters()
    {
        return languages;
    }
    
	@Override
	public void onClick(View v) 
	{
		int clickedPosition;
		
        clickedPosition = (Integer)v.getTag();
	}
}

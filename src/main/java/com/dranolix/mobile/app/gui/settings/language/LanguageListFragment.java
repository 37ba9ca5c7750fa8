/*
 * Settings screen that lists the available languages in a ListView backed by LanguageAdapter and
 * puts a translated title in the toolbar. The fragment registers itself as the adapter's click
 * listener. After a language is confirmed and saved in the adapter, onListItemClick redraws the
 * rows, retitles the toolbar and asks MainActivity to refresh its navigation menu. Both update and
 * updateHeader assume the host activity is a MainActivity.
 */
package com.dranolix.mobile.app.gui.settings.language;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.FragmentPosition;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.settings.language.adapter.LanguageAdapter;
import com.dranolix.mobile.app.language.LanguageBean;
import com.dranolix.mobile.app.language.LanguageUtil;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.List;

/**
 * 
 * LanguageListFragment
 *
 */
public class LanguageListFragment extends FragmentCommon implements LanguageAdapter.ListItemClickListener 
{
    private LanguageAdapter languageAdapter;
  
    private ListView languageListView;
    
    public LanguageListFragment()
    {
    	super("LanguageList", FragmentPosition.MAIN_CONTAINER, true, true, true);
    }
    
    public static LanguageListFragment newInstance() 
    {
    	return new LanguageListFragment();
    }
        
    /*
     * (non-Javadoc)
     * @see androidx.fragment.app.Fragment#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);

    }
    
    /*
     * (non-Javadoc)
     * @see androidx.fragment.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle) 
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) 
    {
    	// attachToRoot is false because the fragment system attaches the returned view itself.
    	View rootView = inflater.inflate(R.layout.fragment_language_list, container, false);
    	
    	((MainActivity)getActivity()).enableToolbarMenu(true);
    	
    	MainContext.getInstance().getServices();
    	
    	// This list backs the adapter directly, so its order is the order shown on screen.
    	List<LanguageBean> languages = LanguageUtil.getAvailableLanguages();

        languageListView = (ListView) rootView.findViewById(R.id.languageListView);

        // Passing this as the listener is what routes a confirmed selection back to
        // onListItemClick.
        languageAdapter = new LanguageAdapter(getActivity(), languages, this);

        languageListView.setAdapter(languageAdapter);
          
        // Set once the view exists. update() repeats it, for example when the fragment is shown
        // again.
        updateHeader();
        
        return rootView;
    }
    
    public void update() 
    {
       	updateHeader();  
    }
    
    /**
     * Update header title
     */
    private void updateHeader()
    {		
    	//set title
       	final MainActivity mainActivity = (MainActivity)getActivity();
       	// The title is fetched by message id on each call instead of being cached, so a call after
       	// a language change fetches the string again.
       	mainActivity.updateToolBarTitle(TranslationUtil.getStringByMessageId("kct.user.profile.language"));		     
    }
    

	/**
	 * Refresh list, header and navigation menu after a language is selected
	 */
	@Override
	public void onListItemClick(int clickedItemIndex) 
	{
		// Redrawing makes each row re-read the current language in getView, so the check mark
		// follows the newly saved locale.
		languageAdapter.notifyDataSetChanged();
		updateHeader();
		((MainActivity) getActivity()).changeLanguageNavigationMenu();
	}
		  
}

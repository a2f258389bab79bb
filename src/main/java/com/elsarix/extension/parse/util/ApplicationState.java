package com.elsarix.extension.parse.util;

import com.adobe.fre.FREContext;
import com.elsarix.extension.parse.ParseExtension;
import com.parse.ParseAnalytics;

public class ApplicationState 
{
	public static String TAG = ApplicationState.class.getSimpleName();

	
	public static Boolean applicationActive = false;
	
	
	/**
	 * Update the state of the application
	 * @param active whether the application is active
	 */
	public static void setActive( Boolean active )
	{
		ApplicationState.applicationActive = active;
		// A null argument throws here when unboxed. Opens are tracked only on becoming active, with a
		// null intent when there is no extension context.
		if (ApplicationState.applicationActive)
		{
			ParseAnalytics.trackAppOpenedInBackground( (ParseExtension.context != null ? ParseExtension.context.getActivity().getIntent() : null) );
		}
	}
	
	
	/**
	 * Get the state of the application
	 * @param context
	 * @return whether the application is active
	 */
	public static Boolean isForegroundApplication( FREContext context )
	{
		// The context argument is ignored. Only the last value given to setActive counts.
		return applicationActive;
	}
	
	
}

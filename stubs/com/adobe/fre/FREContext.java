// Stand-in for the AIR runtime's Java API, which no registry serves. The host hands in the AIR
// app's main activity, and status events are kept in order where the host's side reads them, as
// the ActionScript side would receive them.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
	private static Activity		activity	= null;

	private final List<String[]>	events		= Collections.synchronizedList( new ArrayList<String[]>() );


	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();


	/**
	 * The host's side: hands in the AIR app's main activity.
	 */
	public static void setActivity( Activity mainActivity )
	{
		activity = mainActivity;
	}

	public Activity getActivity()
	{
		return activity;
	}


	public void dispatchStatusEventAsync( String code, String level )
	{
		events.add( new String[] { code, level } );
	}

	/**
	 * The host's side: each status event as { code, level }, in the order dispatched.
	 */
	public List<String[]> getStatusEvents()
	{
		return events;
	}
}

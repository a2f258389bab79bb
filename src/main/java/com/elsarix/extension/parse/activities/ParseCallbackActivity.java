/*
 * A screen-less pass-through activity. On creation it forwards its intent extras to the app's
 * launch activity, dispatches the notification-selected event when the extension context exists,
 * and then finishes.
 */
package com.elsarix.extension.parse.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.elsarix.extension.parse.ParseExtension;
import com.elsarix.extension.parse.events.ParseEvent;
import com.elsarix.extension.parse.util.FREUtils;

public class ParseCallbackActivity extends Activity 
{
	public static String	TAG						= ParseCallbackActivity.class.getSimpleName();
	
	
	
	public ParseCallbackActivity()
	{
	}

	
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
    	super.onCreate( savedInstanceState );
    	
    	FREUtils.log( TAG, "onCreate()" );
    	FREUtils.log( TAG, String.format( "package name = %s", getPackageName() ) );
    	
        PackageManager pm = getPackageManager();
        Intent mainAppIntent = pm.getLaunchIntentForPackage( getPackageName() );
        mainAppIntent.putExtras( getIntent().getExtras() );
        // REORDER_TO_FRONT brings an already running main activity forward rather than creating a
        // duplicate.
        mainAppIntent.addFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
        startActivity( mainAppIntent );
        
		if (ParseExtension.context != null)
		{
	        // The payload comes from this activity's own intent, not the forwarded copy.
	        ParseExtension.context.dispatchStatusEventAsync( ParseEvent.NOTIFICATION_SELECTED, ParseEvent.getNotificationPayloadForEvent( getIntent() ) );
		}        
        
        // Finishing right away removes this activity, leaving the user in the main app.
        finish();
    }

    
    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    	FREUtils.log( TAG, "onDestroy()" );
    }
}

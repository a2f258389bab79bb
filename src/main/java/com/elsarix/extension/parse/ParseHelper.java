/*
 * Wraps Parse SDK setup and push-channel subscription for the extension. setApplicationId first
 * makes sure a push receiver exists: if the app declares none for the Parse receive action, a
 * ParseNotificationsReceiver is registered at runtime on the application context, guarded by the
 * static notificationsReceiver field. It then initialises Parse only while the static
 * isInitialised flag is false. subscribe and unsubscribe do nothing and return false until that
 * initialisation has happened, while getSubscriptions reads the current installation's channel
 * list directly.
 */
package com.elsarix.extension.parse;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.elsarix.extension.parse.util.FREUtils;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.parse.ParsePushBroadcastReceiver;

import java.util.List;

public class ParseHelper 
{
	public static String					TAG					= ParseHelper.class.getSimpleName();
		
	public static Boolean					isInitialised		= false;
	public static ParseNotificationsReceiver notificationsReceiver = null;

	
	
	public ParseHelper( FREContext context )
	{
		_context = context;
	}
	
	
	/**
	 * The reference to the extension context
	 */
	private FREContext _context;
	
	
	
	
	public Boolean setApplicationId( String applicationId, String clientKey )
	{
		// Uses the application context of the hosting activity and always asks for the id and key
		// to be persisted.
		return setApplicationId( _context.getActivity().getApplicationContext(), applicationId, clientKey, true );
	}

	
	
	/**
	 * 
	 * @param ctx
	 * @param applicationId
	 * @param clientKey
	 * @param storeDetails whether or not to store the application id/client key in preferences
	 * @return true if Parse was initialised by this call
	 */
	public static Boolean setApplicationId( Context ctx, String applicationId, String clientKey, Boolean storeDetails )
	{
		// Runs on every call, even after initialisation; the null check on notificationsReceiver
		// inside keeps it from registering a second receiver.
		registerPushNotificationsReceiver( ctx );

        Boolean result = false;

		if (!isInitialised)
		{
			// The client key is masked in the log while the application id is written in full.
			FREUtils.log( TAG, String.format( "setApplicationId( %s, %s )", applicationId, "***" ) );
			
			FREUtils.log( TAG, ctx.getClass().getSimpleName() );
			
			Parse.setLogLevel( Parse.LOG_LEVEL_VERBOSE );

			// The local datastore is enabled before initialize, the order the Parse SDK expects.
			Parse.enableLocalDatastore( ctx );
			Parse.initialize( ctx, applicationId, clientKey );
			
			
	    	// The device's ANDROID_ID is put on the installation under "UniqueId" and saved in the
	    	// background, so this method returns before the save finishes and a failed save is not
	    	// reported here.
	    	String android_id = Settings.Secure.getString( ctx.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID );
	    	ParseInstallation install = ParseInstallation.getCurrentInstallation();
	    	install.put( "UniqueId", android_id );
	    	install.saveInBackground();	    	

	    	// Written to the private preference file com.elsarix.extension.parse.config under
	    	// parse.applicationId and parse.clientKey; commit writes synchronously.
	    	if (storeDetails)
	    	{
		    	SharedPreferences    sharedPref;
		    	sharedPref = ctx.getSharedPreferences( "com.elsarix.extension.parse.config", Context.MODE_PRIVATE );
		    	SharedPreferences.Editor config = sharedPref.edit();
		    	config.putString( "parse.applicationId", applicationId );
		    	config.putString( "parse.clientKey", clientKey );
		    	config.commit();
	    	}

			// Set only after every setup step, so an exception thrown partway leaves the flag
			// false and a later call repeats the whole sequence.
			isInitialised = true;
			
			
			result = true;
		}
		
        // Example: the first call returns true; any later call returns false without touching
        // Parse or preferences, even with a different id or key.
        return result;
	}    
    

    /**
     * Registers the notificationsReceiver - is called from the setApplicationId() method 
     * 
     * @param context
     * @return
     */
    public static boolean registerPushNotificationsReceiver( Context context )
    {
    	ParseNotificationsReceiver.checkActions( context );
		// A receiver is registered in code only when the manifest declares no matching one; it
		// listens for the push receive, open and delete actions.
		if (!canReceiveNotifications( context ))
		{
			FREUtils.log( TAG, "Manifest Notifications Receiver Not Found!!" );
			if (notificationsReceiver == null)
			{			
				notificationsReceiver = new ParseNotificationsReceiver();

				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction( ParsePushBroadcastReceiver.ACTION_PUSH_RECEIVE );
				intentFilter.addAction( ParsePushBroadcastReceiver.ACTION_PUSH_OPEN );
				intentFilter.addAction( ParsePushBroadcastReceiver.ACTION_PUSH_DELETE );
				// Registered on the application context rather than on an activity.
				context.getApplicationContext().registerReceiver( 
						notificationsReceiver, 
						intentFilter 
				);		
			}		
		}
		else
		{
			FREUtils.log( TAG, "Found manifest receiver" );
		}

    	// Returns true whichever branch ran.
    	return true;
    }


    
    /**
     * Determines whether or not we can receive notifications
     * 
     * @param context
     * @return
     */
    private static boolean canReceiveNotifications( Context context )
    {
    	context = context.getApplicationContext();
    	
      // Looks for a receiver this app declares for the Parse push receive action
      PackageManager pm = context.getPackageManager();
      Intent intent = new Intent();
      intent.setAction( "com.parse.push.intent.RECEIVE" );
      intent.setPackage( context.getPackageName() );

      // An empty result means no receiver in this package matched, giving false.
      List<ResolveInfo> infos = pm.queryBroadcastReceivers( intent, 0 );
      return infos.size() > 0;
    }

    
    
    public List<String> getSubscriptions()
    {
    	// Unlike subscribe and unsubscribe, this does not check isInitialised and reads the
    	// installation's "channels" field directly.
    	return ParseInstallation.getCurrentInstallation().getList( "channels" );
    }

    
    public boolean subscribe( String channel )
    {
    	boolean result = false;
    	// True only means the request was queued; the subscription completes in the background and
    	// its outcome is not reported.
    	if (isInitialised)
    	{
        	ParsePush.subscribeInBackground( channel );     
        	result = true;
    	}
    	return result;
    }
 
    public boolean unsubscribe( String channel )
    {
    	boolean result = false;
    	// As with subscribe, true means only that the background request was started.
    	if (isInitialised)
    	{
        	ParsePush.unsubscribeInBackground( channel );
        	result = true;
    	}
    	return result;
    }    
}

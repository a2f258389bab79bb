/*
 * Turns Parse push broadcasts into status events for the extension's ActionScript side. Received
 * pushes go through the parent's handling and then processParseNotification, which parses and logs
 * the push data and, only when ParseExtension.context is set, dispatches a foreground or
 * background event followed by a general received event. Opening a push relaunches the app's
 * launch activity carrying the push extras and dispatches a selected event. handleIntent lets a
 * launch intent do the same, routing MAIN-action intents to the selected event and any other
 * action through processParseNotification.
 */
package com.elsarix.extension.parse;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.adobe.fre.FREContext;
import com.elsarix.extension.parse.events.ParseEvent;
import com.elsarix.extension.parse.util.ApplicationState;
import com.elsarix.extension.parse.util.FREUtils;
import com.parse.ParsePushBroadcastReceiver;

import org.json.JSONObject;

public class ParseNotificationsReceiver extends ParsePushBroadcastReceiver 
{

	public static String	TAG		= ParseNotificationsReceiver.class.getSimpleName();
	
	
	
	public ParseNotificationsReceiver()
	{
		
	}

    @Override
    protected void onPushReceive( Context context, Intent intent )
    {
    	FREUtils.log( TAG , "onPushReceive()" );
    	// The parent handles the push first, then the extension events are sent.
    	super.onPushReceive( context, intent );
    	processParseNotification( context, intent );
    }
    
    @Override
    protected void onPushOpen( Context context, Intent intent )
    {
    	FREUtils.log( TAG , "onPushOpen()" );
    	// super.onPushOpen is not called; this method starts the app itself instead of using the
    	// parent's opening behaviour.
    	try
    	{
	        String parameters = ParseEvent.getNotificationPayloadForEvent( intent );

	        PackageManager pm = context.getPackageManager();
	        // The package's launch intent brings up the app's main activity, and REORDER_TO_FRONT
	        // moves an existing instance forward instead of stacking a new one.
	        Intent mainAppIntent = pm.getLaunchIntentForPackage( context.getPackageName() );
	        mainAppIntent.putExtras( intent.getExtras() );
	        mainAppIntent.addFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
	        context.startActivity( mainAppIntent );
    		
    		// Without an extension context the app is still launched but no event is sent.
    		if (ParseExtension.context != null)
    		{
    	        ParseExtension.context.dispatchStatusEventAsync( ParseEvent.NOTIFICATION_SELECTED, parameters );
    		}
    	}
    	catch ( Exception e )
		{
			// Any failure, including a null launch intent, is passed to FREUtils.handleException
			// along with the shared context, which may itself be null.
			FREUtils.handleException( ParseExtension.context, e );
		}
    }
    
    @Override
    protected void onPushDismiss( Context context, Intent intent )
    {
    	FREUtils.log( TAG , "onPushDismiss()" );
    	// Dismissal only defers to the parent; no event is dispatched.
    	super.onPushDismiss( context, intent );
    }
    
    
    
    // STATIC METHODS
    
    
    
    
    
	/**
	 * Hook for checking the notification actions of this application; 
	 * currently does nothing.
	 */
	public static void checkActions( Context context )
	{
		
	}
	
	
	
	/**
	 * Example: package a.b and type OPEN give a.b.OPEN.
	 */
	public static String getNotificationAction( Context context, String type )
	{
		String action = context.getPackageName();
		action += "." + type;
		return action;
	}
	
	
	public static void handleIntent( Context context, Intent intent )
	{
		// Null intents and intents without extras are ignored, so a plain launch with no push data
		// dispatches nothing.
		if (intent != null)
		{
			if (intent.getExtras() != null)
			{
				FREUtils.log( TAG, "handleIntent(): action = " + intent.getAction() );
		
				checkActions( context );
			    // A launch intent carries the MAIN action; its payload is dispatched as a
			    // selection only when non-empty.
			    if ("android.intent.action.MAIN".equals( intent.getAction() ))
			    {
			    	FREUtils.log( TAG, "processing main entry action" );
			        String parameters = ParseEvent.getNotificationPayloadForEvent( intent );
			        if (parameters.length() > 0)
			        {
			    		if (ParseExtension.context != null)
			    		{
			    	        ParseExtension.context.dispatchStatusEventAsync( ParseEvent.NOTIFICATION_SELECTED, parameters );
			    		}
			        }
			    }
			    else 
			    {
			    	// Any other action is treated as a raw Parse push and handled as if just
			    	// received.
			    	FREUtils.log( TAG, "processing parse action" );
			    	processParseNotification( context, intent );
			    }
			}
		}
	}	
	
	
	
	/**
	 * Processes the parse notification in the intent and 
	 * dispatches an event into the application
	 * 
	 * @param context
	 * @param intent
	 */
	public static void processParseNotification( Context context, Intent intent )
	{
    	try
    	{
			String action       = intent.getAction(); 
			String channel      = intent.getExtras().getString( "com.parse.Channel" );
			// Extras must be present and com.parse.Data must hold a JSON object string; otherwise
			// the exception lands in the catch below and nothing is dispatched, even though the
			// parsed JSON is used only for logging.
			JSONObject json     = new JSONObject( intent.getExtras().getString( "com.parse.Data" ) );
			String parameters   = ParseEvent.getNotificationPayloadForEvent( intent );

			FREUtils.log( TAG , "==============================================" );
			FREUtils.log( TAG , String.format( "action:     %s", action ) );
			FREUtils.log( TAG , String.format( "channel:    %s", channel ) );
			FREUtils.log( TAG , String.format( "json:       %s", json ) );
			FREUtils.log( TAG , String.format( "parameters: %s", parameters ) );
			FREUtils.log( TAG , "==============================================" );
			
			FREContext freContext = ParseExtension.context;
	        
			if (freContext != null)
			{
				FREUtils.log( TAG, "Application is running" );
				
				// Exactly one of the foreground or background events is sent, then
				// NOTIFICATION_RECEIVED follows, so listeners get two events per push.
				if ( ApplicationState.isForegroundApplication( freContext ) )
				{
					FREUtils.log( TAG, "application in foreground" );
					freContext.dispatchStatusEventAsync( ParseEvent.NOTIFICATION_RECEIVED_FOREGROUND, parameters );
				}
				else
				{
					FREUtils.log( TAG, "application in background" );
					freContext.dispatchStatusEventAsync( ParseEvent.NOTIFICATION_RECEIVED_BACKGROUND, parameters );				
				}
				freContext.dispatchStatusEventAsync( ParseEvent.NOTIFICATION_RECEIVED, parameters );				
			}
			else
			{
				// With no extension context the push is only logged.
				FREUtils.log( TAG , "Application not running" );
			}
	        
	        
    	}
		catch ( Exception e )
		{
			FREUtils.handleException( ParseExtension.context, e );
		}		
	}

}
